/*
 * Exposes the views of R.layout.activity_style_dial as typed final fields and offers static ways
 * to inflate that layout or to attach to a view already inflated from it. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() to the overloads that do, and those call
 * into ViewDataBinding. The concrete subclass fills every field once, through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.activity_style_dial, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityStyleDialBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleName;

  /**
   * Parameters come in field order; the subclass decides which slot of its mapped view array goes
   * into each one.
   */
  protected ActivityStyleDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, SmartRefreshLayout refreshLayout, RecyclerView styleList,
      TextView styleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.refreshLayout = refreshLayout;
    this.styleList = styleList;
    this.styleName = styleName;
  }

  @NonNull
  public static ActivityStyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, a
    // non-null root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ActivityStyleDialBinding>inflateInternal(inflater, R.layout.activity_style_dial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStyleDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root view gets no layout params resolved against a container.
    return ViewDataBinding.<ActivityStyleDialBinding>inflateInternal(inflater, R.layout.activity_style_dial, null, false, component);
  }

  public static ActivityStyleDialBinding bind(@NonNull View view) {
    // The default component is passed to the overload below, which returns the binding for this
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStyleDialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the cast holds only for a view inflated from
    // R.layout.activity_style_dial.
    return (ActivityStyleDialBinding)bind(component, view, R.layout.activity_style_dial);
  }
}
