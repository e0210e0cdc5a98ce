/*
 * Declares typed handles for every view of the G03 habit editor, plus static factories that
 * produce them. Each inflate overload funnels into inflateInternal with
 * R.layout.activity_add_g03_habit, and the bind overloads wrap a view already inflated from that
 * layout. A subclass fills the final fields through the protected constructor, so callers use them
 * directly instead of looking views up by id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Add or edit a habit of a G03 watch: icon, colour, name, start and end time and repeat days.
 */
public abstract class ActivityAddG03HabitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addHabit;

  /**
   * A nested binding for the included title layout, not a plain view; the title's own views are
   * reached through it. The subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final TableRow cycleLayout;

  @NonNull
  public final AppCompatButton deleteHabit;

  @NonNull
  public final TableRow endLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final AppCompatImageView habitIcon;

  @NonNull
  public final EditText habitName;

  @NonNull
  public final RecyclerView habitType;

  @NonNull
  public final View habitTypeColor;

  @NonNull
  public final TableRow startLayout;

  @NonNull
  public final TextView startTime;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 1 for appTitle. Every view argument is stored unchanged, so the parameter order must
   * match the casts in the subclass constructor.
   */
  protected ActivityAddG03HabitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addHabit, TitleLayoutE3Binding appTitle, ColorPickerView colorPicker,
      TextView cycle, TableRow cycleLayout, AppCompatButton deleteHabit, TableRow endLayout,
      TextView endTime, AppCompatImageView habitIcon, EditText habitName, RecyclerView habitType,
      View habitTypeColor, TableRow startLayout, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHabit = addHabit;
    this.appTitle = appTitle;
    this.colorPicker = colorPicker;
    this.cycle = cycle;
    this.cycleLayout = cycleLayout;
    this.deleteHabit = deleteHabit;
    this.endLayout = endLayout;
    this.endTime = endTime;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.habitType = habitType;
    this.habitTypeColor = habitTypeColor;
    this.startLayout = startLayout;
    this.startTime = startTime;
  }

  @NonNull
  public static ActivityAddG03HabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installs
    // one. With attachToRoot true the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddG03HabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddG03HabitBinding>inflateInternal(inflater, R.layout.activity_add_g03_habit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddG03HabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddG03HabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no container layout parameters and is not
    // attached anywhere; the caller must attach it.
    return ViewDataBinding.<ActivityAddG03HabitBinding>inflateInternal(inflater, R.layout.activity_add_g03_habit, null, false, component);
  }

  @NonNull
  public static ActivityAddG03HabitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddG03HabitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_add_g03_habit.
    return (ActivityAddG03HabitBinding)bind(component, view, R.layout.activity_add_g03_habit);
  }
}
