/*
 * Keeps a list of live activities and a started-minus-stopped counter from Application lifecycle
 * callbacks, and broadcasts that counter inside the app's own package when pages start, when the
 * last started page stops, and when the last listed page is destroyed. finishActivity,
 * exitAllActivity and removeActivityNotContain walk the same list to finish pages. The Bluetooth
 * scan stops when the last listed page is gone, or when the last of the device-scan and QR-code
 * pages is gone.
 */
package com.common.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.common.lib.scan.BluetoothScanUtils;
import com.common.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks{
    final String TAG = getClass().getSimpleName();
    /**
     * Entries are added on create and removed only in onActivityDestroyed, so a finished page
     * stays listed until its destroy callback runs.
     */
    List<Activity> activityList = new ArrayList<Activity>();
    /**
     * Holds started minus stopped activities and is kept at zero or more. For example, A starts
     * (1), B starts (2) and A stops (1), so there is no background broadcast yet.
     */
    int isFontCount;
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.e(TAG,"创建的页面名字:"+activity.getClass().getSimpleName());
        activityList.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(isFontCount < 0){
            isFontCount = 0;
        }
        isFontCount++;
        // After the clamp and increment the count is at least one, so each start broadcasts it
        // under the font extra, and setPackage limits delivery to this app.
        if(isFontCount > 0){
            Intent intent =new Intent("com.east.apex.bluetooth.front.running");
            Log.e(TAG,"包名:"+ WatchApplication.getmContext().getPackageName());
            intent.putExtra("font",isFontCount );
            intent.setPackage(WatchApplication.getmContext().getPackageName());
            WatchApplication.getmContext().sendBroadcast(intent);
            LogUtils.d (TAG,"后台切换到前台");
        }

    }



    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        isFontCount--;
        // Only the last stop reaches here. The clamp absorbs a stop that had no matching start,
        // and the broadcast then carries 0.
        if(isFontCount <= 0){
            isFontCount = 0;
            Intent intent =new Intent("com.east.apex.bluetooth.front.running");
            intent.setPackage(WatchApplication.getmContext().getPackageName());
            intent.putExtra("font",isFontCount );
            WatchApplication.getmContext().sendBroadcast(intent);
            LogUtils.d (TAG,"前台切换到后台");
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityList.remove(activity);
        // When the last page is gone, reset the counter, stop the scan and broadcast 0 whatever
        // the stop callbacks did. Then return, because the scan is already stopped and the
        // scan-page check has nothing left to do.
        if(activityList == null || activityList.isEmpty()){
            isFontCount = 0;
            BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
            Intent intent =new Intent("com.east.apex.bluetooth.front.running");
            intent.putExtra("font",isFontCount );
            intent.setPackage(WatchApplication.getmContext().getPackageName());
            WatchApplication.getmContext().sendBroadcast(intent);
            Log.e(TAG,"所有UI界面均销毁,停止蓝牙扫描");
            return;
        }
        //判断如果是扫描界面与扫码界面有一个被销毁了,也得停止扫描
        if(activity != null && (activity.getClass().getSimpleName().equalsIgnoreCase("ScanDeviceActivity") || activity.getClass().getSimpleName().equalsIgnoreCase("QRCodeAddActivity"))){
            Log.e(TAG,"手动扫描界面与扫码界面有一个销毁");
            // The scan keeps running while either page, matched by simple name ignoring case, is
            // still listed. For example, destroying ScanDeviceActivity while QRCodeAddActivity is
            // open leaves the scan running.
            boolean isStillHas = false;
            for (Activity scanActivity : activityList) {
                if(scanActivity != null && (scanActivity.getClass().getSimpleName().equalsIgnoreCase("QRCodeAddActivity") || scanActivity.getClass().getSimpleName().equalsIgnoreCase("ScanDeviceActivity"))){
                    isStillHas = true;
                    break;
                }
            }
            if(!isStillHas){
                BluetoothScanUtils.getBluetoothScanInstance().stopEABleScan();
                Log.e(TAG,"手动扫描界面销毁,且扫码界面也不存在,停止蓝牙扫描");
            }

        }
    }

    /**
     * Reads only the counter, so it is false once all started pages have stopped, even while
     * activities are still listed.
     */
    public boolean isForegroundRunning(){
        return isFontCount > 0;
    }
    /**
     * Finishes each listed activity that is not yet destroyed and whose class name differs from
     * userClass's, ignoring case. A null userClass or an empty list does nothing, and exceptions
     * are only logged.
     */
    public void finishActivity(Class userClass){
        try {
            if(userClass != null){
                if(activityList == null || activityList.isEmpty()){
                    return;
                }
                for (Activity activity : activityList) {
                    if(activity == null){
                        continue;
                    }
                    Log.e("名字","Activity名字:"+activity.getClass().getName()+",类名:"+userClass.getName());
                    if(activity.getClass().getName().equalsIgnoreCase(userClass.getName())){
                        continue;
                    }
                    if(activity.isDestroyed()){
                        continue;
                    }
                    Log.e(TAG,"开始销毁页面");
                    activity.finish();
                }
            }
        }catch (Exception e){
            Log.e(TAG,"销毁页面时出现异常:"+e.getMessage());
        }
    }
    /**
     * Like finishActivity but keeps no class, finishing every listed page that is not already
     * destroyed.
     */
    public void exitAllActivity(){
        try {
            if(activityList == null || activityList.isEmpty()){
                return;
            }
            for (Activity activity : activityList) {
                if(activity == null){
                    continue;
                }
                if(activity.isDestroyed()){
                    continue;
                }
                activity.finish();
            }
        }catch (Exception e){
            Log.e(TAG,"销毁页面时出现异常:"+e.getMessage());
        }
    }
    /**
     * Uses the same filter as finishActivity without its null check, so a null userClass ends in
     * the catch block and is only logged.
     */
    public void removeActivityNotContain(Class userClass){
        try {
            if(activityList == null || activityList.isEmpty()){
                return;
            }
            for (Activity activity : activityList) {
                if(activity == null){
                    continue;
                }
                if(activity.getClass().getName().equalsIgnoreCase(userClass.getName())){
                    continue;
                }
                if(activity.isDestroyed()){
                    continue;
                }
                activity.finish();
            }
        }catch (Exception e){
            Log.e(TAG,"销毁页面时出现异常:"+e.getMessage());
        }
    }
}
