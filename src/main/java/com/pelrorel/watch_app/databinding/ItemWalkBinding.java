/*
 * Collects the six views of R.layout.item_walk, one image view and five text views, as final
 * fields that the generated subclass fills once. Callers get an instance from the static inflate
 * overloads, which create the layout through ViewDataBinding.inflateInternal. They can also use
 * bind, which wraps an existing view. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.item_walk, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemWalkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOutWalk;

  @NonNull
  public final TextView tvKmTime;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView walkDistance;

  @NonNull
  public final TextView walkTime;

  @NonNull
  public final TextView walkTitle;

  /**
   * Arguments follow the fields' alphabetical order, not their slot order: ItemWalkBindingImpl
   * sends slot 2 first for ivOutWalk and slot 3 last for walkTitle.
   */
  protected ItemWalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOutWalk, TextView tvKmTime, TextView tvYear, TextView walkDistance,
      TextView walkTime, TextView walkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOutWalk = ivOutWalk;
    this.tvKmTime = tvKmTime;
    this.tvYear = tvYear;
    this.walkDistance = walkDistance;
    this.walkTime = walkTime;
    this.walkTitle = walkTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only shapes its
   * layout params.
   */
  @NonNull
  public static ItemWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalkBinding>inflateInternal(inflater, R.layout.item_walk, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree stays detached.
   */
  @NonNull
  public static ItemWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalkBinding>inflateInternal(inflater, R.layout.item_walk, null, false, component);
  }

  public static ItemWalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from item_walk.
   */
  @Deprecated
  public static ItemWalkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalkBinding)bind(component, view, R.layout.item_walk);
  }
}
