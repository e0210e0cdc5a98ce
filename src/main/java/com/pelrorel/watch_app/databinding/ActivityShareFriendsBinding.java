/*
 * Holds the views of the friend-sharing layout as public final fields and provides static inflate
 * and bind entry points for R.layout.activity_share_friends. Each plain overload fills in
 * DataBindingUtil's default component and forwards to the deprecated overload of the same shape.
 * That overload calls inflateInternal or bind with the layout id. The concrete subclass sets all
 * four fields once, through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Choose which data to share with a friend.
 */
public abstract class ActivityShareFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRangData;

  @NonNull
  public final Toolbar tooBar;

  /**
   * _localFieldCount is the number of observed local fields given to ViewDataBinding;
   * ActivityShareFriendsBindingImpl passes 0.
   */
  protected ActivityShareFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, RecyclerView recyclerView, RelativeLayout rlRangData, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.rlRangData = rlRangData;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding created for the inflated tree.
    return ViewDataBinding.<ActivityShareFriendsBinding>inflateInternal(inflater, R.layout.activity_share_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the result below is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the view tree comes back detached, and the caller
    // adds getRoot() wherever it is shown.
    return ViewDataBinding.<ActivityShareFriendsBinding>inflateInternal(inflater, R.layout.activity_share_friends, null, false, component);
  }

  @NonNull
  public static ActivityShareFriendsBinding bind(@NonNull View view) {
    // Binds a view that was inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id; the cast assumes the view was inflated from
    // activity_share_friends.
    return (ActivityShareFriendsBinding)bind(component, view, R.layout.activity_share_friends);
  }
}
