/*
 * Exposes the workout-goal layout's start image, tab bar, included title binding and ViewPager2,
 * and provides static inflate and bind entry points for R.layout.activity_sport_goal_settings. The
 * plain overloads fill in DataBindingUtil's default component and forward to the deprecated ones,
 * which call inflateInternal or bind with that layout id. The subclass sets each field once
 * through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrorel.watch_app.R;

/**
 * Workout goal: distance, time and calorie tabs, then start.
 */
public abstract class ActivitySportGoalSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field is typed TitleLayoutBinding, the plain title_layout, rather than the
   * TitleLayoutE3Binding used by the other screens here.
   */
  @NonNull
  public final TitleLayoutBinding title;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters come in alphabetical field order; the subclass's super call has to follow the same
   * order.
   */
  protected ActivitySportGoalSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGo, TabLayout tabLayout, TitleLayoutBinding title,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGo = ivGo;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static ActivitySportGoalSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportGoalSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the tree.
    return ViewDataBinding.<ActivitySportGoalSettingsBinding>inflateInternal(inflater, R.layout.activity_sport_goal_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportGoalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportGoalSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivitySportGoalSettingsBinding>inflateInternal(inflater, R.layout.activity_sport_goal_settings, null, false, component);
  }

  @NonNull
  public static ActivitySportGoalSettingsBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportGoalSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_sport_goal_settings.
    return (ActivitySportGoalSettingsBinding)bind(component, view, R.layout.activity_sport_goal_settings);
  }
}
