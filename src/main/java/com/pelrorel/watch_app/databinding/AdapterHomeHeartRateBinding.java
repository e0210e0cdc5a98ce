/*
 * Exposes the current-rate text, the no-data text and the container of adapter_home_heart_rate as
 * final fields, assigned once by the Impl subclass. Static inflate overloads create a new tree,
 * and bind wraps an existing one. Plain overloads add DataBindingUtil's default component and
 * forward to deprecated twins, which pass R.layout.adapter_home_heart_rate to a ViewDataBinding
 * helper.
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
 * Views of R.layout.adapter_home_heart_rate, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentRate;

  @NonNull
  public final TextView noRate;

  @NonNull
  public final LinearLayout rateView;

  protected AdapterHomeHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentRate, TextView noRate, LinearLayout rateView) {
    // The count sizes the base class's table of observed fields; 0 from the Impl.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentRate = currentRate;
    this.noRate = noRate;
    this.rateView = rateView;
  }

  @NonNull
  public static AdapterHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding still refers to the
    // layout's own root view.
    return ViewDataBinding.<AdapterHomeHeartRateBinding>inflateInternal(inflater, R.layout.adapter_home_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent, so no container layout params apply.
    return ViewDataBinding.<AdapterHomeHeartRateBinding>inflateInternal(inflater, R.layout.adapter_home_heart_rate, null, false, component);
  }

  public static AdapterHomeHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an adapter_home_heart_rate tree; the helper returns a plain
    // ViewDataBinding, hence the cast.
    return (AdapterHomeHeartRateBinding)bind(component, view, R.layout.adapter_home_heart_rate);
  }
}
