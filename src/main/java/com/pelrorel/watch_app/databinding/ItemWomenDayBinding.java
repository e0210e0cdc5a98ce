/*
 * Exposes R.layout.item_women_day's background view and day text as final fields set by the
 * protected constructor. Static inflate and bind factories create that layout or wrap it.
 * Overloads without a component fetch DataBindingUtil's default component and pass it on.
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
 * Views of R.layout.item_women_day, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemWomenDayBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView tvDay;

  /**
   * ivBg comes before tvDay here, and the subclass passes slots 1 and 2 to match.
   */
  protected ItemWomenDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBg, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvDay = tvDay;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ItemWomenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWomenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWomenDayBinding>inflateInternal(inflater, R.layout.item_women_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWomenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root stays detached.
   */
  @NonNull
  @Deprecated
  public static ItemWomenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWomenDayBinding>inflateInternal(inflater, R.layout.item_women_day, null, false, component);
  }

  public static ItemWomenDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so view must come from item_women_day.
   */
  @Deprecated
  public static ItemWomenDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWomenDayBinding)bind(component, view, R.layout.item_women_day);
  }
}
