/*
 * Holds typed references to the four views of the fragment_period layout and offers static
 * factories that produce them. The views are three TextViews and a RecyclerView list. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_period. The subclass
 * for that layout fills these final fields through the protected constructor.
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

public abstract class FragmentPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDay;

  @NonNull
  public final TextView currentLevel;

  /**
   * The binding only stores the list; the caller must still set an adapter and a layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final TextView tabooDescription;

  /**
   * Assigns views the subclass has already located; _localFieldCount is 0 because nothing is
   * observed.
   */
  protected FragmentPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentDay, TextView currentLevel, RecyclerView dateList,
      TextView tabooDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDay = currentDay;
    this.currentLevel = currentLevel;
    this.dateList = dateList;
    this.tabooDescription = tabooDescription;
  }

  /**
   * root supplies layout parameters when non-null, and attachToRoot true also adds the inflated
   * view to it.
   */
  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate paths end here with the layout id fixed, which lets the
    // generic call return this type.
    return ViewDataBinding.<FragmentPeriodBinding>inflateInternal(inflater, R.layout.fragment_period, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPeriodBinding>inflateInternal(inflater, R.layout.fragment_period, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_period rather than creating new views.
   */
  @NonNull
  public static FragmentPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id down to this type.
    return (FragmentPeriodBinding)bind(component, view, R.layout.fragment_period);
  }
}
