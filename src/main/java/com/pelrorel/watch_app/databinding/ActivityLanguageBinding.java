/*
 * Declares the typed holder for the activity_language layout, which exposes the included title bar
 * as a nested TitleLayoutE3Binding and the RecyclerView languageList. The inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_language. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * App language list.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * Nested binding of the included title bar, which the concrete subclass observes as local field
   * 0.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * RecyclerView found by R.id.languageList during mapping and taken from slot 2 of the mapped
   * array.
   */
  @NonNull
  public final RecyclerView languageList;

  /**
   * The arguments follow field order: the title binding first, then the list.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, RecyclerView languageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.languageList = languageList;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, adding the returned root view to a parent is left to the caller;
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from activity_language.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
