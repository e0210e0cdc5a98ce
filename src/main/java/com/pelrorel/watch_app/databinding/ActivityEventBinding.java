/*
 * Holds typed references to the views of the activity_event layout: an add icon, a
 * SwipeRecyclerView list, a no-data view, a title and a toolbar. Static factories inflate the
 * layout or bind an existing view. Overloads without a component fetch the default from
 * DataBindingUtil and delegate, and the component forms pass the layout id to inflateInternal. A
 * subclass sets the final fields once through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityEventBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addEvent;

  /**
   * This list comes from the yanzhenjie SwipeRecyclerView library.
   */
  @NonNull
  public final SwipeRecyclerView eventList;

  /**
   * The field is typed as a plain View, so only View methods such as visibility are reachable
   * without a cast.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  /**
   * The Impl passes 0 as _localFieldCount, because this layout has no included binding to observe.
   */
  protected ActivityEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addEvent, SwipeRecyclerView eventList, View noData, TextView titleTxt,
      Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvent = addEvent;
    this.eventList = eventList;
    this.noData = noData;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout parameters and does not receive the view.
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ActivityEventBinding>inflateInternal(inflater, R.layout.activity_event, null, false, component);
  }

  public static ActivityEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding, and the result is cast to this type.
    return (ActivityEventBinding)bind(component, view, R.layout.activity_event);
  }
}
