/*
 * Holds typed references to the views of the photo dial set layout and offers static factories
 * that inflate it or attach to an existing view. The fields mix an included title binding, image
 * views, text views, a button, a ProgressBar and a RecyclerView. They are filled once by the
 * subclass's constructor through the protected constructor here. All factories end in
 * ViewDataBinding calls keyed by R.layout.activity_photo_dial_set.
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

public abstract class ActivityPhotoDialSetBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final AppCompatImageView currentImage;

  @NonNull
  public final TextView descriptionContent;

  @NonNull
  public final TextView dialDescription;

  @NonNull
  public final TextView dialName;

  /**
   * Despite the name, dialProgress is an AppCompatImageView; the ProgressBar is the separate
   * progress field.
   */
  @NonNull
  public final AppCompatImageView dialProgress;

  @NonNull
  public final AppCompatButton install;

  /**
   * The only ProgressBar in this layout. progressText is a separate TextView that is not linked to
   * it here.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatImageView selectTake;

  /**
   * A RecyclerView, so an adapter and layout manager must be set before it shows any items.
   */
  @NonNull
  public final RecyclerView zodiacList;

  /**
   * Each field is final and set once. _localFieldCount is 1 in ActivityPhotoDialSetBindingImpl,
   * which tracks the title.
   */
  protected ActivityPhotoDialSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatImageView currentImage, TextView descriptionContent,
      TextView dialDescription, TextView dialName, AppCompatImageView dialProgress,
      AppCompatButton install, ProgressBar progress, TextView progressText,
      AppCompatImageView selectTake, RecyclerView zodiacList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.currentImage = currentImage;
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
  public static ActivityPhotoDialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoDialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated view is
    // added under root.
    return ViewDataBinding.<ActivityPhotoDialSetBinding>inflateInternal(inflater, R.layout.activity_photo_dial_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoDialSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoDialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityPhotoDialSetBinding>inflateInternal(inflater, R.layout.activity_photo_dial_set, null, false, component);
  }

  public static ActivityPhotoDialSetBinding bind(@NonNull View view) {
    // For a view already inflated from activity_photo_dial_set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @Deprecated
  public static ActivityPhotoDialSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast to this type holds.
    return (ActivityPhotoDialSetBinding)bind(component, view, R.layout.activity_photo_dial_set);
  }
}
