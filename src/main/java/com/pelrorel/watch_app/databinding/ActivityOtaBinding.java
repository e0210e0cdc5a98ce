/*
 * Holds typed handles for a firmware-update screen: a progress view and its value text, state and
 * hint texts, and a result row with an icon and text. Static inflate and bind methods create a
 * binding for R.layout.activity_ota or attach one to it. The deprecated overloads take a
 * component; the others pass them the default one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityOtaBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View otaProgress;

  @NonNull
  public final TextView otaResult;

  @NonNull
  public final AppCompatImageView otaResultIcon;

  @NonNull
  public final TextView otaState;

  @NonNull
  public final TextView otaStateHint;

  @NonNull
  public final TextView progressValue;

  /**
   * The result icon and text are exposed as fields of their own, apart from this row.
   */
  @NonNull
  public final TableRow resultLayout;

  @NonNull
  public final TextView titleTxt;

  /**
   * Stores the views the subclass resolved. All fields are final.
   */
  protected ActivityOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View otaProgress, TextView otaResult, AppCompatImageView otaResultIcon, TextView otaState,
      TextView otaStateHint, TextView progressValue, TableRow resultLayout, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otaProgress = otaProgress;
    this.otaResult = otaResult;
    this.otaResultIcon = otaResultIcon;
    this.otaState = otaState;
    this.otaStateHint = otaStateHint;
    this.progressValue = progressValue;
    this.resultLayout = resultLayout;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ota and returns its binding.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the new root stays detached.
    return ViewDataBinding.<ActivityOtaBinding>inflateInternal(inflater, R.layout.activity_ota, null, false, component);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_ota.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} */
  @NonNull
  @Deprecated
  public static ActivityOtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to R.layout.activity_ota.
    return (ActivityOtaBinding)bind(component, view, R.layout.activity_ota);
  }
}
