/*
 * Holds typed handles for the notification-switch screen: an included title layout and a
 * RecyclerView. Static inflate and bind methods create a binding for
 * R.layout.activity_notify_switch or attach one to it. The deprecated overloads take a component;
 * the others pass them the default one.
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

public abstract class ActivityNotifySwitchBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final RecyclerView listLayout;

  /**
   * Stores the title binding and the list view from the subclass. Both fields are final.
   */
  protected ActivityNotifySwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, RecyclerView listLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.listLayout = listLayout;
  }

  @NonNull
  public static ActivityNotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static ActivityNotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_notify_switch and returns its binding.
    return ViewDataBinding.<ActivityNotifySwitchBinding>inflateInternal(inflater, R.layout.activity_notify_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static ActivityNotifySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifySwitchBinding>inflateInternal(inflater, R.layout.activity_notify_switch, null, false, component);
  }

  @NonNull
  public static ActivityNotifySwitchBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_notify_switch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} */
  @NonNull
  @Deprecated
  public static ActivityNotifySwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to this layout.
    return (ActivityNotifySwitchBinding)bind(component, view, R.layout.activity_notify_switch);
  }
}
