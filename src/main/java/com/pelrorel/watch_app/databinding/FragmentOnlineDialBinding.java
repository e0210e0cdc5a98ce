/*
 * Exposes the two views of the fragment_online_dial layout, a RecyclerView and a
 * SmartRefreshLayout, as final fields, and provides static inflate and bind entry points. Each
 * default-component overload forwards to a deprecated overload that takes an explicit component,
 * which calls inflateInternal or bind with R.layout.fragment_online_dial.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOnlineDialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dialList;

  @NonNull
  public final SmartRefreshLayout refreshDown;

  /**
   * A subclass passes dialList first, then refreshDown.
   */
  protected FragmentOnlineDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dialList, SmartRefreshLayout refreshDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialList = dialList;
    this.refreshDown = refreshDown;
  }

  @NonNull
  public static FragmentOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnlineDialBinding>inflateInternal(inflater, R.layout.fragment_online_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnlineDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentOnlineDialBinding>inflateInternal(inflater, R.layout.fragment_online_dial, null, false, component);
  }

  public static FragmentOnlineDialBinding bind(@NonNull View view) {
    // Binds an already-inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnlineDialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding, and the cast narrows its type.
    return (FragmentOnlineDialBinding)bind(component, view, R.layout.fragment_online_dial);
  }
}
