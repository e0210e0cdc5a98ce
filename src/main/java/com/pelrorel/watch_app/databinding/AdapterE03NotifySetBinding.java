/*
 * Offers static ways to inflate adapter_e03_notify_set or bind an existing tree of it. No child
 * views are exposed, so callers reach the layout only through getRoot(). Each plain overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload, which passes the
 * layout id to a ViewDataBinding helper.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_e03_notify_set, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterE03NotifySetBinding extends ViewDataBinding {
  protected AdapterE03NotifySetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterE03NotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterE03NotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, but the binding still refers to the
    // layout's own root view.
    return ViewDataBinding.<AdapterE03NotifySetBinding>inflateInternal(inflater, R.layout.adapter_e03_notify_set, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterE03NotifySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterE03NotifySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent, so it gets no layout params from a container.
    return ViewDataBinding.<AdapterE03NotifySetBinding>inflateInternal(inflater, R.layout.adapter_e03_notify_set, null, false, component);
  }

  public static AdapterE03NotifySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterE03NotifySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_e03_notify_set tree; the base helper returns a plain
    // ViewDataBinding, hence the cast.
    return (AdapterE03NotifySetBinding)bind(component, view, R.layout.adapter_e03_notify_set);
  }
}
