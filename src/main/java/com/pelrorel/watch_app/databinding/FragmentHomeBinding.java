/*
 * Declares the abstract binding type for fragment_home, with seventeen final view fields that a
 * subclass supplies through one constructor call. Eight of them are TextViews. The rest are three
 * layouts, a button, an image view, a RecyclerView, a ScrollView, a SmartRefreshLayout and the
 * app's RingView. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_home, and the plain forms add DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.RingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers reach the views through these public final fields instead of looking them up by id. The
 * fields are final and set only in the constructor, so they cannot be reassigned once the binding
 * exists.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindDevice;

  @NonNull
  public final TextView calorie;

  @NonNull
  public final AppCompatButton connectState;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView dayCalorie;

  @NonNull
  public final TextView dayDistance;

  @NonNull
  public final LinearLayout dayInfo;

  @NonNull
  public final TextView dayStep;

  @NonNull
  public final TextView dayTime;

  @NonNull
  public final AppCompatImageView delectLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RingView ringView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout state;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView time;

  /**
   * Parameters come in field-name order and are matched to fields only by position. A subclass
   * that swapped two TextViews, such as calorie and distance, would still compile but would fill
   * the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bindDevice, TextView calorie, AppCompatButton connectState,
      RecyclerView dataList, TextView dayCalorie, TextView dayDistance, LinearLayout dayInfo,
      TextView dayStep, TextView dayTime, AppCompatImageView delectLayout, TextView distance,
      SmartRefreshLayout refreshLayout, RingView ringView, ScrollView scrollView,
      RelativeLayout state, TextView step, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDevice = bindDevice;
    this.calorie = calorie;
    this.connectState = connectState;
    this.dataList = dataList;
    this.dayCalorie = dayCalorie;
    this.dayDistance = dayDistance;
    this.dayInfo = dayInfo;
    this.dayStep = dayStep;
    this.dayTime = dayTime;
    this.delectLayout = delectLayout;
    this.distance = distance;
    this.refreshLayout = refreshLayout;
    this.ringView = ringView;
    this.scrollView = scrollView;
    this.state = state;
    this.step = step;
    this.time = time;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated form, which supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_home layout; the library's result is cast to
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
