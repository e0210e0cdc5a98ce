/*
 * Typed access to the activity_resting_heart_rate layout: an included title binding, four
 * TextViews and an MPAndroidChart ScatterChart. It holds no bindable variables; a subclass finds
 * the views and passes them through the protected constructor, which assigns each final field
 * once. The static inflate and bind overloads forward to ViewDataBinding with this layout id, and
 * the shorter ones supply DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.ScatterChart;
import com.pelrorel.watch_app.R;

/**
 * Resting heart-rate chart with the selected value.
 */
public abstract class ActivityRestingHeartRateBinding extends ViewDataBinding {
  /**
   * The title comes from title_second_layout, so its type is TitleSecondLayoutBinding rather than
   * TitleLayoutE3Binding.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final TextView leftHint;

  /**
   * Only the chart view is held here; nothing in this class supplies its data or styling.
   */
  @NonNull
  public final ScatterChart ratePoint;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final TextView rightHint;

  @NonNull
  public final TextView rightUp;

  /**
   * Views are passed in field order, with ratePoint third, between leftHint and rightDown.
   */
  protected ActivityRestingHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleSecondLayoutBinding appTitle, TextView leftHint,
      ScatterChart ratePoint, TextView rightDown, TextView rightHint, TextView rightUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.leftHint = leftHint;
    this.ratePoint = ratePoint;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
  }

  @NonNull
  public static ActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestingHeartRateBinding>inflateInternal(inflater, R.layout.activity_resting_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestingHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<ActivityRestingHeartRateBinding>inflateInternal(inflater, R.layout.activity_resting_heart_rate, null, false, component);
  }

  @NonNull
  public static ActivityRestingHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestingHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRestingHeartRateBinding)bind(component, view, R.layout.activity_resting_heart_rate);
  }
}
