/*
 * Exposes the four child views of the blood-oxygen item layout, a ForbidDragSeekBar plus three
 * text views, as final fields set once by the subclass constructor. Static factories inflate
 * R.layout.item_home_sp_o2 or wrap a root already inflated from it, and all of them end in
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

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.view.ForbidDragSeekBar;

/**
 * Views of R.layout.item_home_sp_o2, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeSpO2Binding extends ViewDataBinding {
  /**
   * Declared as the app's ForbidDragSeekBar, so the implementation's cast fails if the layout
   * holds a plain SeekBar under this id.
   */
  @NonNull
  public final ForbidDragSeekBar seekBar;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvO2;

  @NonNull
  public final TextView tvTime;

  /**
   * Only subclasses construct this; _localFieldCount reserves observable slots in the base class,
   * and the implementation asks for none.
   */
  protected ItemHomeSpO2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ForbidDragSeekBar seekBar, TextView tvNormal, TextView tvO2, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvNormal = tvNormal;
    this.tvO2 = tvO2;
    this.tvTime = tvTime;
  }

  /**
   * Delegates with the default component, null unless the app set one.
   */
  @NonNull
  public static ItemHomeSpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is also added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ItemHomeSpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSpO2Binding>inflateInternal(inflater, R.layout.item_home_sp_o2, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_* attributes are not applied yet.
   */
  @NonNull
  public static ItemHomeSpO2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSpO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSpO2Binding>inflateInternal(inflater, R.layout.item_home_sp_o2, null, false, component);
  }

  /**
   * The view must be a root inflated from item_home_sp_o2; no new views are created.
   */
  public static ItemHomeSpO2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSpO2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeSpO2Binding)bind(component, view, R.layout.item_home_sp_o2);
  }
}
