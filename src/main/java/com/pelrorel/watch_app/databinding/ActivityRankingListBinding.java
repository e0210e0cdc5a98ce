/*
 * Typed access to the activity_ranking_list layout: the included title binding, two RadioButtons,
 * two plain Views (line and bottomLine) and a ViewPager, plus one bindable variable holding a
 * RankingListActivity. The view fields are final and set once by the constructor; the variable is
 * written only through the abstract setRankingView that a subclass implements and is read back
 * through getRankingView. The static inflate and bind overloads forward to ViewDataBinding with
 * the ranking layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.RankingListActivity;

/**
 * Binding for R.layout.activity_ranking_list: step and distance tabs over a pager, with the
 * bindable activity.
 */
public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RadioButton distanceRanking;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager rankingPage;

  @NonNull
  public final RadioButton stepRanking;

  @Bindable
  protected RankingListActivity mRankingView;

  protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, View bottomLine, RadioButton distanceRanking, View line,
      ViewPager rankingPage, RadioButton stepRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.bottomLine = bottomLine;
    this.distanceRanking = distanceRanking;
    this.line = line;
    this.rankingPage = rankingPage;
    this.stepRanking = stepRanking;
  }

  public abstract void setRankingView(@Nullable RankingListActivity RankingView);

  @Nullable
  public RankingListActivity getRankingView() {
    // Returns the value last stored, which may be null.
    return mRankingView;
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ranking_list under root; with attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingListBinding>inflateInternal(inflater, R.layout.activity_ranking_list, null, false, component);
  }

  @NonNull
  public static ActivityRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes the view came from
    // activity_ranking_list.
    return (ActivityRankingListBinding)bind(component, view, R.layout.activity_ranking_list);
  }
}
