/*
 * Gives typed access to the views of R.layout.activity_time_format and to the included title
 * binding. The views are three TextView-and-RadioButton pairs: follow, 12 and 24. Static inflate
 * and bind entry points create or attach the binding. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the forms that take one. The concrete subclass assigns
 * every field once, through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_time_format, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityTimeFormatBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton followRadio;

  @NonNull
  public final TextView followText;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final RadioButton radio24;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text24;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  /**
   * Arguments follow field order, and the subclass picks the mapped array slot for each one, so
   * this order differs from the slot order.
   */
  protected ActivityTimeFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton followRadio, TextView followText, RadioButton radio12, RadioButton radio24,
      TextView text12, TextView text24, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followRadio = followRadio;
    this.followText = followText;
    this.radio12 = radio12;
    this.radio24 = radio24;
    this.text12 = text12;
    this.text24 = text24;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityTimeFormatBinding>inflateInternal(inflater, R.layout.activity_time_format, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityTimeFormatBinding>inflateInternal(inflater, R.layout.activity_time_format, null, false, component);
  }

  public static ActivityTimeFormatBinding bind(@NonNull View view) {
    // Passes the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.activity_time_format.
    return (ActivityTimeFormatBinding)bind(component, view, R.layout.activity_time_format);
  }
}
