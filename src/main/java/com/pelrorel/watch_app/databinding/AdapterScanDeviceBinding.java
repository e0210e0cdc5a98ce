/*
 * Gives typed access to the four views of the adapter_scan_device layout: three TextViews and an
 * AppCompatImageView. Construction is reserved for a subclass, which assigns the final fields
 * once. Callers obtain an instance only through the static factories. The plain inflate and bind
 * overloads supply DataBindingUtil's default component and defer to deprecated overloads, which
 * hand the adapter_scan_device layout id to ViewDataBinding's common routines.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_scan_device, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceConnect;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final AppCompatImageView watchIcon;

  /**
   * The fields are public and final, so any holder of the binding reads the views directly but can
   * never reassign them.
   */
  protected AdapterScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceConnect, TextView deviceId, TextView deviceType,
      AppCompatImageView watchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConnect = deviceConnect;
    this.deviceId = deviceId;
    this.deviceType = deviceType;
    this.watchIcon = watchIcon;
  }

  @NonNull
  public static AdapterScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through untyped; the non-deprecated overloads always fill it
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static AdapterScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterScanDeviceBinding>inflateInternal(inflater, R.layout.adapter_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the inflated view stays detached from any parent.
    return ViewDataBinding.<AdapterScanDeviceBinding>inflateInternal(inflater, R.layout.adapter_scan_device, null, false, component);
  }

  public static AdapterScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterScanDeviceBinding)bind(component, view, R.layout.adapter_scan_device);
  }
}
