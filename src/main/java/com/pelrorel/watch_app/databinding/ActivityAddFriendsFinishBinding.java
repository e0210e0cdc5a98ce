/*
 * Abstract binding for activity_add_friends_finish, with the same two fields as
 * ActivityAddFriendsBinding: a Toolbar tooBar and a Button btnNext. Its static inflate and bind
 * helpers pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads
 * inflate or bind R.layout.activity_add_friends_finish through ViewDataBinding and return the
 * concrete binding for that layout.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Last step of adding a friend: a toolbar and a done button.
 */
public abstract class ActivityAddFriendsFinishBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Toolbar tooBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and is passed
   * straight to ViewDataBinding.
   */
  protected ActivityAddFriendsFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityAddFriendsFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendsFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityAddFriendsFinishBinding>inflateInternal(inflater, R.layout.activity_add_friends_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendsFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendsFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout params for the root view.
    return ViewDataBinding.<ActivityAddFriendsFinishBinding>inflateInternal(inflater, R.layout.activity_add_friends_finish, null, false, component);
  }

  @NonNull
  public static ActivityAddFriendsFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFriendsFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_add_friends_finish layout.
    return (ActivityAddFriendsFinishBinding)bind(component, view, R.layout.activity_add_friends_finish);
  }
}
