/*
 * Holds request codes and one-call helpers that ask Android for runtime permissions from an
 * Activity, plus a check of whether one permission is already granted. Each helper passes its own
 * fixed code, so the activity's permission-result callback can tell which request is being
 * answered.
 */
package com.pelrorel.watch_app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    /**
     * 存储权限
     */
    public static final int STORAGE_CODE = 50;
    /**
     * 定位权限
     */
    public static final int LOCATION_CODE = 51;
    /**
     * 读取联系人权限
     */
    public static final int CONTACTS_CODE = 52;

    public static final int READ_CALL_LOG_CODE = 55;

    public static final int READ_PHONE_STATE_CODE = 56;

    /**
     * These three are int request codes, not permission strings, even though they share names with
     * the Manifest permissions.
     */
    public static final int BLUETOOTH_SCAN=57;

    public static final int BLUETOOTH_CONNECT=58;

    public static final int BLUETOOTH_ADVERTISE=59;

    /**
     * These two are request codes too, not permission strings.
     */
    public static final int CALL_PHONE = 33;
    public static final int ANSWER_PHONE_CALLS = 34;

    /**
     * 相机权限
     */
    public static final int CAMERA_CODE = 35;

    public static void requestStoragePermission(Activity context) {
        // The request is asynchronous: the call returns at once, and the answer reaches the
        // activity's onRequestPermissionsResult together with STORAGE_CODE.
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, STORAGE_CODE);
    }

    public static void requestCameraPermission(Activity context) {
        ActivityCompat.requestPermissions(context, new String[]{
                Manifest.permission.CAMERA}, CAMERA_CODE);
    }

    public static void requestLocationPermission(Activity context) {
        // Both branches ask for the same coarse and fine location pair under LOCATION_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//适配Android版本
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_CODE);
        } else {
            ActivityCompat.requestPermissions(context, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_CODE);
        }
    }

    public static void requestReadContactsPermission(Activity context) {
        ActivityCompat.requestPermissions(context,
                new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_CODE);
    }

    public static void  requestCallLogPermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.READ_CALL_LOG }, READ_CALL_LOG_CODE);
    }

    public static void requestBluetoothScanPermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.BLUETOOTH_SCAN }, BLUETOOTH_SCAN);

    }
    public static void requestBluetoothConnectPermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.BLUETOOTH_CONNECT }, BLUETOOTH_CONNECT);

    }

    public static void requestBluetoothAdvertisePermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.BLUETOOTH_ADVERTISE }, BLUETOOTH_ADVERTISE);

    }

    public static void requestCallPermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.CALL_PHONE }, CALL_PHONE);
    }

    public static void requestAnswerCallPermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.ANSWER_PHONE_CALLS}, ANSWER_PHONE_CALLS);
    }

    public static void  requestPhoneStatePermission(Activity context){
        ActivityCompat.requestPermissions(context, new String[] { Manifest.permission.READ_PHONE_STATE }, READ_PHONE_STATE_CODE);

    }




    /**
     * This only reads the current state and never prompts. It returns true only for
     * PERMISSION_GRANTED, checked against the application context of the given activity.
     */
    public static boolean permissionTurned(String permission, Activity activity) {



       return ActivityCompat.checkSelfPermission(activity.getApplicationContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
    }
}
