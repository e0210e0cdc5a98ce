/*
 * Declares the typed view fields for R.layout.activity_menu_set and the static entry points that
 * build them. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. The library returns the concrete ActivityMenuSetBindingImpl, whose constructor
 * fills these final fields once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * First-level menu order of the watch.
 */
public abstract class ActivityMenuSetBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title layout rather than a View; the subclass registers it
   * as a contained binding.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView menuHome;

  @NonNull
  public final TextView menuSport;

  @NonNull
  public final RecyclerView showMenuList;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Only the concrete subclass calls this. It passes the views in this parameter order after
   * casting them from the mapped slots.
   */
  protected ActivityMenuSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView menuHome, TextView menuSport,
      RecyclerView showMenuList, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.menuHome = menuHome;
    this.menuSport = menuSport;
    this.showMenuList = showMenuList;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ActivityMenuSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return ViewDataBinding.<ActivityMenuSetBinding>inflateInternal(inflater, R.layout.activity_menu_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false inflates the view detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityMenuSetBinding>inflateInternal(inflater, R.layout.activity_menu_set, null, false, component);
  }

  @NonNull
  public static ActivityMenuSetBinding bind(@NonNull View view) {
    // Works only on a view inflated from activity_menu_set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for the activity_menu_set layout id.
    return (ActivityMenuSetBinding)bind(component, view, R.layout.activity_menu_set);
  }
}
