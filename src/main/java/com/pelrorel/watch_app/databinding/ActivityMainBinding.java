/*
 * Declares the typed holder for the activity_main layout: a FrameLayout named layoutFrame, a
 * RadioGroup named pageBottom and four RadioButtons named device, homePage, mySelf and sport. The
 * inflate and bind overloads resolve to ViewDataBinding calls with R.layout.activity_main. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated forms.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Main screen: the fragment frame and the bottom tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton device;

  @NonNull
  public final RadioButton homePage;

  /**
   * The only FrameLayout in this holder; this class sets none of its contents.
   */
  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final RadioButton mySelf;

  /**
   * Exposed as a RadioGroup, which lets a single OnCheckedChangeListener cover the buttons it
   * holds.
   */
  @NonNull
  public final RadioGroup pageBottom;

  @NonNull
  public final RadioButton sport;

  /**
   * Parameters follow field-name order, not layout order, so each argument must stay beside the
   * field it fills.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton device, RadioButton homePage, FrameLayout layoutFrame, RadioButton mySelf,
      RadioGroup pageBottom, RadioButton sport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.device = device;
    this.homePage = homePage;
    this.layoutFrame = layoutFrame;
    this.mySelf = mySelf;
    this.pageBottom = pageBottom;
    this.sport = sport;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
