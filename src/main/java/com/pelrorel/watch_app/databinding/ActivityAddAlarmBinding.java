/*
 * Gives typed access to the views of the activity_add_alarm layout, an alarm form made of label
 * and value TextViews, a Switch, two TableRows, a submit button and an included title binding.
 * Callers get an instance from the inflate overloads, which create R.layout.activity_add_alarm, or
 * from the bind overloads, which wrap an existing view. Overloads without a component pass
 * DataBindingUtil's default component. The fields are final and are set only by the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityAddAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmHint;

  /**
   * Typed as the platform Switch, not a compat switch, so the view in the layout must be that
   * class for the subclass cast to succeed.
   */
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TextView alarmTime;

  /**
   * A nested binding for the included title layout, not a View, so the title's views are reached
   * through its own fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView cycleHint;

  @NonNull
  public final TextView cycleTime;

  /**
   * Typed as TableRow, so callers get row-container methods rather than TextView ones.
   */
  @NonNull
  public final TableRow lazyLayout;

  @NonNull
  public final TextView methodHint;

  @NonNull
  public final TableRow methodLayout;

  @NonNull
  public final TextView reminderMethod;

  @NonNull
  public final TextView sleepHint;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView timeHint;

  /**
   * The parameters come in alphabetical name order; the subclass must pass array slots in that
   * same order, and _localFieldCount gives the number of observed fields.
   */
  protected ActivityAddAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmHint, Switch alarmSwitch, TextView alarmTime, TitleLayoutE3Binding appTitle,
      TextView cycleHint, TextView cycleTime, TableRow lazyLayout, TextView methodHint,
      TableRow methodLayout, TextView reminderMethod, TextView sleepHint, TextView sleepTime,
      AppCompatButton submit, TextView timeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmHint = alarmHint;
    this.alarmSwitch = alarmSwitch;
    this.alarmTime = alarmTime;
    this.appTitle = appTitle;
    this.cycleHint = cycleHint;
    this.cycleTime = cycleTime;
    this.lazyLayout = lazyLayout;
    this.methodHint = methodHint;
    this.methodLayout = methodLayout;
    this.reminderMethod = reminderMethod;
    this.sleepHint = sleepHint;
    this.sleepTime = sleepTime;
    this.submit = submit;
    this.timeHint = timeHint;
  }

  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityAddAlarmBinding>inflateInternal(inflater, R.layout.activity_add_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root view to a parent.
    return ViewDataBinding.<ActivityAddAlarmBinding>inflateInternal(inflater, R.layout.activity_add_alarm, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_alarm, using the default component.
   */
  public static ActivityAddAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAlarmBinding)bind(component, view, R.layout.activity_add_alarm);
  }
}
