/*
 * Holds typed references to the ImageView, TextView and Switch of the adapter_notify_set layout.
 * Its static methods inflate that layout or bind a view inflated from it. Non-deprecated overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.adapter_notify_set to ViewDataBinding and type the result as this class.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_notify_set, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterNotifySetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Switch appSwitch;

  /**
   * The subclass passes 0 for _localFieldCount and the views in the order declared here.
   */
  protected AdapterNotifySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, Switch appSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSwitch = appSwitch;
  }

  @NonNull
  public static AdapterNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNotifySetBinding>inflateInternal(inflater, R.layout.adapter_notify_set, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is unattached.
   */
  @NonNull
  public static AdapterNotifySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNotifySetBinding>inflateInternal(inflater, R.layout.adapter_notify_set, null, false, component);
  }

  public static AdapterNotifySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding; the cast narrows it to this type.
   */
  @Deprecated
  public static AdapterNotifySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNotifySetBinding)bind(component, view, R.layout.adapter_notify_set);
  }
}
