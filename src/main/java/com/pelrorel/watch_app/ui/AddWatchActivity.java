/*
 * Lets the user either pair a watch or skip pairing. Tapping add device runs a chain of gates
 * (Bluetooth on, location and camera permissions, Bluetooth scan permission on API 31+, GPS
 * provider on), and only when every gate passes opens ScanDeviceActivity, broadcasts a fixed
 * action string and finishes. A missing permission is requested through PermissionDialog, and
 * onRequestPermissionsResult resumes the chain from that gate using request code 33 for
 * location/camera and 31 for Bluetooth. Skip and the back callback both go to MainActivity
 * instead. Separately, initData fetches watch ID info from the server and caches it as JSON under
 * "device_info".
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.databinding.ActivityAddWatchBinding;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.WatchIdInfo;
import com.net.request_api.GetWatchIdRequest;

import java.lang.reflect.Type;
import java.util.List;

public class AddWatchActivity extends BaseActivity<ActivityAddWatchBinding> {

    /**
     * Back callback registered once in initData and removed in onDestroy; null means it is not
     * registered yet or has already been removed.
     */
    PressBack pressBack;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_watch;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Drawable drawable = getDrawable(com.common.lib.R.drawable.write_right_arrow);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(9, this), (int) SizeTransform.dp2px(9, this)); // 设置 drawable 的大小
        // setCompoundDrawablesRelative draws with the bounds set just above rather than the
        // intrinsic size, so the arrow shows as a 9x9dp square on the end side, which is the left
        // in right-to-left layouts.
        dataBinding.addWatch.setCompoundDrawablesRelative(null, null, drawable, null);
        dataBinding.addWatch.setCompoundDrawablePadding((int) SizeTransform.dp2px(5, this));

        dataBinding.addDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return; // 防暴力点击
                }
                Log.e(TAG, "点击了添加设备");
                // A null adapter, meaning no Bluetooth hardware, skips this check and the flow
                // continues; only an adapter that exists but is switched off stops it with a
                // toast.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                    showToast(getString(com.common.lib.R.string.BluetoothNotOn));
                    return;
                }

                // All three permissions must already be granted to go on; if any one is missing,
                // the dialog asks for all three together and the answer arrives in
                // onRequestPermissionsResult under code 33.
                if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        ||
                        checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        ||
                        checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    Log.e(TAG, "请求定位、拍照权限");
                    PermissionDialog permissionDialog = new PermissionDialog(AddWatchActivity.this, 0);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            requestPermissions(new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CAMERA}, 33);
                        }

                        // Cancelling does nothing, so the user stays on this screen and can tap
                        // add device again.
                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionDialog.show();

                }else{
                    int bluetoothCorse = 0;
                    // From API level 31 Bluetooth scanning is a runtime permission; below it only
                    // the GPS check remains before the scan screen opens.
                    if(android.os.Build.VERSION.SDK_INT >= 31){
                        // Only BLUETOOTH_SCAN decides this branch, while the request below asks
                        // for BLUETOOTH_CONNECT as well.
                        bluetoothCorse = checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
                        if (bluetoothCorse == PackageManager.PERMISSION_GRANTED){
                            // If the location service is missing, the GPS check is skipped; only a
                            // present service whose GPS provider is off stops the flow.
                            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            if (locationManager != null) {
                                // Only GPS_PROVIDER is tested, so a device with just network
                                // location on is still stopped here.
                                if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                    showToast(getString(com.common.lib.R.string.Turn_position));
                                    return;
                                }
                            }
                            Log.e(TAG, "跳转页面");
                            Intent intent = new Intent(AddWatchActivity.this, ScanDeviceActivity.class);
                            // ScanDeviceActivity receives isAddWatch=true on every path out of
                            // this screen that opens it.
                            intent.putExtra("isAddWatch", true);
                            startActivity(intent);
                            // The same action string is broadcast on every exit from this screen
                            // (scan, skip and back) before finish().
                            sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                            finish();
                        }else{
                            PermissionDialog permissionDialog = new PermissionDialog(AddWatchActivity.this, 2);
                            permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                                @Override
                                public void onSure() {
                                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 31);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            permissionDialog.show();
                        }
                    }else{
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (locationManager != null) {
                            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                showToast(getString(com.common.lib.R.string.Turn_position));
                                return;
                            }
                        }
                        Log.e(TAG, "跳转页面");
                        Intent intent = new Intent(AddWatchActivity.this, ScanDeviceActivity.class);
                        intent.putExtra("isAddWatch", true);
                        startActivity(intent);
                        sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                        finish();
                    }
                }
            }
        });

        dataBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return; // 防暴力点击
                }
                Intent intent = new Intent(AddWatchActivity.this, MainActivity.class);
                startActivity(intent);
                // Skip clears the add_device flag; the back callback does not touch it, and that
                // is the only difference between the two exits to MainActivity.
                SharedUtils.cacheBoolean("add_device", false);
                sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                finish();
            }
        });

        // Runs on each initData call, independent of the buttons; the result is only cached, never
        // shown on this screen.
        EasyHttp.get(this)
                .tag(TAG)
                .api(new GetWatchIdRequest())
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        LogUtils.d(TAG, result);
                        try {
                            // An empty body is skipped without logging anything.
                            if (!TextUtils.isEmpty(result)) {
                                try {
                                    Gson gson = new Gson();
                                    // For a non-generic class this TypeToken yields the same Type
                                    // as WatchIdInfo.class, so Gson reads it the same way.
                                    Type responseType = new TypeToken<WatchIdInfo>() { }.getType();
                                    WatchIdInfo watchIdInfo = gson.fromJson(result,  responseType);
                                    if (watchIdInfo != null) {
                                        // Only a status that HttpStatusParse maps to 0 lets the
                                        // list be stored; any other status leaves an earlier
                                        // cached device_info unchanged.
                                        if (new HttpStatusParse().parseHttpStatus(watchIdInfo.getStatus()) == 0) {
                                            List<WatchIdInfo.WatchInfo> dataList = watchIdInfo.getData();
                                            // The list is serialised again, so a reader must parse
                                            // device_info as a JSON list of WatchIdInfo.WatchInfo;
                                            // a null list is written as the text null.
                                            SharedUtils.cacheString("device_info", new Gson().toJson(dataList));
                                        }
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON thrown from fromJson lands here and is only
                                    // logged.
                                    Log.e(TAG, "请求服务器的手表信息失败:" + e.getMessage());
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    // Network failures are ignored, so the cache keeps whatever value it had
                    // before.
                    @Override
                    public void onFail(Exception e) {

                    }
                });
        // The guard keeps a single callback even if initData runs again on this instance; passing
        // this activity as the lifecycle owner also drops the callback when the activity is
        // destroyed.
        if(pressBack == null){
            pressBack = new PressBack(true);
            getOnBackPressedDispatcher().addCallback(this, pressBack);
        }
    }

    /**
     * Enabled from construction, so it takes over every back press: instead of just closing, the
     * screen opens MainActivity, broadcasts and finishes.
     */
    class PressBack extends OnBackPressedCallback{

        /**
         * Callback for handling events related to predictive "Back" gestures that are
         * handled before the {@link Activity} has been committed to destroying.
         *
         * @param enabled Sets whether this callback is initially enabled or disabled.
         * @see #setEnabled(boolean)
         */
        public PressBack(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            Intent intent = new Intent(AddWatchActivity.this, MainActivity.class);
            startActivity(intent);
            sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));

            finish();
        }
    }

    /**
     * Resumes the add-device chain from the gate that asked for permission: code 33 comes from the
     * location/camera dialog, code 31 from a Bluetooth dialog shown either by the click handler or
     * by this method. The Bluetooth on/off check from the click handler is not repeated here, and
     * any other code is ignored after the super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 33){
            // Any denied entry, or an empty result array from an interrupted request, stops the flow.
            if (grantResults.length == 0) {
                showToast(getString(com.common.lib.R.string.Please_turn_on_location_permission));
                return;
            }
            // Three permissions were requested together, so a single denied entry, for example
            // CAMERA, is enough to show the location toast and stop.
            for (int i = 0; i<grantResults.length;i++){
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    showToast(getString(com.common.lib.R.string.Please_turn_on_location_permission));
                    return;
                }
            }
            // From here the path repeats the click handler's granted branch: the Bluetooth scan
            // check on API 31+, then GPS, then the scan screen.
            int bluetoothCorse = 0;
            if(android.os.Build.VERSION.SDK_INT >= 31){
                bluetoothCorse = checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN);
                if (bluetoothCorse == PackageManager.PERMISSION_GRANTED){
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager != null) {
                        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                            showToast(getString(com.common.lib.R.string.Turn_position));
                            return;
                        }
                    }
                    Intent intent = new Intent(AddWatchActivity.this, ScanDeviceActivity.class);
                    intent.putExtra("isAddWatch", true);
                    startActivity(intent);
                    sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                    finish();
                }else{
                    // If scan permission is still missing, another dialog is shown, and its answer
                    // comes back into this method under code 31.
                    PermissionDialog permissionDialog = new PermissionDialog(AddWatchActivity.this, 2);
                    permissionDialog.setOnPermissionListener(new PermissionDialog.OnPermissionListener() {
                        @Override
                        public void onSure() {
                            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 31);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    permissionDialog.show();
                }
            }else{
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                        showToast(getString(com.common.lib.R.string.Turn_position));
                        return;
                    }
                }
                Intent intent = new Intent(AddWatchActivity.this, ScanDeviceActivity.class);
                intent.putExtra("isAddWatch", true);
                startActivity(intent);
                sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
                finish();
            }
        }else if(requestCode == 31) {
            // Code 31 asked for both BLUETOOTH_SCAN and BLUETOOTH_CONNECT, so both must be
            // granted; an empty result array counts as denied.
            if (grantResults.length == 0) {
                showToast(getString(com.common.lib.R.string.Bluetooth_scan_permission));
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showToast(getString(com.common.lib.R.string.Bluetooth_scan_permission));
                    return;
                }
            }
            // No API-level check is needed here because code 31 is requested only inside the API
            // 31+ branches.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showToast(getString(com.common.lib.R.string.Turn_position));
                    return;
                }
            }
            Intent intent = new Intent(AddWatchActivity.this, ScanDeviceActivity.class);
            intent.putExtra("isAddWatch", true);
            startActivity(intent);
            sendBroadcast(new Intent("com.east.apex.shut.default.set.page"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the back callback before the activity goes away; nulling the field matches
        // the null check in initData.
        if(pressBack != null){
            pressBack.remove();
            pressBack = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }
}
