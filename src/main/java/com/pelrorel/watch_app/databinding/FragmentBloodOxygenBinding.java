/*
 * Abstract binding for the fragment_blood_oxygen layout that exposes sixteen of its views as
 * public final fields. These are eleven TextViews, three CircleImageViews, a BloodColumnView and a
 * LinearLayout. A concrete subclass locates and casts the views, then passes them to the protected
 * constructor in field order. Callers reach the binding through the static inflate and bind
 * overloads, which all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_blood_oxygen. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.BloodColumnView;
import com.pelrorel.watch_app.custom_view.CircleImageView;

public abstract class FragmentBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodAverage;

  @NonNull
  public final TextView bloodDescription;

  @NonNull
  public final TextView bloodMax;

  @NonNull
  public final TextView bloodMin;

  /**
   * BloodColumnView and CircleImageView are app classes, so the layout must declare those exact
   * types at these ids or the subclass cast fails.
   */
  @NonNull
  public final BloodColumnView columnIcon;

  @NonNull
  public final CircleImageView normalColor;

  @NonNull
  public final TextView normalTxt;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView stepNum;

  @NonNull
  public final TextView stepTime;

  @NonNull
  public final CircleImageView strongWarningColor;

  @NonNull
  public final TextView strongWarningTxt;

  @NonNull
  public final TextView timeFlag;

  @NonNull
  public final CircleImageView warningColor;

  @NonNull
  public final TextView warningTxt;

  /**
   * Parameters are in alphabetical order, not layout order. The subclass must pass each view in
   * exactly this position, because arguments of the same type, such as the eleven TextViews, would
   * accept a wrong view without any type error.
   */
  protected FragmentBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bloodAverage, TextView bloodDescription, TextView bloodMax, TextView bloodMin,
      BloodColumnView columnIcon, CircleImageView normalColor, TextView normalTxt,
      LinearLayout selectLayout, TextView showTime, TextView stepNum, TextView stepTime,
      CircleImageView strongWarningColor, TextView strongWarningTxt, TextView timeFlag,
      CircleImageView warningColor, TextView warningTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodAverage = bloodAverage;
    this.bloodDescription = bloodDescription;
    this.bloodMax = bloodMax;
    this.bloodMin = bloodMin;
    this.columnIcon = columnIcon;
    this.normalColor = normalColor;
    this.normalTxt = normalTxt;
    this.selectLayout = selectLayout;
    this.showTime = showTime;
    this.stepNum = stepNum;
    this.stepTime = stepTime;
    this.strongWarningColor = strongWarningColor;
    this.strongWarningTxt = strongWarningTxt;
    this.timeFlag = timeFlag;
    this.warningColor = warningColor;
    this.warningTxt = warningTxt;
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentBloodOxygenBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and the caller must add it
    // somewhere itself.
    return ViewDataBinding.<FragmentBloodOxygenBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen, null, false, component);
  }

  public static FragmentBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_blood_oxygen inflation for the cast to succeed.
    return (FragmentBloodOxygenBinding)bind(component, view, R.layout.fragment_blood_oxygen);
  }
}
