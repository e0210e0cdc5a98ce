/*
 * Saves each location update from the device to the local GreenDao database. The service is
 * started, not bound, and registers a receiver in onCreate. When a broadcast with the start action
 * arrives, it subscribes itself to the best enabled provider. Each fix is stored as one
 * TempGpsDataCache row, and onDestroy unregisters the receiver and removes the updates.
 */
package com.pelrorel.watch_app.service.location_service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_gps.TempGpsDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过GPS模块获得Gps信息
 */
public class LocationService extends Service implements LocationListener {

    public LocationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(START_LOCATION);
        if (locationReceiver == null) {
            locationReceiver = new LocationReceiver();
            // From API 34, a receiver registered at runtime must declare whether it is exported,
            // and RECEIVER_EXPORTED lets broadcasts from other apps reach it.
            if (Build.VERSION.SDK_INT >= 34) {
                registerReceiver(locationReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(locationReceiver, filter);
            }
        }
    }

    final String START_LOCATION = "com.evvirio.location.start";
    LocationReceiver locationReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is only driven through its start broadcast.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Each fix is inserted on its own as a one-element list, under a fixed user id and
            // with the fix's UTC time in milliseconds as start_time.
            TempGpsDataCache cache = new TempGpsDataCache();
            cache.setUserId("back_user_id");
            cache.setStart_time(location.getTime());
            cache.setLatitude(location.getLatitude());
            cache.setLongitude(location.getLongitude());
            List<TempGpsDataCache> list = new ArrayList<>();
            list.add(cache);
            GreenDaoManager.getInstance().insertTempGpsData(list);
        }
    }

    @SuppressLint("MissingPermission")
    void startLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
        // Updates are requested only when the GPS or network provider is enabled; when both
        // are disabled, this method registers nothing.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            //定位要求：不要求海拔和方位
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
            criteria.setCostAllowed(false);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);

            // Only providers that are currently enabled are considered.
            String provider = locationManager.getBestProvider(criteria, true);
            // Updates come at most every 5000 ms and only after at least 10 m of movement; a
            // repeated start broadcast re-requests with the same listener, which replaces the
            // earlier request.
            locationManager.requestLocationUpdates(provider, 5000, 10, this);
        }
    }

    class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            // Intents with a null or empty action are ignored.
            if (!TextUtils.isEmpty(str)) {
                // A received start broadcast triggers startLocation.
                if (str.equalsIgnoreCase(START_LOCATION)) {
                    startLocation();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
        ((LocationManager) getSystemService(Service.LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }
}
