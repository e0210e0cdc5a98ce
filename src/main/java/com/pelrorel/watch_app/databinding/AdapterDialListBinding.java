/*
 * Holds the icon and two text views of adapter_dial_list as final public fields, and offers static
 * ways to get them by inflating a new tree or binding an existing one. Each plain overload adds
 * DataBindingUtil's default component and forwards to its deprecated twin. The twin passes
 * R.layout.adapter_dial_list to a ViewDataBinding helper, which builds the Impl subclass that
 * fills the fields.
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
 * Views of R.layout.adapter_dial_list, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterDialListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialIcon;

  @NonNull
  public final TextView dialTitle;

  @NonNull
  public final TextView dialWith;

  protected AdapterDialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialIcon, TextView dialTitle, TextView dialWith) {
    // The local field count sizes the base class's table of observed fields; the Impl passes 0,
    // since nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialIcon = dialIcon;
    this.dialTitle = dialTitle;
    this.dialWith = dialWith;
  }

  @NonNull
  public static AdapterDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when true the new tree is added to root, but the
    // binding still refers to the layout's own root view.
    return ViewDataBinding.<AdapterDialListBinding>inflateInternal(inflater, R.layout.adapter_dial_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container's layout params are applied to the inflated root.
    return ViewDataBinding.<AdapterDialListBinding>inflateInternal(inflater, R.layout.adapter_dial_list, null, false, component);
  }

  public static AdapterDialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_dial_list tree; the cast is needed because the base
    // helper returns a plain ViewDataBinding.
    return (AdapterDialListBinding)bind(component, view, R.layout.adapter_dial_list);
  }
}
