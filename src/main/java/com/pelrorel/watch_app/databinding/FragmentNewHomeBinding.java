/*
 * Holds typed references to the 15 views of the fragment_new_home layout, among them a
 * SmartRefreshLayout, a RecyclerView and a SemicircleView, and offers static ways to get them. A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each in a final public field. The inflate overloads create the view tree from the layout, and
 * the bind overloads attach to a tree that already exists. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated forms that accept one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.view.semicircleview.SemicircleView;

public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTemp;

  @NonNull
  public final ImageView connectState;

  @NonNull
  public final TextView dayCalorie;

  @NonNull
  public final TextView dayDistance;

  @NonNull
  public final RelativeLayout dayInfo;

  @NonNull
  public final TextView dayStep;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView envTemp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SemicircleView semicircleView;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its views in that
   * order. connectState is typed as ImageView, so the view under that id must be one.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyTemp, ImageView connectState, TextView dayCalorie, TextView dayDistance,
      RelativeLayout dayInfo, TextView dayStep, TextView distanceUnit, TextView envTemp,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout rlTitle,
      SemicircleView semicircleView, TextView tvKcal, TextView tvStep, TextView tvTime) {
    // The base class gets the root and the observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTemp = bodyTemp;
    this.connectState = connectState;
    this.dayCalorie = dayCalorie;
    this.dayDistance = dayDistance;
    this.dayInfo = dayInfo;
    this.dayStep = dayStep;
    this.distanceUnit = distanceUnit;
    this.envTemp = envTemp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.semicircleView = semicircleView;
    this.tvKcal = tvKcal;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, the returned tree is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_new_home picks the binding that is built; the type argument only types the
    // result.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root view gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false, component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    // Binds an existing tree rather than inflating one, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for the view, and the cast narrows the base type
    // returned.
    return (FragmentNewHomeBinding)bind(component, view, R.layout.fragment_new_home);
  }
}
