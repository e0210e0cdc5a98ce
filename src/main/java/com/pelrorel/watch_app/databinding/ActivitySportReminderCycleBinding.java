/*
 * Exposes the two views of the sport reminder cycle screen, the included title binding and the
 * list, as final fields, and offers static factories that inflate the layout or bind an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with the
 * activity_sport_reminder_cycle layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_sport_reminder_cycle, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivitySportReminderCycleBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the title's own views and rebinds are reached through it, and the
   * subclass nests it in this binding.
   */
  @NonNull
  public final TitleLayoutE3Binding cycleTitle;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySportReminderCycleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayoutE3Binding cycleTitle, RecyclerView recyclerView) {
    // The local field count fixes how many observed fields the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleTitle = cycleTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySportReminderCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportReminderCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportReminderCycleBinding>inflateInternal(inflater, R.layout.activity_sport_reminder_cycle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportReminderCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportReminderCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySportReminderCycleBinding>inflateInternal(inflater, R.layout.activity_sport_reminder_cycle, null, false, component);
  }

  public static ActivitySportReminderCycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportReminderCycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id, so the view must be the root of an inflated
    // activity_sport_reminder_cycle layout.
    return (ActivitySportReminderCycleBinding)bind(component, view, R.layout.activity_sport_reminder_cycle);
  }
}
