/*
 * Gives typed access to the views of the activity_add_event layout, an event form with label and
 * value TextViews, two Switches, two TableRows, a submit button and an included title binding. The
 * inflate overloads create R.layout.activity_add_event, the bind overloads wrap an existing view,
 * and overloads without a component fill in DataBindingUtil's default. All references are final
 * fields assigned once in the constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityAddEventBinding extends ViewDataBinding {
  /**
   * A nested binding object for the title layout, not a View; its own fields hold the title's
   * views.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView cycleHint;

  @NonNull
  public final TextView cycleTime;

  @NonNull
  public final TextView eventHint;

  @NonNull
  public final TableRow eventLayout;

  @NonNull
  public final TextView eventName;

  /**
   * Both this field and laterSwitch use the platform Switch type, so the views in the layout must
   * be that class.
   */
  @NonNull
  public final Switch eventSwitch;

  @NonNull
  public final TextView laterHint;

  @NonNull
  public final Switch laterSwitch;

  @NonNull
  public final TextView laterTime;

  @NonNull
  public final TextView laterTimeHint;

  @NonNull
  public final TextView methodHint;

  @NonNull
  public final TextView nameHint;

  /**
   * Typed as TableRow, like eventLayout, so callers get row-container methods instead of TextView
   * ones.
   */
  @NonNull
  public final TableRow reminderLayout;

  @NonNull
  public final TextView reminderMethod;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView timeHint;

  @NonNull
  public final TextView typeHint;

  @NonNull
  public final TextView typeName;

  /**
   * Twenty views arrive in alphabetical parameter order; any subclass must pass its located views
   * in exactly this order, along with the count of fields it observes.
   */
  protected ActivityAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView cycleHint, TextView cycleTime, TextView eventHint,
      TableRow eventLayout, TextView eventName, Switch eventSwitch, TextView laterHint,
      Switch laterSwitch, TextView laterTime, TextView laterTimeHint, TextView methodHint,
      TextView nameHint, TableRow reminderLayout, TextView reminderMethod, TextView reminderTime,
      AppCompatButton submit, TextView timeHint, TextView typeHint, TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.cycleHint = cycleHint;
    this.cycleTime = cycleTime;
    this.eventHint = eventHint;
    this.eventLayout = eventLayout;
    this.eventName = eventName;
    this.eventSwitch = eventSwitch;
    this.laterHint = laterHint;
    this.laterSwitch = laterSwitch;
    this.laterTime = laterTime;
    this.laterTimeHint = laterTimeHint;
    this.methodHint = methodHint;
    this.nameHint = nameHint;
    this.reminderLayout = reminderLayout;
    this.reminderMethod = reminderMethod;
    this.reminderTime = reminderTime;
    this.submit = submit;
    this.timeHint = timeHint;
    this.typeHint = typeHint;
    this.typeName = typeName;
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_event under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view stays detached until the caller adds
    // it.
    return ViewDataBinding.<ActivityAddEventBinding>inflateInternal(inflater, R.layout.activity_add_event, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_event, using the default component.
   */
  public static ActivityAddEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with the activity_add_event layout id and casts the result to
    // this type.
    return (ActivityAddEventBinding)bind(component, view, R.layout.activity_add_event);
  }
}
