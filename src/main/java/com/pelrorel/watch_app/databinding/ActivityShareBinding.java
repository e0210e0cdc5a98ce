/*
 * Holds final, typed references to every identified view of the activity_share layout plus the
 * included title binding, and offers the same inflate and bind factories as ActivitySetGoalBinding
 * but for R.layout.activity_share. The references span TextViews, LinearLayout and RelativeLayout
 * containers, AppCompatImageView icons, plain Views, three RateLineView instances, a ScrollView
 * and a RecyclerView. ActivityShareBindingImpl locates each one in the inflated tree and passes it
 * to the constructor, after which the fields never change.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.RateLineView;

/**
 * Abstract so the data binding runtime can return ActivityShareBindingImpl; callers hold this type
 * and reach views as public final fields.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  /**
   * Field names keep the casing of their view IDs, so the leading capital here comes from
   * R.id.Aerobic_heart_icon; typed as plain View, it offers only View methods without a cast.
   */
  @NonNull
  public final View AerobicHeartIcon;

  @NonNull
  public final TextView AerobicRate;

  @NonNull
  public final TextView AnaerobicRate;

  @NonNull
  public final View AnaerobicRateIcon;

  @NonNull
  public final View UltimateHeartIcon;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final LinearLayout altitudeLayout;

  /**
   * A nested binding for the included title layout, not a View; ActivityShareBindingImpl forwards
   * invalidation, pending-binding checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView averageFrequency;

  @NonNull
  public final TextView averagePace;

  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final AppCompatImageView calorieIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView fat;

  @NonNull
  public final View fatIcon;

  /**
   * Typed as plain View, as are secondInterval and thirdInterval, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View firstInterval;

  @NonNull
  public final TextView flagTxt;

  @NonNull
  public final LinearLayout freqLayout;

  @NonNull
  public final LinearLayout freqStep;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView frequencyDown;

  @NonNull
  public final LinearLayout frequencyHint;

  /**
   * One of three RateLineView fields with paceLine and rateLine; the custom type lets callers use
   * that class's own methods directly.
   */
  @NonNull
  public final RateLineView frequencyLine;

  @NonNull
  public final TextView frequencyUnit;

  @NonNull
  public final TextView frequencyUp;

  @NonNull
  public final LinearLayout heartLayout;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final TextView maxFrequency;

  @NonNull
  public final TextView maxPace;

  @NonNull
  public final TextView maxRate;

  @NonNull
  public final TextView minRate;

  @NonNull
  public final TextView normalRate;

  @NonNull
  public final View normalRateIcon;

  @NonNull
  public final TextView pace;

  @NonNull
  public final TextView paceDown;

  @NonNull
  public final LinearLayout paceHint;

  @NonNull
  public final AppCompatImageView paceIcon;

  @NonNull
  public final LinearLayout paceLayout;

  @NonNull
  public final RateLineView paceLine;

  @NonNull
  public final TextView paceUnit;

  @NonNull
  public final TextView paceUp;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateDown;

  @NonNull
  public final LinearLayout rateHint;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RateLineView rateLine;

  @NonNull
  public final TextView rateUnit;

  @NonNull
  public final TextView rateUp;

  @NonNull
  public final View secondInterval;

  /**
   * Takes slot 2 in ActivityShareBindingImpl, the first slot after the root and the included
   * title.
   */
  @NonNull
  public final ScrollView shareLayout;

  /**
   * Nothing here sets an adapter or layout manager; a RecyclerView shows no items until the owner
   * of the binding supplies both.
   */
  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView speed;

  @NonNull
  public final AppCompatImageView speedIcon;

  @NonNull
  public final TextView sportCalorie;

  @NonNull
  public final TextView sportDate;

  @NonNull
  public final TextView sportDistance;

  @NonNull
  public final TextView sportSteps;

  @NonNull
  public final TextView sportTime;

  @NonNull
  public final AppCompatImageView stepIcon;

  @NonNull
  public final AppCompatImageView stepLength;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView stride;

  @NonNull
  public final View thirdInterval;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView ultimateRate;

  /**
   * An AppCompatImageView like the other icon fields of that type, so setImageResource and
   * setImageDrawable work without a cast.
   */
  @NonNull
  public final AppCompatImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView warmRate;

  @NonNull
  public final View warmRateIcon;

  /**
   * Receives 73 references after the three base arguments, in the field order used here, which
   * sorts names with capitals first; ActivityShareBindingImpl must list its slots in exactly this
   * order.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View AerobicHeartIcon, TextView AerobicRate, TextView AnaerobicRate,
      View AnaerobicRateIcon, View UltimateHeartIcon, TextView altitude,
      LinearLayout altitudeLayout, TitleLayoutE3Binding appTitle, TextView averageFrequency,
      TextView averagePace, TextView averageRate, TextView calorie,
      AppCompatImageView calorieIcon, TextView distance, LinearLayout distanceLayout,
      TextView fat, View fatIcon, View firstInterval, TextView flagTxt, LinearLayout freqLayout,
      LinearLayout freqStep, TextView frequency, TextView frequencyDown,
      LinearLayout frequencyHint, RateLineView frequencyLine, TextView frequencyUnit,
      TextView frequencyUp, LinearLayout heartLayout, RelativeLayout mapLayout,
      TextView maxFrequency, TextView maxPace, TextView maxRate, TextView minRate,
      TextView normalRate, View normalRateIcon, TextView pace, TextView paceDown,
      LinearLayout paceHint, AppCompatImageView paceIcon, LinearLayout paceLayout,
      RateLineView paceLine, TextView paceUnit, TextView paceUp, TextView rate,
      TextView rateDown, LinearLayout rateHint, LinearLayout rateLayout, RateLineView rateLine,
      TextView rateUnit, TextView rateUp, View secondInterval, ScrollView shareLayout,
      RecyclerView shareList, TextView speed, AppCompatImageView speedIcon,
      TextView sportCalorie, TextView sportDate, TextView sportDistance, TextView sportSteps,
      TextView sportTime, AppCompatImageView stepIcon, AppCompatImageView stepLength,
      TextView steps, TextView stride, View thirdInterval, TextView time,
      LinearLayout timeLayout, TextView ultimateRate, AppCompatImageView userIcon,
      TextView userId, TextView userName, TextView warmRate, View warmRateIcon) {
    // _localFieldCount, 1 from the Impl, sizes the base class's table of observed objects; the
    // title binding is its single entry.
    super(_bindingComponent, _root, _localFieldCount);
    this.AerobicHeartIcon = AerobicHeartIcon;
    this.AerobicRate = AerobicRate;
    this.AnaerobicRate = AnaerobicRate;
    this.AnaerobicRateIcon = AnaerobicRateIcon;
    this.UltimateHeartIcon = UltimateHeartIcon;
    this.altitude = altitude;
    this.altitudeLayout = altitudeLayout;
    this.appTitle = appTitle;
    this.averageFrequency = averageFrequency;
    this.averagePace = averagePace;
    this.averageRate = averageRate;
    this.calorie = calorie;
    this.calorieIcon = calorieIcon;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.fat = fat;
    this.fatIcon = fatIcon;
    this.firstInterval = firstInterval;
    this.flagTxt = flagTxt;
    this.freqLayout = freqLayout;
    this.freqStep = freqStep;
    this.frequency = frequency;
    this.frequencyDown = frequencyDown;
    this.frequencyHint = frequencyHint;
    this.frequencyLine = frequencyLine;
    this.frequencyUnit = frequencyUnit;
    this.frequencyUp = frequencyUp;
    this.heartLayout = heartLayout;
    this.mapLayout = mapLayout;
    this.maxFrequency = maxFrequency;
    this.maxPace = maxPace;
    this.maxRate = maxRate;
    this.minRate = minRate;
    this.normalRate = normalRate;
    this.normalRateIcon = normalRateIcon;
    this.pace = pace;
    this.paceDown = paceDown;
    this.paceHint = paceHint;
    this.paceIcon = paceIcon;
    this.paceLayout = paceLayout;
    this.paceLine = paceLine;
    this.paceUnit = paceUnit;
    this.paceUp = paceUp;
    this.rate = rate;
    this.rateDown = rateDown;
    this.rateHint = rateHint;
    this.rateLayout = rateLayout;
    this.rateLine = rateLine;
    this.rateUnit = rateUnit;
    this.rateUp = rateUp;
    this.secondInterval = secondInterval;
    this.shareLayout = shareLayout;
    this.shareList = shareList;
    this.speed = speed;
    this.speedIcon = speedIcon;
    this.sportCalorie = sportCalorie;
    this.sportDate = sportDate;
    this.sportDistance = sportDistance;
    this.sportSteps = sportSteps;
    this.sportTime = sportTime;
    this.stepIcon = stepIcon;
    this.stepLength = stepLength;
    this.steps = steps;
    this.stride = stride;
    this.thirdInterval = thirdInterval;
    this.time = time;
    this.timeLayout = timeLayout;
    this.ultimateRate = ultimateRate;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.warmRate = warmRate;
    this.warmRateIcon = warmRateIcon;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; when attachToRoot is false, root only
    // supplies layout params and the new tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.activity_share through inflateInternal; the object returned is the binding
    // the runtime creates for that layout id.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment on, so the root view has no parent layout params until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already stored on the view if there is one, otherwise maps the view as
    // activity_share; the cast assumes the view came from that layout.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
