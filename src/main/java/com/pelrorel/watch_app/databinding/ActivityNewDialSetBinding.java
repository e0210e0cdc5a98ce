/*
 * Holds typed handles for the dial-setting screen: two radio buttons in a radio group, a plain
 * view, a frame container and an included title layout. Static inflate and bind methods create a
 * binding for R.layout.activity_new_dial_set or attach one to it. The deprecated overloads take a
 * component; the other overloads pass them the default one.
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

public abstract class ActivityNewDialSetBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allDial;

  /**
   * The included title is exposed as its own binding rather than as a view, so its views are
   * reached through it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout dialPage;

  @NonNull
  public final RadioButton myDial;

  @NonNull
  public final RadioGroup tabGroup;

  /**
   * Keeps the views and the title binding the subclass resolved. All fields are final.
   */
  protected ActivityNewDialSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allDial, TitleLayoutE3Binding appTitle, View bottomLine, FrameLayout dialPage,
      RadioButton myDial, RadioGroup tabGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDial = allDial;
    this.appTitle = appTitle;
    this.bottomLine = bottomLine;
    this.dialPage = dialPage;
    this.myDial = myDial;
    this.tabGroup = tabGroup;
  }

  @NonNull
  public static ActivityNewDialSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static ActivityNewDialSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_dial_set and returns its binding.
    return ViewDataBinding.<ActivityNewDialSetBinding>inflateInternal(inflater, R.layout.activity_new_dial_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewDialSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static ActivityNewDialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the new root stays detached.
    return ViewDataBinding.<ActivityNewDialSetBinding>inflateInternal(inflater, R.layout.activity_new_dial_set, null, false, component);
  }

  @NonNull
  public static ActivityNewDialSetBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_new_dial_set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} */
  @NonNull
  @Deprecated
  public static ActivityNewDialSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to this layout.
    return (ActivityNewDialSetBinding)bind(component, view, R.layout.activity_new_dial_set);
  }
}
