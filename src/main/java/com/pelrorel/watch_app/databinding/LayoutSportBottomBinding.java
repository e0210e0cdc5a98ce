/*
 * Gathers the twenty views of R.layout.layout_sport_bottom into final fields: three progress bars
 * (two of them CircleProgressBar), five image views, five layouts and seven text views. The
 * generated subclass finds them in one tree walk and passes them to the protected constructor,
 * which only stores them. Static inflate overloads create the layout, optionally under a parent
 * and with a component. Static bind overloads wrap a view that is already inflated from it. Each
 * overload ends in ViewDataBinding with the fixed layout id.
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

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleProgressBar;

/**
 * Views of R.layout.layout_sport_bottom, fixed once in the constructor by the generated subclass.
 */
public abstract class LayoutSportBottomBinding extends ViewDataBinding {
  /**
   * A standard ProgressBar, unlike lockProgressBar and stopProgressBar, which use the app's
   * CircleProgressBar class.
   */
  @NonNull
  public final ProgressBar goalProgressBar;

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
  public final LinearLayout llHeart;

  /**
   * The subclass casts slot 13 to CircleProgressBar, so the layout must use that class for this
   * id.
   */
  @NonNull
  public final CircleProgressBar lockProgressBar;

  @NonNull
  public final TextView rate;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final CircleProgressBar stopProgressBar;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvGoalName;

  @NonNull
  public final TextView tvGoalPercent;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvTime;

  /**
   * The twenty view parameters follow the alphabetical order of the field names, which differs
   * from the slot order: goalProgressBar comes first but is slot 4, and tvTime comes last but is
   * slot 5.
   */
  protected LayoutSportBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar goalProgressBar, ImageView ivSportLock, ImageView ivSportPause,
      ImageView ivSportStart, ImageView ivSportStop, ImageView ivWhiteLock, LinearLayout llGoal,
      LinearLayout llHeart, CircleProgressBar lockProgressBar, TextView rate, RelativeLayout rlLock,
      RelativeLayout rlPause, RelativeLayout rlStart, CircleProgressBar stopProgressBar,
      TextView tvCalorie, TextView tvGoalName, TextView tvGoalPercent, TextView tvHeartNum,
      TextView tvPace, TextView tvTime) {
    // Every field is final and set only here, so the view references cannot change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.goalProgressBar = goalProgressBar;
    this.ivSportLock = ivSportLock;
    this.ivSportPause = ivSportPause;
    this.ivSportStart = ivSportStart;
    this.ivSportStop = ivSportStop;
    this.ivWhiteLock = ivWhiteLock;
    this.llGoal = llGoal;
    this.llHeart = llHeart;
    this.lockProgressBar = lockProgressBar;
    this.rate = rate;
    this.rlLock = rlLock;
    this.rlPause = rlPause;
    this.rlStart = rlStart;
    this.stopProgressBar = stopProgressBar;
    this.tvCalorie = tvCalorie;
    this.tvGoalName = tvGoalName;
    this.tvGoalPercent = tvGoalPercent;
    this.tvHeartNum = tvHeartNum;
    this.tvPace = tvPace;
    this.tvTime = tvTime;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  @NonNull
  public static LayoutSportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates layout_sport_bottom through the inflater and returns its binding;
   * with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static LayoutSportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSportBottomBinding>inflateInternal(inflater, R.layout.layout_sport_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attachToRoot is false, so the tree is returned detached.
   */
  @NonNull
  @Deprecated
  public static LayoutSportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSportBottomBinding>inflateInternal(inflater, R.layout.layout_sport_bottom, null, false, component);
  }

  public static LayoutSportBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the cast assumes it is a layout_sport_bottom root.
   */
  @Deprecated
  public static LayoutSportBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSportBottomBinding)bind(component, view, R.layout.layout_sport_bottom);
  }
}
