/*
 * Exposes the views of activity_weight_input: a nested binding for the included title, two text
 * views and a submit button. It also provides the static ways to get a binding for that layout.
 * Overloads without a component use DataBindingUtil's default component and delegate to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_weight_input. The subclass passes the mapped views into the protected
 * constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_weight_input, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityWeightInputBinding extends ViewDataBinding {
  /**
   * A binding rather than a View, so the title's own views are reached through its fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView inputDate;

  @NonNull
  public final TextView inputWeight;

  @NonNull
  public final AppCompatButton submit;

  /**
   * The order is appTitle, inputDate, inputWeight, submit, and ActivityWeightInputBindingImpl must
   * pass its slots in this order.
   */
  protected ActivityWeightInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView inputDate, TextView inputWeight,
      AppCompatButton submit) {
    // The subclass passes 1, because appTitle is its only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.inputDate = inputDate;
    this.inputWeight = inputWeight;
    this.submit = submit;
  }

  @NonNull
  public static ActivityWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and takes the same inflateInternal path as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view joins root. Otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityWeightInputBinding>inflateInternal(inflater, R.layout.activity_weight_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout params are not applied and the view is not
    // attached.
    return ViewDataBinding.<ActivityWeightInputBinding>inflateInternal(inflater, R.layout.activity_weight_input, null, false, component);
  }

  public static ActivityWeightInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeightInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a tree inflated from activity_weight_input, because of the cast.
    return (ActivityWeightInputBinding)bind(component, view, R.layout.activity_weight_input);
  }
}
