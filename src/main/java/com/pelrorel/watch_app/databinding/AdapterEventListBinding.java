/*
 * Exposes the name text, reminder-time text, icon and Switch of adapter_event_list as final
 * fields, set once by the Impl subclass's constructor. Static inflate overloads build a new tree,
 * and bind wraps an existing one. Every plain overload adds DataBindingUtil's default component
 * and forwards to its deprecated twin, which hands R.layout.adapter_event_list to a
 * ViewDataBinding helper.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_event_list, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterEventListBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventName;

  @NonNull
  public final Switch eventSwitch;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView remindTime;

  protected AdapterEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventName, Switch eventSwitch, ImageView listIcon, TextView remindTime) {
    // The local field count sizes the base class's table of observed fields; 0 comes from the
    // Impl.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventName = eventName;
    this.eventSwitch = eventSwitch;
    this.listIcon = listIcon;
    this.remindTime = remindTime;
  }

  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root, yet the binding still refers to the
    // layout's own root view.
    return ViewDataBinding.<AdapterEventListBinding>inflateInternal(inflater, R.layout.adapter_event_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<AdapterEventListBinding>inflateInternal(inflater, R.layout.adapter_event_list, null, false, component);
  }

  public static AdapterEventListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEventListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an adapter_event_list tree; the cast narrows the base helper's
    // plain ViewDataBinding.
    return (AdapterEventListBinding)bind(component, view, R.layout.adapter_event_list);
  }
}
