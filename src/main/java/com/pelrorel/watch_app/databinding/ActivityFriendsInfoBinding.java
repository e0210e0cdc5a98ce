/*
 * Declares the views of the friend-detail layout as public final fields: a toolbar, two clickable
 * rows and a next button. It also provides the static entry points for
 * R.layout.activity_friends_info. This layout has no included binding. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which
 * create the binding through inflateInternal or bind. The subclass fills the fields once, through
 * the constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * One friend: rename, shared data and done.
 */
public abstract class ActivityFriendsInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * A row layout rather than a text view, so any tap handling is set on the whole row.
   */
  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final RelativeLayout rlShareData;

  @NonNull
  public final Toolbar tooBar;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ActivityFriendsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RelativeLayout rlEditName, RelativeLayout rlShareData, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.rlEditName = rlEditName;
    this.rlShareData = rlShareData;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityFriendsInfoBinding>inflateInternal(inflater, R.layout.activity_friends_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's layout parameters come from no container.
    return ViewDataBinding.<ActivityFriendsInfoBinding>inflateInternal(inflater, R.layout.activity_friends_info, null, false, component);
  }

  @NonNull
  public static ActivityFriendsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_friends_info layout; the result is cast to this
    // type.
    return (ActivityFriendsInfoBinding)bind(component, view, R.layout.activity_friends_info);
  }
}
