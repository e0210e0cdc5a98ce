/*
 * Helpers around Health Connect sharing. A stored flag for each code says whether health data may
 * be shared, the package manager reports whether the Health Connect app is installed, and its
 * launcher can be opened. Every lookup goes through WatchApplication's context.
 */
package com.pelrorel.watch_app.utils;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.health.connect.client.HealthConnectClient;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_info.SharedToken;

public class HealthManagerUtils {
    /**
     * Package name used both for the install check and for the launch intent.
     */
    final String PACKAGENAME = "com.google.android.apps.healthdata";
    
    /**
     * A null or empty code returns false without touching the database. Otherwise the result is
     * true only when a stored SharedToken exists and grants health access.
     */
    public boolean isSupportHealthShared(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        
        SharedToken token = GreenDaoManager.getInstance().querySharedInfo(code);
        if (token != null && token.getHealthAccess()) {
            return true;
        }
        return false;
    }
    
    public boolean isInstallHealthConnect() {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false.
            ApplicationInfo applicationInfo = WatchApplication.getmContext().getPackageManager().getApplicationInfo(PACKAGENAME, 0);
            if (applicationInfo != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    public void startHealthConnect(){
        Intent LaunchIntent = WatchApplication.getmContext().getPackageManager().getLaunchIntentForPackage(PACKAGENAME);
        // If the package is missing or has no launcher activity, nothing happens.
        if(LaunchIntent != null)
            WatchApplication.getmContext().startActivity(LaunchIntent);
    }
    
    public void syncWorkoutData() {
        HealthConnectClient client = HealthConnectClient.getOrCreate(WatchApplication.getmContext());
    }
    
    public void syncHeartRate() {
    
    }
}
