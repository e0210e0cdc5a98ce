/*
 * Binding base for the second title bar layout: a Toolbar, a title TextView and two image views,
 * one for a hint and one for a menu. Its static factories inflate R.layout.title_second_layout or
 * bind a view already inflated from it, and ViewDataBinding builds the concrete subclass that
 * fills all four fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.title_second_layout, fixed once in the constructor by the generated subclass.
 */
public abstract class TitleSecondLayoutBinding extends ViewDataBinding {
  /**
   * The image views mapped from title_hint and title_menu. Like the text view and the toolbar,
   * each is assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView titleHint;

  @NonNull
  public final AppCompatImageView titleMenu;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  /**
   * The generated subclass passes its mapped views in this parameter order (hint, menu, text,
   * toolbar) and 0 as the local field count.
   */
  protected TitleSecondLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView titleHint, AppCompatImageView titleMenu, TextView titleTxt,
      Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleHint = titleHint;
    this.titleMenu = titleMenu;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
  }

  /**
   * Uses the default component registered with DataBindingUtil. root and attachToRoot behave as
   * they do in LayoutInflater, so root may be null when attachToRoot is false.
   */
  @NonNull
  public static TitleSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleSecondLayoutBinding>inflateInternal(inflater, R.layout.title_second_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static TitleSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleSecondLayoutBinding>inflateInternal(inflater, R.layout.title_second_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated title_second_layout. The binding built for it is cast to
   * this type.
   */
  public static TitleSecondLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleSecondLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleSecondLayoutBinding)bind(component, view, R.layout.title_second_layout);
  }
}
