/*
 * Holds typed references to the two LinearLayout groups and five TextViews of the
 * adapter_home_outdoor_walk layout. Its static factories either inflate that layout or wrap a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_home_outdoor_walk, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeOutdoorWalkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final TextView walkCalorie;

  @NonNull
  public final TextView walkDistance;

  @NonNull
  public final TextView walkStep;

  @NonNull
  public final TextView walkTime;

  @NonNull
  public final TextView walkTitle;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should track for this
   * binding; the subclass passes 0.
   */
  protected AdapterHomeOutdoorWalkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout distanceLayout, LinearLayout stepLayout,
      TextView walkCalorie, TextView walkDistance, TextView walkStep, TextView walkTime,
      TextView walkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceLayout = distanceLayout;
    this.stepLayout = stepLayout;
    this.walkCalorie = walkCalorie;
    this.walkDistance = walkDistance;
    this.walkStep = walkStep;
    this.walkTime = walkTime;
    this.walkTitle = walkTitle;
  }

  /**
   * Inflates under root, which may be null; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static AdapterHomeOutdoorWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build, and the result comes back typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static AdapterHomeOutdoorWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeOutdoorWalkBinding>inflateInternal(inflater, R.layout.adapter_home_outdoor_walk, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static AdapterHomeOutdoorWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeOutdoorWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeOutdoorWalkBinding>inflateInternal(inflater, R.layout.adapter_home_outdoor_walk, null, false, component);
  }

  /**
   * Binds a view that was already inflated from adapter_home_outdoor_walk instead of inflating it
   * again.
   */
  public static AdapterHomeOutdoorWalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeOutdoorWalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomeOutdoorWalkBinding)bind(component, view, R.layout.adapter_home_outdoor_walk);
  }
}
