/*
 * Holds typed references to the bind-hint screen's views and its nested title binding, with
 * factories for activity_bind_hint. The inflate overloads end in inflateInternal, and bind wraps
 * an existing view of that layout. A subclass supplies every field through the protected
 * constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Binding progress and result for the chosen watch.
 */
public abstract class ActivityBindHintBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout; its views are reached through it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * The three point fields are plain View handles with no more specific type. Without a cast,
   * callers can change only generic View properties such as visibility or background.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final TextView stateDescribe;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatImageView watchIcon;

  /**
   * _localFieldCount is how many observable fields the base class tracks. The view arguments are
   * stored unchanged, in declared order.
   */
  protected ActivityBindHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, View point1, View point2, View point3, TextView stateDescribe,
      AppCompatImageView stateIcon, LinearLayout stateLayout, TextView stateText,
      AppCompatButton submitButton, AppCompatImageView watchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.stateDescribe = stateDescribe;
    this.stateIcon = stateIcon;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.submitButton = submitButton;
    this.watchIcon = watchIcon;
  }

  @NonNull
  public static ActivityBindHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindHintBinding>inflateInternal(inflater, R.layout.activity_bind_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityBindHintBinding>inflateInternal(inflater, R.layout.activity_bind_hint, null, false, component);
  }

  @NonNull
  public static ActivityBindHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_bind_hint.
    return (ActivityBindHintBinding)bind(component, view, R.layout.activity_bind_hint);
  }
}
