/*
 * Abstract typed holder for the views of the activity_circle layout: the included title binding,
 * seven weekday check boxes, a once check box and a submit button. The protected constructor only
 * stores the references it is given. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding, so callers get the concrete subclass typed as this class. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityCircleBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final CheckBox fridayCheck;

  @NonNull
  public final CheckBox mondayCheck;

  @NonNull
  public final CheckBox onceCheck;

  @NonNull
  public final CheckBox saturdayCheck;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final CheckBox sundayCheck;

  @NonNull
  public final CheckBox thursdayCheck;

  @NonNull
  public final CheckBox tuesdayCheck;

  @NonNull
  public final CheckBox wednesdayCheck;

  protected ActivityCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, CheckBox fridayCheck, CheckBox mondayCheck,
      CheckBox onceCheck, CheckBox saturdayCheck, AppCompatButton submit, CheckBox sundayCheck,
      CheckBox thursdayCheck, CheckBox tuesdayCheck, CheckBox wednesdayCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.fridayCheck = fridayCheck;
    this.mondayCheck = mondayCheck;
    this.onceCheck = onceCheck;
    this.saturdayCheck = saturdayCheck;
    this.submit = submit;
    this.sundayCheck = sundayCheck;
    this.thursdayCheck = thursdayCheck;
    this.tuesdayCheck = tuesdayCheck;
    this.wednesdayCheck = wednesdayCheck;
  }

  @NonNull
  public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleBinding>inflateInternal(inflater, R.layout.activity_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleBinding>inflateInternal(inflater, R.layout.activity_circle, null, false, component);
  }

  @NonNull
  public static ActivityCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_circle, the layout id handed to
    // ViewDataBinding.bind.
    return (ActivityCircleBinding)bind(component, view, R.layout.activity_circle);
  }
}
