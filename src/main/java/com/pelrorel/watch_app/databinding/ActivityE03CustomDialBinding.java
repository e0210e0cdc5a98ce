/*
 * Gives typed access to the views of the activity_e03_custom_dial layout. These are a current
 * image, the dial name and description texts, a progress image, a progress bar with its text, a
 * selection image, an install button, a RecyclerView list, and the binding of the included title
 * layout. The static inflate methods create the view tree from that layout; the bind methods wrap
 * a tree that is already inflated. Both paths end in a concrete subclass, which passes the views
 * it finds to the protected constructor, and the constructor stores each one in a final field.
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

public abstract class ActivityE03CustomDialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView currentImage;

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
  public final TitleLayoutE3Binding titleLayoutE3;

  @NonNull
  public final RecyclerView zodiacList;

  /**
   * The arguments arrive in field order, not in the order the views sit in the layout. The
   * subclass takes care of that mapping.
   */
  protected ActivityE03CustomDialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView currentImage, TextView descriptionContent,
      TextView dialDescription, TextView dialName, AppCompatImageView dialProgress,
      AppCompatButton install, ProgressBar progress, TextView progressText,
      AppCompatImageView selectTake, TitleLayoutE3Binding titleLayoutE3,
      RecyclerView zodiacList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentImage = currentImage;
    this.descriptionContent = descriptionContent;
    this.dialDescription = dialDescription;
    this.dialName = dialName;
    this.dialProgress = dialProgress;
    this.install = install;
    this.progress = progress;
    this.progressText = progressText;
    this.selectTake = selectTake;
    this.titleLayoutE3 = titleLayoutE3;
    this.zodiacList = zodiacList;
  }

  @NonNull
  public static ActivityE03CustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03CustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_e03_custom_dial through the data binding runtime, which returns
    // the binding class registered for that layout.
    return ViewDataBinding.<ActivityE03CustomDialBinding>inflateInternal(inflater, R.layout.activity_e03_custom_dial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03CustomDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03CustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityE03CustomDialBinding>inflateInternal(inflater, R.layout.activity_e03_custom_dial, null, false, component);
  }

  public static ActivityE03CustomDialBinding bind(@NonNull View view) {
    // Valid only for the root of a tree inflated from activity_e03_custom_dial, because the
    // overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityE03CustomDialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityE03CustomDialBinding)bind(component, view, R.layout.activity_e03_custom_dial);
  }
}
