/*
 * Exposes the eight id-carrying views of R.layout.fragment_day_pressure_new as typed final fields:
 * a LineChart, a LinearLayout and six TextViews. Instances come from the static inflate and bind
 * methods. Each one forwards to ViewDataBinding with this layout id, either directly or through an
 * overload that fills in the default component. The subclass constructor then assigns the views
 * once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.fragment_day_pressure_new, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentDayPressureNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView averagePressure;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView maxPressure;

  @NonNull
  public final TextView minPressure;

  @NonNull
  public final LineChart pressureLine;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  /**
   * The subclass must supply the views in this exact parameter order. Six are TextViews, so a swap
   * compiles but points fields at the wrong views.
   */
  protected FragmentDayPressureNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView averagePressure, TextView leftHint, TextView maxPressure,
      TextView minPressure, LineChart pressureLine, TextView rightDown, LinearLayout rightHint,
      TextView rightUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePressure = averagePressure;
    this.leftHint = leftHint;
    this.maxPressure = maxPressure;
    this.minPressure = minPressure;
    this.pressureLine = pressureLine;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
  }

  @NonNull
  public static FragmentDayPressureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPressureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_day_pressure_new through the base class. attachToRoot controls whether the
    // result is added to root.
    return ViewDataBinding.<FragmentDayPressureNewBinding>inflateInternal(inflater, R.layout.fragment_day_pressure_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayPressureNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must attach getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPressureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes root as null and attachToRoot as false to the base inflation.
    return ViewDataBinding.<FragmentDayPressureNewBinding>inflateInternal(inflater, R.layout.fragment_day_pressure_new, null, false, component);
  }

  public static FragmentDayPressureNewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayPressureNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_day_pressure_new.
    return (FragmentDayPressureNewBinding)bind(component, view, R.layout.fragment_day_pressure_new);
  }
}
