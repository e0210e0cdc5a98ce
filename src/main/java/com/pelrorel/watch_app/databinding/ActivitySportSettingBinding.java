/*
 * Holds the views of the sport settings screen, two row layouts, two switches and three text
 * views, as final fields set once through the constructor. It also provides static inflate and
 * bind factories for activity_sport_setting. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or look up the
 * binding by that layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_sport_setting, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivitySportSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSportHeartRate;

  @NonNull
  public final LinearLayout llSportReminder;

  @NonNull
  public final Switch swScreenOn;

  @NonNull
  public final Switch swVoice;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvSportReminder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in alphabetical order of field name. The subclass picks each view from its slot
   * array, so its call must keep this order.
   */
  protected ActivitySportSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSportHeartRate, LinearLayout llSportReminder, Switch swScreenOn,
      Switch swVoice, TextView tvMap, TextView tvSportReminder, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSportHeartRate = llSportHeartRate;
    this.llSportReminder = llSportReminder;
    this.swScreenOn = swScreenOn;
    this.swVoice = swVoice;
    this.tvMap = tvMap;
    this.tvSportReminder = tvSportReminder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; with a
    // null root the flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportSettingBinding>inflateInternal(inflater, R.layout.activity_sport_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return ViewDataBinding.<ActivitySportSettingBinding>inflateInternal(inflater, R.layout.activity_sport_setting, null, false, component);
  }

  public static ActivitySportSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id, so the view must be the root of an inflated
    // activity_sport_setting layout.
    return (ActivitySportSettingBinding)bind(component, view, R.layout.activity_sport_setting);
  }
}
