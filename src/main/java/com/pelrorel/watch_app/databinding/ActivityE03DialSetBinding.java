/*
 * Gives typed access to the views of the activity_e03_dial_set layout. These are a RadioGroup
 * holding two RadioButtons, a bottom line view, a FrameLayout page container, and the binding of
 * the included title layout. The inflate methods create the tree from that layout; the bind
 * methods wrap a tree that is already inflated. In both cases a concrete subclass supplies the
 * views it found to the protected constructor, which keeps them in final fields.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityE03DialSetBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allDial;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout dialPage;

  @NonNull
  public final RadioButton myDial;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TitleLayoutE3Binding titleLayoutE3;

  /**
   * The views come already cast by the subclass. _localFieldCount sets how many observable fields
   * the base class tracks.
   */
  protected ActivityE03DialSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allDial, View bottomLine, FrameLayout dialPage, RadioButton myDial,
      RadioGroup tabGroup, TitleLayoutE3Binding titleLayoutE3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDial = allDial;
    this.bottomLine = bottomLine;
    this.dialPage = dialPage;
    this.myDial = myDial;
    this.tabGroup = tabGroup;
    this.titleLayoutE3 = titleLayoutE3;
  }

  @NonNull
  public static ActivityE03DialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03DialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_e03_dial_set, and the data binding runtime chooses the binding
    // class registered for that layout.
    return ViewDataBinding.<ActivityE03DialSetBinding>inflateInternal(inflater, R.layout.activity_e03_dial_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityE03DialSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityE03DialSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityE03DialSetBinding>inflateInternal(inflater, R.layout.activity_e03_dial_set, null, false, component);
  }

  public static ActivityE03DialSetBinding bind(@NonNull View view) {
    // The view must be the root of an activity_e03_dial_set tree, because the overload casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityE03DialSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityE03DialSetBinding)bind(component, view, R.layout.activity_e03_dial_set);
  }
}
