/*
 * Typed view holder for R.layout.activity_sedentary. Besides nine views it holds appTitle, the
 * nested binding of an included header layout, so callers reach the header's views through
 * appTitle. The protected constructor stores what a subclass has found. The inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default component when none is passed.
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

public abstract class ActivitySedentaryBinding extends ViewDataBinding {
  /**
   * This is a binding, not a View; its own root sits inside this layout's tree.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeSet;

  @NonNull
  public final TableRow intervalLayout;

  @NonNull
  public final TextView intervalTime;

  @NonNull
  public final TextView monitorFreq;

  @NonNull
  public final TextView sitSet;

  @NonNull
  public final Switch sitSwitch;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeSet;

  /**
   * Parameters follow the field names in alphabetical order, not the subclass's slot order, so
   * each view must be matched by type and name when passed.
   */
  protected ActivitySedentaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView endTime, TextView endTimeSet,
      TableRow intervalLayout, TextView intervalTime, TextView monitorFreq, TextView sitSet,
      Switch sitSwitch, TextView startTime, TextView startTimeSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.endTime = endTime;
    this.endTimeSet = endTimeSet;
    this.intervalLayout = intervalLayout;
    this.intervalTime = intervalTime;
    this.monitorFreq = monitorFreq;
    this.sitSet = sitSet;
    this.sitSwitch = sitSwitch;
    this.startTime = startTime;
    this.startTimeSet = startTimeSet;
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the null-parent overload below, so this layout id appears
    // only in these two places and in bind.
    return ViewDataBinding.<ActivitySedentaryBinding>inflateInternal(inflater, R.layout.activity_sedentary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySedentaryBinding>inflateInternal(inflater, R.layout.activity_sedentary, null, false, component);
  }

  public static ActivitySedentaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySedentaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySedentaryBinding)bind(component, view, R.layout.activity_sedentary);
  }
}
