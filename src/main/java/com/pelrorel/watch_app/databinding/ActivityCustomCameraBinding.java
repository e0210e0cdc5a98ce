/*
 * Abstract typed holder for the views of the activity_custom_camera layout: a CircleImageView
 * album, camera-switch and flash image views, a take-photo button, a toolbar and a
 * Camera2TextureView preview. The protected constructor only keeps the references it receives. The
 * static inflate and bind methods create or attach the binding through ViewDataBinding and cast
 * the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.camera.Camera2TextureView;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class ActivityCustomCameraBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView album;

  @NonNull
  public final AppCompatImageView cameraSwitch;

  @NonNull
  public final AppCompatImageView flashLight;

  @NonNull
  public final AppCompatButton takePhoto;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final Camera2TextureView viewCamera;

  protected ActivityCustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView album, AppCompatImageView cameraSwitch, AppCompatImageView flashLight,
      AppCompatButton takePhoto, Toolbar tooBar, Camera2TextureView viewCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.cameraSwitch = cameraSwitch;
    this.flashLight = flashLight;
    this.takePhoto = takePhoto;
    this.tooBar = tooBar;
    this.viewCamera = viewCamera;
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree is added to root; if false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_custom_camera and returns the binding typed as this class;
    // the component may be null.
    return ViewDataBinding.<ActivityCustomCameraBinding>inflateInternal(inflater, R.layout.activity_custom_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, using no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned binding's root view is not attached, so the caller must add it to a hierarchy
    // or set it as content.
    return ViewDataBinding.<ActivityCustomCameraBinding>inflateInternal(inflater, R.layout.activity_custom_camera, null, false, component);
  }

  @NonNull
  public static ActivityCustomCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from activity_custom_camera, the layout id
    // passed to ViewDataBinding.bind.
    return (ActivityCustomCameraBinding)bind(component, view, R.layout.activity_custom_camera);
  }
}
