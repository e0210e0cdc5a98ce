/*
 * Abstract binding for the fragment_bmi layout that exposes twelve views as public final fields.
 * Among them are a LineChart named weightLine, an AppCompatImageView slider and the RelativeLayout
 * layLevel. A concrete subclass finds and casts the views and hands them to the protected
 * constructor in field order. Callers obtain the binding through the static inflate and bind
 * overloads, which all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_bmi.
 * They fall back to DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentBmiBinding extends ViewDataBinding {
  @NonNull
  public final TextView BMIDescription;

  @NonNull
  public final TextView high;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RelativeLayout layLevel;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final AppCompatImageView slider;

  @NonNull
  public final LineChart weightLine;

  /**
   * Parameters are in character order, and BMIDescription comes first only because capitals sort
   * before lower case. The subclass has to match this order, since the eight TextView arguments
   * could be swapped without any type error.
   */
  protected FragmentBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BMIDescription, TextView high, TextView hint, RelativeLayout layLevel,
      TextView leftHint, TextView low, TextView middle, TextView rightDown,
      LinearLayout rightHint, TextView rightUp, AppCompatImageView slider,
      LineChart weightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BMIDescription = BMIDescription;
    this.high = high;
    this.hint = hint;
    this.layLevel = layLevel;
    this.leftHint = leftHint;
    this.low = low;
    this.middle = middle;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.slider = slider;
    this.weightLine = weightLine;
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root; root supplies layout parameters in both
    // cases.
    return ViewDataBinding.<FragmentBmiBinding>inflateInternal(inflater, R.layout.fragment_bmi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentBmiBinding>inflateInternal(inflater, R.layout.fragment_bmi, null, false, component);
  }

  public static FragmentBmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBmiBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_bmi; any other binding type fails the cast.
    return (FragmentBmiBinding)bind(component, view, R.layout.fragment_bmi);
  }
}
