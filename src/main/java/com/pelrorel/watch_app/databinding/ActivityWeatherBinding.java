/*
 * Exposes the nine views of activity_weather: text views, a toolbar, an AppCompatButton, a
 * RadioGroup and two RadioButtons. It also provides the static inflate and bind entry points for
 * that layout. Overloads without a component forward DataBindingUtil's default component to
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_weather. Fields are final and set only by the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.activity_weather, fixed once in the constructor by the generated subclass.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView area;

  /**
   * celsius, fahrenheit and unitSwitch are separate fields, so a caller can read either the group
   * or each button.
   */
  @NonNull
  public final RadioButton celsius;

  @NonNull
  public final RadioButton fahrenheit;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final TextView unitSet;

  @NonNull
  public final RadioGroup unitSwitch;

  /**
   * The nine views come in alphabetical order of the field names, and ActivityWeatherBindingImpl
   * supplies them from its slot array in exactly this order.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView area, RadioButton celsius, RadioButton fahrenheit,
      AppCompatButton submit, TextView titleTxt, Toolbar tooBar, TextView unitSet,
      RadioGroup unitSwitch) {
    // The subclass passes 0, because no field of this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.area = area;
    this.celsius = celsius;
    this.fahrenheit = fahrenheit;
    this.submit = submit;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.unitSet = unitSet;
    this.unitSwitch = unitSwitch;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reuses the deprecated overload's inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_weather.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
