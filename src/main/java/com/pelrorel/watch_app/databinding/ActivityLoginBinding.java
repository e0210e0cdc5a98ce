/*
 * Declares the typed holder for the activity_login layout, which has eleven views and no included
 * layouts. They are: account and password EditTexts, a show-password image, a forget-password
 * text, three buttons (login, register and tourist), a privacy row made of a LinearLayout, an
 * ImageView and a TextView, and the RecyclerView thirdList. The static inflate and bind overloads
 * resolve to ViewDataBinding calls with R.layout.activity_login, and the shorter ones pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Log-in form: account, password, privacy consent and the other ways in.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonLogin;

  @NonNull
  public final AppCompatButton buttonRegister;

  @NonNull
  public final AppCompatButton buttonTourist;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Account field, taken from slot 1 of the mapped array.
   */
  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputPassword;

  /**
   * The privacy row's image is a plain ImageView, unlike showPassword, which is an
   * AppCompatImageView.
   */
  @NonNull
  public final ImageView ivSafetyPrivacy;

  @NonNull
  public final LinearLayout llSafetyPrivacy;

  @NonNull
  public final TextView safetyPrivacy;

  /**
   * AppCompatImageView found by R.id.showPassword and taken from slot 3.
   */
  @NonNull
  public final AppCompatImageView showPassword;

  /**
   * RecyclerView found by R.id.third_list, which occupies the last mapped slot, 11.
   */
  @NonNull
  public final RecyclerView thirdList;

  /**
   * Parameters follow field-name order, starting with the three buttons, while the concrete
   * subclass pulls those from slots 5, 6 and 7. _localFieldCount is 0 because nothing in this
   * layout is observed.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonLogin, AppCompatButton buttonRegister, AppCompatButton buttonTourist,
      TextView forgetPassword, EditText inputAccount, EditText inputPassword,
      ImageView ivSafetyPrivacy, LinearLayout llSafetyPrivacy, TextView safetyPrivacy,
      AppCompatImageView showPassword, RecyclerView thirdList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.buttonTourist = buttonTourist;
    this.forgetPassword = forgetPassword;
    this.inputAccount = inputAccount;
    this.inputPassword = inputPassword;
    this.ivSafetyPrivacy = ivSafetyPrivacy;
    this.llSafetyPrivacy = llSafetyPrivacy;
    this.safetyPrivacy = safetyPrivacy;
    this.showPassword = showPassword;
    this.thirdList = thirdList;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view to a parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
