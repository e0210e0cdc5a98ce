/*
 * Gives typed access to the views of the activity_friends_manage layout: a button, a RecyclerView,
 * a SwipeRecyclerView, two TextViews and a Toolbar. The inflate methods create the view tree and
 * this binding in one step through ViewDataBinding.inflateInternal, and the bind methods wrap a
 * tree that already exists. Both paths pass R.layout.activity_friends_manage, so the library can
 * pick the concrete subclass whose constructor fills every final field once.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityFriendsManageBinding extends ViewDataBinding {
  @NonNull
  public final Button addFriends;

  @NonNull
  public final RecyclerView myFriendsView;

  @NonNull
  public final SwipeRecyclerView newFriendsView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final TextView tvTwoCode;

  /**
   * Each view argument is stored as given in the field of the same name. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected ActivityFriendsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFriends, RecyclerView myFriendsView, SwipeRecyclerView newFriendsView,
      TextView titleTxt, Toolbar tooBar, TextView tvTwoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriends = addFriends;
    this.myFriendsView = myFriendsView;
    this.newFriendsView = newFriendsView;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.tvTwoCode = tvTwoCode;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the new root is added to
   * root; otherwise root, if not null, only supplies layout parameters.
   */
  @NonNull
  public static ActivityFriendsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsManageBinding>inflateInternal(inflater, R.layout.activity_friends_manage, root, attachToRoot, component);
  }

  /**
   * Same as the component overload below: no parent and no attachment, so the caller places the
   * returned getRoot() itself.
   */
  @NonNull
  public static ActivityFriendsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsManageBinding>inflateInternal(inflater, R.layout.activity_friends_manage, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_friends_manage, because the layout
   * id is what selects the binding class.
   */
  public static ActivityFriendsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendsManageBinding)bind(component, view, R.layout.activity_friends_manage);
  }
}
