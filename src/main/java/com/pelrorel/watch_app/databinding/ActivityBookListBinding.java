/*
 * Holds typed, non-null references to the views of the activity_book_list layout and offers static
 * ways to obtain them. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with R.layout.activity_book_list. When no component is passed, the default binding
 * component is used. A subclass fills the fields through the protected constructor.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;

/**
 * Binding for R.layout.activity_book_list: the contact list with its sync button, and the empty
 * view.
 */
public abstract class ActivityBookListBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar, not a plain view.
   */
  @NonNull
  public final TitleSecondLayoutBinding appTitle;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final RelativeLayout showLayout;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Views arrive already found; this constructor only stores them, and _localFieldCount tells the
   * parent how many observed fields the subclass tracks.
   */
  protected ActivityBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleSecondLayoutBinding appTitle, RecyclerView contactList, RelativeLayout noData,
      RelativeLayout showLayout, AppCompatButton submit) {
    // The parent is set up first; the final fields are then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitle = appTitle;
    this.contactList = contactList;
    this.noData = noData;
    this.showLayout = showLayout;
    this.submit = submit;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The untyped component goes straight to inflateInternal together with the layout id.
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, since the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, null, false, component);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated from activity_book_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from activity_book_list.
    return (ActivityBookListBinding)bind(component, view, R.layout.activity_book_list);
  }
}
