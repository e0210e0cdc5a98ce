/*
 * Declares typed, final view fields for the fragment_myself layout and the static methods that
 * create or attach a binding for it. A subclass finds the views and passes them to the protected
 * constructor, which stores each one once, so callers reach views such as exitLogin or userIcon
 * without searching the tree. The inflate overloads build the view tree from the layout resource,
 * and the bind overloads wrap a tree that already exists. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to the deprecated form that
 * takes one.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.CircleImageView;

/**
 * Abstract: the subclass supplies the view instances and the rebind logic. All 26 view fields are
 * marked non-null, so a view is expected for each.
 */
public abstract class FragmentMyselfBinding extends ViewDataBinding {
  @NonNull
  public final TextView about;

  @NonNull
  public final TextView eManual;

  @NonNull
  public final AppCompatButton exitLogin;

  @NonNull
  public final TextView faqs;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView healthAccess;

  @NonNull
  public final TableRow healthLayout;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final AppCompatButton join;

  @NonNull
  public final AppCompatImageView narrow;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView perimissionSetting;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final TextView relativesFriends;

  @NonNull
  public final TextView safetyPrivacy;

  @NonNull
  public final TextView seeSteps;

  @NonNull
  public final TextView setTarget;

  @NonNull
  public final TextView sharesHealth;

  @NonNull
  public final TextView sharesStrava;

  @NonNull
  public final TextView spotify;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView stravaAccess;

  @NonNull
  public final TableRow stravaLayout;

  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Parameters run in alphabetical order of field name, from about to userInfo, and a subclass
   * must pass its views in exactly this order. _localFieldCount is the number of observed fields
   * handed to the base class.
   */
  protected FragmentMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView eManual, AppCompatButton exitLogin, TextView faqs,
      TextView feedBack, TextView healthAccess, TableRow healthLayout, TextView instructions,
      AppCompatButton join, AppCompatImageView narrow, TextView nickName,
      TextView perimissionSetting, TextView ranking, TextView relativesFriends,
      TextView safetyPrivacy, TextView seeSteps, TextView setTarget, TextView sharesHealth,
      TextView sharesStrava, TextView spotify, TextView steps, TextView stravaAccess,
      TableRow stravaLayout, CircleImageView userIcon, TextView userId, RelativeLayout userInfo) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.eManual = eManual;
    this.exitLogin = exitLogin;
    this.faqs = faqs;
    this.feedBack = feedBack;
    this.healthAccess = healthAccess;
    this.healthLayout = healthLayout;
    this.instructions = instructions;
    this.join = join;
    this.narrow = narrow;
    this.nickName = nickName;
    this.perimissionSetting = perimissionSetting;
    this.ranking = ranking;
    this.relativesFriends = relativesFriends;
    this.safetyPrivacy = safetyPrivacy;
    this.seeSteps = seeSteps;
    this.setTarget = setTarget;
    this.sharesHealth = sharesHealth;
    this.sharesStrava = sharesStrava;
    this.spotify = spotify;
    this.steps = steps;
    this.stravaAccess = stravaAccess;
    this.stravaLayout = stravaLayout;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userInfo = userInfo;
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component. With attachToRoot false, the new tree is not
    // added to root, but root still shapes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built; the type argument only types the result.
    return ViewDataBinding.<FragmentMyselfBinding>inflateInternal(inflater, R.layout.fragment_myself, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the single-argument overload above.
    return ViewDataBinding.<FragmentMyselfBinding>inflateInternal(inflater, R.layout.fragment_myself, null, false, component);
  }

  public static FragmentMyselfBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyselfBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.fragment_myself selects the binding built for the view, and the cast narrows the
    // base type returned.
    return (FragmentMyselfBinding)bind(component, view, R.layout.fragment_myself);
  }
}
