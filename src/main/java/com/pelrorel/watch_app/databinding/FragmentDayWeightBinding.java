/*
 * Gives typed, final access to the views of the fragment_day_weight layout. Callers get an
 * instance from a static inflate method, which builds R.layout.fragment_day_weight through
 * ViewDataBinding.inflateInternal, or from bind, for a tree already inflated from that layout.
 * ViewDataBinding then creates the concrete subclass, which passes the found views to the
 * protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed overloads.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class FragmentDayWeightBinding extends ViewDataBinding {
  /**
   * The field name keeps the upper-case spelling of R.id.BMI.
   */
  @NonNull
  public final TextView BMI;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView currentWeight;

  /**
   * Both dataLayout and noData are held here. Nothing in this class shows or hides either; callers
   * decide which one is visible.
   */
  @NonNull
  public final ScrollView dataLayout;

  @NonNull
  public final TextView dayFlag;

  @NonNull
  public final TextView gapWeight;

  /**
   * goal and weightPoint are AppCompatImageViews, so image methods are available without a cast.
   */
  @NonNull
  public final AppCompatImageView goal;

  @NonNull
  public final TextView goalWeight;

  @NonNull
  public final TextView hourFlag;

  @NonNull
  public final TextView hundred;

  @NonNull
  public final TextView makeGoal;

  @NonNull
  public final TextView manualInput;

  /**
   * Typed only as View, so it needs a cast before any subtype method can be called.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightHint;

  @NonNull
  public final AppCompatImageView weightPoint;

  @NonNull
  public final ProgressBar weightProgress;

  /**
   * Passes root and local field count to ViewDataBinding, then stores the 17 views. The subclass
   * must pass them in this exact order, because most are TextViews and swapping two would compile
   * but bind the wrong views.
   */
  protected FragmentDayWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BMI, RelativeLayout bottom, TextView currentWeight, ScrollView dataLayout,
      TextView dayFlag, TextView gapWeight, AppCompatImageView goal, TextView goalWeight,
      TextView hourFlag, TextView hundred, TextView makeGoal, TextView manualInput, View noData,
      TextView weight, TextView weightHint, AppCompatImageView weightPoint,
      ProgressBar weightProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BMI = BMI;
    this.bottom = bottom;
    this.currentWeight = currentWeight;
    this.dataLayout = dataLayout;
    this.dayFlag = dayFlag;
    this.gapWeight = gapWeight;
    this.goal = goal;
    this.goalWeight = goalWeight;
    this.hourFlag = hourFlag;
    this.hundred = hundred;
    this.makeGoal = makeGoal;
    this.manualInput = manualInput;
    this.noData = noData;
    this.weight = weight;
    this.weightHint = weightHint;
    this.weightPoint = weightPoint;
    this.weightProgress = weightProgress;
  }

  @NonNull
  public static FragmentDayWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the application-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDayWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container.
    return ViewDataBinding.<FragmentDayWeightBinding>inflateInternal(inflater, R.layout.fragment_day_weight, null, false, component);
  }

  @NonNull
  public static FragmentDayWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Caller picks the parent and whether to attach; the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDayWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDayWeightBinding>inflateInternal(inflater, R.layout.fragment_day_weight, root, attachToRoot, component);
  }

  public static FragmentDayWeightBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_day_weight, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDayWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast assumes the view came
    // from fragment_day_weight.
    return (FragmentDayWeightBinding)bind(component, view, R.layout.fragment_day_weight);
  }
}
