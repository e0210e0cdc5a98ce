/*
 * Holds the typed views of R.layout.activity_multi_sport, which are an included title, a no-data
 * TextView and a RecyclerView. It also offers static inflate and bind entry points. All overloads
 * funnel into ViewDataBinding with that layout id, using the default DataBindingComponent unless a
 * deprecated variant is given one. The concrete ActivityMultiSportBindingImpl fills the final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Workout records list.
 */
public abstract class ActivityMultiSportBinding extends ViewDataBinding {
  /**
   * This is an included title binding, not a View; the subclass forwards the lifecycle owner and
   * rebinds to it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView sportList;

  /**
   * The parameter order is fixed, and the subclass casts slots 1, 2 and 3 into it.
   */
  protected ActivityMultiSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView noData, RecyclerView sportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.noData = noData;
    this.sportList = sportList;
  }

  @NonNull
  public static ActivityMultiSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMultiSportBinding>inflateInternal(inflater, R.layout.activity_multi_sport, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityMultiSportBinding>inflateInternal(inflater, R.layout.activity_multi_sport, null, false, component);
  }

  @NonNull
  public static ActivityMultiSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMultiSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_multi_sport, because that layout id is passed to the
    // library lookup.
    return (ActivityMultiSportBinding)bind(component, view, R.layout.activity_multi_sport);
  }
}
