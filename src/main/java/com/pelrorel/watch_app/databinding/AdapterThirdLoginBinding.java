/*
 * Abstract binding for the adapter_third_login layout that exposes its single image view as
 * iconInfo. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * that layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class AdapterThirdLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconInfo;

  /**
   * The subclass passes in the view it has already located and cast, plus the count of observable
   * fields it tracks.
   */
  protected AdapterThirdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconInfo = iconInfo;
  }

  @NonNull
  public static AdapterThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it. With true, the new view is added to root.
    return ViewDataBinding.<AdapterThirdLoginBinding>inflateInternal(inflater, R.layout.adapter_third_login, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdapterThirdLoginBinding>inflateInternal(inflater, R.layout.adapter_third_login, null, false, component);
  }

  public static AdapterThirdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterThirdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from adapter_third_login, because the cast assumes the
    // returned binding is of this type.
    return (AdapterThirdLoginBinding)bind(component, view, R.layout.adapter_third_login);
  }
}
