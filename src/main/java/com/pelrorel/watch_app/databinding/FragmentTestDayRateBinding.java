/*
 * Exposes the fifteen views of the fragment_test_day_rate layout as public final fields, including
 * the rateLine chart and the rateDescription custom view. Static factories either inflate the
 * layout or wrap a tree already inflated from it. Each overload without a component argument looks
 * up DataBindingUtil's default component and forwards to its deprecated twin, which hands
 * R.layout.fragment_test_day_rate to ViewDataBinding. The concrete subclass fills every field
 * through the protected constructor. Callers then read the fields directly, since nothing here
 * holds data or listens for changes.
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
import com.pelrorel.watch_app.custom_view.RateSectionDescriptionView;

/**
 * Views of R.layout.fragment_test_day_rate, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentTestDayRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView firstLab;

  @NonNull
  public final TextView fiveLab;

  @NonNull
  public final TextView fourLab;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView maxRate;

  @NonNull
  public final TextView minRate;

  @NonNull
  public final RateSectionDescriptionView rateDescription;

  @NonNull
  public final LineChart rateLine;

  @NonNull
  public final TextView restingHeart;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final TextView secondLab;

  @NonNull
  public final TextView thirdLab;

  /**
   * Views arrive in alphabetical order of field name, not layout order, so a subclass must put
   * each view in the matching slot. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected FragmentTestDayRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageRate, TextView firstLab, TextView fiveLab, TextView fourLab,
      TextView leftHint, TextView maxRate, TextView minRate,
      RateSectionDescriptionView rateDescription, LineChart rateLine, TextView restingHeart,
      TextView rightDown, LinearLayout rightHint, TextView rightUp, TextView secondLab,
      TextView thirdLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRate = averageRate;
    this.firstLab = firstLab;
    this.fiveLab = fiveLab;
    this.fourLab = fourLab;
    this.leftHint = leftHint;
    this.maxRate = maxRate;
    this.minRate = minRate;
    this.rateDescription = rateDescription;
    this.rateLine = rateLine;
    this.restingHeart = restingHeart;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.secondLab = secondLab;
    this.thirdLab = thirdLab;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only lends layout
   * params to the top view.
   */
  @NonNull
  public static FragmentTestDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed by the
    // generic argument.
    return ViewDataBinding.<FragmentTestDayRateBinding>inflateInternal(inflater, R.layout.fragment_test_day_rate, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the top view keeps no layout params from a parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentTestDayRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestDayRateBinding>inflateInternal(inflater, R.layout.fragment_test_day_rate, null, false, component);
  }

  public static FragmentTestDayRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestDayRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestDayRateBinding)bind(component, view, R.layout.fragment_test_day_rate);
  }
}
