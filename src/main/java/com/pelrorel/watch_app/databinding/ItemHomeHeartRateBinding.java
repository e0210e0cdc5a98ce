/*
 * Exposes the five child views of the heart-rate item layout as final fields and offers static
 * factories that either inflate that layout or wrap a root that was already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_home_heart_rate, and those build the concrete subclass whose constructor fills the
 * fields. The non-deprecated overloads differ only in passing the default binding component
 * themselves.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.view.semicircleview.ArcTextView;

/**
 * Views of R.layout.item_home_heart_rate, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeHeartRateBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final afterwards, so callers update the view directly;
   * the layout has no expressions that would write to it.
   */
  @NonNull
  public final ArcTextView arctView;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses call this after resolving the views; _localFieldCount tells the base class how many
   * observable slots to reserve, and the implementation passes 0.
   */
  protected ItemHomeHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcTextView arctView, TextView tvAverage, TextView tvMaximum, TextView tvMinimum,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arctView = arctView;
    this.tvAverage = tvAverage;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.tvTime = tvTime;
  }

  /**
   * The component comes from DataBindingUtil.getDefaultComponent, which stays null unless the app
   * installed one.
   */
  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeartRateBinding>inflateInternal(inflater, R.layout.item_home_heart_rate, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root's layout_* attributes are not turned into layout params until
   * the caller adds the view to a parent.
   */
  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeHeartRateBinding>inflateInternal(inflater, R.layout.item_home_heart_rate, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from item_home_heart_rate; the binding wraps
   * those existing views instead of inflating new ones.
   */
  public static ItemHomeHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeHeartRateBinding)bind(component, view, R.layout.item_home_heart_rate);
  }
}
