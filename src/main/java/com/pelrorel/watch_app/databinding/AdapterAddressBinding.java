/*
 * Exposes two text views and an icon of the adapter_address layout, plus the static inflate and
 * bind calls that produce a binding for it. Overloads without a component pass DataBindingUtil's
 * default component on to deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.adapter_address. The three final fields are assigned only
 * through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.adapter_address, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView shortName;

  /**
   * The views come in the order fullName, selectIcon, shortName, and a subclass must pass them in
   * that order.
   */
  protected AdapterAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fullName, ImageView selectIcon, TextView shortName) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullName = fullName;
    this.selectIcon = selectIcon;
    this.shortName = shortName;
  }

  @NonNull
  public static AdapterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then shares the deprecated overload's inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the caller must attach the
    // returned view itself.
    return ViewDataBinding.<AdapterAddressBinding>inflateInternal(inflater, R.layout.adapter_address, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied.
    return ViewDataBinding.<AdapterAddressBinding>inflateInternal(inflater, R.layout.adapter_address, null, false, component);
  }

  public static AdapterAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from adapter_address.
    return (AdapterAddressBinding)bind(component, view, R.layout.adapter_address);
  }
}
