/*
 * Declares the typed holder for the activity_his_ota_test layout, which exposes one child: the
 * included title bar, held as its own TitleLayoutE3Binding. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_his_ota_test.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated forms, so callers use the shorter forms.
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
 * Layout of the firmware update test screen: the title bar.
 */
public abstract class ActivityHisOtaTestBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar rather than a View; the title's own views are
   * reached through its fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * The concrete subclass calls this with the title binding it cast out of its mapped array;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityHisOtaTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
  }

  @NonNull
  public static ActivityHisOtaTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisOtaTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ActivityHisOtaTestBinding>inflateInternal(inflater, R.layout.activity_his_ota_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisOtaTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisOtaTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHisOtaTestBinding>inflateInternal(inflater, R.layout.activity_his_ota_test, null, false, component);
  }

  @NonNull
  public static ActivityHisOtaTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisOtaTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_his_ota_test.
    return (ActivityHisOtaTestBinding)bind(component, view, R.layout.activity_his_ota_test);
  }
}
