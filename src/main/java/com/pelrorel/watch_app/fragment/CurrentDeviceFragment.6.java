package com.pelrorel.watch_app.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.utils.BluePermissionUtils;
import com.pelrorel.watch_app.PermissionUtils;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.dailog.UnbindDialog;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.net.HttpStatusParse;
import com.net.been.InnerDialInfo;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;
import com.net.request_api.InnerDialRequest;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    private UnbindDialog unbindDialog;
    private UnbindDialog deleteDialog;


    private DeviceFragmentModel deviceFragmentModel;

    private boolean isSetDial;

    /**
     * Defaults to 0 until assigned, and dial changes are accepted only when it is 0 or more.
     */
    private int currentDial;

    /**
     * -1 means no dial is pending.
     */
    private int tempDial = -1;



    /**
     * Loads the watch image and, when online, the built-in dials of the bound device.
     * @param person the bound device's user record
     */
    private synchronized void setDefaultDial(Person person) {
        // With no active network, only the local device image is set, and the dial section is left
        // unchanged.
        if (new NetUtils().isActiveNet()) {
            if (!TextUtils.isEmpty(person.uDeviceIcon)) {
                // The application context stands in when the fragment is no longer attached to an
                // activity, so a late network callback can still load images.
                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(person.uDeviceIcon).into(layoutDataBinding.watchIcon);
            } else {
                // If no image matches the serial number and name, a default image chosen by device
                // name is used.
                if (!setDeviceImage(person.uSnNo, person.uDeviceName, layoutDataBinding.watchIcon)) {
                    setNormalImage(person.uDeviceName);
                }
            }


            // A device id of zero or less means the server id is not yet known. The watch list is
            // fetched and cached under "device_info", and the model stores the id on the person.
            // Dials are not requested in this pass.
            if (person.uDeviceId <= 0) {
                // No device id yet: fetch the watch list from the server
                try {
                    GetWatchIdRequest getWatchIdRequest = new GetWatchIdRequest();
                    EasyHttp.get(this).tag(this).api(getWatchIdRequest).request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            try {
                                if (!TextUtils.isEmpty(result)) {
                                    WatchIdInfo watchIdInfo = JSONObject.parseObject(result, WatchIdInfo.class);
                                    if (watchIdInfo != null) {
                                        int status = new HttpStatusParse().parseHttpStatus(watchIdInfo.getStatus());
                                        // A non-zero parsed status hides the dial section. A
                                        // failed request or parse leaves the view unchanged.
                                        if (status == 0) {
                                            List<WatchIdInfo.WatchInfo> watchInfos = watchIdInfo.getData();
                                            SharedUtils.cacheString("device_info", JSONObject.toJSONString(watchInfos));
                                            deviceFragmentModel.saveDeviceId(watchInfos, person);
                                        } else {
                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "\u4ece\u670d\u52a1\u5668\u83b7\u53d6\u624b\u8868\u4fe1\u606f\u5931\u8d25:" + e.getMessage());
                }
            } else {
                // Device id known: fetch its built-in dials
                InnerDialRequest request = new InnerDialRequest();
                request.setModelCustomerMappingId(person.uDeviceId);
                EasyHttp.get(this).tag(this).api(request).request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                InnerDialInfo innerDialInfo = JSONObject.parseObject(result, InnerDialInfo.class);
                                if (innerDialInfo != null) {
                                    int status = new HttpStatusParse().parseHttpStatus(innerDialInfo.getStatus());
                                    if (status == 0) {
                                        List<InnerDialInfo.InnerDial> list = innerDialInfo.getData();
                                        Log.e(TAG, "\u5185\u7f6e\u8868\u76d8\u4fe1\u606f:" + JSONObject.toJSONString(list));
                                        if (list != null && !list.isEmpty()) {
                                            // The dials are sorted before use. Positions 0, 1 and
                                            // 2 then go to the universe, classic and mountain
                                            // slots, so the sort order fixes which image sits in
                                            // which slot.
                                            Collections.sort(list);
                                            layoutDataBinding.systemDial.setVisibility(View.VISIBLE);
                                            // Only the first three dials are used; any extra are
                                            // ignored. Two dials hide the mountain slot, one dial
                                            // hides both classic and mountain, and an empty list
                                            // hides the whole section.
                                            if (list.size() >= 3) {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(1).getImage()).into(layoutDataBinding.classic);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(2).getImage()).into(layoutDataBinding.mountain);
                                                // The value sent to the watch is each dial's sort
                                                // value, not a separate id.
                                                universeId = list.get(0).getSort();
                                                classicId = list.get(1).getSort();
                                                mountainId = list.get(2).getSort();
                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                layoutDataBinding.mountainLayout.setVisibility(View.VISIBLE);
                                            } else if (list.size() == 2) {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(1).getImage()).into(layoutDataBinding.classic);
                                                universeId = list.get(0).getSort();
                                                classicId = list.get(1).getSort();
                                                layoutDataBinding.mountainLayout.setVisibility(View.GONE);
                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(list.get(0).getImage()).into(layoutDataBinding.universe);
                                                universeId = list.get(0).getSort();
                                                layoutDataBinding.classicLayout.setVisibility(View.GONE);
                                                layoutDataBinding.mountainLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                        }
                                    } else {
                                        layoutDataBinding.systemDial.setVisibility(View.GONE);
                                    }
                                } else {
                                    layoutDataBinding.systemDial.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
            }
        } else {
            if (!setDeviceImage(person.uSnNo, person.uDeviceName, layoutDataBinding.watchIcon)) {
                setNormalImage(person.uDeviceName);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Requests are tagged with this fragment, and cancelling them first keeps pending
        // callbacks from touching the binding during and after destruction.
        EasyHttp.cancel(this);
        super.onDestroy();
        // The dialogs are released and nulled so they do not hold the fragment past destruction.
        if (unbindDialog != null) {
            unbindDialog.destroyDialog();
            unbindDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.destroyDialog();
            deleteDialog = null;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() == null || isDetached() || isRemoving()) {
            return;
        }
    }



    int universeId = -1;
    public void setUniverseDial(boolean hasConnect) {
        Log.e(TAG, "\u5f53\u524d\u8868\u76d8ID:" + currentDial + ",\u8868\u76d8ID:" + universeId);
        // Both values must be zero or more. Each slot id stays -1 until the dial list fills it, so
        // taps before loading do nothing.
        if (currentDial >= 0 && universeId >= 0) {
            if (currentDial == universeId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }
            // All three buttons are disabled before the busy check, and tempDial keeps the latest
            // choice even when the request is rejected as already in progress.
            layoutDataBinding.universe.setEnabled(false);
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.mountain.setEnabled(false);
            tempDial = universeId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            // isSetDial guards against overlapping dial changes. In this class, only the
            // disconnected branch of setDial clears it and re-enables the buttons.
            isSetDial = true;
            setDial(universeId, hasConnect);
        }
    }

    int classicId = -1;
    public void setClassicDial(boolean hasConnect) {
        Log.e(TAG, "\u5f53\u524d\u8868\u76d8ID:" + currentDial + ",\u8868\u76d8ID:" + classicId);
        if (currentDial >= 0 && classicId >= 0) {
            if (currentDial == classicId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.universe.setEnabled(false);
            layoutDataBinding.mountain.setEnabled(false);
            tempDial = classicId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            isSetDial = true;
            setDial(classicId, hasConnect);
        } else {
            Log.e(TAG, "\u5f53\u524d\u8868\u76d8<0");
        }
    }

    int mountainId = -1;
    public void setMountainDial(boolean hasConnect) {
        if (currentDial >= 0 && mountainId >= 0) {
            if (currentDial == mountainId) {
                showToast(getString(com.common.lib.R.string.PresentHint));
                return;
            }

            layoutDataBinding.mountain.setEnabled(false);
            layoutDataBinding.classic.setEnabled(false);
            layoutDataBinding.universe.setEnabled(false);
            tempDial = mountainId;
            if (isSetDial) {
                showToast(getString(com.common.lib.R.string.Dial_update_hint));
                return;
            }
            isSetDial = true;
            setDial(mountainId, hasConnect);
        }
    }


    /**
     * This always runs with isSetDial already set and the buttons disabled.
     */
    private void setDial(int dialId, boolean hasConnect) {
        if (hasConnect) {
            if (dialId >= 0) {
                deviceFragmentModel.setSystemDial(dialId);
            }
        } else {
            // Not connected: report it and re-enable the dial buttons
            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
            isSetDial = false;
            layoutDataBinding.classic.setEnabled(true);
            layoutDataBinding.mountain.setEnabled(true);
            layoutDataBinding.universe.setEnabled(true);
        }
    }


    /**
     * clickTime is the start of the current 30-second scan window, and clickButton counts the
     * scans opened within it.
     */
    long clickTime;
    int clickButton;

    /**
     * All three must be granted before scanning. Missing any one of them shows the permission
     * dialog.
     */
    private final String[] permissionList = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    /**
     * The checks run in order: Bluetooth on, then BLE support, then permissions. Only a full grant
     * goes straight to scanning.
     */
    public void addDevice() {
        Log.e(TAG, "\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907");
        if (!EABleManager.getInstance().isEnabled()) {
            showToast(getString(com.common.lib.R.string.BluetoothNotOn));
            EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907--\u84dd\u7259\u672a\u6253\u5f00");
            return;
        }
        BluePermissionUtils bluePermissionUtils = new BluePermissionUtils();
        if (!bluePermissionUtils.ifSupportBLE(getActivity() == null ? WatchApplication.getmContext() : getActivity())) {
            EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907\u2014\u2014Ble Bluetooth not supported");
            showToast("Ble Bluetooth not supported");
        } else {
            if (!PermissionUtils.hasPermissions(getActivity(), permissionList)) {
                PermissionDialog permissionDialog = new PermissionDialog(getContext(), 0);
                permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                    @Override
                    public void onSure() {
                        // Request code 201 must match the code the permission result handler
                        // checks.
                        PermissionUtils.requestPermissions(getActivity(), permissionList, 201);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
                permissionDialog.show();
            } else {
                toScan();
            }
        }
    }


    public void toScan() {
        if (PermissionUtils.hasPermissions(getActivity(), permissionList)) {
            LocationManager locationManager = (LocationManager) (getActivity() == null ?
                    WatchApplication.getmContext() : getActivity()).getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Only the GPS provider is checked, so scanning is refused when GPS is off even if
                // other location providers are on.
                boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                if (isGpsOn) {
                    Log.e(TAG, "\u70b9\u51fb\u6b21\u6570:" + clickButton);
                    // After more than 3 taps, further scans are refused within 30 seconds of the first tap
                    if (clickButton > 3) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        // Worked example: taps at 0 s, 5 s, 10 s and 15 s each open the scan
                        // screen, with clickButton going 1 to 4. A fifth tap at 20 s is refused. A
                        // tap at 31 s or later passes, starting a new window. Math.abs also
                        // accepts a clock set backwards by under 30 s.
                        if (Math.abs(timeInMillis - clickTime) < 30000) {
                            showToast(getString(com.common.lib.R.string.scan_freq_high));
                            return;
                        } else {
                            Log.e(TAG, "\u5927\u4e8e30\u79d2");
                            // This tap counts as the first of a fresh window. The counter advances
                            // only when the scan screen actually opens, never on refusal or with
                            // GPS off.
                            clickButton = 1;
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }
                    } else {
                        if (clickButton == 0) {
                            clickTime = Calendar.getInstance().getTimeInMillis();
                        }
                        clickButton++;
                    }
                    Intent intent = new Intent(getActivity() == null ? WatchApplication.getmContext() : getActivity(), ScanDeviceActivity.class);
                    startActivity(intent);
                } else {
                    showToast(getString(com.common.lib.R.string.Turn_position));
                }
            } else {
                EABleFileUtils.getEaBleFileUtils().saveLog("\u70b9\u51fb\u6dfb\u52a0\u8bbe\u5907\u2014\u2014locationManager == null");
            }
        } else {
            // The location message appears only when both location permissions are denied. Any
            // other shortfall, including one location permission missing, shows the camera
            // message.
            if (ActivityCompat.checkSelfPermission(getActivity() != null ? getActivity() : WatchApplication.getmContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity() != null ? getActivity() : WatchApplication.getmContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                showToast(getString(com.common.lib.R.string.Please_turn_on_location_permission));
            } else {
                showToast(getString(com.common.lib.R.string.Please_turn_on_camera_permissions));
            }
        }
    }
}
