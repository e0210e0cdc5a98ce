/*
 * Gives typed handles to three views of the activity_sport_heart_rate layout: a LinearLayout, a
 * Switch and a TextView. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_sport_heart_rate, and every bind overload ends in ViewDataBinding.bind with
 * the same id. In both cases the data binding library creates the concrete subclass, which fills
 * the final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivitySportHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llUpperHeart;

  @NonNull
  public final Switch swHeart;

  @NonNull
  public final TextView tvHeartNum;

  /**
   * Only a subclass can call this; it passes the views it found in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivitySportHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llUpperHeart, Switch swHeart, TextView tvHeartNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llUpperHeart = llUpperHeart;
    this.swHeart = swHeart;
    this.tvHeartNum = tvHeartNum;
  }

  @NonNull
  public static ActivitySportHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportHeartRateBinding>inflateInternal(inflater, R.layout.activity_sport_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root and must add it to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivitySportHeartRateBinding>inflateInternal(inflater, R.layout.activity_sport_heart_rate, null, false, component);
  }

  public static ActivitySportHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySportHeartRateBinding)bind(component, view, R.layout.activity_sport_heart_rate);
  }
}
