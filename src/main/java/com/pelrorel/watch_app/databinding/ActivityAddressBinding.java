/*
 * Declares typed fields for the country or region picker and factories that create them from
 * activity_address. The inflate overloads differ only in the parent, the attach choice and the
 * component they pass on to inflateInternal. bind wraps a view that already holds this layout. A
 * subclass passes every field in through the protected constructor, including appTitle, which is a
 * nested binding for the included title layout.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Country or region picker: the recommended entry, the list and the confirm button.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final LinearLayout sellView;

  @NonNull
  public final TextView shortName;

  @NonNull
  public final AppCompatButton submitAddress;

  /**
   * The subclass passes 1 as _localFieldCount, for appTitle. The view arguments are stored as
   * given, so their order must match the subclass's casts.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressList, TitleLayoutE3Binding appTitle, TextView fullName,
      AppCompatImageView selectIcon, LinearLayout sellView, TextView shortName,
      AppCompatButton submitAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressList = addressList;
    this.appTitle = appTitle;
    this.fullName = fullName;
    this.selectIcon = selectIcon;
    this.sellView = sellView;
    this.shortName = shortName;
    this.submitAddress = submitAddress;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the tree is added to root or
    // whether root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate: the caller attaches the returned root.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from activity_address.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
