/*
 * Exposes the views of the activity_qr_code layout as typed final fields: the binding of the
 * included title, a FrameLayout and an AppCompatButton. Every static inflate or bind overload ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id, which builds a concrete
 * subclass whose constructor fills these fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Scan the watch's QR code to bind it.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  /**
   * The binding of the included title layout, not a plain view; the title's own views are reached
   * through its fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final FrameLayout cameraShow;

  @NonNull
  public final AppCompatButton searchBle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, FrameLayout cameraShow, AppCompatButton searchBle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.cameraShow = cameraShow;
    this.searchBle = searchBle;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_qr_code under root and casts the binding that the
    // component produces for it.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates with no parent, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
