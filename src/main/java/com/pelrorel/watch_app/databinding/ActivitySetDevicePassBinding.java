/*
 * Typed view holder for R.layout.activity_set_device_pass, holding an EditText, an image view, a
 * button named sub, and title, the nested binding of an included header layout. The protected
 * constructor stores what a subclass has found. The inflate overloads build from this layout and
 * the bind overloads wrap an existing view, each passing this layout id to ViewDataBinding and
 * using the default component when none is given.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivitySetDevicePassBinding extends ViewDataBinding {
  @NonNull
  public final EditText devicePass;

  @NonNull
  public final AppCompatImageView showPass;

  @NonNull
  public final AppCompatButton sub;

  /**
   * A TitleLayoutBinding rather than a View, so the header's views are reached through its own
   * fields.
   */
  @NonNull
  public final TitleLayoutBinding title;

  /**
   * The subclass passes the include's binding last, even though it sits in slot 1 of its array.
   */
  protected ActivitySetDevicePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText devicePass, AppCompatImageView showPass, AppCompatButton sub, TitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicePass = devicePass;
    this.showPass = showPass;
    this.sub = sub;
    this.title = title;
  }

  @NonNull
  public static ActivitySetDevicePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetDevicePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetDevicePassBinding>inflateInternal(inflater, R.layout.activity_set_device_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetDevicePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetDevicePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a window or ViewGroup
    // itself.
    return ViewDataBinding.<ActivitySetDevicePassBinding>inflateInternal(inflater, R.layout.activity_set_device_pass, null, false, component);
  }

  public static ActivitySetDevicePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDevicePassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetDevicePassBinding)bind(component, view, R.layout.activity_set_device_pass);
  }
}
