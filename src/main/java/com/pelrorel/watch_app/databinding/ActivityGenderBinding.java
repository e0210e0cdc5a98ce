/*
 * Exposes the views of activity_gender as final fields: two RadioButtons and a RadioGroup, three
 * WheelView pickers, skip and next AppCompatButtons, a title RelativeLayout and a Toolbar. Callers
 * get an instance from a static inflate or bind method, each of which hands
 * R.layout.activity_gender to the ViewDataBinding helpers. The matching subclass constructor then
 * assigns every field exactly once, so the references stay fixed for the life of the binding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelrorel.watch_app.R;

public abstract class ActivityGenderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton man;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final WheelView selectDay;

  @NonNull
  public final WheelView selectMonth;

  @NonNull
  public final WheelView selectYear;

  @NonNull
  public final RadioGroup sexLayout;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Toolbar tooBar;

  /**
   * Parameters come in alphabetical field order rather than layout order, and each is kept as
   * passed. The subclass must cast the right tree entry into each position.
   */
  protected ActivityGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton female, RadioButton man, AppCompatButton nextButton, WheelView selectDay,
      WheelView selectMonth, WheelView selectYear, RadioGroup sexLayout,
      AppCompatButton skipButton, RelativeLayout titleLayout, Toolbar tooBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.female = female;
    this.man = man;
    this.nextButton = nextButton;
    this.selectDay = selectDay;
    this.selectMonth = selectMonth;
    this.selectYear = selectYear;
    this.sexLayout = sexLayout;
    this.skipButton = skipButton;
    this.titleLayout = titleLayout;
    this.tooBar = tooBar;
  }

  /**
   * When attachToRoot is false and root is not null, root is used only for layout parameters and
   * the caller must add the returned root view.
   */
  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own DataBindingComponent. The non-deprecated overloads forward here, or
   * to the two-argument sibling, with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view at all, as the overload below does with null and false.
   */
  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's own layout_ attributes are not applied until the view is
    // added to a container.
    return ViewDataBinding.<ActivityGenderBinding>inflateInternal(inflater, R.layout.activity_gender, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_gender. The layout id passed on lets the
   * library choose the binding class for that view.
   */
  public static ActivityGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGenderBinding)bind(component, view, R.layout.activity_gender);
  }
}
