/*
 * Declares the abstract binding type for fragment_step_week, with eighteen final views: sixteen
 * TextViews, an MPAndroidChart BarChart and a LinearLayout. Compared with the fragment_step
 * binding, it has no StepView or achieve fields. In their place it has cDescription, cTotalEnergy,
 * dDescription, dTotal, sDescription and sTotal. Every static inflate and bind overload reaches
 * ViewDataBinding with R.layout.fragment_step_week, and the plain forms add
 * DataBindingUtil.getDefaultComponent().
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

import com.github.mikephil.charting.charts.BarChart;
import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.fragment_step_week, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentStepWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView cDescription;

  @NonNull
  public final TextView cTotal;

  @NonNull
  public final TextView cTotalEnergy;

  @NonNull
  public final TextView calorieDescription;

  @NonNull
  public final BarChart columnIcon;

  @NonNull
  public final TextView dDescription;

  @NonNull
  public final TextView dTotal;

  @NonNull
  public final TextView distanceDescription;

  @NonNull
  public final TextView distanceTotal;

  @NonNull
  public final TextView sDescription;

  @NonNull
  public final TextView sTotal;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final TextView stepTime;

  @NonNull
  public final TextView stepTotal;

  @NonNull
  public final TextView timeFlag;

  /**
   * Parameters are ordered by field name, with upper-case letters sorting first, so cDescription,
   * cTotal and cTotalEnergy come before calorieDescription. The subclass must pass its slots in
   * this order. Sixteen parameters share the TextView type, so a swapped pair would still compile.
   */
  protected FragmentStepWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cDescription, TextView cTotal, TextView cTotalEnergy, TextView calorieDescription,
      BarChart columnIcon, TextView dDescription, TextView dTotal, TextView distanceDescription,
      TextView distanceTotal, TextView sDescription, TextView sTotal, LinearLayout selectLayout,
      TextView showTime, TextView stepDescription, TextView stepNum, TextView stepTime,
      TextView stepTotal, TextView timeFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cDescription = cDescription;
    this.cTotal = cTotal;
    this.cTotalEnergy = cTotalEnergy;
    this.calorieDescription = calorieDescription;
    this.columnIcon = columnIcon;
    this.dDescription = dDescription;
    this.dTotal = dTotal;
    this.distanceDescription = distanceDescription;
    this.distanceTotal = distanceTotal;
    this.sDescription = sDescription;
    this.sTotal = sTotal;
    this.selectLayout = selectLayout;
    this.showTime = showTime;
    this.stepDescription = stepDescription;
    this.stepNum = stepNum;
    this.stepTime = stepTime;
    this.stepTotal = stepTotal;
    this.timeFlag = timeFlag;
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to LayoutInflater: a non-null root supplies layout params,
   * and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStepWeekBinding>inflateInternal(inflater, R.layout.fragment_step_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component; the non-deprecated inflate(inflater) supplies
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStepWeekBinding>inflateInternal(inflater, R.layout.fragment_step_week, null, false, component);
  }

  public static FragmentStepWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_step_week layout; the library's result is
    // cast to this type.
    return (FragmentStepWeekBinding)bind(component, view, R.layout.fragment_step_week);
  }
}
