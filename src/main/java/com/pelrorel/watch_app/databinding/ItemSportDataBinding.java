/*
 * Gives code typed access to the title and content text views of R.layout.item_sport_data, which
 * are set once through the protected constructor. Static inflate overloads create the layout, with
 * or without a parent and a component. Static bind overloads wrap a view that is already inflated
 * from it.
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
 * Views of R.layout.item_sport_data, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemSportDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * By name, tvContent comes before tvTitle, and the subclass passes array slots 1 and 2 in that
   * order.
   */
  protected ItemSportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSportDataBinding>inflateInternal(inflater, R.layout.item_sport_data, root, attachToRoot, component);
  }

  /**
   * Works like inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSportDataBinding>inflateInternal(inflater, R.layout.item_sport_data, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component; the result is cast, so the view must come from
   * item_sport_data.
   */
  public static ItemSportDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSportDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSportDataBinding)bind(component, view, R.layout.item_sport_data);
  }
}
