/*
 * Holds typed, non-null references to the views of the activity_disturb layout: the included title
 * binding, the disturbSwitch switch, the disturbSet text, and the start and end time texts with
 * their matching set texts. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with R.layout.activity_disturb. When no component is passed, the default
 * component is used. A subclass fills the fields through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Do-not-disturb period: the switch and the start and end times.
 */
public abstract class ActivityDisturbBinding extends ViewDataBinding {
  /**
   * The included title bar is its own binding, not a plain view.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView disturbSet;

  @NonNull
  public final Switch disturbSwitch;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeSet;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeSet;

  /**
   * Views arrive already found; this constructor only stores them.
   */
  protected ActivityDisturbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView disturbSet, Switch disturbSwitch, TextView endTime,
      TextView endTimeSet, TextView startTime, TextView startTimeSet) {
    // _localFieldCount sizes the parent's table of observed fields; the parent is set up before
    // the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.disturbSet = disturbSet;
    this.disturbSwitch = disturbSwitch;
    this.endTime = endTime;
    this.endTimeSet = endTimeSet;
    this.startTime = startTime;
    this.startTimeSet = startTimeSet;
  }

  @NonNull
  public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The untyped component goes through unchanged together with the layout id.
    return ViewDataBinding.<ActivityDisturbBinding>inflateInternal(inflater, R.layout.activity_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisturbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDisturbBinding>inflateInternal(inflater, R.layout.activity_disturb, null, false, component);
  }

  @NonNull
  public static ActivityDisturbBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_disturb layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisturbBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view from another layout does not fit.
    return (ActivityDisturbBinding)bind(component, view, R.layout.activity_disturb);
  }
}
