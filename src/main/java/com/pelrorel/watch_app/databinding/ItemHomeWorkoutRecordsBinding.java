/*
 * Exposes four child views of the workout records item layout, two LinearLayout containers named
 * for data and no-data, a RecyclerView and a tvMore text view, as final fields set once by the
 * subclass constructor. Static factories either inflate R.layout.item_home_workout_records or wrap
 * a root already inflated from it, and every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create the concrete binding that assigns the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.item_home_workout_records, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeWorkoutRecordsBinding extends ViewDataBinding {
  /**
   * Container for the data case; llNoData is a separate container, so callers can address each
   * group on its own.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * The binding itself attaches no adapter or layout manager to this list.
   */
  @NonNull
  public final RecyclerView recyclerWalk;

  @NonNull
  public final TextView tvMore;

  /**
   * Subclass-only constructor; views are passed in alphabetical field order, and _localFieldCount
   * reserves observable slots in the base class.
   */
  protected ItemHomeWorkoutRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData, LinearLayout llNoData, RecyclerView recyclerWalk,
      TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.llNoData = llNoData;
    this.recyclerWalk = recyclerWalk;
    this.tvMore = tvMore;
  }

  /**
   * Uses the default component from DataBindingUtil, null unless the app set one.
   */
  @NonNull
  public static ItemHomeWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is also added to root; with false root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ItemHomeWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWorkoutRecordsBinding>inflateInternal(inflater, R.layout.item_home_workout_records, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied until it is added
   * to one.
   */
  @NonNull
  public static ItemHomeWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWorkoutRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWorkoutRecordsBinding>inflateInternal(inflater, R.layout.item_home_workout_records, null, false, component);
  }

  /**
   * view must be a root inflated from item_home_workout_records; its existing children are
   * wrapped, not recreated.
   */
  public static ItemHomeWorkoutRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and handed straight to ViewDataBinding.bind together with the
   * layout id.
   */
  @Deprecated
  public static ItemHomeWorkoutRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeWorkoutRecordsBinding)bind(component, view, R.layout.item_home_workout_records);
  }
}
