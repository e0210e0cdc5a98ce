/*
 * Declares typed references into the reminder settings layout, along with the static factories
 * that inflate that layout or bind to it. The fields hold the included title binding, reminder
 * labels, and three rows that each pair a RelativeLayout with a Switch. The class adds one
 * bindable variable holding a RemindActivity: the subclass must implement the setter, and the
 * getter reads the stored field. Every factory ends in the library's inflateInternal or bind
 * against activity_remind.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.RemindActivity;

public abstract class ActivityRemindBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmReminder;

  /**
   * This is the binding of the included title layout, not a plain view.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final RelativeLayout callLayout;

  @NonNull
  public final TextView callReminder;

  /**
   * callSwitch, emailSwitch and smsSwitch are the only Switch fields; each shares its prefix with
   * a RelativeLayout and a TextView.
   */
  @NonNull
  public final Switch callSwitch;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final TextView emailReminder;

  @NonNull
  public final Switch emailSwitch;

  @NonNull
  public final TextView eventReminder;

  @NonNull
  public final TextView goalReminder;

  @NonNull
  public final RelativeLayout smsLayout;

  @NonNull
  public final TextView smsReminder;

  @NonNull
  public final Switch smsSwitch;

  @Bindable
  protected RemindActivity mReminderView;

  /**
   * Arguments come in alphabetical field order. Many share the TextView, Switch or RelativeLayout
   * type, so a subclass that passes them out of order would still compile but wire the wrong
   * views.
   */
  protected ActivityRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmReminder, TitleLayoutE3Binding appTitle, RelativeLayout callLayout,
      TextView callReminder, Switch callSwitch, RelativeLayout emailLayout, TextView emailReminder,
      Switch emailSwitch, TextView eventReminder, TextView goalReminder, RelativeLayout smsLayout,
      TextView smsReminder, Switch smsSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmReminder = alarmReminder;
    this.appTitle = appTitle;
    this.callLayout = callLayout;
    this.callReminder = callReminder;
    this.callSwitch = callSwitch;
    this.emailLayout = emailLayout;
    this.emailReminder = emailReminder;
    this.emailSwitch = emailSwitch;
    this.eventReminder = eventReminder;
    this.goalReminder = goalReminder;
    this.smsLayout = smsLayout;
    this.smsReminder = smsReminder;
    this.smsSwitch = smsSwitch;
  }

  /**
   * getReminderView returns null until a value has been stored in mReminderView.
   */
  public abstract void setReminderView(@Nullable RemindActivity ReminderView);

  @Nullable
  public RemindActivity getReminderView() {
    return mReminderView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRemindBinding)ViewDataBinding.<ActivityRemindBinding>inflateInternal(inflater, R.layout.activity_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ActivityRemindBinding)ViewDataBinding.<ActivityRemindBinding>inflateInternal(inflater, R.layout.activity_remind, null, false, component);
  }

  @NonNull
  public static ActivityRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_remind, because the binding is resolved from that layout
    // id.
    return (ActivityRemindBinding)bind(component, view, R.layout.activity_remind);
  }
}
