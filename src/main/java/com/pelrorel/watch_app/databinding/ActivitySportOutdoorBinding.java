/*
 * Exposes the outdoor sport screen's views: a Google Maps MapView, several ImageViews, title and
 * distance text, a SlideBottomLayout, and the binding of an included layout_sport_bottom layout.
 * Static inflate overloads create R.layout.activity_sport_outdoor through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view of that layout. Both
 * rely on the generated subclass to cast the mapped views into the final fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.view.SlideBottomLayout;
import com.google.android.gms.maps.MapView;

public abstract class ActivitySportOutdoorBinding extends ViewDataBinding {
  /**
   * The binding only holds this MapView; the Maps API requires its host to forward lifecycle calls
   * such as onCreate and onResume to it.
   */
  @NonNull
  public final MapView gMap;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final SlideBottomLayout slideLayout;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutSportBottomBinding sportBottom;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 1 for _localFieldCount because it treats the included sportBottom binding
   * as an observable slot.
   */
  protected ActivitySportOutdoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView gMap, ImageView ivGps, ImageView ivGuide, ImageView ivLocation, ImageView ivSetting,
      LinearLayout llBottom, LinearLayout llGuide, RelativeLayout rlLayout,
      SlideBottomLayout slideLayout, LayoutSportBottomBinding sportBottom, TextView tvDistance,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gMap = gMap;
    this.ivGps = ivGps;
    this.ivGuide = ivGuide;
    this.ivLocation = ivLocation;
    this.ivSetting = ivSetting;
    this.llBottom = llBottom;
    this.llGuide = llGuide;
    this.rlLayout = rlLayout;
    this.slideLayout = slideLayout;
    this.sportBottom = sportBottom;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportOutdoorBinding>inflateInternal(inflater, R.layout.activity_sport_outdoor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportOutdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportOutdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must attach the root to a parent.
    return ViewDataBinding.<ActivitySportOutdoorBinding>inflateInternal(inflater, R.layout.activity_sport_outdoor, null, false, component);
  }

  public static ActivitySportOutdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportOutdoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the view's existing tree; the view must have been inflated from
    // activity_sport_outdoor.
    return (ActivitySportOutdoorBinding)bind(component, view, R.layout.activity_sport_outdoor);
  }
}
