/*
 * Gets device location from Google Play services' fused provider, either as updates every five
 * seconds or as a single fix, and also from the platform LocationManager's last known positions.
 * startLocation connects a GoogleApiClient. onConnected then checks the location switch and
 * permission and registers one LocationCallback that turns each fix into a LocationResult for the
 * stored listener. requestOnceLocation sets mOnceFlag, so the first real fix also calls stop,
 * which removes the callback and disconnects. Failures reach the same listener, with error code 1
 * for a disabled switch or missing permission and 3 for no position.
 */
package com.pelrorel.watch_app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;

public class GoogleLocation implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    private Context context;
    private LocationManager mLocMangager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Single listener slot shared by every entry point. Each call to startLocation,
     * requestOnceLocation or obtainLastKnowLocation replaces the previous listener.
     */
    private LocationResultListener mLocationResultListener;
    /**
     * The registered fused callback, kept so it can be removed later. It is null when none is
     * registered.
     */
    private LocationCallback mLocationCallback;
    /**
     * When true, the next non-null fix removes updates and disconnects before it is delivered.
     */
    protected boolean mOnceFlag = false;

    /**
     * Shared by every connection. Setting the interval and the fastest interval to the same value
     * keeps the update rate steady.
     */
    private final LocationRequest LOCATION_REQUEST = LocationRequest.create()
            .setInterval(5000)         // 5 seconds, in milliseconds
            .setFastestInterval(5000) // 5 seconds, in milliseconds
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    public GoogleLocation(Context c) {
        context = c;
        // Cached here. checkLocationSwitchAndPermission fetches it again from the application
        // context if it is ever null.
        mLocMangager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mGoogleApiClient =
                new GoogleApiClient.Builder(context)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();

    }
    public void startLocation(LocationResultListener locationResultListener) {
        mLocationResultListener = locationResultListener;
        // Results arrive only after onConnected runs. This call itself delivers nothing.
        mGoogleApiClient.connect();
    }

    public void stop() {
        removeLocationCallback();
        // The callback is removed while the fused client is still usable, and only then is the API
        // client disconnected.
        mGoogleApiClient.disconnect();
    }

    private void removeLocationCallback() {
        if (mLocationCallback != null) {
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(mLocationCallback);
            mLocationCallback = null;
        }
    }

    public void requestOnceLocation(LocationResultListener locationResultListener) {
        // The flag is set before connecting so that the first fix handled by onConnected's
        // callback sees it.
        mOnceFlag = true;
        startLocation(locationResultListener);
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (checkLocationSwitchAndPermission()) {
            // Removes any earlier callback, so repeated connections never leave two callbacks
            // delivering duplicate results.
            removeLocationCallback();
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            // Callbacks run on Looper.myLooper(), which is the looper of the thread running
            // onConnected.
            fusedLocationProviderClient.requestLocationUpdates(LOCATION_REQUEST, mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(com.google.android.gms.location.LocationResult locationResult) {
                    Location lastLocation = locationResult.getLastLocation();
                    LocationResult res = new LocationResult();
                    // A null fix gives error code 3 without clearing mOnceFlag, so a one-shot
                    // request keeps waiting for a real position.
                    if (lastLocation == null) {
                        res.setErrorCode(3);
                        if (mLocationResultListener != null) {
                            mLocationResultListener.locationResult(res);
                        }
                        return;
                    }
                    if (mOnceFlag) {
                        mOnceFlag = false;
                        // stop runs before delivery, so a one-shot listener receives its fix after
                        // updates are already removed and the client disconnected.
                        stop();
                    }

                    double latitude;
                    double longitude;
                    double altitude;
                    long positioningTime;

                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        altitude = lastLocation.getAltitude();
                        positioningTime = lastLocation.getTime();
                        res.setLatitude(latitude);
                        res.setLongitude(longitude);
                        res.setAltitude(altitude);
                        res.setPositioningTime(positioningTime);
                    }else {
                        res.setErrorCode(3);
                    }
                    if (mLocationResultListener != null) {
                        mLocationResultListener.locationResult(res);
                    }
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                }
            }, Looper.myLooper());
        }else {
            // With the switch off or permission missing, code 1 is delivered and no updates are
            // requested, while the client stays connected.
            LocationResult res = new LocationResult();
            res.setErrorCode(1);
            if (mLocationResultListener != null) {
                mLocationResultListener.locationResult(res);
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting leads to onConnected again, which replaces the old callback.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * 获取最后一次已知的位置，GPS有可能会关掉
     */
    public void obtainLastKnowLocation(LocationResultListener locationResultListener){
        // Synchronous: the listener is called before this method returns.
        mLocationResultListener = locationResultListener;
        Location location = null;
        LocationResult info = new LocationResult();
        if (mLocMangager == null) {
            info.setErrorCode(3);
            if (mLocationResultListener != null) {
                mLocationResultListener.locationResult(info);
            }
            return;
        }
        try {
            List<String> providers = mLocMangager.getAllProviders();
            if (providers != null) {
                // Providers are tried in the order getAllProviders returns them, and the first
                // non-null last known location wins. If the check fails, location stays null, so
                // the loop ends with error code 3.
                for (String provider : providers) {
                    if(checkLocationSwitchAndPermission()){
                        location = mLocMangager.getLastKnownLocation(provider);
                    }
                    if (null != location) break;
                }
            }
            if (null != location){
                info.setLatitude(location.getLatitude());
                info.setLongitude(location.getLongitude());
                info.setAltitude(location.getAltitude());
                info.setPositioningTime(location.getTime());
            }else {
                info.setErrorCode(3);
            }
            if (mLocationResultListener != null) {
                mLocationResultListener.locationResult(info);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            info.setErrorCode(3);
            if (mLocationResultListener != null) {
                mLocationResultListener.locationResult(info);
            }
        }
    }

    /**
     * 检查定位开关及定位权限
     * @return
     * true 开关打开，并且有权限
     */
    private boolean checkLocationSwitchAndPermission() {
        // Uses the application context, so the check still works when this instance has no
        // LocationManager.
        if (mLocMangager == null) {
            mLocMangager = (LocationManager) WatchApplication.getmContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // Either GPS or network must be on, and either coarse or fine permission must be granted.
        // For example, network on with only coarse permission returns true.
        if ((mLocMangager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocMangager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            if (ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(WatchApplication.getmContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
