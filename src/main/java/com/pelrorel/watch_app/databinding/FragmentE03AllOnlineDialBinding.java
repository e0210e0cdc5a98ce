/*
 * Declares the abstract binding type for fragment_e03_all_online_dial, which exposes the layout's
 * single RecyclerView as allDialList. A subclass hands that view to the constructor once, so the
 * field is final for the binding's whole life. Every static inflate and bind overload reaches
 * ViewDataBinding with R.layout.fragment_e03_all_online_dial. The plain forms add
 * DataBindingUtil.getDefaultComponent().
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
 * Views of R.layout.fragment_e03_all_online_dial, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentE03AllOnlineDialBinding extends ViewDataBinding {
  /**
   * The RecyclerView with id all_dial_list; the shown subclass takes it from slot 1 of its mapped
   * view array.
   */
  @NonNull
  public final RecyclerView allDialList;

  protected FragmentE03AllOnlineDialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView allDialList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDialList = allDialList;
  }

  @NonNull
  public static FragmentE03AllOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentE03AllOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentE03AllOnlineDialBinding>inflateInternal(inflater, R.layout.fragment_e03_all_online_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentE03AllOnlineDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentE03AllOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so LayoutInflater ignores the layout_ attributes on the
    // inflated root and the caller must add the view itself.
    return ViewDataBinding.<FragmentE03AllOnlineDialBinding>inflateInternal(inflater, R.layout.fragment_e03_all_online_dial, null, false, component);
  }

  public static FragmentE03AllOnlineDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentE03AllOnlineDialBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_e03_all_online_dial layout; the library's
    // result is cast to this type.
    return (FragmentE03AllOnlineDialBinding)bind(component, view, R.layout.fragment_e03_all_online_dial);
  }
}
