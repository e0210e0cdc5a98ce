/*
 * Exposes the activity_gonggao layout as final fields: appTitle, the binding of an included
 * title_layout_e3, plus a NestedScrollView, a RelativeLayout, a plain View and an AppCompatButton
 * named submit. The static inflate and bind methods pass R.layout.activity_gonggao to the
 * ViewDataBinding helpers. The concrete subclass constructor then assigns each field once.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityGonggaoBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own fields and getRoot() give access to the title's
   * views.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * Typed only as View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View cusBar;

  @NonNull
  public final RelativeLayout cusTrack;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Stores the included binding and the four views exactly as the subclass passes them.
   */
  protected ActivityGonggaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, View cusBar, RelativeLayout cusTrack,
      NestedScrollView scrollLayout, AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.cusBar = cusBar;
    this.cusTrack = cusTrack;
    this.scrollLayout = scrollLayout;
    this.submit = submit;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGonggaoBinding>inflateInternal(inflater, R.layout.activity_gonggao, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGonggaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGonggaoBinding>inflateInternal(inflater, R.layout.activity_gonggao, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_gonggao; the layout id selects the binding
   * class.
   */
  public static ActivityGonggaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGonggaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is typed by layout id only, so the result is cast here.
    return (ActivityGonggaoBinding)bind(component, view, R.layout.activity_gonggao);
  }
}
