/*
 * Exposes the views of the dial install screen as public final fields and offers static factories
 * that inflate R.layout.activity_e03_local_or_net_dial_install or bind to a view already inflated
 * from it. The two non-deprecated inflate overloads and the one-argument bind fetch the default
 * component and pass it to the matching deprecated overload, which does the work through
 * ViewDataBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * E03 dial preview, download and install.
 */
public abstract class ActivityE03LocalOrNetDialInstallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView currentImage;

  @NonNull
  public final TextView descriptionContent;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final AppCompatImageView dialProgress;

  @NonNull
  public final AppCompatButton installButton;

  @NonNull
  public final TextView installResult;

  @NonNull
  public final TextView netDial;

  @NonNull
  public final LinearLayout netLayout;

  @NonNull
  public final ProgressBar netProgress;

  @NonNull
  public final AppCompatImageView netResultShow;

  @NonNull
  public final TextView systemDial;

  @NonNull
  public final LinearLayout systemLayout;

  @NonNull
  public final ProgressBar systemProgress;

  /**
   * The title bar comes from an included layout, so it is held as a binding, not a view.
   */
  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * Views arrive in this constructor's parameter order and each is stored once, so the fields
   * never change after construction. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityE03LocalOrNetDialInstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView currentImage, TextView descriptionContent,
      TextView dialName, AppCompatImageView dialProgress, AppCompatButton installButton,
      TextView installResult, TextView netDial, LinearLayout netLayout, ProgressBar netProgress,
      AppCompatImageView netResultShow, TextView systemDial, LinearLayout systemLayout,
      ProgressBar systemProgress, TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentImage = currentImage;
    this.descriptionContent = descriptionContent;
    this.dialName = dialName;
    this.dialProgress = dialProgress;
    this.installButton = installButton;
    this.installResult = installResult;
    this.netDial = netDial;
    this.netLayout = netLayout;
    this.netProgress = netProgress;
    this.netResultShow = netResultShow;
    this.systemDial = systemDial;
    this.systemLayout = systemLayout;
    this.systemProgress = systemProgress;
    this.titleLayoutE3 = titleLayoutE3;
  }

  /**
   * Uses the default DataBindingComponent, so callers need not supply one.
   */
  @NonNull
  public static ActivityE03LocalOrNetDialInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03LocalOrNetDialInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding the data binding library builds for it.
    return ViewDataBinding.<ActivityE03LocalOrNetDialInstallBinding>inflateInternal(inflater, R.layout.activity_e03_local_or_net_dial_install, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03LocalOrNetDialInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03LocalOrNetDialInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false yield views with no parent, which the caller places itself, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityE03LocalOrNetDialInstallBinding>inflateInternal(inflater, R.layout.activity_e03_local_or_net_dial_install, null, false, component);
  }

  @NonNull
  public static ActivityE03LocalOrNetDialInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03LocalOrNetDialInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for this layout id to this type; view is expected to be inflated
    // from that layout.
    return (ActivityE03LocalOrNetDialInstallBinding)bind(component, view, R.layout.activity_e03_local_or_net_dial_install);
  }
}
