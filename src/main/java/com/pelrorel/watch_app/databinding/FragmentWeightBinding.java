/*
 * Exposes seven views of the fragment_weight layout as public final fields, among them the
 * weightLine chart and the BMICoefficient and weightDifference text views. Static factories either
 * inflate the layout or wrap an existing tree of it. Overloads without a component look up
 * DataBindingUtil's default component and forward to the deprecated forms, which give
 * R.layout.fragment_weight to ViewDataBinding. The concrete subclass fills the fields through the
 * protected constructor; nothing here sets text or chart data.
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
 * Views of R.layout.fragment_weight, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView BMICoefficient;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView rightDown;

  /**
   * This field is a LinearLayout, unlike the TextView hint fields around it.
   */
  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final TextView weightDifference;

  /**
   * Chart view from the imported charting library; this binding never gives it data.
   */
  @NonNull
  public final LineChart weightLine;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must match each slot to its
   * view.
   */
  protected FragmentWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BMICoefficient, TextView leftHint, TextView rightDown, LinearLayout rightHint,
      TextView rightUp, TextView weightDifference, LineChart weightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BMICoefficient = BMICoefficient;
    this.leftHint = leftHint;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.weightDifference = weightDifference;
    this.weightLine = weightLine;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the tree is returned detached.
   */
  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, null, false, component);
  }

  public static FragmentWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWeightBinding)bind(component, view, R.layout.fragment_weight);
  }
}
