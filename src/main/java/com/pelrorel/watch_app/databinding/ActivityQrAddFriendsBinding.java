/*
 * Holds the two typed views of R.layout.activity_qr_add_friends, a picture ImageView and a
 * Toolbar. It also provides the static inflate and bind overloads that produce the concrete
 * binding. Every overload passes that layout id to ViewDataBinding, and those without a component
 * argument use DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Scan a friend's code, or pick a picture of it.
 */
public abstract class ActivityQrAddFriendsBinding extends ViewDataBinding {
  /**
   * The subclass takes this from slot 2, even though it is the first constructor parameter.
   */
  @NonNull
  public final ImageView ivPicture;

  /**
   * The Toolbar from slot 1, keyed by R.id.tooBar.
   */
  @NonNull
  public final Toolbar tooBar;

  /**
   * Assigns each field once; the subclass supplies both views after casting them.
   */
  protected ActivityQrAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityQrAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters.
    return ViewDataBinding.<ActivityQrAddFriendsBinding>inflateInternal(inflater, R.layout.activity_qr_add_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrAddFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<ActivityQrAddFriendsBinding>inflateInternal(inflater, R.layout.activity_qr_add_friends, null, false, component);
  }

  @NonNull
  public static ActivityQrAddFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrAddFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_qr_add_friends inflation for the cast to hold.
    return (ActivityQrAddFriendsBinding)bind(component, view, R.layout.activity_qr_add_friends);
  }
}
