/*
 * Exposes the eight child views of the combined stress and weight item layout, a LinearLayout, a
 * SplitCircleView and time text for each half, plus tvDescription and tvKg, as final fields.
 * Static factories inflate R.layout.item_home_stress_weight or wrap an already inflated root, and
 * every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * subclass that assigns these fields once.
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
import com.view.semicircleview.SplitCircleView;

/**
 * Views of R.layout.item_home_stress_weight, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemHomeStressWeightBinding extends ViewDataBinding {
  /**
   * Container for the stress half; callers can act on it as a whole.
   */
  @NonNull
  public final LinearLayout llStress;

  /**
   * Container for the weight half, separate from llStress so each half can be handled on its own.
   */
  @NonNull
  public final LinearLayout llWeight;

  /**
   * Typed as the library SplitCircleView, as is splitWeight; a different view class under either
   * id makes the implementation's cast fail.
   */
  @NonNull
  public final SplitCircleView splitStress;

  @NonNull
  public final SplitCircleView splitWeight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvKg;

  @NonNull
  public final TextView tvStressTime;

  @NonNull
  public final TextView tvWeightTime;

  /**
   * Subclass-only; the view parameters follow alphabetical field order, not the order of views in
   * the layout.
   */
  protected ItemHomeStressWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStress, LinearLayout llWeight, SplitCircleView splitStress,
      SplitCircleView splitWeight, TextView tvDescription, TextView tvKg, TextView tvStressTime,
      TextView tvWeightTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStress = llStress;
    this.llWeight = llWeight;
    this.splitStress = splitStress;
    this.splitWeight = splitWeight;
    this.tvDescription = tvDescription;
    this.tvKg = tvKg;
    this.tvStressTime = tvStressTime;
    this.tvWeightTime = tvWeightTime;
  }

  /**
   * Passes the default component, which is null unless the app installed one.
   */
  @NonNull
  public static ItemHomeStressWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true also adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  @Deprecated
  public static ItemHomeStressWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeStressWeightBinding>inflateInternal(inflater, R.layout.item_home_stress_weight, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are left unresolved until the view
   * is added.
   */
  @NonNull
  public static ItemHomeStressWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeStressWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeStressWeightBinding>inflateInternal(inflater, R.layout.item_home_stress_weight, null, false, component);
  }

  /**
   * Takes a root already inflated from item_home_stress_weight and wraps its views.
   */
  public static ItemHomeStressWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is typed Object and passed straight through to ViewDataBinding.bind.
   */
  @Deprecated
  public static ItemHomeStressWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeStressWeightBinding)bind(component, view, R.layout.item_home_stress_weight);
  }
}
