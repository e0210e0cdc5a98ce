/*
 * Declares typed handles for the indoor sport screen. These cover title and distance text, a goal
 * area with a ProgressBar and two TextViews, a RecyclerView, several ImageViews and
 * RelativeLayouts, two CircleProgressBar views and a guide area. The fields are final and set once
 * by the protected constructor, which a generated subclass calls with views cast out of the mapped
 * tree. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_sport_indoor, or from bind, which wraps a view already inflated from that
 * layout.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleProgressBar;

public abstract class ActivitySportIndoorBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar goalProgressBar;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivIndoorSetting;

  @NonNull
  public final ImageView ivSportLock;

  @NonNull
  public final ImageView ivSportPause;

  @NonNull
  public final ImageView ivSportStart;

  @NonNull
  public final ImageView ivSportStop;

  @NonNull
  public final ImageView ivWhiteLock;

  @NonNull
  public final LinearLayout llGoal;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llIndoor;

  /**
   * The layout must inflate this id as the app's CircleProgressBar; any other view type would fail
   * the cast done in the subclass.
   */
  @NonNull
  public final CircleProgressBar lockProgressBar;

  /**
   * The subclass fills rlLayout from slot 0 of the mapped tree, which makes it the layout root.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RecyclerView sportRecyclerView;

  @NonNull
  public final CircleProgressBar stopProgressBar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvGoalPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass passes its casts in
   * exactly that order; swapping two views of the same type would still compile but wire the wrong
   * view.
   */
  protected ActivitySportIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar goalProgressBar, ImageView ivGuide, ImageView ivIndoorSetting,
      ImageView ivSportLock, ImageView ivSportPause, ImageView ivSportStart, ImageView ivSportStop,
      ImageView ivWhiteLock, LinearLayout llGoal, LinearLayout llGuide, LinearLayout llIndoor,
      CircleProgressBar lockProgressBar, RelativeLayout rlLayout, RelativeLayout rlLock,
      RelativeLayout rlPause, RelativeLayout rlStart, RecyclerView sportRecyclerView,
      CircleProgressBar stopProgressBar, TextView tvDistance, TextView tvGoalName,
      TextView tvGoalPercent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalProgressBar = goalProgressBar;
    this.ivGuide = ivGuide;
    this.ivIndoorSetting = ivIndoorSetting;
    this.ivSportLock = ivSportLock;
    this.ivSportPause = ivSportPause;
    this.ivSportStart = ivSportStart;
    this.ivSportStop = ivSportStop;
    this.ivWhiteLock = ivWhiteLock;
    this.llGoal = llGoal;
    this.llGuide = llGuide;
    this.llIndoor = llIndoor;
    this.lockProgressBar = lockProgressBar;
    this.rlLayout = rlLayout;
    this.rlLock = rlLock;
    this.rlPause = rlPause;
    this.rlStart = rlStart;
    this.sportRecyclerView = sportRecyclerView;
    this.stopProgressBar = stopProgressBar;
    this.tvDistance = tvDistance;
    this.tvGoalName = tvGoalName;
    this.tvGoalPercent = tvGoalPercent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySportIndoorBinding>inflateInternal(inflater, R.layout.activity_sport_indoor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportIndoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the root gets no layout parameters from one.
    return ViewDataBinding.<ActivitySportIndoorBinding>inflateInternal(inflater, R.layout.activity_sport_indoor, null, false, component);
  }

  public static ActivitySportIndoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportIndoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result; the view must come from activity_sport_indoor for the library to
    // produce this type.
    return (ActivitySportIndoorBinding)bind(component, view, R.layout.activity_sport_indoor);
  }
}
