/*
 * Holds typed handles to the views of the friends screen layout, plus static entry points that
 * create a binding for R.layout.activity_my_friends or attach one to it. Callers either inflate
 * the layout, getting a new view tree together with its binding, or bind a view that is already
 * inflated. The subclass resolves the views and passes them up into these final fields. The
 * overloads that take a component are deprecated; the others call them with the default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

public abstract class ActivityMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button addFriends;

  @NonNull
  public final TextView dayCalorie;

  @NonNull
  public final TextView dayDistance;

  @NonNull
  public final TextView dayStep;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final ImageView ivHr;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final ImageView ivSpo2;

  @NonNull
  public final ImageView ivStress;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTwoCode;

  /**
   * Stores the views the subclass resolved, in parameter order. Every field is final, so the set
   * of views is fixed for the life of the binding. _localFieldCount tells the base class how many
   * fields it observes.
   */
  protected ActivityMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFriends, TextView dayCalorie, TextView dayDistance, TextView dayStep,
      TextView distanceUnit, ImageView ivHr, ImageView ivMore, ImageView ivSleep,
      ImageView ivSpo2, ImageView ivStress, LinearLayout llNoData, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleTxt, Toolbar tooBar, TextView tvDate,
      TextView tvKcal, TextView tvStep, TextView tvTwoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriends = addFriends;
    this.dayCalorie = dayCalorie;
    this.dayDistance = dayDistance;
    this.dayStep = dayStep;
    this.distanceUnit = distanceUnit;
    this.ivHr = ivHr;
    this.ivMore = ivMore;
    this.ivSleep = ivSleep;
    this.ivSpo2 = ivSpo2;
    this.ivStress = ivStress;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.tvDate = tvDate;
    this.tvKcal = tvKcal;
    this.tvStep = tvStep;
    this.tvTwoCode = tvTwoCode;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} */
  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_friends and returns the binding for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is left detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)} */
  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false: there is no parent and nothing is attached.
    return ViewDataBinding.<ActivityMyFriendsBinding>inflateInternal(inflater, R.layout.activity_my_friends, null, false, component);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View view) {
    // The view must come from R.layout.activity_my_friends; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)} */
  @NonNull
  @Deprecated
  public static ActivityMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed to R.layout.activity_my_friends.
    return (ActivityMyFriendsBinding)bind(component, view, R.layout.activity_my_friends);
  }
}
