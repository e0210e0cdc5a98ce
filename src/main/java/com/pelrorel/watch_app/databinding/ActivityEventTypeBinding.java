/*
 * Holds typed references to the views of the activity_event_type layout: an included title binding
 * and seven text views, one per event type. Static factories inflate the layout or bind an
 * existing view. Overloads without a component fetch the default component and delegate, and the
 * component forms pass the layout id to ViewDataBinding.inflateInternal. A subclass fills the
 * final fields once through the protected constructor.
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

public abstract class ActivityEventTypeBinding extends ViewDataBinding {
  /**
   * This uses the same title binding type as the other screens, but is named appTitle. It is a
   * binding, not a View.
   */
  @NonNull
  public final TitleLayoutE3Binding appTitle;

  /**
   * typeCustom, typeDrink, typeInput, typeMedicine, typeMeeting, typeMotion and typeSleep are
   * separate TextViews. Any grouping of them is up to the caller.
   */
  @NonNull
  public final TextView typeCustom;

  @NonNull
  public final TextView typeDrink;

  @NonNull
  public final TextView typeInput;

  @NonNull
  public final TextView typeMedicine;

  @NonNull
  public final TextView typeMeeting;

  @NonNull
  public final TextView typeMotion;

  @NonNull
  public final TextView typeSleep;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observed-field slots
   * from it.
   */
  protected ActivityEventTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutE3Binding appTitle, TextView typeCustom, TextView typeDrink, TextView typeInput,
      TextView typeMedicine, TextView typeMeeting, TextView typeMotion, TextView typeSleep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.typeCustom = typeCustom;
    this.typeDrink = typeDrink;
    this.typeInput = typeInput;
    this.typeMedicine = typeMedicine;
    this.typeMeeting = typeMeeting;
    this.typeMotion = typeMotion;
    this.typeSleep = typeSleep;
  }

  @NonNull
  public static ActivityEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<ActivityEventTypeBinding>inflateInternal(inflater, R.layout.activity_event_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached.
    return ViewDataBinding.<ActivityEventTypeBinding>inflateInternal(inflater, R.layout.activity_event_type, null, false, component);
  }

  public static ActivityEventTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the result is cast to this type.
    return (ActivityEventTypeBinding)bind(component, view, R.layout.activity_event_type);
  }
}
