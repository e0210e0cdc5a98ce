/*
 * Holds a TextView and a TableRow from the adapter_third_bind layout as final fields and supplies
 * static inflate and bind factories. The factories without a component argument pass
 * DataBindingUtil's default component to deprecated overloads. Those give the adapter_third_bind
 * layout id to ViewDataBinding's shared routines and return the binding cast to this class.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * The class is abstract, so every instance is a subclass built from the inflated layout.
 */
public abstract class AdapterThirdBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindStatus;

  @NonNull
  public final TableRow weChat;

  /**
   * Both views are stored exactly as passed and cannot be replaced later.
   */
  protected AdapterThirdBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindStatus, TableRow weChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindStatus = bindStatus;
    this.weChat = weChat;
  }

  @NonNull
  public static AdapterThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterThirdBindBinding>inflateInternal(inflater, R.layout.adapter_third_bind, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false keeps the inflated view detached from any parent.
    return ViewDataBinding.<AdapterThirdBindBinding>inflateInternal(inflater, R.layout.adapter_third_bind, null, false, component);
  }

  public static AdapterThirdBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterThirdBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterThirdBindBinding)bind(component, view, R.layout.adapter_third_bind);
  }
}
