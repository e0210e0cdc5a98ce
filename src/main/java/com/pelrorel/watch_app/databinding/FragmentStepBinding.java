/*
 * Declares the abstract binding type for fragment_step, with eighteen final views: thirteen
 * TextViews, three StepViews, an MPAndroidChart BarChart and a LinearLayout. A subclass gathers
 * these from its mapped view array and passes them to the single constructor, which stores each
 * one in its field. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_step, and the plain forms add DataBindingUtil.getDefaultComponent().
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
import com.pelrorel.watch_app.custom_view.StepView;

/**
 * Views of R.layout.fragment_step, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentStepBinding extends ViewDataBinding {
  /**
   * cTotal sorts ahead of calorieAchieve because upper-case T orders before lower-case a. That is
   * why it is the first constructor parameter.
   */
  @NonNull
  public final TextView cTotal;

  @NonNull
  public final TextView calorieAchieve;

  @NonNull
  public final TextView calorieDescription;

  @NonNull
  public final StepView calorieIcon;

  /**
   * An MPAndroidChart BarChart, even though its name ends in Icon.
   */
  @NonNull
  public final BarChart columnIcon;

  @NonNull
  public final TextView distanceAchieve;

  @NonNull
  public final TextView distanceDescription;

  @NonNull
  public final StepView distanceIcon;

  @NonNull
  public final TextView distanceTotal;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView stepAchieve;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final StepView stepIcon;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final TextView stepTime;

  @NonNull
  public final TextView stepTotal;

  @NonNull
  public final TextView timeFlag;

  /**
   * Parameters are ordered by field name, but the subclass numbers its view slots differently, so
   * each argument has to be matched by name. For example, cTotal is first here but comes from slot
   * 11 there. Thirteen parameters share the TextView type, so a misplaced argument still compiles.
   */
  protected FragmentStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cTotal, TextView calorieAchieve, TextView calorieDescription, StepView calorieIcon,
      BarChart columnIcon, TextView distanceAchieve, TextView distanceDescription,
      StepView distanceIcon, TextView distanceTotal, LinearLayout selectLayout, TextView showTime,
      TextView stepAchieve, TextView stepDescription, StepView stepIcon, TextView stepNum,
      TextView stepTime, TextView stepTotal, TextView timeFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cTotal = cTotal;
    this.calorieAchieve = calorieAchieve;
    this.calorieDescription = calorieDescription;
    this.calorieIcon = calorieIcon;
    this.columnIcon = columnIcon;
    this.distanceAchieve = distanceAchieve;
    this.distanceDescription = distanceDescription;
    this.distanceIcon = distanceIcon;
    this.distanceTotal = distanceTotal;
    this.selectLayout = selectLayout;
    this.showTime = showTime;
    this.stepAchieve = stepAchieve;
    this.stepDescription = stepDescription;
    this.stepIcon = stepIcon;
    this.stepNum = stepNum;
    this.stepTime = stepTime;
    this.stepTotal = stepTotal;
    this.timeFlag = timeFlag;
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to LayoutInflater: a non-null root supplies layout params,
   * and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, null, false, component);
  }

  public static FragmentStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_step layout; the library's result is cast to
    // this type.
    return (FragmentStepBinding)bind(component, view, R.layout.fragment_step);
  }
}
