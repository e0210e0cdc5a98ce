/*
 * Gives typed access to the views of the activity_about layout. The inflate overloads create that
 * layout, and the bind overloads wrap a view that is already inflated. Every overload that takes
 * no component passes DataBindingUtil's default component, so each path ends in inflateInternal or
 * the base bind with R.layout.activity_about. The public fields are set once in the constructor
 * and are final afterwards.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView companyProfile;

  @NonNull
  public final TextView serviceTreaty;

  @NonNull
  public final TextView updateApp;

  @NonNull
  public final TextView userAgreement;

  /**
   * A subclass passes in the views it has already located; _localFieldCount tells the base class
   * how many observable fields that subclass tracks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView appVersion, TextView companyProfile,
      TextView serviceTreaty, TextView updateApp, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.appVersion = appVersion;
    this.companyProfile = companyProfile;
    this.serviceTreaty = serviceTreaty;
    this.updateApp = updateApp;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_about under root, attaching only if attachToRoot
    // is true, and returns the binding typed as this class.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_about; it forwards to the overload below
   * with the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
