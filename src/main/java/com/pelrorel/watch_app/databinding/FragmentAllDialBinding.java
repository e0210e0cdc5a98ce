/*
 * Abstract binding for the fragment_all_dial layout that exposes its RecyclerView as allDialList
 * and its SmartRefreshLayout as refreshDown. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_all_dial. Those without a
 * component pass DataBindingUtil.getDefaultComponent(), and the deprecated ones accept an explicit
 * component.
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

public abstract class FragmentAllDialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allDialList;

  @NonNull
  public final SmartRefreshLayout refreshDown;

  /**
   * Both views arrive already located and cast by the subclass constructor. They are stored once
   * here and never reassigned.
   */
  protected FragmentAllDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allDialList, SmartRefreshLayout refreshDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDialList = allDialList;
    this.refreshDown = refreshDown;
  }

  @NonNull
  public static FragmentAllDialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllDialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; in both cases root supplies
    // its layout parameters.
    return ViewDataBinding.<FragmentAllDialBinding>inflateInternal(inflater, R.layout.fragment_all_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is inflated detached and without container layout parameters.
    return ViewDataBinding.<FragmentAllDialBinding>inflateInternal(inflater, R.layout.fragment_all_dial, null, false, component);
  }

  public static FragmentAllDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllDialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_all_dial for this cast to hold.
    return (FragmentAllDialBinding)bind(component, view, R.layout.fragment_all_dial);
  }
}
