/*
 * Declares the single toolbar field of the friends help layout and the static entry points that
 * create or attach a binding for R.layout.activity_friends_instructions. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated siblings. Those
 * siblings call inflateInternal, or bind for an existing view.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * How friends work.
 */
public abstract class ActivityFriendsInstructionsBinding extends ViewDataBinding {
  /**
   * The only view exposed by id; the rest of the layout is reached through the root view.
   */
  @NonNull
  public final Toolbar tooBar;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing here is observed.
   */
  protected ActivityFriendsInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityFriendsInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityFriendsInstructionsBinding>inflateInternal(inflater, R.layout.activity_friends_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent container, so the root view takes no layout parameters from one.
    return ViewDataBinding.<ActivityFriendsInstructionsBinding>inflateInternal(inflater, R.layout.activity_friends_instructions, null, false, component);
  }

  @NonNull
  public static ActivityFriendsInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_friends_instructions layout; the result is cast
    // to this type.
    return (ActivityFriendsInstructionsBinding)bind(component, view, R.layout.activity_friends_instructions);
  }
}
