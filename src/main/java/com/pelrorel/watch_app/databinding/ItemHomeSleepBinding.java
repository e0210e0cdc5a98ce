/*
 * Exposes the seven child views of the sleep item layout, including a SleepColumnView and the text
 * views for time, score and an empty state, as final fields. Static factories either inflate
 * R.layout.item_home_sleep or wrap a root already inflated from it, and each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass that
 * fills these fields.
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
import com.view.semicircleview.SleepColumnView;

/**
 * Views of R.layout.item_home_sleep, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeSleepBinding extends ViewDataBinding {
  /**
   * A container rather than a text view, so callers can act on the whole score group at once.
   */
  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * Typed as the library's SleepColumnView; the implementation's cast fails if the layout holds
   * another class under this id.
   */
  @NonNull
  public final SleepColumnView sleepColumnView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvScore;

  /**
   * The hour and minute text views that follow are separate fields, so each can be written on its
   * own.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinutes;

  /**
   * Called only by the subclass; the parameter order is alphabetical by field name and does not
   * follow the order of views in the layout.
   */
  protected ItemHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout scoreLayout, SleepColumnView sleepColumnView, TextView tvNoData,
      TextView tvScore, TextView tvTime, TextView tvTimeHour, TextView tvTimeMinutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreLayout = scoreLayout;
    this.sleepColumnView = sleepColumnView;
    this.tvNoData = tvNoData;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinutes = tvTimeMinutes;
  }

  /**
   * Fills in the default component, which is null unless the app installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot mean what they mean for LayoutInflater.inflate: with attachToRoot true
   * the inflated view is also added to root.
   */
  @NonNull
  @Deprecated
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSleepBinding>inflateInternal(inflater, R.layout.item_home_sleep, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes wait until the view is added
   * somewhere.
   */
  @NonNull
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSleepBinding>inflateInternal(inflater, R.layout.item_home_sleep, null, false, component);
  }

  /**
   * Wraps an existing root inflated from item_home_sleep rather than creating new views.
   */
  public static ItemHomeSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSleepBinding)bind(component, view, R.layout.item_home_sleep);
  }
}
