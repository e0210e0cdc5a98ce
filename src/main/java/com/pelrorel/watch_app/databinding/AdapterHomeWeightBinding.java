/*
 * Holds typed references to the two TextViews and the LinearLayout of the adapter_home_weight
 * layout. Its static methods inflate that layout or bind a view already inflated from it. Every
 * overload that takes no component fills in DataBindingUtil's default one and delegates to its
 * deprecated twin, where R.layout.adapter_home_weight is handed to ViewDataBinding.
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

/**
 * Views of R.layout.adapter_home_weight, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView noWeight;

  @NonNull
  public final TextView weightRecord;

  @NonNull
  public final LinearLayout weightView;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected AdapterHomeWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noWeight, TextView weightRecord, LinearLayout weightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noWeight = noWeight;
    this.weightRecord = weightRecord;
    this.weightView = weightView;
  }

  @NonNull
  public static AdapterHomeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeWeightBinding>inflateInternal(inflater, R.layout.adapter_home_weight, root, attachToRoot, component);
  }

  /**
   * Returns a root with no parent; the caller must attach it.
   */
  @NonNull
  public static AdapterHomeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeWeightBinding>inflateInternal(inflater, R.layout.adapter_home_weight, null, false, component);
  }

  /**
   * Binds to existing views, so the view must have been inflated from adapter_home_weight.
   */
  public static AdapterHomeWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeWeightBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomeWeightBinding)bind(component, view, R.layout.adapter_home_weight);
  }
}
