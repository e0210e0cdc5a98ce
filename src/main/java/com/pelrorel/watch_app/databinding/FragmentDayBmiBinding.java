/*
 * Holds direct references to the ten id-carrying views of R.layout.fragment_day_bmi, so callers
 * reach them as fields instead of searching the tree. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The subclass
 * then supplies the views through the protected constructor. Each field is final, so a binding
 * stays tied to the views it was built with.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.fragment_day_bmi, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentDayBmiBinding extends ViewDataBinding {
  @NonNull
  public final TextView BMIDescription;

  @NonNull
  public final TextView BMIHint;

  @NonNull
  public final TextView detailedTime;

  @NonNull
  public final TextView high;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RelativeLayout layLevel;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView middle;

  @NonNull
  public final AppCompatImageView slider;

  @NonNull
  public final TextView timeFlag;

  /**
   * The subclass must pass the views in exactly this parameter order. Eight of them are TextViews,
   * so swapping two would still compile but wire the wrong view to a field.
   */
  protected FragmentDayBmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BMIDescription, TextView BMIHint, TextView detailedTime, TextView high,
      TextView hint, RelativeLayout layLevel, TextView low, TextView middle,
      AppCompatImageView slider, TextView timeFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BMIDescription = BMIDescription;
    this.BMIHint = BMIHint;
    this.detailedTime = detailedTime;
    this.high = high;
    this.hint = hint;
    this.layLevel = layLevel;
    this.low = low;
    this.middle = middle;
    this.slider = slider;
    this.timeFlag = timeFlag;
  }

  @NonNull
  public static FragmentDayBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout by id and returns its binding. attachToRoot decides
    // whether the new tree is added to root or root only supplies layout parameters.
    return ViewDataBinding.<FragmentDayBmiBinding>inflateInternal(inflater, R.layout.fragment_day_bmi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDayBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() into a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDayBmiBinding>inflateInternal(inflater, R.layout.fragment_day_bmi, null, false, component);
  }

  public static FragmentDayBmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayBmiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_day_bmi. Passing a view from another layout
    // yields a binding of a different type.
    return (FragmentDayBmiBinding)bind(component, view, R.layout.fragment_day_bmi);
  }
}
