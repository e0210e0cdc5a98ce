/*
 * Gives typed access to the views of the activity_e03_disturb layout. These are a disturb switch,
 * a set of text views for the disturb setting and the start and end times, and the binding of the
 * included title layout. The inflate methods build the tree from that layout and return a binding
 * for it. The bind methods wrap a tree that is already inflated. Either way, a concrete subclass
 * passes the views it found to the protected constructor, which stores them in final fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityE03DisturbBinding extends ViewDataBinding {
  @NonNull
  public final TextView disturbSet;

  @NonNull
  public final Switch disturbSwitch;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeSet;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeSet;

  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * The views must already be found and cast; _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected ActivityE03DisturbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView disturbSet, Switch disturbSwitch, TextView endTime, TextView endTimeSet,
      TextView startTime, TextView startTimeSet, TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disturbSet = disturbSet;
    this.disturbSwitch = disturbSwitch;
    this.endTime = endTime;
    this.endTimeSet = endTimeSet;
    this.startTime = startTime;
    this.startTimeSet = startTimeSet;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03DisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03DisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_e03_disturb, and the data binding runtime returns the binding
    // class registered for that layout.
    return ViewDataBinding.<ActivityE03DisturbBinding>inflateInternal(inflater, R.layout.activity_e03_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03DisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03DisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityE03DisturbBinding>inflateInternal(inflater, R.layout.activity_e03_disturb, null, false, component);
  }

  public static ActivityE03DisturbBinding bind(@NonNull View view) {
    // Works only on the root of a tree inflated from activity_e03_disturb, since the overload
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityE03DisturbBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityE03DisturbBinding)bind(component, view, R.layout.activity_e03_disturb);
  }
}
