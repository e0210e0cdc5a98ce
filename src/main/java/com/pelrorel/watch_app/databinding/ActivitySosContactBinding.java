/*
 * Exposes the SOS contact layout's included title binding, seven TextViews, a LinearLayout and a
 * submit button, and provides static inflate and bind entry points for
 * R.layout.activity_sos_contact. The plain overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which call inflateInternal or bind with that layout id. The
 * subclass sets every field once through the protected constructor, so the fields are ready as
 * soon as inflate or bind returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Emergency (SOS) contact of the watch.
 */
public abstract class ActivitySosContactBinding extends ViewDataBinding {
  /**
   * This field is a binding rather than a View; the title's views are reached through its own
   * fields.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactNum;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView firstLab;

  @NonNull
  public final TextView hintInfo;

  /**
   * The only container among the fields; the others are single views.
   */
  @NonNull
  public final LinearLayout info;

  /**
   * Typed as AppCompatButton, so the view with id submit is cast to that class.
   */
  @NonNull
  public final AppCompatButton submit;

  /**
   * Parameters come in alphabetical field order, and the subclass's super call depends on it.
   * Reordering them here means changing that call to match.
   */
  protected ActivitySosContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView contactName, TextView contactNum, TextView delete,
      TextView edit, TextView firstLab, TextView hintInfo, LinearLayout info,
      AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.contactName = contactName;
    this.contactNum = contactNum;
    this.delete = delete;
    this.edit = edit;
    this.firstLab = firstLab;
    this.hintInfo = hintInfo;
    this.info = info;
    this.submit = submit;
  }

  @NonNull
  public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding
    // created for the tree.
    return ViewDataBinding.<ActivitySosContactBinding>inflateInternal(inflater, R.layout.activity_sos_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller decides where the returned root goes.
    return ViewDataBinding.<ActivitySosContactBinding>inflateInternal(inflater, R.layout.activity_sos_contact, null, false, component);
  }

  @NonNull
  public static ActivitySosContactBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to activity_sos_contact.
    return (ActivitySosContactBinding)bind(component, view, R.layout.activity_sos_contact);
  }
}
