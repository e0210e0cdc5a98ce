/*
 * Holds typed references to the two TextViews and the LinearLayout of the adapter_home_pressure
 * layout. Its static entry points inflate that layout or bind an already inflated view. Each
 * non-deprecated method supplies DataBindingUtil's default component and calls its deprecated
 * twin, which passes R.layout.adapter_home_pressure to ViewDataBinding.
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
 * Views of R.layout.adapter_home_pressure, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomePressureBinding extends ViewDataBinding {
  @NonNull
  public final TextView noPress;

  @NonNull
  public final TextView pressRecord;

  @NonNull
  public final LinearLayout pressView;

  /**
   * The subclass passes the views already found in the inflated layout, so none is looked up again
   * here.
   */
  protected AdapterHomePressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noPress, TextView pressRecord, LinearLayout pressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPress = noPress;
    this.pressRecord = pressRecord;
    this.pressView = pressView;
  }

  @NonNull
  public static AdapterHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomePressureBinding>inflateInternal(inflater, R.layout.adapter_home_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomePressureBinding>inflateInternal(inflater, R.layout.adapter_home_pressure, null, false, component);
  }

  public static AdapterHomePressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomePressureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class; the cast narrows the result to
    // this type.
    return (AdapterHomePressureBinding)bind(component, view, R.layout.adapter_home_pressure);
  }
}
