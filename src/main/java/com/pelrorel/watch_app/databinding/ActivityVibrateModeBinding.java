/*
 * Exposes the views of activity_vibrate_mode, including appTitle, which is a nested binding for an
 * included title layout rather than a plain view. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component fill in DataBindingUtil's default. The concrete subclass passes the mapped
 * views into the protected constructor, which stores them in final fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_vibrate_mode, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityVibrateModeBinding extends ViewDataBinding {
  /**
   * The included title's views are reached through this binding's own fields, and its invalidation
   * and lifecycle owner are forwarded by the subclass.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final LinearLayout vibrateLayout;

  @NonNull
  public final TextView vibrateName;

  @NonNull
  public final TextView vibrateStatus;

  protected ActivityVibrateModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, LinearLayout vibrateLayout, TextView vibrateName,
      TextView vibrateStatus) {
    // ActivityVibrateModeBindingImpl passes 1 here, and its one observed field is appTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.vibrateLayout = vibrateLayout;
    this.vibrateName = vibrateName;
    this.vibrateStatus = vibrateStatus;
  }

  @NonNull
  public static ActivityVibrateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, then follows the same path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVibrateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root. With false, root only provides layout
    // params.
    return ViewDataBinding.<ActivityVibrateModeBinding>inflateInternal(inflater, R.layout.activity_vibrate_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVibrateModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVibrateModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the view comes back
    // unattached.
    return ViewDataBinding.<ActivityVibrateModeBinding>inflateInternal(inflater, R.layout.activity_vibrate_mode, null, false, component);
  }

  public static ActivityVibrateModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVibrateModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a tree inflated from activity_vibrate_mode.
    return (ActivityVibrateModeBinding)bind(component, view, R.layout.activity_vibrate_mode);
  }
}
