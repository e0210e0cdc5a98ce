package com.pelrorel.watch_app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.service.blue_service.WatchService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.watch.FakeWatch;

/** Test helper: pairs the fake watch from the add-watch screen the way a person does, doing the host's parts. */
public final class WatchPairing {
    private WatchPairing() {
    }

    /** From AddWatchActivity: add device, scan, connect (giving consent in the app's dialog), bind, done; returns the bind screen (the screens it opens are not followed). */
    public static Activity pair(Activity addWatch, FakeWatch watch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's parts: permissions granted, location on, the service bound when the app asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Intent bind = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, WatchService.class),
                Robolectric.buildService(WatchService.class, bind).create().get().onBind(bind));
        watch.putInRange(app);

        MeSession.click(addWatch, R.id.addDevice);
        Activity scan = StartRouting.launch(StartRouting.nextStartedActivity(5000));
        RecyclerView list = scan.findViewById(R.id.device_list);
        if (!MeSession.waitFor(15000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0)) {
            throw new AssertionError("the scan found no watch");
        }
        list.getChildAt(0).findViewById(R.id.deviceConnect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // The binding screen animates without end; Robolectric's vsync would move the clock a frame per frame
        // and fire the app's 120 s bind timeout at once. Frames follow the clock instead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Activity bindHint = StartRouting.launch(StartRouting.nextStartedActivity(5000));
        View done = bindHint.findViewById(R.id.submit_button);
        if (!MeSession.waitFor(30000, () -> done.getVisibility() == View.VISIBLE)) throw new AssertionError("binding did not finish");
        MeSession.click(bindHint, R.id.submit_button);
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        MeSession.waitFor(1000, () -> false);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the main screen and the host's screens, not followed
        return bindHint;
    }
}
