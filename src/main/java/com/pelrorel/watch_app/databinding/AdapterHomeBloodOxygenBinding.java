/*
 * Holds the container, the oxygen text and the no-data text of adapter_home_blood_oxygen as final
 * fields, assigned once by the Impl subclass. Static inflate overloads create a new tree, and bind
 * wraps an existing one. Plain overloads supply DataBindingUtil's default component and forward to
 * deprecated twins, which pass R.layout.adapter_home_blood_oxygen to a ViewDataBinding helper.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_home_blood_oxygen, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterHomeBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bloodView;

  @NonNull
  public final TextView noBlood;

  @NonNull
  public final TextView oxygen;

  protected AdapterHomeBloodOxygenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bloodView, TextView noBlood, TextView oxygen) {
    // The count sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodView = bloodView;
    this.noBlood = noBlood;
    this.oxygen = oxygen;
  }

  @NonNull
  public static AdapterHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot as in LayoutInflater: when true the tree joins root, but the binding still
    // refers to the layout's own root view.
    return ViewDataBinding.<AdapterHomeBloodOxygenBinding>inflateInternal(inflater, R.layout.adapter_home_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not taken from a container.
    return ViewDataBinding.<AdapterHomeBloodOxygenBinding>inflateInternal(inflater, R.layout.adapter_home_blood_oxygen, null, false, component);
  }

  public static AdapterHomeBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_home_blood_oxygen tree; the cast narrows the plain
    // ViewDataBinding the helper returns.
    return (AdapterHomeBloodOxygenBinding)bind(component, view, R.layout.adapter_home_blood_oxygen);
  }
}
