/*
 * Gives typed access to the views of the activity_access layout: three AppCompatButtons, a
 * CircleImageView and a TextView. The inflate overloads create the layout and the bind overloads
 * wrap an existing view, with every component-less overload filling in DataBindingUtil's default
 * component. The references are held in final fields that are set once by the constructor.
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
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class ActivityAccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton access;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton cancelAccess;

  /**
   * Uses the app's own CircleImageView type, so the layout must declare that class for the cast in
   * the subclass to succeed.
   */
  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView name;

  /**
   * A subclass supplies the views it has already found; the parameters are in alphabetical order,
   * which the subclass must follow when it passes array slots.
   */
  protected ActivityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton access, AppCompatButton cancel, AppCompatButton cancelAccess,
      CircleImageView logo, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.access = access;
    this.cancel = cancel;
    this.cancelAccess = cancelAccess;
    this.logo = logo;
    this.name = name;
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_access under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_access, using the default component.
   */
  public static ActivityAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccessBinding)bind(component, view, R.layout.activity_access);
  }
}
