/*
 * Wraps the single title TextView of the adapter_sport_reminder layout. The protected constructor
 * stores it once in a final field. Instances come only from the static inflate and bind methods,
 * whose default-component overloads delegate to deprecated overloads that pass the fixed layout id
 * to ViewDataBinding.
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

/**
 * Views of R.layout.adapter_sport_reminder, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterSportReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the concrete subclass passes 0.
   */
  protected AdapterSportReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Use the overload with a parent when the row will live inside a ViewGroup, so that its layout
   * parameters come from that parent.
   */
  @NonNull
  public static AdapterSportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSportReminderBinding>inflateInternal(inflater, R.layout.adapter_sport_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSportReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSportReminderBinding>inflateInternal(inflater, R.layout.adapter_sport_reminder, null, false, component);
  }

  /**
   * The view must come from adapter_sport_reminder; the result is cast to this type.
   */
  public static AdapterSportReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSportReminderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSportReminderBinding)bind(component, view, R.layout.adapter_sport_reminder);
  }
}
