/*
 * Gives typed access to the sport sort screen: an included title binding, a top RecyclerView and
 * nine LinearLayout sections, each a final field fixed in the constructor. The static inflate and
 * bind methods resolve the activity_sport_sort layout. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_sport_sort, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivitySportSortBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the title's own views and rebinds are reached through it, and the
   * subclass nests it in this binding.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final LinearLayout ballLayout;

  @NonNull
  public final LinearLayout danceLayout;

  @NonNull
  public final LinearLayout fightLayout;

  @NonNull
  public final LinearLayout leisureLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout outLayout;

  @NonNull
  public final LinearLayout snowLayout;

  /**
   * Only the list view itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView topRecyclerView;

  @NonNull
  public final LinearLayout trainingLayout;

  @NonNull
  public final LinearLayout waterLayout;

  /**
   * Arguments come in alphabetical order of field name. The subclass takes each view from a slot
   * array, so its call must match this order exactly.
   */
  protected ActivitySportSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, LinearLayout ballLayout, LinearLayout danceLayout,
      LinearLayout fightLayout, LinearLayout leisureLayout, LinearLayout otherLayout,
      LinearLayout outLayout, LinearLayout snowLayout, RecyclerView topRecyclerView,
      LinearLayout trainingLayout, LinearLayout waterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.ballLayout = ballLayout;
    this.danceLayout = danceLayout;
    this.fightLayout = fightLayout;
    this.leisureLayout = leisureLayout;
    this.otherLayout = otherLayout;
    this.outLayout = outLayout;
    this.snowLayout = snowLayout;
    this.topRecyclerView = topRecyclerView;
    this.trainingLayout = trainingLayout;
    this.waterLayout = waterLayout;
  }

  @NonNull
  public static ActivitySportSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; with a null root, attachToRoot has no
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportSortBinding>inflateInternal(inflater, R.layout.activity_sport_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySportSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySportSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<ActivitySportSortBinding>inflateInternal(inflater, R.layout.activity_sport_sort, null, false, component);
  }

  public static ActivitySportSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by this layout id, so the view must be the root of an inflated
    // activity_sport_sort layout.
    return (ActivitySportSortBinding)bind(component, view, R.layout.activity_sport_sort);
  }
}
