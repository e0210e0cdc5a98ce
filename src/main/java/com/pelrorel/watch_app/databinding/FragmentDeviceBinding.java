/*
 * Provides typed fields for the five id-carrying views of R.layout.fragment_device: two
 * LinearLayouts, a TabLayout, a TextView and a ViewPager2. Callers obtain it through the static
 * inflate or bind methods, which reach ViewDataBinding with this layout id. The subclass fills the
 * final fields once through the protected constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelrorel.watch_app.R;

/**
 * Views of R.layout.fragment_device, fixed once in the constructor by the generated subclass.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addDevice;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Views are stored in parameter order. The subclass must keep its arguments aligned, since the
   * two LinearLayout parameters could be swapped without a compile error.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addDevice, LinearLayout llDevice, TabLayout tabLayout, TextView tvAddDevice,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.llDevice = llDevice;
    this.tabLayout = tabLayout;
    this.tvAddDevice = tvAddDevice;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inserts the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_device through the base class. When attachToRoot is true, the tree is
    // added to root.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. The caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with null root and attachToRoot false.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  public static FragmentDeviceBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_device.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
