/*
 * Keeps references to the notification switch list and the included title layout, and offers
 * static factories to inflate R.layout.activity_e03_notify_switch or bind a view already inflated
 * from it. The overloads without a component add DataBindingUtil.getDefaultComponent() and call
 * the deprecated ones, which work through ViewDataBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * E03 per-app notification switches.
 */
public abstract class ActivityE03NotifySwitchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLayout;

  /**
   * Held as a binding, not a view, because the title comes from an included layout.
   */
  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * Both references are set once and stay fixed; _localFieldCount goes to ViewDataBinding as
   * given.
   */
  protected ActivityE03NotifySwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listLayout, TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03NotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03NotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated views to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActivityE03NotifySwitchBinding>inflateInternal(inflater, R.layout.activity_e03_notify_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03NotifySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03NotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view itself.
    return ViewDataBinding.<ActivityE03NotifySwitchBinding>inflateInternal(inflater, R.layout.activity_e03_notify_switch, null, false, component);
  }

  @NonNull
  public static ActivityE03NotifySwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03NotifySwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be inflated from R.layout.activity_e03_notify_switch; the binding built for it
    // is cast to this type.
    return (ActivityE03NotifySwitchBinding)bind(component, view, R.layout.activity_e03_notify_switch);
  }
}
