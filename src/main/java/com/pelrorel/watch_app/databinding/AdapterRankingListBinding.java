/*
 * Exposes the five views of the adapter_ranking_list layout as final fields set once through the
 * protected constructor, among them a CircleImageView from the app's custom_view package. The
 * static inflate and bind methods come in pairs. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with the fixed layout id and return the binding typed
 * to this class.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

/**
 * Views of R.layout.adapter_ranking_list, fixed once in the constructor by the generated subclass.
 */
public abstract class AdapterRankingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ranking;

  @NonNull
  public final AppCompatImageView rankingIcon;

  @NonNull
  public final TextView userData;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Each view is stored exactly as passed, so a subclass must supply the view whose id matches the
   * field, already cast to the field's type.
   */
  protected AdapterRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ranking, AppCompatImageView rankingIcon, TextView userData, CircleImageView userIcon,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ranking = ranking;
    this.rankingIcon = rankingIcon;
    this.userData = userData;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRankingListBinding>inflateInternal(inflater, R.layout.adapter_ranking_list, root, attachToRoot, component);
  }

  /**
   * Inflating without a parent returns a detached view that has no parent layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRankingListBinding>inflateInternal(inflater, R.layout.adapter_ranking_list, null, false, component);
  }

  public static AdapterRankingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the supplied view instead of inflating a new one; that view must come from
   * adapter_ranking_list for the returned binding to match it.
   */
  @Deprecated
  public static AdapterRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRankingListBinding)bind(component, view, R.layout.adapter_ranking_list);
  }
}
