/*
 * Exposes the progress bar and web view of the activity_strava_auth layout as final fields, set
 * once through the constructor, and provides static inflate and bind factories for that layout.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those do the work through inflateInternal or ViewDataBinding.bind.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_strava_auth, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityStravaAuthBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only a reference to the web view; this class loads nothing into it.
   */
  @NonNull
  public final WebView webNet;

  protected ActivityStravaAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webNet = webNet;
  }

  @NonNull
  public static ActivityStravaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null parent, attachToRoot has no effect and the root comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStravaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStravaAuthBinding>inflateInternal(inflater, R.layout.activity_strava_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStravaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStravaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // in a hierarchy.
    return ViewDataBinding.<ActivityStravaAuthBinding>inflateInternal(inflater, R.layout.activity_strava_auth, null, false, component);
  }

  public static ActivityStravaAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStravaAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id, so the view must be the root of an inflated
    // activity_strava_auth layout.
    return (ActivityStravaAuthBinding)bind(component, view, R.layout.activity_strava_auth);
  }
}
