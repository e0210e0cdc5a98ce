/*
 * Declares the typed holder for activity_stop_search_watch, with three fields: a nested
 * TitleLayoutBinding for the included title, a cancel Button and an AppCompatImageView named
 * gifImage. The constructor stores them once, and the static inflate and bind overloads pass the
 * layout id to the ViewDataBinding base, using the default component unless a deprecated overload
 * takes one from the caller.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityStopSearchWatchBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout rather than a View; the concrete binding
   * forwards invalidation, lifecycle and bind passes to it.
   */
  @NonNull
  public final TitleLayoutBinding appTitle;

  @NonNull
  public final Button cancel;

  @NonNull
  public final AppCompatImageView gifImage;

  /**
   * The parameters follow alphabetical order of field name, and subclasses must pass them in that
   * order.
   */
  protected ActivityStopSearchWatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayoutBinding appTitle, Button cancel,
      AppCompatImageView gifImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.cancel = cancel;
    this.gifImage = gifImage;
  }

  @NonNull
  public static ActivityStopSearchWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStopSearchWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot chooses whether the inflated view is added to it.
    return ViewDataBinding.<ActivityStopSearchWatchBinding>inflateInternal(inflater, R.layout.activity_stop_search_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStopSearchWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStopSearchWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<ActivityStopSearchWatchBinding>inflateInternal(inflater, R.layout.activity_stop_search_watch, null, false, component);
  }

  public static ActivityStopSearchWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStopSearchWatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build; the cast assumes the view is this
    // layout's root.
    return (ActivityStopSearchWatchBinding)bind(component, view, R.layout.activity_stop_search_watch);
  }
}
