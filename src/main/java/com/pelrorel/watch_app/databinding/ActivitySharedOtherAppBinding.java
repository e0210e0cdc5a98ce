/*
 * Exposes the included title binding and eight TextViews of the app-sharing layout, with one
 * health_ view and one _status view for each of four services. It also provides static inflate and
 * bind entry points for R.layout.activity_shared_other_app. The plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with that layout id. The subclass sets every field once, through the
 * protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Third-party health apps the data can be shared with.
 */
public abstract class ActivitySharedOtherAppBinding extends ViewDataBinding {
  /**
   * This field is a binding rather than a View, so the title's views are reached through its own
   * fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView appleStatus;

  @NonNull
  public final TextView googleStatus;

  @NonNull
  public final TextView healthApple;

  @NonNull
  public final TextView healthGoogle;

  @NonNull
  public final TextView healthRelive;

  @NonNull
  public final TextView healthStrava;

  @NonNull
  public final TextView reliveStatus;

  @NonNull
  public final TextView stravaStatus;

  /**
   * Parameters come in alphabetical field order, and the subclass maps its slot numbers to this
   * order. Reordering them here means changing its super call to match.
   */
  protected ActivitySharedOtherAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayoutE3Binding appTitle, TextView appleStatus,
      TextView googleStatus, TextView healthApple, TextView healthGoogle, TextView healthRelive,
      TextView healthStrava, TextView reliveStatus, TextView stravaStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.appleStatus = appleStatus;
    this.googleStatus = googleStatus;
    this.healthApple = healthApple;
    this.healthGoogle = healthGoogle;
    this.healthRelive = healthRelive;
    this.healthStrava = healthStrava;
    this.reliveStatus = reliveStatus;
    this.stravaStatus = stravaStatus;
  }

  @NonNull
  public static ActivitySharedOtherAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedOtherAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true, and returns
    // the binding for the new tree.
    return ViewDataBinding.<ActivitySharedOtherAppBinding>inflateInternal(inflater, R.layout.activity_shared_other_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharedOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedOtherAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivitySharedOtherAppBinding>inflateInternal(inflater, R.layout.activity_shared_other_app, null, false, component);
  }

  @NonNull
  public static ActivitySharedOtherAppBinding bind(@NonNull View view) {
    // Binds a view that was inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharedOtherAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_shared_other_app.
    return (ActivitySharedOtherAppBinding)bind(component, view, R.layout.activity_shared_other_app);
  }
}
