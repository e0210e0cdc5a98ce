/*
 * Holds typed references to the views of the personal setting layout and offers static factories
 * that inflate it or attach to an existing view. This layout includes no other layout, so every
 * field is a plain view. All factories end in ViewDataBinding calls keyed by
 * R.layout.activity_personal_setting. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton nextButton;

  /**
   * A plain EditText, so callers read the entered text from it directly; nothing here binds it to
   * a variable.
   */
  @NonNull
  public final EditText nick;

  /**
   * An app-defined image view from the custom_view package.
   */
  @NonNull
  public final CircleImageView personIcon;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The field is named tooBar, matching the view id tooBar used by the subclass.
   */
  @NonNull
  public final Toolbar tooBar;

  /**
   * Every field is final and assigned once. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected ActivityPersonalSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton nextButton, EditText nick, CircleImageView personIcon,
      AppCompatButton skipButton, RelativeLayout titleLayout, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.nick = nick;
    this.personIcon = personIcon;
    this.skipButton = skipButton;
    this.titleLayout = titleLayout;
    this.tooBar = tooBar;
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given its layout
    // parameters.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view comes back detached.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_personal_setting.
   */
  public static ActivityPersonalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the data
   * binding compiler.
   */
  @Deprecated
  public static ActivityPersonalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so the cast to this type
    // holds.
    return (ActivityPersonalSettingBinding)bind(component, view, R.layout.activity_personal_setting);
  }
}
