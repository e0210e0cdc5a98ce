/*
 * Holds typed references to the views of R.layout.activity_user_info. These are a CircleImageView,
 * a toolbar, a title TextView and TextViews for the user's nick, sex, birthday, height, weight,
 * unit, region and delete entries. Static inflate overloads create the layout, with or without a
 * parent, and bind overloads wrap a view that is already inflated. The forms without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass sets each field once, through
 * the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

/**
 * Views of R.layout.activity_user_info, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final TextView userBirthday;

  @NonNull
  public final TextView userDelete;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final TextView userNick;

  @NonNull
  public final TextView userRegion;

  @NonNull
  public final TextView userSex;

  @NonNull
  public final TextView userUnit;

  @NonNull
  public final TextView userWeight;

  /**
   * Takes eleven view arguments in alphabetical field order; each final field is assigned only
   * here.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headImage, TextView titleTxt, Toolbar tooBar, TextView userBirthday,
      TextView userDelete, TextView userHeight, TextView userNick, TextView userRegion,
      TextView userSex, TextView userUnit, TextView userWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.userBirthday = userBirthday;
    this.userDelete = userDelete;
    this.userHeight = userHeight;
    this.userNick = userNick;
    this.userRegion = userRegion;
    this.userSex = userSex;
    this.userUnit = userUnit;
    this.userWeight = userWeight;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. When it is false, layout params are
    // only taken from root when root is non-null.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Uses the default component and returns the binding for this view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_user_info.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
