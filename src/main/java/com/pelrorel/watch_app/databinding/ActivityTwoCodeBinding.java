/*
 * Exposes the single tvSavePicture TextView of R.layout.activity_two_code. Static entry points
 * either inflate the layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take a component. The
 * concrete subclass sets the field once, through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_two_code, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityTwoCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSavePicture;

  /**
   * Only tvSavePicture is assigned; the subclass passes it bindings[1].
   */
  protected ActivityTwoCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSavePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSavePicture = tvSavePicture;
  }

  @NonNull
  public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityTwoCodeBinding>inflateInternal(inflater, R.layout.activity_two_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTwoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityTwoCodeBinding>inflateInternal(inflater, R.layout.activity_two_code, null, false, component);
  }

  public static ActivityTwoCodeBinding bind(@NonNull View view) {
    // Forwards the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTwoCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view inflated from R.layout.activity_two_code, because the cast
    // depends on that layout id.
    return (ActivityTwoCodeBinding)bind(component, view, R.layout.activity_two_code);
  }
}
