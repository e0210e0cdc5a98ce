/*
 * Typed access to the activity_remind_mode layout: an included title binding and seven TextViews,
 * one per vibration option named by its id. With no bindable variables the class only holds views,
 * which a subclass finds in the inflated tree and passes through the protected constructor. Each
 * static inflate or bind overload ends in ViewDataBinding with R.layout.activity_remind_mode, and
 * the shorter forms supply DataBindingUtil's default component.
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

import com.pelrorel.watch_app.R;

/**
 * Reminder vibration modes.
 */
public abstract class ActivityRemindModeBinding extends ViewDataBinding {
  /**
   * The included layout's binding; its views are one level down, as appTitle's own fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * The option views are declared alphabetically by field name, which is also their order in the
   * constructor.
   */
  @NonNull
  public final TextView keepSoftVibration;

  @NonNull
  public final TextView keepVibration;

  @NonNull
  public final TextView noVibration;

  @NonNull
  public final TextView singleVibrationLong;

  @NonNull
  public final TextView singleVibrationShort;

  @NonNull
  public final TextView twiceVibrationLong;

  @NonNull
  public final TextView twiceVibrationShort;

  /**
   * Views are taken in field-declaration order, so a caller must pass them in that order, not in
   * on-screen order.
   */
  protected ActivityRemindModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView keepSoftVibration, TextView keepVibration,
      TextView noVibration, TextView singleVibrationLong, TextView singleVibrationShort,
      TextView twiceVibrationLong, TextView twiceVibrationShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.keepSoftVibration = keepSoftVibration;
    this.keepVibration = keepVibration;
    this.noVibration = noVibration;
    this.singleVibrationLong = singleVibrationLong;
    this.singleVibrationShort = singleVibrationShort;
    this.twiceVibrationLong = twiceVibrationLong;
    this.twiceVibrationShort = twiceVibrationShort;
  }

  @NonNull
  public static ActivityRemindModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemindModeBinding>inflateInternal(inflater, R.layout.activity_remind_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityRemindModeBinding>inflateInternal(inflater, R.layout.activity_remind_mode, null, false, component);
  }

  @NonNull
  public static ActivityRemindModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_remind_mode for the cast to hold.
    return (ActivityRemindModeBinding)bind(component, view, R.layout.activity_remind_mode);
  }
}
