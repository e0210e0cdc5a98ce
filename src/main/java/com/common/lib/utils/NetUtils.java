/*
 * Answers connectivity and location questions from system services reached through the application
 * context: whether any network or the active one is connected, its transport type, and whether a
 * non-passive location provider is enabled. Each method queries the services afresh on every call
 * and keeps no state.
 */
package com.common.lib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.common.lib.WatchApplication;

import java.util.List;

public class NetUtils {
    //是否有网络
    public boolean isActiveNet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WatchApplication.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetworkInfo && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 网络是否连接
     */
    public static boolean isNetworkAvailable() {
        // A null ConnectivityManager falls through to false; otherwise the first network of any
        // type in the CONNECTED state gives true, even if it is not the active one.
        ConnectivityManager connectivityManager = (ConnectivityManager) WatchApplication.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
        } else {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //当前网络是否是Wifi
    private static boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WatchApplication.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetworkInfo) {
            // Only the active network is checked, so a connected Wi-Fi that is not the active
            // network yields false.
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否开启定位功能
     */
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) WatchApplication.getmContext().getSystemService(Context.LOCATION_SERVICE);
        @SuppressLint("MissingPermission") List<String> accessibleProviders = locationManager.getProviders(true);
        // The passive provider does not count: [passive, gps] gives size 2 > 1 and true, [passive]
        // alone gives 1 > 1 and false, and an empty list gives false.
        return accessibleProviders != null && accessibleProviders.size() > (accessibleProviders.contains(LocationManager.PASSIVE_PROVIDER) ? 1 : 0);
    }

    /**
     * 有读取手机状态权限，且当前网络已连接或移动网络类型为UMTS时返回true
     */
    public static boolean isWifiEnabled() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WatchApplication.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager phoneMgr = (TelephonyManager) WatchApplication.getmContext().getSystemService(Context.TELEPHONY_SERVICE);
        int cc = ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.READ_PHONE_STATE);
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result returns false before the
        // network state is read.
        if (cc != 0) {
            return false;
        }

        if ((connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED)
                || phoneMgr.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前网络是否是移动网络
     */
    public static boolean is4G() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WatchApplication.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Any mobile connection type counts, not only LTE, and no active network gives false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }
}
