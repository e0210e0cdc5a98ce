/*
 * Exposes the check image and the title text of R.layout.item_share_friends as final fields.
 * Static factories either inflate that layout or bind a view that is already inflated from it. The
 * overloads without a component pass DataBindingUtil's default one; the others call
 * ViewDataBinding directly with the layout id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.item_share_friends, fixed once in the constructor by the generated subclass.
 */
public abstract class ItemShareFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field-name order, ivCheck before tvTitle, not in slot order; the subclass
   * reorders its array slots to match.
   */
  protected ItemShareFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareFriendsBinding>inflateInternal(inflater, R.layout.item_share_friends, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated tree stays detached.
   */
  @NonNull
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareFriendsBinding>inflateInternal(inflater, R.layout.item_share_friends, null, false, component);
  }

  public static ItemShareFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to ItemShareFriendsBinding holds only for a view inflated from item_share_friends.
   */
  @Deprecated
  public static ItemShareFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShareFriendsBinding)bind(component, view, R.layout.item_share_friends);
  }
}
