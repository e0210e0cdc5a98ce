/*
 * Binds the adapter_share layout's icon, its name and the LinearLayout that contains them to final
 * public fields, and provides static factories. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with adapter_share as the layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_share, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final LinearLayout shareView;

  /**
   * shareView is the LinearLayout that the subclass takes from the root slot, so it is the
   * layout's top view rather than a child.
   */
  protected AdapterShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shareIcon, TextView shareName, LinearLayout shareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareIcon = shareIcon;
    this.shareName = shareName;
    this.shareView = shareView;
  }

  /**
   * Returns the binding, not the view; call getRoot on the result to obtain the inflated view.
   */
  @NonNull
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterShareBinding>inflateInternal(inflater, R.layout.adapter_share, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterShareBinding>inflateInternal(inflater, R.layout.adapter_share, null, false, component);
  }

  /**
   * Wraps an existing adapter_share view without inflating a new one; the default component fills
   * the second argument.
   */
  public static AdapterShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterShareBinding)bind(component, view, R.layout.adapter_share);
  }
}
