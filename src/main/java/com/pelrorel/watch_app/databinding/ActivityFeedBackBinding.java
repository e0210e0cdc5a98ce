/*
 * Declares the views of the feedback layout as public final fields, plus the static entry points
 * that create a binding for R.layout.activity_feed_back or attach one to an existing view. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated sibling. That sibling calls inflateInternal, or bind for an existing view. The
 * concrete subclass supplies every view through the protected constructor, and the fields cannot
 * change after that.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Feedback form: text, up to six pictures and the send button.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included title layout, not a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView fiveImage;

  @NonNull
  public final AppCompatImageView fourImage;

  /**
   * The text entry field. The fields are in name order, so the six image fields are not listed in
   * display order.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatButton sendEmail;

  @NonNull
  public final AppCompatImageView sixImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  /**
   * _localFieldCount is the number of observed child objects; the subclass passes 1, for appTitle.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatImageView firstImage, AppCompatImageView fiveImage,
      AppCompatImageView fourImage, EditText inputText, AppCompatImageView secondImage,
      AppCompatButton sendEmail, AppCompatImageView sixImage, AppCompatImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.firstImage = firstImage;
    this.fiveImage = fiveImage;
    this.fourImage = fourImage;
    this.inputText = inputText;
    this.secondImage = secondImage;
    this.sendEmail = sendEmail;
    this.sixImage = sixImage;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is returned unattached and root only supplies
    // its layout parameters.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view of the layout gets no layout parameters from a container.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_feed_back layout; the result is
    // cast to this type.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
