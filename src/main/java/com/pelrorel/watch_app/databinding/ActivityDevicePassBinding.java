/*
 * Holds typed, non-null references to the views of the activity_device_pass layout: the changePass
 * and setPass texts, the onOff switch, passDescribe, the passInfo group and the included title
 * binding. The static inflate and bind overloads all end in the library's inflateInternal or bind
 * with R.layout.activity_device_pass. When none is given, the default component is used. A
 * subclass fills the fields through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Watch password screen: set, switch and change the password.
 */
public abstract class ActivityDevicePassBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePass;

  @NonNull
  public final Switch onOff;

  @NonNull
  public final TextView passDescribe;

  @NonNull
  public final LinearLayout passInfo;

  @NonNull
  public final TextView setPass;

  /**
   * The title is its own binding of the included title_layout, not a plain view.
   */
  @NonNull
  public final TitleLayoutBinding title;

  /**
   * Views arrive already found; this constructor only stores them.
   */
  protected ActivityDevicePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePass, Switch onOff, TextView passDescribe, LinearLayout passInfo,
      TextView setPass, TitleLayoutBinding title) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePass = changePass;
    this.onOff = onOff;
    this.passDescribe = passDescribe;
    this.passInfo = passInfo;
    this.setPass = setPass;
    this.title = title;
  }

  @NonNull
  public static ActivityDevicePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The untyped component goes through unchanged together with the layout id.
    return ViewDataBinding.<ActivityDevicePassBinding>inflateInternal(inflater, R.layout.activity_device_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicePassBinding>inflateInternal(inflater, R.layout.activity_device_pass, null, false, component);
  }

  @NonNull
  public static ActivityDevicePassBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_device_pass layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout does not fit.
    return (ActivityDevicePassBinding)bind(component, view, R.layout.activity_device_pass);
  }
}
