/*
 * Starts continuous high-accuracy location updates through Google Play services' fused location
 * provider and reports each fix, or a failure, to a LocationResultListener as a LocationResult.
 * startGoogleLocation first checks that a location provider is on and a location permission is
 * held, then that Play services is available, and only then registers the inner
 * GoogleLocationResult callback. Each failed check sends one LocationResult carrying an error code
 * instead. The client and callback from the latest start are kept in fields so stopGoogleLocation
 * can unregister that callback.
 */
package com.pelrorel.watch_app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class UIGoogleLocation {
    final String TAG = getClass().getSimpleName();
    FusedLocationProviderClient fusedLocationProviderClient;
    GoogleLocationResult googleLocationResult;

    /**
     * Error codes sent from here are 1 when no provider is enabled or no location permission is
     * granted, and 4 when Play services is unavailable or setup throws. On success nothing is sent
     * here; results arrive later through GoogleLocationResult. A null listener is allowed and
     * simply receives nothing.
     */
    public void startGoogleLocation(LocationResultListener listener, Context context) {
        try {
            if (!checkLocationSwitchAndPermission(context.getApplicationContext())) {
                Log.e(TAG, "开关未开或未授权");
                if (listener != null) {
                    LocationResult result = new LocationResult();
                    result.setErrorCode(1);
                    listener.locationResult(result);
                }
                return;
            }
            // Runs after the switch and permission test, so a device with location off reports 1
            // even if Play services is also missing.
            if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext())!= ConnectionResult.SUCCESS) {
                Log.e(TAG, "不支持谷歌服务");
                if (listener != null) {
                    LocationResult result = new LocationResult();
                    result.setErrorCode(4);
                    listener.locationResult(result);
                }
                return;
            }
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
            // Updates are requested every 2000 ms at high accuracy and delivered on the main
            // looper, so the listener runs on the UI thread.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(2000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            Log.e(TAG, "开始谷歌定位");
            // Each call replaces this field, so a second start without a stop leaves the first
            // registration with no reference that stopGoogleLocation could remove.
            googleLocationResult = new GoogleLocationResult(listener, fusedLocationProviderClient);
            fusedLocationProviderClient.getLastLocation();
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, googleLocationResult, Looper.getMainLooper());
        } catch (Exception e) {
            if (listener != null) {
                LocationResult result = new LocationResult();
                result.setErrorCode(4);
                listener.locationResult(result);
            }
        }
    }

    /**
     * Returns false when both the GPS and network providers are disabled; otherwise returns true
     * if coarse or fine permission is granted. For example, GPS off, network on and only coarse
     * granted gives true.
     */
    private boolean checkLocationSwitchAndPermission(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return false;
        }
        //检查权限
        boolean coarse_flag = ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean fine_flag = ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return coarse_flag || fine_flag;
    }

    /**
     * Does nothing if startGoogleLocation never reached registration, because both fields are
     * still null then; otherwise removes the callback from the latest start.
     */
    public void stopGoogleLocation() {
        if (fusedLocationProviderClient != null && googleLocationResult != null) {
            fusedLocationProviderClient.removeLocationUpdates(googleLocationResult);
        }
    }

    /**
     * Turns each fused-provider batch into one LocationResult for the listener. The batch's most
     * recent location fills latitude, longitude, altitude and time; a null batch or a null
     * location yields error code 3. It also keeps the last fix's coordinates in its public fields.
     */
    class GoogleLocationResult extends LocationCallback {
        private LocationResultListener locationResultListener;
        private FusedLocationProviderClient fusedLocationProviderClient;
        public double longitude = 200, latitude = 200;

        public GoogleLocationResult(LocationResultListener locationResultListener, FusedLocationProviderClient fusedLocationProviderClient) {
            this.locationResultListener = locationResultListener;
            this.fusedLocationProviderClient = fusedLocationProviderClient;
        }

        @Override
        public void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
            super.onLocationResult(locationResult);
            LocationResult result = new LocationResult();
            if (locationResult != null) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    result.setLatitude(location.getLatitude());
                    result.setLongitude(location.getLongitude());
                    result.setAltitude(location.getAltitude());
                    result.setPositioningTime(location.getTime());
                    Log.e(TAG, "google定位成功");
                    if(locationResultListener!=null){
                        locationResultListener.locationResult(result);
                    }
                } else {
                    Log.e(TAG, "没有获取到地理位置信息");
                    result.setErrorCode(3);
                    if(locationResultListener!=null){
                        locationResultListener.locationResult(result);
                    }
                }
            } else {
                Log.e(TAG, "返回的定位信息不存在");
                result.setErrorCode(3);
                if(locationResultListener!=null){
                    locationResultListener.locationResult(result);
                }
            }
        }
    }
}
