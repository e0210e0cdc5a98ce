/*
 * Holds typed references to the add-watch prompt's text and its two buttons, with factories that
 * inflate or wrap activity_add_watch. The four-argument and two-argument inflate overloads take an
 * explicit component, and the others pass the default one. All of them end in inflateInternal,
 * which returns a binding with these fields set.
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
 * Prompt to add a watch after set-up, with add and skip buttons.
 */
public abstract class ActivityAddWatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addDevice;

  @NonNull
  public final TextView addWatch;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * The arguments are stored as given. A subclass supplies them from fixed slots of its bindings
   * array, so reordering the parameters here needs the same change there.
   */
  protected ActivityAddWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addDevice, TextView addWatch, AppCompatButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.addWatch = addWatch;
    this.skipButton = skipButton;
  }

  @NonNull
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWatchBinding>inflateInternal(inflater, R.layout.activity_add_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityAddWatchBinding>inflateInternal(inflater, R.layout.activity_add_watch, null, false, component);
  }

  @NonNull
  public static ActivityAddWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view's layout is activity_add_watch.
    return (ActivityAddWatchBinding)bind(component, view, R.layout.activity_add_watch);
  }
}
