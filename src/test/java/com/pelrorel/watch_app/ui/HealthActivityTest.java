/*
 * Exercises the health screen, with Robolectric's service manager standing in for the platform's
 * Health Connect service. With the service present, the test reaches the screen from the me tab,
 * answers the permission request with both grants and checks the screen's log lines. Without it,
 * both health screens are built and torn down through the whole lifecycle. logged is the shared
 * check: an exact message under the HealthActivity tag.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.health.connect.aidl.IHealthConnectService;
import android.os.Process;
import android.view.View;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.fragment.MyselfFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HealthActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        MeSession.server();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("HealthActivity").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void theHealthRowAsksHealthConnectForDistanceAccessAndSeesTheGrant() throws Exception {
        // the host's part: the system's Health Connect service (SDK 34+ holds it in the platform)
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService.class, new IHealthConnectService.Default());
        // The binder is registered and marked available before the me tab is opened.
        ShadowServiceManager.setServiceAvailability("healthconnect", true);
        Activity main = MyselfFragmentTest.meTab("health@example.com");
        MeSession.click(main, R.id.health_layout);
        Intent next = StartRouting.nextStartedActivity(3000);
        assertEquals(HealthActivity.class.getName(), next.getComponent().getClassName());
        Activity health = StartRouting.launch(next);

        MeSession.click(health, R.id.access);
        ShadowActivity.PermissionsRequest asked = shadowOf(health).getLastRequestedPermission();
        // The request asks for write access, then read access, to distance, in that order.
        assertEquals(Arrays.asList("android.permission.health.WRITE_DISTANCE", "android.permission.health.READ_DISTANCE"),
                Arrays.asList(asked.requestedPermissions));
        // the host's part: the user allows both in the system's permission screen
        for (String permission : asked.requestedPermissions) {
            // Granting in the package manager before the callback means a later permission check
            // sees both as held, matching the grant results passed in.
            health.getPackageManager().grantRuntimePermission(health.getPackageName(), permission, Process.myUserHandle());
        }
        health.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Checks the exact log line written under the HealthActivity tag after the result is
        // handled.
        assertTrue(logged("权限已通过"));

        MeSession.click(health, R.id.cancelAccess);
        // Waits up to 5 s for the granted list, which is logged with read before write, the
        // opposite of the request order.
        assertTrue(MeSession.waitFor(5000, () -> logged(
                "data:[\"android.permission.health.READ_DISTANCE\",\"android.permission.health.WRITE_DISTANCE\"]")));
    }

    @Test
    public void withoutHealthConnectTheScreenAsksForNothingAndClosesCleanly() throws Exception {
        // With the service marked unavailable, the access tap must lead to no permission request.
        ShadowServiceManager.setServiceAvailability("healthconnect", false);
        ActivityController<HealthActivity> screen = Robolectric.buildActivity(HealthActivity.class).setup();
        MeSession.click(screen.get(), R.id.access);
        assertNull(shadowOf(screen.get()).getLastRequestedPermission());
        // Pausing, stopping and destroying must complete without throwing.
        screen.pause().stop().destroy();
    }

    @Test
    public void withoutHealthConnectTheShareScreenOpensAndClosesCleanly() throws Exception {
        ShadowServiceManager.setServiceAvailability("healthconnect", false);
        ActivityController<HealthSharedActivity> screen = Robolectric.buildActivity(HealthSharedActivity.class).setup();
        // The access button is still shown when the service is absent.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.access).getVisibility());
        screen.pause().stop().destroy();
    }
}
