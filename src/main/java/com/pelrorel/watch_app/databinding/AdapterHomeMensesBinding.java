/*
 * Exposes the one hint text view of adapter_home_menses as a final field, set by the Impl
 * subclass's constructor. Static inflate overloads build a new tree, and bind wraps an existing
 * one. Plain overloads supply DataBindingUtil's default component and forward to deprecated twins,
 * which hand R.layout.adapter_home_menses to a ViewDataBinding helper.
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
 * Views of R.layout.adapter_home_menses, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeMensesBinding extends ViewDataBinding {
  @NonNull
  public final TextView mensesHint;

  protected AdapterHomeMensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mensesHint) {
    // The count sizes the base class's table of observed fields; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mensesHint = mensesHint;
  }

  @NonNull
  public static AdapterHomeMensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root, but the binding still refers to the layout's
    // own root view.
    return ViewDataBinding.<AdapterHomeMensesBinding>inflateInternal(inflater, R.layout.adapter_home_menses, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeMensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout params unresolved against any container.
    return ViewDataBinding.<AdapterHomeMensesBinding>inflateInternal(inflater, R.layout.adapter_home_menses, null, false, component);
  }

  public static AdapterHomeMensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_home_menses tree; the cast narrows the helper's
    // plain ViewDataBinding.
    return (AdapterHomeMensesBinding)bind(component, view, R.layout.adapter_home_menses);
  }
}
