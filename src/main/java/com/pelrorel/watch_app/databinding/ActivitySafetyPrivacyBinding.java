/*
 * Typed access to the activity_safety_privacy layout: the included title binding, two TextViews, a
 * Switch and a RecyclerView. No variables are declared, so the class only keeps final view
 * references that a subclass passes once through the protected constructor. Each inflate and bind
 * overload ends in ViewDataBinding with R.layout.activity_safety_privacy, and the shorter ones
 * supply DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Security and privacy: data sync, password, ranking and linked accounts.
 */
public abstract class ActivitySafetyPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView changePassword;

  /**
   * An android.widget.Switch, not the AppCompat one; its checked state lives in the view and is
   * not bound here.
   */
  @NonNull
  public final Switch joinRanking;

  @NonNull
  public final TextView syncData;

  /**
   * A RecyclerView shows no rows until an adapter and layout manager are attached, and this class
   * attaches neither.
   */
  @NonNull
  public final RecyclerView thirdList;

  protected ActivitySafetyPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayoutE3Binding appTitle, TextView changePassword,
      Switch joinRanking, TextView syncData, RecyclerView thirdList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.changePassword = changePassword;
    this.joinRanking = joinRanking;
    this.syncData = syncData;
    this.thirdList = thirdList;
  }

  @NonNull
  public static ActivitySafetyPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; when attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<ActivitySafetyPrivacyBinding>inflateInternal(inflater, R.layout.activity_safety_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafetyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySafetyPrivacyBinding>inflateInternal(inflater, R.layout.activity_safety_privacy, null, false, component);
  }

  @NonNull
  public static ActivitySafetyPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySafetyPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_safety_privacy for the cast to
    // hold.
    return (ActivitySafetyPrivacyBinding)bind(component, view, R.layout.activity_safety_privacy);
  }
}
