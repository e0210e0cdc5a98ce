/*
 * Holds typed references for activity_goal_achieved: five TextView and Switch pairs named for
 * step, calorie, distance, sport and sleep reminders, a sport RelativeLayout, and appTitle.
 * appTitle is not a view but the nested TitleLayoutE3Binding of an included title_layout_e3.
 * Instances come from the static inflate and bind methods. They pass
 * R.layout.activity_goal_achieved to the ViewDataBinding helpers, and the concrete subclass fills
 * all twelve fields in its constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityGoalAchievedBinding extends ViewDataBinding {
  /**
   * A child binding, not a View. Reach the title's views through its own fields, and its root
   * through appTitle.getRoot().
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView calorieReminder;

  @NonNull
  public final Switch calorieSwitch;

  @NonNull
  public final TextView distanceReminder;

  @NonNull
  public final Switch distanceSwitch;

  @NonNull
  public final TextView sleepReminder;

  @NonNull
  public final Switch sleepSwitch;

  @NonNull
  public final RelativeLayout sportLayout;

  @NonNull
  public final TextView sportReminder;

  @NonNull
  public final Switch sportSwitch;

  @NonNull
  public final TextView stepReminder;

  @NonNull
  public final Switch stepSwitch;

  /**
   * Receives the included binding first, then the views in alphabetical order. Every value is
   * stored unchanged.
   */
  protected ActivityGoalAchievedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView calorieReminder, Switch calorieSwitch,
      TextView distanceReminder, Switch distanceSwitch, TextView sleepReminder, Switch sleepSwitch,
      RelativeLayout sportLayout, TextView sportReminder, Switch sportSwitch,
      TextView stepReminder, Switch stepSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.calorieReminder = calorieReminder;
    this.calorieSwitch = calorieSwitch;
    this.distanceReminder = distanceReminder;
    this.distanceSwitch = distanceSwitch;
    this.sleepReminder = sleepReminder;
    this.sleepSwitch = sleepSwitch;
    this.sportLayout = sportLayout;
    this.sportReminder = sportReminder;
    this.sportSwitch = sportSwitch;
    this.stepReminder = stepReminder;
    this.stepSwitch = stepSwitch;
  }

  /**
   * attachToRoot decides whether the new root is added to root right away or root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivityGoalAchievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that accepts a custom DataBindingComponent. Every inflate call with a parent
   * ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityGoalAchievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoalAchievedBinding>inflateInternal(inflater, R.layout.activity_goal_achieved, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityGoalAchievedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoalAchievedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityGoalAchievedBinding>inflateInternal(inflater, R.layout.activity_goal_achieved, null, false, component);
  }

  /**
   * The view must come from activity_goal_achieved, or the layout id will not match its binding.
   */
  public static ActivityGoalAchievedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoalAchievedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is typed by layout id only, so the result is cast to this class.
    return (ActivityGoalAchievedBinding)bind(component, view, R.layout.activity_goal_achieved);
  }
}
