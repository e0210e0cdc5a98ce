/*
 * Declares the views of the find-watch layout as public final fields: the included title, a tips
 * icon, a tips text and a start button. It also provides the static factories for
 * R.layout.activity_find_device. inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated overload that takes one. That
 * overload creates the binding through inflateInternal or bind. The fields are set once, by the
 * subclass constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Find the watch: tip, icon and the start button.
 */
public abstract class ActivityFindDeviceBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, through which its views are reached.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final AppCompatButton findDevice;

  @NonNull
  public final TextView operatingTips;

  @NonNull
  public final AppCompatImageView tipsIcon;

  /**
   * _localFieldCount counts the observed children; the subclass passes 1, for appTitle.
   */
  protected ActivityFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatButton findDevice, TextView operatingTips,
      AppCompatImageView tipsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.findDevice = findDevice;
    this.operatingTips = operatingTips;
    this.tipsIcon = tipsIcon;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view's layout parameters are not applied
    // from any container.
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, null, false, component);
  }

  @NonNull
  public static ActivityFindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_find_device layout; the binding found for it is
    // cast to this type.
    return (ActivityFindDeviceBinding)bind(component, view, R.layout.activity_find_device);
  }
}
