/*
 * Holds the button and toolbar of activity_validation_friends and provides the static ways to
 * obtain a binding for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal for a new view tree, or ViewDataBinding.bind for one that is
 * already inflated, with this layout's id. Callers get back a concrete binding typed as this
 * abstract class.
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
 * Views of R.layout.activity_validation_friends, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityValidationFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Toolbar tooBar;

  protected ActivityValidationFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, Toolbar tooBar) {
    // _localFieldCount is the number of observed fields the subclass tracks, and
    // ActivityValidationFriendsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityValidationFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload, so both entry points share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidationFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityValidationFriendsBinding>inflateInternal(inflater, R.layout.activity_validation_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValidationFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidationFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params have nothing to resolve against, and the
    // returned view is not attached anywhere.
    return ViewDataBinding.<ActivityValidationFriendsBinding>inflateInternal(inflater, R.layout.activity_validation_friends, null, false, component);
  }

  public static ActivityValidationFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValidationFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_validation_friends.
    return (ActivityValidationFriendsBinding)bind(component, view, R.layout.activity_validation_friends);
  }
}
