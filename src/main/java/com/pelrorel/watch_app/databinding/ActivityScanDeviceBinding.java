/*
 * Declares the typed view holder for the R.layout.activity_scan_device layout, with twelve
 * non-null public fields that a subclass fills once through the protected constructor. The inflate
 * overloads build the view tree from that layout, and the bind overloads wrap a view that is
 * already inflated. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, and uses the default binding component when none is given.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.custom_view.ScanFinderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addEvent;

  @NonNull
  public final FrameLayout cameraShow;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final AppCompatImageView radar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final TextView scanDescription;

  @NonNull
  public final TextView scanStatus;

  @NonNull
  public final AppCompatButton searchBle;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar tooBar;

  @NonNull
  public final ScanFinderView viewfinderView;

  /**
   * Only a subclass can call this, passing views it has already found in the inflated tree. The
   * parameter order must match the order in which the subclass casts its bindings array, or a view
   * lands in the wrong field or a cast fails.
   */
  protected ActivityScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addEvent, FrameLayout cameraShow, RecyclerView deviceList,
      AppCompatImageView radar, SmartRefreshLayout refreshLayout, RelativeLayout rlQrCode,
      TextView scanDescription, TextView scanStatus, AppCompatButton searchBle, TextView titleTxt,
      Toolbar tooBar, ScanFinderView viewfinderView) {
    // _localFieldCount is the number of observed slots the base class reserves, and the scan
    // screen subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvent = addEvent;
    this.cameraShow = cameraShow;
    this.deviceList = deviceList;
    this.radar = radar;
    this.refreshLayout = refreshLayout;
    this.rlQrCode = rlQrCode;
    this.scanDescription = scanDescription;
    this.scanStatus = scanStatus;
    this.searchBle = searchBle;
    this.titleTxt = titleTxt;
    this.tooBar = tooBar;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityScanDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view somewhere
    // itself.
    return ViewDataBinding.<ActivityScanDeviceBinding>inflateInternal(inflater, R.layout.activity_scan_device, null, false, component);
  }

  public static ActivityScanDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up or creates the binding for this view and layout id, and the cast takes the
    // result as this layout's binding.
    return (ActivityScanDeviceBinding)bind(component, view, R.layout.activity_scan_device);
  }
}
