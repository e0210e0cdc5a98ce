/*
 * Declares the abstract binding type for the fragment_dial layout; it has no view fields, only a
 * constructor for a subclass and static factories. Each inflate and bind overload ends in one of
 * two ViewDataBinding entry points with R.layout.fragment_dial. The plain forms fill in
 * DataBindingUtil.getDefaultComponent(), so callers never have to pass a component.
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
 * Views of R.layout.fragment_dial, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentDialBinding extends ViewDataBinding {
  /**
   * Only a subclass can call this; the local field count is passed on so ViewDataBinding knows how
   * many observed fields to track.
   */
  protected FragmentDialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root and attachToRoot go straight to LayoutInflater: a non-null root supplies layout params
   * for the new view, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialBinding>inflateInternal(inflater, R.layout.fragment_dial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialBinding>inflateInternal(inflater, R.layout.fragment_dial, null, false, component);
  }

  public static FragmentDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialBinding)bind(component, view, R.layout.fragment_dial);
  }
}
