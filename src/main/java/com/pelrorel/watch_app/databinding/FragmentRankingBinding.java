/*
 * Holds typed references to the eight views of the fragment_ranking layout and offers static
 * factories that produce them. The views include a TableRow, a RecyclerView list, a
 * CircleImageView from the app's custom_view package and text labels. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_ranking. The subclass for that layout
 * fills these final fields through the protected constructor. Nothing is observed, so callers fill
 * the views directly.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @NonNull
  public final TableRow myRank;

  @NonNull
  public final RelativeLayout num;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final AppCompatImageView rankingIcon;

  /**
   * The binding only stores the list; the caller must set an adapter and a layout manager before
   * items appear.
   */
  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final TextView userData;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class or the subclass's
   * cast fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Assigns views the subclass has already located; _localFieldCount is 0 because nothing is
   * observed.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow myRank, RelativeLayout num, TextView ranking, AppCompatImageView rankingIcon,
      RecyclerView rankingList, TextView userData, CircleImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myRank = myRank;
    this.num = num;
    this.ranking = ranking;
    this.rankingIcon = rankingIcon;
    this.rankingList = rankingList;
    this.userData = userData;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  /**
   * root supplies layout parameters when non-null, and attachToRoot true also adds the inflated
   * view to it.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate paths end here with the layout id fixed, which lets the
    // generic call return this type.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_ranking.
   */
  @NonNull
  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout id down to this type.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
