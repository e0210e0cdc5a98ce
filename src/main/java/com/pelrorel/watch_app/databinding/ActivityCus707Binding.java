/*
 * Abstract typed holder for the views of the activity_cus_707 layout. These are the included title
 * binding, image views for the current image, style and selection, name and description texts, a
 * progress bar with its text, an install button and a RecyclerView. The protected constructor only
 * stores what it is given. The static inflate and bind methods build or attach the binding through
 * ViewDataBinding and cast it to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

public abstract class ActivityCus707Binding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final AppCompatImageView currentImage;

  @NonNull
  public final AppCompatImageView currentStyle;

  @NonNull
  public final TextView descriptionContent;

  @NonNull
  public final TextView dialDescription;

  @NonNull
  public final TextView dialName;

  @NonNull
  public final AppCompatImageView dialProgress;

  @NonNull
  public final AppCompatButton install;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatImageView selectTake;

  @NonNull
  public final RecyclerView zodiacList;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The twelve view references are assigned in
   * the order of the parameters, not of their slots, and none is checked for null.
   */
  protected ActivityCus707Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatImageView currentImage,
      AppCompatImageView currentStyle, TextView descriptionContent, TextView dialDescription,
      TextView dialName, AppCompatImageView dialProgress, AppCompatButton install,
      ProgressBar progress, TextView progressText, AppCompatImageView selectTake,
      RecyclerView zodiacList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.currentImage = currentImage;
    this.currentStyle = currentStyle;
    this.descriptionContent = descriptionContent;
    this.dialDescription = dialDescription;
    this.dialName = dialName;
    this.dialProgress = dialProgress;
    this.install = install;
    this.progress = progress;
    this.progressText = progressText;
    this.selectTake = selectTake;
    this.zodiacList = zodiacList;
  }

  @NonNull
  public static ActivityCus707Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCus707Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is handed unchanged to inflateInternal together with the
    // activity_cus_707 layout id.
    return ViewDataBinding.<ActivityCus707Binding>inflateInternal(inflater, R.layout.activity_cus_707, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCus707Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCus707Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityCus707Binding>inflateInternal(inflater, R.layout.activity_cus_707, null, false, component);
  }

  @NonNull
  public static ActivityCus707Binding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component; view must already contain the
    // activity_cus_707 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCus707Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_cus_707.
    return (ActivityCus707Binding)bind(component, view, R.layout.activity_cus_707);
  }
}
