/*
 * Holds typed, final references to the views of the activity_set_goal layout, including the
 * included title binding, and offers static factories that inflate that layout or bind an existing
 * view. Each overload without a component passes DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one, which names R.layout.activity_set_goal to ViewDataBinding.
 * ActivitySetGoalBindingImpl finds the views and hands them to the constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivitySetGoalBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout, not a View; its root view comes from
   * getRoot().
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView calorieGoal;

  @NonNull
  public final TextView distanceGoal;

  @NonNull
  public final TextView sleepGoal;

  @NonNull
  public final TableRow sleepLayout;

  @NonNull
  public final TextView sportGoal;

  @NonNull
  public final TextView stepGoal;

  @NonNull
  public final TextView weightGoal;

  /**
   * Each reference is final and set only here, so the argument order must match the super call in
   * ActivitySetGoalBindingImpl; two TextView arguments swapped there would still compile but point
   * fields at the wrong views.
   */
  protected ActivitySetGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView calorieGoal, TextView distanceGoal,
      TextView sleepGoal, TableRow sleepLayout, TextView sportGoal, TextView stepGoal,
      TextView weightGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.calorieGoal = calorieGoal;
    this.distanceGoal = distanceGoal;
    this.sleepGoal = sleepGoal;
    this.sleepLayout = sleepLayout;
    this.sportGoal = sportGoal;
    this.stepGoal = stepGoal;
    this.weightGoal = weightGoal;
  }

  @NonNull
  public static ActivitySetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetGoalBinding>inflateInternal(inflater, R.layout.activity_set_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root gets no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetGoalBinding>inflateInternal(inflater, R.layout.activity_set_goal, null, false, component);
  }

  public static ActivitySetGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetGoalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetGoalBinding)bind(component, view, R.layout.activity_set_goal);
  }
}
