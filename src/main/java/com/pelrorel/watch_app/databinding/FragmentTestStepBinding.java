/*
 * Offers static factories that inflate fragment_test_step or wrap a tree inflated from it. The
 * binding they return exposes no view fields, so the root is reached only through
 * ViewDataBinding's getRoot. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated forms, which pass R.layout.fragment_test_step on.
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
 * Views of R.layout.fragment_test_step, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentTestStepBinding extends ViewDataBinding {
  /**
   * No views are taken, so a subclass passes only the component, root and observed-field count.
   */
  protected FragmentTestStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestStepBinding>inflateInternal(inflater, R.layout.fragment_test_step, root, attachToRoot, component);
  }

  /**
   * Leaves the tree detached for the caller to place.
   */
  @NonNull
  public static FragmentTestStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestStepBinding>inflateInternal(inflater, R.layout.fragment_test_step, null, false, component);
  }

  public static FragmentTestStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestStepBinding)bind(component, view, R.layout.fragment_test_step);
  }
}
