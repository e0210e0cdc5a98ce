/*
 * Declares the typed handles for the views of the activity_period layout, and the static factories
 * that produce them. The final fields are set once by the subclass constructor. The title bar is
 * held as a nested TitleSecondLayoutBinding rather than a view. inflate builds a new tree from
 * R.layout.activity_period and bind wraps an existing one. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrorel.watch_app.R;

public abstract class ActivityPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TableRow action;

  /**
   * Nested binding for the included title layout; the Impl passes invalidation, pending checks and
   * the lifecycle owner on to it.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final RelativeLayout periodLeft;

  @NonNull
  public final RelativeLayout periodRight;

  @NonNull
  public final TextView periodTime;

  /**
   * Typed as the androidx ViewPager, so pager methods can be called on it without a cast.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the order in which the Impl passes its cast slots.
   */
  protected ActivityPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow action, TitleSecondLayoutBinding appTitle, RelativeLayout periodLeft,
      RelativeLayout periodRight, TextView periodTime, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.appTitle = appTitle;
    this.periodLeft = periodLeft;
    this.periodRight = periodRight;
    this.periodTime = periodTime;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_period under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPeriodBinding>inflateInternal(inflater, R.layout.activity_period, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityPeriodBinding>inflateInternal(inflater, R.layout.activity_period, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_period instead of inflating new ones.
   */
  public static ActivityPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the result is cast to this type.
    return (ActivityPeriodBinding)bind(component, view, R.layout.activity_period);
  }
}
