/*
 * Holds typed references to the views of R.layout.activity_unit: a toolbar, a radio group with one
 * named radio button, two TextView-and-RulerView pairs, and the nextButton and skipButton buttons.
 * Static inflate and bind entry points create or attach the binding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take it. The concrete
 * subclass assigns every field once, through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.view.RulerView;

/**
 * Views of R.layout.activity_unit, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityUnitBinding extends ViewDataBinding {
  @NonNull
  public final TextView high;

  @NonNull
  public final RulerView highRulerView;

  @NonNull
  public final RadioButton internation;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * The field name matches the view id R.id.tooBar that it is mapped from.
   */
  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final RadioGroup unitLayout;

  @NonNull
  public final TextView weight;

  @NonNull
  public final RulerView weightRulerView;

  /**
   * Parameters follow the alphabetical field order, not the slot order the subclass maps the views
   * from.
   */
  protected ActivityUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView high, RulerView highRulerView, RadioButton internation, AppCompatButton nextButton,
      AppCompatButton skipButton, Toolbar tooBar, RadioGroup unitLayout, TextView weight,
      RulerView weightRulerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.high = high;
    this.highRulerView = highRulerView;
    this.internation = internation;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.tooBar = tooBar;
    this.unitLayout = unitLayout;
    this.weight = weight;
    this.weightRulerView = weightRulerView;
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. When it is false, root is used only
    // for layout params.
    return ViewDataBinding.<ActivityUnitBinding>inflateInternal(inflater, R.layout.activity_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved.
    return ViewDataBinding.<ActivityUnitBinding>inflateInternal(inflater, R.layout.activity_unit, null, false, component);
  }

  public static ActivityUnitBinding bind(@NonNull View view) {
    // Passes the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from R.layout.activity_unit.
    return (ActivityUnitBinding)bind(component, view, R.layout.activity_unit);
  }
}
