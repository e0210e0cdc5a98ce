/*
 * Gives typed, final access to the views of the fragment_day_sleep layout. Instances come from two
 * sources: the static inflate methods, which build R.layout.fragment_day_sleep through
 * ViewDataBinding.inflateInternal, and bind, which attaches to a view tree already inflated from
 * that layout. In both cases ViewDataBinding creates the concrete subclass, which finds the views
 * and passes them to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component as Object.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.SleepDetailsView;
import com.pelrorel.watch_app.custom_view.SleepProportionView;

public abstract class FragmentDaySleepBinding extends ViewDataBinding {
  /**
   * The blink, deep, light and sober fields share one shape: a plain View named ...Left, a
   * TableRow named ...Right, and TextViews for a hint, a percentage, a description and a time. The
   * time fields are blinkTime, deepSleepTime, lightSleepTime and soberTime. Only the sober group
   * adds a fourth TextView, soberFrequency.
   */
  @NonNull
  public final TextView blinkDescription;

  @NonNull
  public final TextView blinkHint;

  /**
   * Typed only as View, so no TextView or layout methods are reachable without a cast. The same
   * applies to deepLeft, lightLeft and soberLeft.
   */
  @NonNull
  public final View blinkLeft;

  @NonNull
  public final TextView blinkPercentage;

  @NonNull
  public final TableRow blinkRight;

  @NonNull
  public final TextView blinkTime;

  @NonNull
  public final TextView deepDescription;

  @NonNull
  public final TextView deepHint;

  @NonNull
  public final View deepLeft;

  @NonNull
  public final TextView deepPercentage;

  @NonNull
  public final TableRow deepRight;

  @NonNull
  public final TextView deepSleepTime;

  /**
   * leftHint, rightHint, rightUp and rightDown have the same names and types as the fields of
   * FragmentDayRateBinding. Each binding still holds its own views from its own layout.
   */
  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView lightDescription;

  @NonNull
  public final TextView lightHint;

  @NonNull
  public final View lightLeft;

  @NonNull
  public final TextView lightPercentage;

  @NonNull
  public final TableRow lightRight;

  @NonNull
  public final TextView lightSleepTime;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  /**
   * A custom view type from the custom_view package. This class only keeps the reference and sets
   * nothing on it, as with sleepProportion.
   */
  @NonNull
  public final SleepDetailsView sleepDetails;

  @NonNull
  public final TextView sleepEnter;

  @NonNull
  public final TextView sleepEnterTime;

  /**
   * An AppCompatImageView, unlike the plain TextView and View fields around it, so image methods
   * are available without a cast.
   */
  @NonNull
  public final AppCompatImageView sleepIcon;

  @NonNull
  public final TextView sleepLeave;

  @NonNull
  public final TextView sleepLeaveTime;

  @NonNull
  public final SleepProportionView sleepProportion;

  @NonNull
  public final TextView sleepTitle;

  @NonNull
  public final TextView soberDescription;

  @NonNull
  public final TextView soberFrequency;

  @NonNull
  public final TextView soberHint;

  @NonNull
  public final View soberLeft;

  @NonNull
  public final TextView soberPercentage;

  @NonNull
  public final TableRow soberRight;

  @NonNull
  public final TextView soberTime;

  @NonNull
  public final TextView totalSleepTime;

  /**
   * Passes root and local field count to ViewDataBinding, then stores the 38 views. Parameters are
   * sorted by field name, and most are TextViews, so the subclass must keep this exact order.
   * Swapping two same-typed arguments would compile and silently bind the wrong views.
   */
  protected FragmentDaySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blinkDescription, TextView blinkHint, View blinkLeft, TextView blinkPercentage,
      TableRow blinkRight, TextView blinkTime, TextView deepDescription, TextView deepHint,
      View deepLeft, TextView deepPercentage, TableRow deepRight, TextView deepSleepTime,
      TextView leftHint, TextView lightDescription, TextView lightHint, View lightLeft,
      TextView lightPercentage, TableRow lightRight, TextView lightSleepTime, TextView rightDown,
      LinearLayout rightHint, TextView rightUp, SleepDetailsView sleepDetails,
      TextView sleepEnter, TextView sleepEnterTime, AppCompatImageView sleepIcon,
      TextView sleepLeave, TextView sleepLeaveTime, SleepProportionView sleepProportion,
      TextView sleepTitle, TextView soberDescription, TextView soberFrequency, TextView soberHint,
      View soberLeft, TextView soberPercentage, TableRow soberRight, TextView soberTime,
      TextView totalSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blinkDescription = blinkDescription;
    this.blinkHint = blinkHint;
    this.blinkLeft = blinkLeft;
    this.blinkPercentage = blinkPercentage;
    this.blinkRight = blinkRight;
    this.blinkTime = blinkTime;
    this.deepDescription = deepDescription;
    this.deepHint = deepHint;
    this.deepLeft = deepLeft;
    this.deepPercentage = deepPercentage;
    this.deepRight = deepRight;
    this.deepSleepTime = deepSleepTime;
    this.leftHint = leftHint;
    this.lightDescription = lightDescription;
    this.lightHint = lightHint;
    this.lightLeft = lightLeft;
    this.lightPercentage = lightPercentage;
    this.lightRight = lightRight;
    this.lightSleepTime = lightSleepTime;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.sleepDetails = sleepDetails;
    this.sleepEnter = sleepEnter;
    this.sleepEnterTime = sleepEnterTime;
    this.sleepIcon = sleepIcon;
    this.sleepLeave = sleepLeave;
    this.sleepLeaveTime = sleepLeaveTime;
    this.sleepProportion = sleepProportion;
    this.sleepTitle = sleepTitle;
    this.soberDescription = soberDescription;
    this.soberFrequency = soberFrequency;
    this.soberHint = soberHint;
    this.soberLeft = soberLeft;
    this.soberPercentage = soberPercentage;
    this.soberRight = soberRight;
    this.soberTime = soberTime;
    this.totalSleepTime = totalSleepTime;
  }

  @NonNull
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the application-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller receives a detached root and
    // must add it to a container.
    return ViewDataBinding.<FragmentDaySleepBinding>inflateInternal(inflater, R.layout.fragment_day_sleep, null, false, component);
  }

  @NonNull
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Caller chooses the parent and whether to attach; the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDaySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDaySleepBinding>inflateInternal(inflater, R.layout.fragment_day_sleep, root, attachToRoot, component);
  }

  public static FragmentDaySleepBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_day_sleep, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDaySleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds. The cast assumes the view was
    // inflated from fragment_day_sleep.
    return (FragmentDaySleepBinding)bind(component, view, R.layout.fragment_day_sleep);
  }
}
