/*
 * Holds typed references to the two TextViews of the adapter_home_sleep layout. Its static methods
 * inflate that layout or attach a binding to a view already inflated from it. The plain overloads
 * pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.adapter_home_sleep to ViewDataBinding and return the result typed as this class.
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

/**
 * Views of R.layout.adapter_home_sleep, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeSleepBinding extends ViewDataBinding {
  /**
   * Both fields are public, final and marked non-null, so callers read the views directly and a
   * binding never points at other views.
   */
  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final TextView sleepMin;

  protected AdapterHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sleepHour, TextView sleepMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepHour = sleepHour;
    this.sleepMin = sleepMin;
  }

  /**
   * root may be null; attaching happens only when attachToRoot is true.
   */
  @NonNull
  public static AdapterHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeSleepBinding>inflateInternal(inflater, R.layout.adapter_home_sleep, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeSleepBinding>inflateInternal(inflater, R.layout.adapter_home_sleep, null, false, component);
  }

  /**
   * Use this for a view from adapter_home_sleep that is already inflated; nothing is inflated
   * again.
   */
  public static AdapterHomeSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomeSleepBinding)bind(component, view, R.layout.adapter_home_sleep);
  }
}
