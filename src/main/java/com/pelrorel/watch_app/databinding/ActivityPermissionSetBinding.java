/*
 * Declares the typed handles for the views of the activity_permission_set layout, and the static
 * factories that produce them. There are six AppCompatButton fields and one nested
 * TitleLayoutE3Binding for the title bar, all final and set once by the subclass constructor.
 * inflate builds a new tree from R.layout.activity_permission_set and bind wraps an existing one.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, which call into ViewDataBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityPermissionSetBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title layout, not a view; the views inside it are reached
   * through its own fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * Each of the six button fields is an AppCompatButton, so AppCompat methods can be called on
   * them without a cast.
   */
  @NonNull
  public final AppCompatButton backstageButton;

  @NonNull
  public final AppCompatButton batteryButton;

  @NonNull
  public final AppCompatButton foregroundButton;

  @NonNull
  public final AppCompatButton notifyButton;

  @NonNull
  public final AppCompatButton powerButton;

  @NonNull
  public final AppCompatButton suspensionButton;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The button parameters
   * must stay in the order the subclass passes its cast slots.
   */
  protected ActivityPermissionSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatButton backstageButton,
      AppCompatButton batteryButton, AppCompatButton foregroundButton, AppCompatButton notifyButton,
      AppCompatButton powerButton, AppCompatButton suspensionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.backstageButton = backstageButton;
    this.batteryButton = batteryButton;
    this.foregroundButton = foregroundButton;
    this.notifyButton = notifyButton;
    this.powerButton = powerButton;
    this.suspensionButton = suspensionButton;
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_permission_set under root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityPermissionSetBinding>inflateInternal(inflater, R.layout.activity_permission_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached, with no
    // parent layout params applied.
    return ViewDataBinding.<ActivityPermissionSetBinding>inflateInternal(inflater, R.layout.activity_permission_set, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_permission_set instead of inflating new ones.
   */
  public static ActivityPermissionSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the result is cast to this type.
    return (ActivityPermissionSetBinding)bind(component, view, R.layout.activity_permission_set);
  }
}
