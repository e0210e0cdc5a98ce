/*
 * Exposes the views of the fragment_day_rate layout as typed, final fields, so callers reach them
 * without looking each one up by id. A caller gets an instance in one of two ways: from a static
 * inflate method, which builds R.layout.fragment_day_rate through ViewDataBinding.inflateInternal,
 * or from bind, which wraps a view tree already inflated from that layout. Either way,
 * ViewDataBinding creates the concrete subclass, and that subclass hands the found views to the
 * protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component as Object.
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
import com.pelrorel.watch_app.custom_view.RateLineView;
import com.pelrorel.watch_app.custom_view.RateSectionDescriptionView;

public abstract class FragmentDayRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView firstLab;

  @NonNull
  public final TextView fiveLab;

  @NonNull
  public final TextView fourLab;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView maxRate;

  @NonNull
  public final TextView minRate;

  @NonNull
  public final RateSectionDescriptionView rateDescription;

  @NonNull
  public final RateLineView rateLine;

  @NonNull
  public final TextView restingHeart;

  @NonNull
  public final TextView rightDown;

  @NonNull
  public final LinearLayout rightHint;

  @NonNull
  public final TextView rightUp;

  @NonNull
  public final TextView secondLab;

  @NonNull
  public final TextView thirdLab;

  /**
   * Passes root and local field count to ViewDataBinding first, then only stores the views. The
   * subclass must pass them in exactly this parameter order. Twelve of the fifteen are TextViews,
   * so swapping two of them would still compile but would put the wrong view in a field.
   */
  protected FragmentDayRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageRate, TextView firstLab, TextView fiveLab, TextView fourLab,
      TextView leftHint, TextView maxRate, TextView minRate,
      RateSectionDescriptionView rateDescription, RateLineView rateLine, TextView restingHeart,
      TextView rightDown, LinearLayout rightHint, TextView rightUp, TextView secondLab,
      TextView thirdLab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageRate = averageRate;
    this.firstLab = firstLab;
    this.fiveLab = fiveLab;
    this.fourLab = fourLab;
    this.leftHint = leftHint;
    this.maxRate = maxRate;
    this.minRate = minRate;
    this.rateDescription = rateDescription;
    this.rateLine = rateLine;
    this.restingHeart = restingHeart;
    this.rightDown = rightDown;
    this.rightHint = rightHint;
    this.rightUp = rightUp;
    this.secondLab = secondLab;
    this.thirdLab = thirdLab;
  }

  @NonNull
  public static FragmentDayRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the application-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is unattached and
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentDayRateBinding>inflateInternal(inflater, R.layout.fragment_day_rate, null, false, component);
  }

  @NonNull
  public static FragmentDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, except the caller picks the parent and whether to attach
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDayRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the view stays detached.
    return ViewDataBinding.<FragmentDayRateBinding>inflateInternal(inflater, R.layout.fragment_day_rate, root, attachToRoot, component);
  }

  public static FragmentDayRateBinding bind(@NonNull View view) {
    // For a view that already exists, such as one inflated elsewhere from fragment_day_rate; the
    // default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDayRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells ViewDataBinding which binding to build for this view. The cast
    // assumes the view came from fragment_day_rate.
    return (FragmentDayRateBinding)bind(component, view, R.layout.fragment_day_rate);
  }
}
