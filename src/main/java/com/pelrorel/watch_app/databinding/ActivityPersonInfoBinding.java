/*
 * Holds typed references to the views of the person info layout and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Every factory ends in a
 * ViewDataBinding call keyed by R.layout.activity_person_info, and the returned object is cast to
 * this type. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  @NonNull
  public final AppCompatButton finishInfo;

  @NonNull
  public final TextView inputBirthday;

  @NonNull
  public final TextView inputHeight;

  @NonNull
  public final TextView inputNick;

  @NonNull
  public final TextView inputSex;

  @NonNull
  public final TextView inputWeight;

  /**
   * An app-defined view type, which makes the icon a custom view rather than a framework
   * ImageView.
   */
  @NonNull
  public final CircleImageView personIcon;

  @NonNull
  public final TextView userUnit;

  /**
   * Each view field is final and set exactly once here from the views the subclass maps.
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityPersonInfoBindingImpl passes 1, for the title.
   */
  protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, AppCompatButton finishInfo, TextView inputBirthday,
      TextView inputHeight, TextView inputNick, TextView inputSex, TextView inputWeight,
      CircleImageView personIcon, TextView userUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.finishInfo = finishInfo;
    this.inputBirthday = inputBirthday;
    this.inputHeight = inputHeight;
    this.inputNick = inputNick;
    this.inputSex = inputSex;
    this.inputWeight = inputWeight;
    this.personIcon = personIcon;
    this.userUnit = userUnit;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers only supply the inflater, parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, though the parent can still
    // supply layout parameters. With true, the new view is added to root.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root view is detached, and no parent layout
    // parameters are applied to it.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_person_info, for example by setContentView.
   */
  public static ActivityPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @Deprecated
  public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id.
    return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
  }
}
