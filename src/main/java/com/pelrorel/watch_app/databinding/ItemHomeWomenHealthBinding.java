/*
 * Exposes the three child views of the women's health item layout, two text views and a
 * RecyclerView, as final fields set once by the subclass constructor. Static factories inflate
 * R.layout.item_home_women_health or wrap a root already inflated from it, all through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.item_home_women_health, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeWomenHealthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * No code here sets an adapter or layout manager on it; that is left to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView womenRecycler;

  /**
   * Only the subclass calls this; views arrive in alphabetical field order.
   */
  protected ItemHomeWomenHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDay, TextView tvTitle, RecyclerView womenRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDay = tvDay;
    this.tvTitle = tvTitle;
    this.womenRecycler = womenRecycler;
  }

  /**
   * Supplies the default component, null unless the app set one.
   */
  @NonNull
  public static ItemHomeWomenHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is also added to root; otherwise root only provides layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ItemHomeWomenHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWomenHealthBinding>inflateInternal(inflater, R.layout.item_home_women_health, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout_* attributes are not yet applied.
   */
  @NonNull
  public static ItemHomeWomenHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWomenHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWomenHealthBinding>inflateInternal(inflater, R.layout.item_home_women_health, null, false, component);
  }

  /**
   * Wraps the views under an existing root inflated from item_home_women_health.
   */
  public static ItemHomeWomenHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWomenHealthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeWomenHealthBinding)bind(component, view, R.layout.item_home_women_health);
  }
}
