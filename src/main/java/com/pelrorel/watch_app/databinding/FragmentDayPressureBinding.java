/*
 * Gives typed access to the fourteen id-carrying views of R.layout.fragment_day_pressure, among
 * them a LineChart, a RelativeLayout and a LinearLayout alongside the TextViews. Callers create it
 * through the static inflate or bind methods. These reach the base ViewDataBinding with this
 * layout id, and the concrete subclass fills the final fields via the protected constructor.
 * Because every field is final and non-null, code holding the binding can use the views without
 * null checks for as long as it holds the binding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.fragment_day_pressure, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentDayPressureBinding extends ViewDataBinding {
  @NonNull
  public final TextView averagePressure;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView five;

  @NonNull
  public final TextView four;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView maxPressure;

  @NonNull
  public final TextView minPressure;

  @NonNull
  public final RelativeLayout partLevel;

  @NonNull
  public final LineChart pressureLine;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  /**
   * Parameters are stored in the order received. The subclass's argument list must match this
   * order one for one, since twelve of them are TextViews and a mismatch would not fail to
   * compile.
   */
  protected FragmentDayPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averagePressure, TextView first, TextView five, TextView four, TextView leftHint,
      TextView maxPressure, TextView minPressure, RelativeLayout partLevel, LineChart pressureLine,
      TextView rightDown, LinearLayout rightHint, TextView rightUp, TextView second,
      TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePressure = averagePressure;
    this.first = first;
    this.five = five;
    this.four = four;
    this.leftHint = leftHint;
    this.maxPressure = maxPressure;
    this.minPressure = minPressure;
    this.partLevel = partLevel;
    this.pressureLine = pressureLine;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public static FragmentDayPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_day_pressure and returns its binding. When attachToRoot is
    // false, root only provides layout parameters and the tree is left detached.
    return ViewDataBinding.<FragmentDayPressureBinding>inflateInternal(inflater, R.layout.fragment_day_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent. The caller adds getRoot() where it belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentDayPressureBinding>inflateInternal(inflater, R.layout.fragment_day_pressure, null, false, component);
  }

  public static FragmentDayPressureBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from fragment_day_pressure.
    return (FragmentDayPressureBinding)bind(component, view, R.layout.fragment_day_pressure);
  }
}
