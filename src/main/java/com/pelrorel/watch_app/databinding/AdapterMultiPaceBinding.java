/*
 * Holds typed references to the ImageView, two TextViews and ProgressBar of the adapter_multi_pace
 * layout. Its static methods inflate that layout or bind a view inflated from it. The overloads
 * without a component take DataBindingUtil's default and call the deprecated ones, which pass
 * R.layout.adapter_multi_pace to ViewDataBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_multi_pace, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterMultiPaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paceDescribe;

  @NonNull
  public final TextView paceNumber;

  @NonNull
  public final ProgressBar paceProgress;

  @NonNull
  public final TextView paceTime;

  /**
   * The views arrive already found and cast by the subclass, so the field types must match the
   * layout's views.
   */
  protected AdapterMultiPaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paceDescribe, TextView paceNumber, ProgressBar paceProgress, TextView paceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paceDescribe = paceDescribe;
    this.paceNumber = paceNumber;
    this.paceProgress = paceProgress;
    this.paceTime = paceTime;
  }

  @NonNull
  public static AdapterMultiPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMultiPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMultiPaceBinding>inflateInternal(inflater, R.layout.adapter_multi_pace, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMultiPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMultiPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMultiPaceBinding>inflateInternal(inflater, R.layout.adapter_multi_pace, null, false, component);
  }

  /**
   * Wraps an already inflated adapter_multi_pace view without inflating it again.
   */
  public static AdapterMultiPaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMultiPaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMultiPaceBinding)bind(component, view, R.layout.adapter_multi_pace);
  }
}
