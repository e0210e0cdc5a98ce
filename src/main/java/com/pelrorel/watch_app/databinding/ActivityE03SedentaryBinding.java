/*
 * Holds typed references to the views of the activity_e03_sedentary layout and offers static ways
 * to create them: a sit switch, an interval row, start and end time text views, and an included
 * title binding. The inflate overloads that take no component fetch the default component from
 * DataBindingUtil and pass it on. The forms that do take a component hand the layout id to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. A subclass fills
 * the final fields through the protected constructor, so every field is set once, at construction.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityE03SedentaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeSet;

  @NonNull
  public final TableRow intervalLayout;

  @NonNull
  public final TextView intervalTime;

  @NonNull
  public final TextView monitorFreq;

  @NonNull
  public final TextView sitSet;

  @NonNull
  public final Switch sitSwitch;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeSet;

  /**
   * This is a nested binding for the included title layout, not a View, so reach its views through
   * its own fields.
   */
  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The Impl passes 1,
   * and its onFieldChange treats slot 0 as the title binding.
   */
  protected ActivityE03SedentaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endTime, TextView endTimeSet, TableRow intervalLayout, TextView intervalTime,
      TextView monitorFreq, TextView sitSet, Switch sitSwitch, TextView startTime,
      TextView startTimeSet, TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.endTimeSet = endTimeSet;
    this.intervalLayout = intervalLayout;
    this.intervalTime = intervalTime;
    this.monitorFreq = monitorFreq;
    this.sitSet = sitSet;
    this.sitSwitch = sitSwitch;
    this.startTime = startTime;
    this.startTimeSet = startTimeSet;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03SedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityE03SedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityE03SedentaryBinding>inflateInternal(inflater, R.layout.activity_e03_sedentary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03SedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityE03SedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and its root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityE03SedentaryBinding>inflateInternal(inflater, R.layout.activity_e03_sedentary, null, false, component);
  }

  public static ActivityE03SedentaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityE03SedentaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view. The result is cast
    // to this type.
    return (ActivityE03SedentaryBinding)bind(component, view, R.layout.activity_e03_sedentary);
  }
}
