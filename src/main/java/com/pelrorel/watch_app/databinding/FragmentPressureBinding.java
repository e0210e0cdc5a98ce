/*
 * Holds typed references to the fourteen views of the fragment_pressure layout and offers static
 * factories that produce them. The views are a CandleStickChart from MPAndroidChart, text labels
 * and two container layouts. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_pressure. The subclass for that layout fills these final fields through the
 * protected constructor. Nothing is observed or bound to data, so callers set text and chart data
 * directly on the fields.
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

import com.pelrorel.watch_app.R;
import com.github.mikephil.charting.charts.CandleStickChart;

public abstract class FragmentPressureBinding extends ViewDataBinding {
  @NonNull
  public final TextView averagePressure;

  /**
   * first, second, third, four and five are separate TextViews; the subclass fills them from slots
   * 10 to 14 in that order.
   */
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

  /**
   * The binding only stores the chart; the caller supplies its entries through the chart's own
   * API.
   */
  @NonNull
  public final CandleStickChart pressureColumn;

  @NonNull
  public final TextView rightDown;

  /**
   * rightHint is a LinearLayout container, unlike leftHint, which is a TextView.
   */
  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  /**
   * Parameters arrive in field-name order, while the subclass decides which slot feeds each;
   * _localFieldCount is 0 because nothing is observed.
   */
  protected FragmentPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averagePressure, TextView first, TextView five, TextView four, TextView leftHint,
      TextView maxPressure, TextView minPressure, RelativeLayout partLevel,
      CandleStickChart pressureColumn, TextView rightDown, LinearLayout rightHint, TextView rightUp,
      TextView second, TextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averagePressure = averagePressure;
    this.first = first;
    this.five = five;
    this.four = four;
    this.leftHint = leftHint;
    this.maxPressure = maxPressure;
    this.minPressure = minPressure;
    this.partLevel = partLevel;
    this.pressureColumn = pressureColumn;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.second = second;
    this.third = third;
  }

  /**
   * root supplies layout parameters when non-null, and attachToRoot true also adds the inflated
   * view to it.
   */
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All component-taking inflate paths end here with the layout id fixed, which lets the generic
    // call return this type.
    return ViewDataBinding.<FragmentPressureBinding>inflateInternal(inflater, R.layout.fragment_pressure, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPressureBinding>inflateInternal(inflater, R.layout.fragment_pressure, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_pressure instead of creating new views.
   */
  @NonNull
  public static FragmentPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPressureBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id down to this type.
    return (FragmentPressureBinding)bind(component, view, R.layout.fragment_pressure);
  }
}
