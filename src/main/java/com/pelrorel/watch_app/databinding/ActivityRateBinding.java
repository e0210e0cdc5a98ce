/*
 * Declares typed references into the rate screen's layout, along with the static factories that
 * inflate that layout or bind to it. Each field holds a view or the included title binding. The
 * generated subclass fills the fields once through the constructor, and they are final after that.
 * Every inflate and bind overload ends in the library's inflateInternal or bind against
 * activity_rate, and the shorter overloads supply the default binding component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityRateBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title layout, not a plain view; reach its views through
   * its own fields.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RadioButton month;

  /**
   * Typed only as View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final Button startMeasuring;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final RadioButton year;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The
   * remaining arguments come in alphabetical field order, so a subclass must pass the views in
   * exactly that order.
   */
  protected ActivityRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSecondLayoutBinding appTitle, LinearLayout dataLayout, RadioButton day,
      FrameLayout layoutFrame, RadioButton month, View noData, Button startMeasuring,
      RadioGroup tabGroup, RadioButton week, RadioButton year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.dataLayout = dataLayout;
    this.day = day;
    this.layoutFrame = layoutFrame;
    this.month = month;
    this.noData = noData;
    this.startMeasuring = startMeasuring;
    this.tabGroup = tabGroup;
    this.week = week;
    this.year = year;
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the deprecated overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRateBinding)ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, R.layout.activity_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ActivityRateBinding)ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, R.layout.activity_rate, null, false, component);
  }

  @NonNull
  public static ActivityRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the activity_rate layout, because the binding is resolved from that
    // layout id.
    return (ActivityRateBinding)bind(component, view, R.layout.activity_rate);
  }
}
