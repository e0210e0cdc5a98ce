/*
 * Declares the typed handles for the views of the activity_period_set layout, and the static
 * factories that produce them. There are six TextViews, one AppCompatButton and a nested
 * TitleLayoutE3Binding for the title bar, each final and set once by the subclass constructor.
 * inflate builds a new tree from R.layout.activity_period_set and bind wraps an existing one. The
 * overloads without a component forward the default component to their deprecated counterparts.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityPeriodSetBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final TextView keepTitle;

  @NonNull
  public final TextView periodCycle;

  @NonNull
  public final TextView periodKeep;

  @NonNull
  public final TextView periodStart;

  /**
   * The only button handle; all the other view fields here are TextViews.
   */
  @NonNull
  public final AppCompatButton setSubmit;

  @NonNull
  public final TextView startTitle;

  /**
   * The Impl passes its slots in exactly this parameter order, so the two must change together.
   */
  protected ActivityPeriodSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView cycleTitle, TextView keepTitle, TextView periodCycle,
      TextView periodKeep, TextView periodStart, AppCompatButton setSubmit, TextView startTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.cycleTitle = cycleTitle;
    this.keepTitle = keepTitle;
    this.periodCycle = periodCycle;
    this.periodKeep = periodKeep;
    this.periodStart = periodStart;
    this.setSubmit = setSubmit;
    this.startTitle = startTitle;
  }

  @NonNull
  public static ActivityPeriodSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_period_set under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPeriodSetBinding>inflateInternal(inflater, R.layout.activity_period_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached, with no
    // parent layout params applied.
    return ViewDataBinding.<ActivityPeriodSetBinding>inflateInternal(inflater, R.layout.activity_period_set, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_period_set instead of inflating new ones.
   */
  public static ActivityPeriodSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the result is cast to this type.
    return (ActivityPeriodSetBinding)bind(component, view, R.layout.activity_period_set);
  }
}
