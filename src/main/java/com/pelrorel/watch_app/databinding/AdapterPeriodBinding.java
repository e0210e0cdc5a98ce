/*
 * Holds the five views of the adapter_period layout as public fields and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each factory without a
 * component argument looks up DataBindingUtil's default component and forwards to its deprecated
 * counterpart. That counterpart passes the fixed layout id to ViewDataBinding's shared inflate or
 * bind routine and returns the result typed to this class, so callers reach each view directly
 * without searching the tree.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_period, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterPeriodBinding extends ViewDataBinding {
  @NonNull
  public final View dayBottom;

  @NonNull
  public final View dayCenter;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final RelativeLayout dayLay;

  @NonNull
  public final TextView dayText;

  /**
   * Subclasses pass each view already cast to its field type, and the fields are final, so they
   * cannot be swapped after construction.
   */
  protected AdapterPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dayBottom, View dayCenter, ImageView dayIcon, RelativeLayout dayLay, TextView dayText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayBottom = dayBottom;
    this.dayCenter = dayCenter;
    this.dayIcon = dayIcon;
    this.dayLay = dayLay;
    this.dayText = dayText;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, a non-null root still
   * supplies layout parameters to the inflated view.
   */
  @NonNull
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPeriodBinding>inflateInternal(inflater, R.layout.adapter_period, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPeriodBinding>inflateInternal(inflater, R.layout.adapter_period, null, false, component);
  }

  public static AdapterPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPeriodBinding)bind(component, view, R.layout.adapter_period);
  }
}
