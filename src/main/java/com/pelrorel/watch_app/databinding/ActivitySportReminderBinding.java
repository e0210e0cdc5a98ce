/*
 * Holds typed references to six views of activity_sport_reminder: a Switch, two TextViews and
 * three LinearLayouts. Instances come from inflate, which creates the tree through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from that
 * layout. In both cases a generated subclass supplies the views to the protected constructor.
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

public abstract class ActivitySportReminderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReminderCycle;

  @NonNull
  public final LinearLayout llReminderTime;

  @NonNull
  public final LinearLayout remindSetting;

  @NonNull
  public final Switch swReminder;

  @NonNull
  public final TextView tvReminderCycle;

  @NonNull
  public final TextView tvReminderTime;

  /**
   * Parameter order matches the alphabetical field order. The subclass must pass views in exactly
   * this order, because three parameters share LinearLayout and two share TextView, so a swap
   * would still compile.
   */
  protected ActivitySportReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReminderCycle, LinearLayout llReminderTime, LinearLayout remindSetting,
      Switch swReminder, TextView tvReminderCycle, TextView tvReminderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReminderCycle = llReminderCycle;
    this.llReminderTime = llReminderTime;
    this.remindSetting = remindSetting;
    this.swReminder = swReminder;
    this.tvReminderCycle = tvReminderCycle;
    this.tvReminderTime = tvReminderTime;
  }

  @NonNull
  public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportReminderBinding>inflateInternal(inflater, R.layout.activity_sport_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySportReminderBinding>inflateInternal(inflater, R.layout.activity_sport_reminder, null, false, component);
  }

  public static ActivitySportReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_sport_reminder.
    return (ActivitySportReminderBinding)bind(component, view, R.layout.activity_sport_reminder);
  }
}
