/*
 * Holds typed references to the thirteen views of the fragment_outdoor_sport layout and offers
 * static factories that produce them. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_outdoor_sport. The library then builds the concrete subclass for that layout,
 * which fills these final fields through the protected constructor. Callers read the fields
 * directly instead of looking views up by id. The layout declares no variables or expressions, so
 * the binding carries views and nothing else.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentOutdoorSportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView currentLocation;

  /**
   * A Google Maps MapView; the binding only stores the reference, so forwarding the fragment
   * lifecycle calls that MapView requires is left to the code using this binding.
   */
  @NonNull
  public final MapView gMap;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivGoal;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView locationDescribe;

  @NonNull
  public final RelativeLayout rlIndoorSport;

  @NonNull
  public final RelativeLayout rlOutdoorSport;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIndoorCalorie;

  @NonNull
  public final TextView tvIndoorToday;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * Receives views the subclass has already located and assigns each to its field once;
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0.
   */
  protected FragmentOutdoorSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView currentLocation, MapView gMap, ImageView ivGo, ImageView ivGoal,
      ImageView ivSetting, TextView locationDescribe, RelativeLayout rlIndoorSport,
      RelativeLayout rlOutdoorSport, TextView tvDistance, TextView tvIndoorCalorie,
      TextView tvIndoorToday, TextView tvTitle, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLocation = currentLocation;
    this.gMap = gMap;
    this.ivGo = ivGo;
    this.ivGoal = ivGoal;
    this.ivSetting = ivSetting;
    this.locationDescribe = locationDescribe;
    this.rlIndoorSport = rlIndoorSport;
    this.rlOutdoorSport = rlOutdoorSport;
    this.tvDistance = tvDistance;
    this.tvIndoorCalorie = tvIndoorCalorie;
    this.tvIndoorToday = tvIndoorToday;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  /**
   * Uses the default component; when root is non-null it supplies layout parameters, and
   * attachToRoot decides whether the inflated view is also added to it.
   */
  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate paths end here with the layout id fixed, which is what lets
    // the generic call return this type.
    return ViewDataBinding.<FragmentOutdoorSportBinding>inflateInternal(inflater, R.layout.fragment_outdoor_sport, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until it is added somewhere.
   */
  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutdoorSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutdoorSportBinding>inflateInternal(inflater, R.layout.fragment_outdoor_sport, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_outdoor_sport instead of creating new views.
   */
  @NonNull
  public static FragmentOutdoorSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutdoorSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general ViewDataBinding type for this layout id, so the result
    // is cast down here.
    return (FragmentOutdoorSportBinding)bind(component, view, R.layout.fragment_outdoor_sport);
  }
}
