/*
 * Declares typed references into the registration layout, along with the static factories that
 * inflate that layout or bind to it. The fields cover the included title binding, three text
 * inputs, two AppCompat image views, the privacy row and its parts, an address label and the
 * submit button. The generated subclass fills the fields once through the constructor. Every
 * factory ends in the library's inflateInternal or bind against activity_register, and the shorter
 * overloads supply the default binding component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title layout, not a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final EditText duplicatePassword;

  /**
   * duplicateShow and passwordShow are AppCompatImageView, while ivSafetyPrivacy is a plain
   * ImageView; the subclass casts each slot to exactly these types.
   */
  @NonNull
  public final AppCompatImageView duplicateShow;

  @NonNull
  public final ImageView ivSafetyPrivacy;

  @NonNull
  public final LinearLayout llSafetyPrivacy;

  @NonNull
  public final AppCompatImageView passwordShow;

  @NonNull
  public final EditText registerAccount;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final TextView safetyPrivacy;

  @NonNull
  public final TextView selectAddress;

  @NonNull
  public final AppCompatButton startRegister;

  /**
   * Parameters come in alphabetical field order. duplicatePassword, registerAccount and
   * registerPassword are all EditText, so passing them in the wrong order would compile yet wire
   * the wrong views.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, EditText duplicatePassword, AppCompatImageView duplicateShow,
      ImageView ivSafetyPrivacy, LinearLayout llSafetyPrivacy, AppCompatImageView passwordShow,
      EditText registerAccount, EditText registerPassword, TextView safetyPrivacy,
      TextView selectAddress, AppCompatButton startRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.duplicatePassword = duplicatePassword;
    this.duplicateShow = duplicateShow;
    this.ivSafetyPrivacy = ivSafetyPrivacy;
    this.llSafetyPrivacy = llSafetyPrivacy;
    this.passwordShow = passwordShow;
    this.registerAccount = registerAccount;
    this.registerPassword = registerPassword;
    this.safetyPrivacy = safetyPrivacy;
    this.selectAddress = selectAddress;
    this.startRegister = startRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the default-component path's explicit form; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_register, because the binding is resolved from that layout
    // id.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
