/*
 * Exposes the typed views of R.layout.activity_pressure_new. These are an included second-style
 * title binding, a data container, a no-data label, a RadioGroup, four RadioButtons named day,
 * week, month and year, and a FrameLayout. The constructor assigns them once into final fields.
 * The static inflate and bind overloads all pass that layout id to ViewDataBinding, using the
 * default DataBindingComponent unless a deprecated variant supplies one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Stress history: day, week, month and year tabs over a fragment frame.
 */
public abstract class ActivityPressureNewBinding extends ViewDataBinding {
  /**
   * This is a TitleSecondLayoutBinding, unlike the title_layout_e3 binding used by the menu and
   * workout screens.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RadioButton day;

  /**
   * The subclass fills this from slot 9, the last mapped id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final TextView noData;

  /**
   * The RadioGroup comes from slot 4; the four RadioButtons come from slots 5 to 8.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final RadioButton year;

  /**
   * Parameters follow field-name order (appTitle, dataLayout, day, frameLayout, month, noData,
   * tabGroup, week, year). The subclass must therefore cast each slot to match this order, not the
   * slot order.
   */
  protected ActivityPressureNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSecondLayoutBinding appTitle, LinearLayout dataLayout, RadioButton day,
      FrameLayout frameLayout, RadioButton month, TextView noData, RadioGroup tabGroup,
      RadioButton week, RadioButton year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.dataLayout = dataLayout;
    this.day = day;
    this.frameLayout = frameLayout;
    this.month = month;
    this.noData = noData;
    this.tabGroup = tabGroup;
    this.week = week;
    this.year = year;
  }

  @NonNull
  public static ActivityPressureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; this three-argument form is the non-deprecated way to attach to
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPressureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only lends layout parameters.
    return ViewDataBinding.<ActivityPressureNewBinding>inflateInternal(inflater, R.layout.activity_pressure_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPressureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPressureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent and the view is not attached.
    return ViewDataBinding.<ActivityPressureNewBinding>inflateInternal(inflater, R.layout.activity_pressure_new, null, false, component);
  }

  @NonNull
  public static ActivityPressureNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPressureNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pressure_new.
    return (ActivityPressureNewBinding)bind(component, view, R.layout.activity_pressure_new);
  }
}
