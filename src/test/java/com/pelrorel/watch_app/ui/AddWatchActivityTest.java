/*
 * Checks both exits of the add-watch screen on separate instances. Skip starts MainActivity and
 * finishes the page; the scan path first grants location, camera and Bluetooth scan permissions,
 * turns the GPS provider and the Bluetooth adapter on, and then expects ScanDeviceActivity started
 * with isAddWatch set.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The add-watch screen's two ways on: skip to the main screen, or scan for a watch. */
@RunWith(RobolectricTestRunner.class)
public class AddWatchActivityTest {
    @BeforeClass
    public static void cloud() throws Exception {
        MeSession.server();
    }

    @Test
    public void skipGoesToTheMainScreenAndScanToTheScanScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(AddWatchActivity.class).setup().get();
        page.findViewById(R.id.skipButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Skipping finishes the page, which is why a new one is built for the scan path.
        assertTrue(page.isFinishing());

        // Permissions, the GPS provider and the adapter are all set before the second tap, so that
        // the tap reaches the scan screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page = Robolectric.buildActivity(AddWatchActivity.class).setup().get();
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        WatchLink.idle(400); // past the double-tap guard
        page.findViewById(R.id.addDevice).performClick();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanDeviceActivity.class.getName(), scan.getComponent().getClassName());
        // isAddWatch reads false when the extra is missing, so true here means the page set it.
        assertTrue(scan.getBooleanExtra("isAddWatch", false));
    }
}
