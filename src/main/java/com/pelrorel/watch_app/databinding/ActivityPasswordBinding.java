/*
 * Declares the typed handles for the views of the activity_password layout, and the static
 * factories that produce them. A subclass sets each final field once, in the constructor, from the
 * views found in the inflated tree. The title bar is held as a nested TitleLayoutE3Binding rather
 * than as a view. The inflate overloads build a new tree from R.layout.activity_password, and the
 * bind overloads wrap a tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which do the actual
 * work through ViewDataBinding.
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
import com.pelrorel.watch_app.ui.view.LimitEditText;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
  /**
   * This is a binding for the included title layout, not a view; the views inside the title are
   * reached through its own fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final EditText checkCode;

  @NonNull
  public final AppCompatImageView passwordShow;

  @NonNull
  public final EditText registerAccount;

  /**
   * Typed as the app's LimitEditText rather than a plain EditText, so callers get that subtype
   * without a cast.
   */
  @NonNull
  public final LimitEditText registerPassword;

  @NonNull
  public final AppCompatButton requestCheck;

  @NonNull
  public final AppCompatButton startRegister;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the Impl passes 1.
   * The parameter order must match the order in which the Impl passes its cast slots.
   */
  protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, EditText checkCode, AppCompatImageView passwordShow,
      EditText registerAccount, LimitEditText registerPassword, AppCompatButton requestCheck,
      AppCompatButton startRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.checkCode = checkCode;
    this.passwordShow = passwordShow;
    this.registerAccount = registerAccount;
    this.registerPassword = registerPassword;
    this.requestCheck = requestCheck;
    this.startRegister = startRegister;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_password under root, attaching it only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new root comes back detached, with no
    // parent layout params applied.
    return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_password instead of inflating new ones.
   */
  public static ActivityPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, and the result is cast to this type.
    return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
  }
}
