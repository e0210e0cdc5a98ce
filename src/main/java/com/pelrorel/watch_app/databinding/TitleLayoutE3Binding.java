/*
 * Binding base for the title bar layout used with E03 watches, holding a title TextView and a
 * Toolbar. Its static factories inflate R.layout.title_layout_e3 or bind a view already inflated
 * from it, and ViewDataBinding builds the concrete subclass that fills both fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.title_layout_e3, fixed once in the constructor by the generated subclass.
 */
public abstract class TitleLayoutE3Binding extends ViewDataBinding {
  /**
   * The text view mapped from title_txt. Like tooBar, it is assigned once in the constructor and
   * never replaced.
   */
  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  /**
   * The generated subclass passes the views it mapped and 0 as the local field count, since the
   * layout observes nothing.
   */
  protected TitleLayoutE3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTxt, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
  }

  /**
   * Uses the default component registered with DataBindingUtil. root and attachToRoot behave as
   * they do in LayoutInflater, so root may be null when attachToRoot is false.
   */
  @NonNull
  public static TitleLayoutE3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutE3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutE3Binding>inflateInternal(inflater, R.layout.title_layout_e3, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static TitleLayoutE3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutE3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutE3Binding>inflateInternal(inflater, R.layout.title_layout_e3, null, false, component);
  }

  /**
   * view must be the root of an inflated title_layout_e3. The binding built for it is cast to this
   * type.
   */
  public static TitleLayoutE3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutE3Binding bind(@NonNull View view, @Nullable Object component) {
    return (TitleLayoutE3Binding)bind(component, view, R.layout.title_layout_e3);
  }
}
