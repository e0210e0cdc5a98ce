/*
 * Holds typed references to the views of the activity_music layout and offers static inflate and
 * bind factories that resolve to a concrete binding for that layout. The fields are set once in
 * the constructor by a subclass and never change. Like the multi-sport binding, it exposes its
 * title as a nested binding, here a TitleLayoutBinding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so instances come only through the factories below or from a concrete subclass.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allSelect;

  /**
   * A nested binding for the included title layout, not a view.
   */
  @NonNull
  public final TitleLayoutBinding appTitle;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CheckBox checkSelect;

  @NonNull
  public final RecyclerView musicList;

  /**
   * Refresh container type from the com.scwang.smart refresh library, imported here and not
   * defined in this code.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatButton submit;

  /**
   * The subclass must pass views in this order. The order matters most for the parameters of the
   * same type, which would compile if swapped.
   */
  protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allSelect, TitleLayoutBinding appTitle, LinearLayout bottom,
      CheckBox checkSelect, RecyclerView musicList, SmartRefreshLayout refresh,
      AppCompatButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelect = allSelect;
    this.appTitle = appTitle;
    this.bottom = bottom;
    this.checkSelect = checkSelect;
    this.musicList = musicList;
    this.refresh = refresh;
    this.submit = submit;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_music under the given root and component and returns its
    // binding.
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_music, using the default component.
   */
  public static ActivityMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicBinding)bind(component, view, R.layout.activity_music);
  }
}
