/*
 * Holds typed references to the views of the activity_e03_style_dial layout, with static ways to
 * inflate or bind them. The views are a SmartRefreshLayout, a RecyclerView list, a style name text
 * view and an included title binding. Overloads without a component look up the default component
 * and delegate, and those with one pass the layout id to inflateInternal. A subclass sets the
 * final fields once through the protected constructor.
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

public abstract class ActivityE03StyleDialBinding extends ViewDataBinding {
  /**
   * This comes from the SmartRefreshLayout library and is exposed here only as a typed field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleName;

  /**
   * This is a nested binding for the included title, not a View.
   */
  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * The Impl passes 1 as _localFieldCount, so the title binding can be observed as slot 0.
   */
  protected ActivityE03StyleDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView styleList, TextView styleName,
      TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.styleList = styleList;
    this.styleName = styleName;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03StyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityE03StyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<ActivityE03StyleDialBinding>inflateInternal(inflater, R.layout.activity_e03_style_dial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03StyleDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityE03StyleDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityE03StyleDialBinding>inflateInternal(inflater, R.layout.activity_e03_style_dial, null, false, component);
  }

  public static ActivityE03StyleDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityE03StyleDialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is cast to this type.
    return (ActivityE03StyleDialBinding)bind(component, view, R.layout.activity_e03_style_dial);
  }
}
