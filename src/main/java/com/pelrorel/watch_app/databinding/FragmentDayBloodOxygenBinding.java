/*
 * Holds typed references to the views of fragment_day_blood_oxygen, so callers can reach them
 * without looking each one up. These include an MPAndroidChart ScatterChart and three
 * CircleImageView views from the app's custom_view package. The file also offers static inflate
 * and bind helpers for that layout. The protected constructor assigns each final field once,
 * taking its parameters in the same alphabetical order, with the views supplied by a subclass. The
 * inflate overloads without a component use DataBindingUtil's default component and, like the
 * deprecated ones, end in ViewDataBinding.inflateInternal with this layout id, while bind wraps a
 * view that was already inflated from it.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;
import com.github.mikephil.charting.charts.ScatterChart;

public abstract class FragmentDayBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodAverage;

  @NonNull
  public final TextView bloodDescription;

  /**
   * A ScatterChart from the MPAndroidChart library rather than a plain view, so chart data and
   * axes are set through that library's API on this field.
   */
  @NonNull
  public final ScatterChart bloodLine;

  @NonNull
  public final TextView bloodMax;

  @NonNull
  public final TextView bloodMin;

  /**
   * One of three CircleImageView fields, with warningColor and strongWarningColor. Each is
   * declared with the app's own view class rather than a platform widget.
   */
  @NonNull
  public final CircleImageView normalColor;

  @NonNull
  public final TextView normalTxt;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final Button startMeasuring;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final TextView stepTime;

  @NonNull
  public final CircleImageView strongWarningColor;

  @NonNull
  public final TextView strongWarningTxt;

  @NonNull
  public final TextView timeFlag;

  @NonNull
  public final CircleImageView warningColor;

  @NonNull
  public final TextView warningTxt;

  /**
   * Parameter order must match the subclass's call. Several neighbouring parameters are TextViews,
   * so reordering them would still compile but would put views into the wrong fields.
   */
  protected FragmentDayBloodOxygenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bloodAverage, TextView bloodDescription,
      ScatterChart bloodLine, TextView bloodMax, TextView bloodMin, CircleImageView normalColor,
      TextView normalTxt, LinearLayout selectLayout, TextView showTime, Button startMeasuring,
      TextView stepNum, TextView stepTime, CircleImageView strongWarningColor,
      TextView strongWarningTxt, TextView timeFlag, CircleImageView warningColor,
      TextView warningTxt) {
    // Forwards the binding component, root view and observed-field count to the base class before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodAverage = bloodAverage;
    this.bloodDescription = bloodDescription;
    this.bloodLine = bloodLine;
    this.bloodMax = bloodMax;
    this.bloodMin = bloodMin;
    this.normalColor = normalColor;
    this.normalTxt = normalTxt;
    this.selectLayout = selectLayout;
    this.showTime = showTime;
    this.startMeasuring = startMeasuring;
    this.stepNum = stepNum;
    this.stepTime = stepTime;
    this.strongWarningColor = strongWarningColor;
    this.strongWarningTxt = strongWarningTxt;
    this.timeFlag = timeFlag;
    this.warningColor = warningColor;
    this.warningTxt = warningTxt;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentDayBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDayBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDayBloodOxygenBinding>inflateInternal(inflater, R.layout.fragment_day_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDayBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentDayBloodOxygenBinding>inflateInternal(inflater, R.layout.fragment_day_blood_oxygen, null, false, component);
  }

  @NonNull
  public static FragmentDayBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDayBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for fragment_day_blood_oxygen. The view is expected to be
    // that layout's root.
    return (FragmentDayBloodOxygenBinding)bind(component, view, R.layout.fragment_day_blood_oxygen);
  }
}
