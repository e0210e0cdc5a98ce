/*
 * Typed view holder for R.layout.activity_search_phone, exposing a button and an image view as two
 * non-null fields set by the protected constructor. The inflate overloads build the view tree from
 * that layout, and the bind overloads attach to an existing tree. All of them end in
 * ViewDataBinding.inflateInternal or bind with this layout id, falling back to the default
 * component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivitySearchPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeFind;

  @NonNull
  public final AppCompatImageView gifImage;

  /**
   * The subclass must pass the button first and the image second, matching the parameter types.
   */
  protected ActivitySearchPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeFind, AppCompatImageView gifImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFind = closeFind;
    this.gifImage = gifImage;
  }

  @NonNull
  public static ActivitySearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as well as returned.
    return ViewDataBinding.<ActivitySearchPhoneBinding>inflateInternal(inflater, R.layout.activity_search_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPhoneBinding>inflateInternal(inflater, R.layout.activity_search_phone, null, false, component);
  }

  public static ActivitySearchPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view under activity_search_phone.
    return (ActivitySearchPhoneBinding)bind(component, view, R.layout.activity_search_phone);
  }
}
