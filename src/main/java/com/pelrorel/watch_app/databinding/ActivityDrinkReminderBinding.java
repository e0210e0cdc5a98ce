/*
 * Gives typed access to the views of the activity_drink_reminder layout: an alarm switch, start
 * and end time rows with their time text views, an interval row, a frequency text view, and the
 * binding of the included title layout. The static inflate methods build the view tree from that
 * layout and return a binding for it. The bind methods wrap a tree that was already inflated. A
 * concrete subclass finds each view and passes it to the protected constructor, which fills the
 * final fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityDrinkReminderBinding extends ViewDataBinding {
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TableRow endTimeSet;

  @NonNull
  public final TableRow intervalLayout;

  @NonNull
  public final TextView monitorFreq;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TableRow startTimeSet;

  /**
   * Takes views that the subclass has already found in the tree. _localFieldCount tells the base
   * class how many observable slots to watch for changes.
   */
  protected ActivityDrinkReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch alarmSwitch, TitleLayoutE3Binding appTitle, TextView endTime, TableRow endTimeSet,
      TableRow intervalLayout, TextView monitorFreq, TextView startTime, TableRow startTimeSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmSwitch = alarmSwitch;
    this.appTitle = appTitle;
    this.endTime = endTime;
    this.endTimeSet = endTimeSet;
    this.intervalLayout = intervalLayout;
    this.monitorFreq = monitorFreq;
    this.startTime = startTime;
    this.startTimeSet = startTimeSet;
  }

  @NonNull
  public static ActivityDrinkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkReminderBinding>inflateInternal(inflater, R.layout.activity_drink_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkReminderBinding>inflateInternal(inflater, R.layout.activity_drink_reminder, null, false, component);
  }

  public static ActivityDrinkReminderBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_drink_reminder. The overload
    // casts the result to this type, which holds only for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkReminderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDrinkReminderBinding)bind(component, view, R.layout.activity_drink_reminder);
  }
}
