/*
 * Holds typed references to the three views of the activity_edit_friends_name layout, a next
 * button, a title text view and a toolbar, with static factories that create them. Overloads
 * without a component fetch the default component and delegate. The component forms give the
 * layout id to inflateInternal, and bind wraps a view that was inflated elsewhere.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityEditFriendsNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView titleTxt;

  /**
   * The field name is spelled as the view id tooBar, and it holds the androidx Toolbar.
   */
  @NonNull
  public final Toolbar tooBar;

  /**
   * The Impl passes 0 as _localFieldCount, since this layout includes no nested binding to
   * observe.
   */
  protected ActivityEditFriendsNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, TextView titleTxt, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityEditFriendsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditFriendsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and does not receive the view.
    return ViewDataBinding.<ActivityEditFriendsNameBinding>inflateInternal(inflater, R.layout.activity_edit_friends_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditFriendsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditFriendsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityEditFriendsNameBinding>inflateInternal(inflater, R.layout.activity_edit_friends_name, null, false, component);
  }

  public static ActivityEditFriendsNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditFriendsNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding for the view, and the result is cast to this type.
    return (ActivityEditFriendsNameBinding)bind(component, view, R.layout.activity_edit_friends_name);
  }
}
