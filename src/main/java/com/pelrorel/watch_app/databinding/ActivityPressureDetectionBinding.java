/*
 * Holds typed references to the views of the pressure detection layout and offers static factories
 * that inflate it or attach to an existing view. The fields are a LinearLayout, a framework
 * Switch, two TextViews and a Toolbar, assigned once through the protected constructor. Every
 * factory ends in a ViewDataBinding call keyed by R.layout.activity_pressure_detection. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityPressureDetectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTime;

  /**
   * The framework android.widget.Switch, not an AppCompat or Material switch.
   */
  @NonNull
  public final Switch pressSwitch;

  @NonNull
  public final TextView titleTxt;

  /**
   * The field is named tooBar, matching the view id.
   */
  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final TextView tvMinutes;

  /**
   * Every field is final and set only here. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityPressureDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTime, Switch pressSwitch, TextView titleTxt,
      Toolbar tooBar, TextView tvMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTime = llTime;
    this.pressSwitch = pressSwitch;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.tvMinutes = tvMinutes;
  }

  @NonNull
  public static ActivityPressureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers only give the inflater, parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPressureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<ActivityPressureDetectionBinding>inflateInternal(inflater, R.layout.activity_pressure_detection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPressureDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPressureDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is detached.
    return ViewDataBinding.<ActivityPressureDetectionBinding>inflateInternal(inflater, R.layout.activity_pressure_detection, null, false, component);
  }

  public static ActivityPressureDetectionBinding bind(@NonNull View view) {
    // For a view already inflated from activity_pressure_detection.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @Deprecated
  public static ActivityPressureDetectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because ViewDataBinding picks the binding class from this layout id.
    return (ActivityPressureDetectionBinding)bind(component, view, R.layout.activity_pressure_detection);
  }
}
