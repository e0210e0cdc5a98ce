/*
 * Holds typed, final references to the views of the activity_multi_sport_details1 layout, plus
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in a ViewDataBinding call that passes R.layout.activity_multi_sport_details1. That
 * call yields a concrete subclass such as ActivityMultiSportDetails1BindingImpl, whose constructor
 * fills each field once, after which the references never change. Callers read views straight from
 * the public fields. The nested title binding appTitle is exposed the same way, as a binding
 * object rather than a view.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;
import com.pelrorel.watch_app.custom_view.GMapView;
import com.pelrorel.watch_app.ui.view.SportScrollView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Abstract, so instances come only from a concrete subclass, reached through the static factories
 * below.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMultiSportDetails1Binding extends ViewDataBinding {
  /**
   * With aerobicTime and aerobicView this forms one of six groups of the same shape, each a pair
   * of TextViews plus a ProgressBar: ultimate, anaerobic, aerobic, fat, warm and normal.
   */
  @NonNull
  public final TextView aerobicProportion;

  @NonNull
  public final TextView aerobicTime;

  @NonNull
  public final ProgressBar aerobicView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final LinearLayout altitudeLayout;

  @NonNull
  public final TextView anaerobicProportion;

  @NonNull
  public final TextView anaerobicTime;

  @NonNull
  public final ProgressBar anaerobicView;

  /**
   * A binding object, not a view. It wraps the included title layout, and its own views are
   * reached through its fields rather than through this class.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final TextView averageFrequency;

  @NonNull
  public final TextView averageHeart;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final AppCompatImageView calorieIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextView fatProportion;

  @NonNull
  public final TextView fatTime;

  @NonNull
  public final ProgressBar fatView;

  @NonNull
  public final TextView freqDown;

  @NonNull
  public final LinearLayout freqHint;

  @NonNull
  public final TableRow freqInfo;

  @NonNull
  public final LinearLayout freqLayout;

  /**
   * Chart type from the MPAndroidChart library; rateLine below is the LineChart from the same
   * library.
   */
  @NonNull
  public final ScatterChart freqScatter;

  @NonNull
  public final LinearLayout freqStep;

  @NonNull
  public final TextView freqUp;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final GMapView gMap;

  @NonNull
  public final TableRow heartInfo;

  @NonNull
  public final LinearLayout heartLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView maxFrequency;

  @NonNull
  public final TextView maxHeart;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final TextView normalProportion;

  @NonNull
  public final TextView normalTime;

  @NonNull
  public final ProgressBar normalView;

  @NonNull
  public final TextView pace;

  @NonNull
  public final AppCompatImageView paceIcon;

  @NonNull
  public final LinearLayout paceLayout;

  /**
   * One of three RecyclerViews here, with recyclerView and shareList. Each shows nothing until it
   * has been given its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView paceList;

  @NonNull
  public final TextView paceTitle;

  @NonNull
  public final TextView paceUnit;

  @NonNull
  public final SportScrollView pullView;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateDown;

  @NonNull
  public final LinearLayout rateHint;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LineChart rateLine;

  @NonNull
  public final TextView rateUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout shareBottom;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView speed;

  @NonNull
  public final AppCompatImageView speedIcon;

  @NonNull
  public final TextView sportTime;

  @NonNull
  public final AppCompatImageView stepIcon;

  /**
   * An image view despite its name; the matching text value lives in stride.
   */
  @NonNull
  public final AppCompatImageView stepLength;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView stride;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TableRow trAltitude;

  @NonNull
  public final TextView tvSportName;

  @NonNull
  public final TextView ultimateProportion;

  @NonNull
  public final TextView ultimateTime;

  @NonNull
  public final ProgressBar ultimateView;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final TextView userNick;

  @NonNull
  public final TextView warmProportion;

  @NonNull
  public final TextView warmTime;

  @NonNull
  public final ProgressBar warmView;

  /**
   * Receives every view already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass tracks; ActivityMultiSportDetails1BindingImpl passes 1, for
   * appTitle.
   */
  protected ActivityMultiSportDetails1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aerobicProportion, TextView aerobicTime,
      ProgressBar aerobicView, TextView altitude, LinearLayout altitudeLayout,
      TextView anaerobicProportion, TextView anaerobicTime, ProgressBar anaerobicView,
      TitleSecondLayoutBinding appTitle, TextView averageFrequency, TextView averageHeart,
      TextView calorie, AppCompatImageView calorieIcon, TextView distance,
      LinearLayout distanceLayout, TextView fatProportion, TextView fatTime, ProgressBar fatView,
      TextView freqDown, LinearLayout freqHint, TableRow freqInfo, LinearLayout freqLayout,
      ScatterChart freqScatter, LinearLayout freqStep, TextView freqUp, TextView frequency,
      GMapView gMap, TableRow heartInfo, LinearLayout heartLayout, RelativeLayout infoLayout,
      LinearLayout llContent, TextView maxFrequency, TextView maxHeart, View noData,
      TextView normalProportion, TextView normalTime, ProgressBar normalView, TextView pace,
      AppCompatImageView paceIcon, LinearLayout paceLayout, RecyclerView paceList, TextView paceTitle,
      TextView paceUnit, SportScrollView pullView, TextView rate, TextView rateDown,
      LinearLayout rateHint, LinearLayout rateLayout, LineChart rateLine, TextView rateUp,
      RecyclerView recyclerView, RelativeLayout rlHead, RelativeLayout shareBottom,
      RecyclerView shareList, TextView speed, AppCompatImageView speedIcon, TextView sportTime,
      AppCompatImageView stepIcon, AppCompatImageView stepLength, TextView steps, TextView stride,
      TextView time, LinearLayout timeLayout, TextView totalDistance, TableRow trAltitude,
      TextView tvSportName, TextView ultimateProportion, TextView ultimateTime,
      ProgressBar ultimateView, CircleImageView userIcon, TextView userNick, TextView warmProportion,
      TextView warmTime, ProgressBar warmView) {
    // The parent stores the component, the root view and the local field count before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass must pass arguments in exactly this parameter order. Many share a type, such as
    // the dozens of TextViews, so a swapped argument would compile but wire the wrong view to a
    // field.
    this.aerobicProportion = aerobicProportion;
    this.aerobicTime = aerobicTime;
    this.aerobicView = aerobicView;
    this.altitude = altitude;
    this.altitudeLayout = altitudeLayout;
    this.anaerobicProportion = anaerobicProportion;
    this.anaerobicTime = anaerobicTime;
    this.anaerobicView = anaerobicView;
    this.appTitle = appTitle;
    this.averageFrequency = averageFrequency;
    this.averageHeart = averageHeart;
    this.calorie = calorie;
    this.calorieIcon = calorieIcon;
    this.distance = distance;
    this.distanceLayout = distanceLayout;
    this.fatProportion = fatProportion;
    this.fatTime = fatTime;
    this.fatView = fatView;
    this.freqDown = freqDown;
    this.freqHint = freqHint;
    this.freqInfo = freqInfo;
    this.freqLayout = freqLayout;
    this.freqScatter = freqScatter;
    this.freqStep = freqStep;
    this.freqUp = freqUp;
    this.frequency = frequency;
    this.gMap = gMap;
    this.heartInfo = heartInfo;
    this.heartLayout = heartLayout;
    this.infoLayout = infoLayout;
    this.llContent = llContent;
    this.maxFrequency = maxFrequency;
    this.maxHeart = maxHeart;
    this.noData = noData;
    this.normalProportion = normalProportion;
    this.normalTime = normalTime;
    this.normalView = normalView;
    this.pace = pace;
    this.paceIcon = paceIcon;
    this.paceLayout = paceLayout;
    this.paceList = paceList;
    this.paceTitle = paceTitle;
    this.paceUnit = paceUnit;
    this.pullView = pullView;
    this.rate = rate;
    this.rateDown = rateDown;
    this.rateHint = rateHint;
    this.rateLayout = rateLayout;
    this.rateLine = rateLine;
    this.rateUp = rateUp;
    this.recyclerView = recyclerView;
    this.rlHead = rlHead;
    this.shareBottom = shareBottom;
    this.shareList = shareList;
    this.speed = speed;
    this.speedIcon = speedIcon;
    this.sportTime = sportTime;
    this.stepIcon = stepIcon;
    this.stepLength = stepLength;
    this.steps = steps;
    this.stride = stride;
    this.time = time;
    this.timeLayout = timeLayout;
    this.totalDistance = totalDistance;
    this.trAltitude = trAltitude;
    this.tvSportName = tvSportName;
    this.ultimateProportion = ultimateProportion;
    this.ultimateTime = ultimateTime;
    this.ultimateView = ultimateView;
    this.userIcon = userIcon;
    this.userNick = userNick;
    this.warmProportion = warmProportion;
    this.warmTime = warmTime;
    this.warmView = warmView;
  }

  /**
   * Inflates with the default binding component. With attachToRoot true the new layout is added to
   * root; with false, root only supplies layout parameters, and root may be null.
   */
  @NonNull
  public static ActivityMultiSportDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so every inflate path goes through inflateInternal
    // with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSportDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_multi_sport_details1 and returns its binding, which the
    // type argument fixes as this class.
    return ViewDataBinding.<ActivityMultiSportDetails1Binding>inflateInternal(inflater, R.layout.activity_multi_sport_details1, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view: the layout is inflated with a null root and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMultiSportDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSportDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiSportDetails1Binding>inflateInternal(inflater, R.layout.activity_multi_sport_details1, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_multi_sport_details1, such as an
   * activity's content root, using the default component.
   */
  public static ActivityMultiSportDetails1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiSportDetails1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (ActivityMultiSportDetails1Binding)bind(component, view, R.layout.activity_multi_sport_details1);
  }
}
