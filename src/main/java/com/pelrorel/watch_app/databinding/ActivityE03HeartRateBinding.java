/*
 * Holds typed references to the heart-rate screen's views and offers static ways to get a binding
 * for R.layout.activity_e03_heart_rate, either by inflating the layout or by binding a view
 * already inflated from it. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * E03 heart-rate monitoring switch.
 */
public abstract class ActivityE03HeartRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView freqSet;

  @NonNull
  public final TextView freqValue;

  @NonNull
  public final TextView rateSet;

  @NonNull
  public final Switch rateSwitch;

  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * The fields are set once here from the views the subclass has found; _localFieldCount is the
   * number of observed fields that subclass tracks.
   */
  protected ActivityE03HeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freqSet, TextView freqValue, TextView rateSet, Switch rateSwitch,
      TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freqSet = freqSet;
    this.freqValue = freqValue;
    this.rateSet = rateSet;
    this.rateSwitch = rateSwitch;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03HeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03HeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for that layout.
    return ViewDataBinding.<ActivityE03HeartRateBinding>inflateInternal(inflater, R.layout.activity_e03_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03HeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03HeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the new views have no parent until the caller adds them.
    return ViewDataBinding.<ActivityE03HeartRateBinding>inflateInternal(inflater, R.layout.activity_e03_heart_rate, null, false, component);
  }

  @NonNull
  public static ActivityE03HeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03HeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.activity_e03_heart_rate; the binding built for it is
    // cast to this type.
    return (ActivityE03HeartRateBinding)bind(component, view, R.layout.activity_e03_heart_rate);
  }
}
