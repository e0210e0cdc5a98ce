/*
 * Declares the typed holder for the activity_step layout. Its ten fields cover a nested
 * TitleSecondLayoutBinding for the included title, a RadioGroup with day, week, month and year
 * RadioButtons, the container layouts, a noData view and a startMeasuring Button. appTitle is a
 * binding of its own rather than a view, and ActivityStepBindingImpl keeps it in step with this
 * binding. The static inflate and bind overloads pass the layout id to the ViewDataBinding base,
 * using the default component unless a deprecated overload supplies one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityStepBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout, not a View; invalidation, pending checks and
   * the lifecycle owner are forwarded to it by the concrete binding.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton month;

  /**
   * Typed as a plain View, so this field exposes only the View API.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final Button startMeasuring;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final RadioButton year;

  /**
   * The parameters are in alphabetical order of field name, and a subclass must keep that order;
   * the four RadioButtons share a type, so a mix-up would compile silently.
   */
  protected ActivityStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSecondLayoutBinding appTitle, LinearLayout dataLayout, RadioButton day,
      FrameLayout frameLayout, RadioButton month, View noData, Button startMeasuring,
      RadioGroup tabGroup, RadioButton week, RadioButton year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.dataLayout = dataLayout;
    this.day = day;
    this.frameLayout = frameLayout;
    this.month = month;
    this.noData = noData;
    this.startMeasuring = startMeasuring;
    this.tabGroup = tabGroup;
    this.week = week;
    this.year = year;
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_step under a parent that may be null; attachToRoot decides
    // whether the result is added to it.
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached for the caller to attach.
    return ViewDataBinding.<ActivityStepBinding>inflateInternal(inflater, R.layout.activity_step, null, false, component);
  }

  public static ActivityStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build; the cast assumes the view came from
    // activity_step.
    return (ActivityStepBinding)bind(component, view, R.layout.activity_step);
  }
}
