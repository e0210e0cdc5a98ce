/*
 * Gets one position fix through either the Google Play services fused provider or the platform
 * LocationManager and delivers it, or an error code, as a LocationResult to a
 * LocationResultListener. Both paths check that a provider is switched on and a location
 * permission is granted, request updates, and post a 10-second timeout on the shared application
 * handler. The first update removes the request and its timeout and reports the fix; a timeout
 * that runs with no fix removes the request and reports code 5, the platform path first falling
 * back to the last known location. Coordinates start at 200, outside any valid range, so the
 * timeout can tell whether a fix arrived. The startGoogle methods instead hand the request to a
 * GoogleLocation helper.
 */
package com.pelrorel.watch_app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class LocationUtils {

    private final String TAG = getClass().getSimpleName();
    private GaodeLocation gaodeLocation;
    private boolean gaodeInit = false;
    /**
     * Helper cached for startGoogleLocation and startGoogleLastLocation; startGoogleOnceLocation
     * clears it after each use.
     */
    private GoogleLocation googleLocation;

    /**
     * 使用谷歌服务进行单次定位
     * @param locationResultListener 定位回调监听
     * @param context 上下文
     */
    public void startGoogleOnceLocation(Context context,LocationResultListener locationResultListener) {
        if(googleLocation == null){
            googleLocation = new GoogleLocation(context);
        }
        googleLocation.requestOnceLocation(locationResultListener);
        // Clearing the field means the next call of any startGoogle method builds a new helper
        // instead of reusing this one.
        googleLocation = null;
    }
    /**
     * 使用谷歌服务进行多次定位
     * @param locationResultListener 定位回调监听
     * @param context 上下文
     */
    public void startGoogleLocation(Context context,LocationResultListener locationResultListener){
        if(googleLocation == null){
            googleLocation = new GoogleLocation(context);
        }
        // Repeat calls reuse the cached helper as long as no once-request has cleared it.
        googleLocation.startLocation(locationResultListener);
    }

    /**
     * 获取谷歌服务最后一次已知位置
     */
    public void startGoogleLastLocation(Context context,LocationResultListener locationResultListener){
        if(googleLocation == null){
            googleLocation = new GoogleLocation(context);
        }
        googleLocation.obtainLastKnowLocation(locationResultListener);
    }

    /**
     * 检测定位权限与定位开关是否已经打开
     *
     * @return true为地理位置权限和定位开关已经被打开
     * false为地理位置权限或者定位开关未被打开
     */
    private boolean checkLocationSwitchAndPermission(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 检测手机的定位开关
        if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return false;
        }
        // 进行地理位置权限检测
        return ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 使用谷歌服务进行定位，10秒后检查定位结果
     *
     * @param locationResultListener 定位结果监听器
     */
    public void startLocation(LocationResultListener locationResultListener,Context context) {
        // Failures before the request is made are reported at once: code 1 for a switched-off
        // provider or missing permission, code 4 when Play services are not available.
        try {
            // 检测权限、GPS定位、网络定位功能的开关是否打开
            if (!checkLocationSwitchAndPermission(context.getApplicationContext())) {
                Log.e(TAG, "开关未开或未授权");
                if (locationResultListener != null) {
                    LocationResult locationResult = new LocationResult();
                    locationResult.setErrorCode(1);
                    locationResultListener.locationResult(locationResult);
                }
                return;
            }
            // 判断是否支持谷歌服务
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext()) != ConnectionResult.SUCCESS) {
                Log.e(TAG, "不支持谷歌服务");
                {
                    if (locationResultListener != null) {
                        LocationResult locationResult = new LocationResult();
                        locationResult.setErrorCode(4);
                        locationResultListener.locationResult(locationResult);
                    }
                }
                return;
            }

            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
            // Updates are asked for every 3000 ms at high accuracy, but the callback removes
            // itself on the first one.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(3000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            Log.e(TAG, "开始谷歌定位");
            // The callback and its timeout point at each other: the callback needs the Runnable to
            // cancel it, and the Runnable reads the callback's coordinates to see whether a fix
            // came.
            GoogleLocationResult googleLocationResult = new GoogleLocationResult(locationResultListener,fusedLocationProviderClient);
            googleLocationResult.timeout = new CancelGoogleLocation(googleLocationResult,fusedLocationProviderClient,locationResultListener);
            fusedLocationProviderClient.getLastLocation();
            // Updates are delivered on the main looper.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, googleLocationResult, Looper.getMainLooper());
            // The check runs 10000 ms later unless the first update removes it from the handler
            // before then.
            WatchApplication.getInstance().getHandler().postDelayed(googleLocationResult.timeout,10000);
        }catch (Exception e){
            // Any exception during setup, including one from the Play services calls, is reported
            // as code 4.
            if (locationResultListener != null) {
                LocationResult locationResult = new LocationResult();
                locationResult.setErrorCode(4);
                locationResultListener.locationResult(locationResult);
            }
        }
    }

    /**
     * 停止谷歌定位
     * @param googleLocationResult
     */
    private void stopGoogleLocation(FusedLocationProviderClient fusedLocationProviderClient, GoogleLocationResult googleLocationResult) {
        // Either reference being null makes this a no-op.
        if (fusedLocationProviderClient != null && googleLocationResult != null) {
            fusedLocationProviderClient.removeLocationUpdates(googleLocationResult);
        }
    }

    /**
     * Timeout for the fused path, run 10 seconds after the request on the application handler.
     */
    class CancelGoogleLocation implements Runnable {
        private GoogleLocationResult googleLocationResult;
        private FusedLocationProviderClient fusedLocationProviderClient;
        private LocationResultListener locationResultListener;

        public CancelGoogleLocation(GoogleLocationResult googleLocationResult, FusedLocationProviderClient fusedLocationProviderClient, LocationResultListener locationResultListener) {
            this.googleLocationResult = googleLocationResult;
            this.fusedLocationProviderClient = fusedLocationProviderClient;
            this.locationResultListener = locationResultListener;
        }

        @Override
        public void run() {
            // Coordinates still above 180 in magnitude mean no update set them: both start at 200,
            // while real latitudes stay within 90 and longitudes within 180.
            if (Math.abs(googleLocationResult.longitude) > 180 || Math.abs(googleLocationResult.latitude) > 180) {
                Log.e(TAG, "定位数据超过180:" + googleLocationResult.latitude + "X" + googleLocationResult.longitude);
                // 停止定位
                stopGoogleLocation(fusedLocationProviderClient, googleLocationResult);
                LocationResult locationResult = new LocationResult();
                locationResult.setErrorCode(5);
                if (locationResultListener != null) {
                    locationResultListener.locationResult(locationResult);
                }
            } else {
                // A fix already arrived and was reported by the callback, so nothing more is sent.
                Log.e(TAG, "时间到且定位成功");
            }
        }
    }

    /**
     * Receives fused updates and keeps the last fix's coordinates for the timeout check.
     */
    class GoogleLocationResult extends LocationCallback {

        /**
         * 200 marks no fix yet; onLocationResult overwrites both with real values.
         */
        public double longitude = 200, latitude = 200;
        /**
         * Set by startLocation right after construction so this callback can cancel it.
         */
        Runnable timeout;
        private LocationResultListener locationResultListener;
        private FusedLocationProviderClient fusedLocationProviderClient;

        public GoogleLocationResult(LocationResultListener locationResultListener, FusedLocationProviderClient fusedLocationProviderClient) {
            this.locationResultListener = locationResultListener;
            this.fusedLocationProviderClient = fusedLocationProviderClient;
        }

        @Override
        public void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
            super.onLocationResult(locationResult);
            // Removes this callback from the client so later updates stop.
            stopGoogleLocation(fusedLocationProviderClient, this);
            // This removes only this request's pending timeout from the shared application handler.
            WatchApplication.getInstance().getHandler().removeCallbacks(timeout);
            LocationResult result = new LocationResult();
            // A missing result and a missing last location both end as code 3.
            if (locationResult!= null) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    // Stored so that the timeout check, should it still run, sees a fix and
                    // reports nothing.
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    result.setLatitude(location.getLatitude());
                    result.setLongitude(location.getLongitude());
                    result.setAltitude(location.getAltitude());
                    result.setPositioningTime(location.getTime());
                    Log.e(TAG, "google定位成功");
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(result);
                    }
                } else {
                    Log.e(TAG, "没有获取到地理位置信息");
                    result.setErrorCode(3);
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(result);
                    }
                }
            } else {
                Log.e(TAG, "返回的定位信息不存在");
                result.setErrorCode(3);
                if (locationResultListener != null) {
                    locationResultListener.locationResult(result);
                }
            }
        }
    }

    /**
     * 使用手机默认服务进行定位
     *
     * @param locationResultListener
     */
    public void startDefaultLocation(LocationResultListener locationResultListener) {
        LocationManager locationManager = (LocationManager) WatchApplication.getmContext().getSystemService(Context.LOCATION_SERVICE);

        // Asks for a coarse, low-power, no-cost provider without altitude or bearing.
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);//不要求海拔
        criteria.setBearingRequired(false);//不要求方位
        criteria.setCostAllowed(false);//不允许有花费
        // 设置低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 设置粗略精度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String providerName = locationManager.getBestProvider(criteria, true);
        // Passing true to getBestProvider restricts the choice to enabled providers; a null or
        // empty name is reported as code 1.
        if (TextUtils.isEmpty(providerName) || "".equalsIgnoreCase(providerName)) {
            Log.e(TAG, "providerName不存在");
            if (locationResultListener != null) {
                LocationResult locationResult = new LocationResult();
                locationResult.setErrorCode(1);
                locationResultListener.locationResult(locationResult);
            }
            return;
        }

        // Switch and permission are checked before getLastKnownLocation and
        // requestLocationUpdates, which need location permission.
        if (!checkLocationSwitchAndPermission(WatchApplication.getmContext())) {
            Log.e(TAG, "未授权或者定位开关未开");
            if (locationResultListener != null) {
                LocationResult locationResult = new LocationResult();
                locationResult.setErrorCode(1);
                locationResultListener.locationResult(locationResult);
            }
            return;
        }
        // Taken before updates start and kept as the fallback for a null update or a timeout; it
        // can be null when the provider has none.
        Location location = locationManager.getLastKnownLocation(providerName);
        DefaultLocationListener myLocationListener = new DefaultLocationListener(locationManager,location,locationResultListener);
        myLocationListener.timeout = new CancelDefaultLocation(myLocationListener,locationManager,location,locationResultListener);
        // Asks for updates at most every 2000 ms with no minimum distance; the listener removes
        // itself on the first.
        locationManager.requestLocationUpdates(providerName, 2000, 0, myLocationListener);
        // Ten-second timeout; the listener removes it from the handler when an update arrives
        // first.
        WatchApplication.getInstance().getHandler().postDelayed(myLocationListener.timeout,10000);
    }

    /**
     * 停止默认服务定位
     */
    public void stopDefaultLocation(LocationListener myLocationListener) {
        // The manager is fetched again from the application context, so callers need only pass the
        // listener.
        LocationManager locationManager = (LocationManager) WatchApplication.getmContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && myLocationListener != null) {
            locationManager.removeUpdates(myLocationListener);
        }
    }

    /**
     * Timeout for the platform path; holds the same last known location as the listener for its
     * fallback.
     */
    class CancelDefaultLocation implements Runnable {
        DefaultLocationListener locationListener;
        LocationManager locationManager;
        Location lastLocation;
        LocationResultListener locationResultListener;
        public CancelDefaultLocation(DefaultLocationListener locationListener,LocationManager locationManager,Location lastLocation,LocationResultListener locationResultListener) {
            this.locationListener = locationListener;
            this.locationManager = locationManager;
            this.lastLocation = lastLocation;
            this.locationResultListener = locationResultListener;
        }
        @Override
        public void run() {
            // Updates are removed first, whether or not a fix came.
            stopDefaultLocation(locationListener);
            Log.e(TAG,"进入超时,退出定位");
            // Something is reported only when no update set the coordinates: the last known
            // location with code 0 if one existed, otherwise code 5. For example, coordinates
            // still at 200 with lastLocation null give code 5.
            if(Math.abs(locationListener.latitude) > 180 || Math.abs(locationListener.longitude) > 180 ){
                if(lastLocation == null){
                    LocationResult locationResult = new LocationResult();
                    locationResult.setErrorCode(5);
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(locationResult);
                    }
                }else{
                    LocationResult locationResult = new LocationResult();
                    locationResult.setErrorCode(0);
                    locationResult.setAltitude(lastLocation.getAltitude());
                    locationResult.setLatitude(lastLocation.getLatitude());
                    locationResult.setLongitude(lastLocation.getLongitude());
                    locationResult.setPositioningTime(lastLocation.getTime());
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(locationResult);
                    }
                }
            }
        }
    }

    class DefaultLocationListener implements LocationListener {
        LocationManager locationManager;
        Location lastLocation;
        LocationResultListener locationResultListener;
        /**
         * Same 200 marker as the fused path, overwritten by the first update.
         */
        public double longitude = 200, latitude = 200;
        Runnable timeout;
        public DefaultLocationListener(LocationManager locationManager, Location lastLocation, LocationResultListener locationResultListener) {
            this.locationManager = locationManager;
            this.lastLocation = lastLocation;
            this.locationResultListener = locationResultListener;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Updates are removed on the first callback, before anything is reported.
            stopDefaultLocation(this);
            // This cancels only this request's pending timeout on the shared handler.
            WatchApplication.getInstance().getHandler().removeCallbacks(timeout);
            // A null location falls back to the last known one with code 0, or code 3 if there was
            // none.
            if (location != null) {
                Log.e(TAG, "定位成功");
                LocationResult result = new LocationResult();
                result.setErrorCode(0);
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                result.setAltitude(location.getAltitude());
                result.setLatitude(location.getLatitude());
                result.setLongitude(location.getLongitude());
                result.setPositioningTime(location.getTime());
                if (locationResultListener != null) {
                    locationResultListener.locationResult(result);
                }
            } else {
                Log.e(TAG, "未获取到定位数据");
                if (lastLocation == null) {
                    Log.e(TAG, "上次获取到的定位数据不存在");
                    LocationResult locationResult = new LocationResult();
                    locationResult.setErrorCode(3);
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(locationResult);
                    }
                } else {
                    Log.e(TAG, "使用上次获取到的定位数据");
                    LocationResult locationResult = new LocationResult();
                    locationResult.setErrorCode(0);
                    locationResult.setAltitude(lastLocation.getAltitude());
                    locationResult.setLatitude(lastLocation.getLatitude());
                    locationResult.setLongitude(lastLocation.getLongitude());
                    locationResult.setPositioningTime(lastLocation.getTime());
                    if (locationResultListener != null) {
                        locationResultListener.locationResult(locationResult);
                    }
                }
            }
        }

        @Override
        public void onFlushComplete(int requestCode) {
            Log.e(TAG, "onFlushComplete");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled");
        }
    }
    /**
     * 判断坐标是否在中国大致范围内
     * @param latitude 纬度
     * @param longitude 经度
     */
    private boolean isInArea(double latitude,double longitude){
        if( latitude > 3.837031 && latitude < 53.563624 && longitude < 135.09567 && longitude > 73.502355 ){
            return true;
        }else{
            return false;
        }
    }
}
