/*
 * Drives the app's watch tools end to end under Robolectric: a FakeWatch connected through
 * WatchLink plays the watch, and a local CloudServer, started once for the class, answers the
 * app's server calls. Each test opens a real activity and presses its buttons. It then polls with
 * WatchLink.await until the watch records the expected setting or state. It also feeds in the
 * watch's side, such as a finished heart-rate check, a refusal, the wearer stopping the ring or a
 * weather request. The heart-rate tests share startMeasuring and awaitTitle, while the E03 test
 * sets up permissions, Bluetooth, the stored account and the service binding itself before
 * connecting.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.dailog.PressureDialog;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.blue_service.WatchService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import allatec.EastapexS8800C8801.ud8801_weather;
import allatec.EastapexS8800C8804.ud8801_app_ops;
import standin.cloud.CloudServer;
import standin.e03.E03Watch;
import standin.watch.FakeWatch;

/** Tools of the Device tab and the health screens that work with the watch live. */
@RunWith(RobolectricTestRunner.class)
public class WatchToolsTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // Port 0 lets the server take any free port, and its base URL goes into the watch.server
        // property once, before any test creates an activity, so every test in the class reaches
        // this one server.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    /** The heart-rate screen's measure button, pressed once the screen has read the watch's features. */
    private static PressureDialog startMeasuring() throws InterruptedException {
        RateActivity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        WatchLink.await("the measure button", 5000, () -> rate.findViewById(R.id.startMeasuring).getVisibility() == View.VISIBLE);
        rate.findViewById(R.id.startMeasuring).performClick();
        // The dialog opened by the click is taken as the latest one Robolectric saw; if it is not
        // a PressureDialog the cast fails the test.
        return (PressureDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Polls up to 5000 ms until the title's text equals the string resource, so callers pass a
     * resource id rather than literal text.
     */
    private static void awaitTitle(PressureDialog dialog, int text) throws InterruptedException {
        TextView title = dialog.findViewById(R.id.tvTitle);
        WatchLink.await("the title", 5000, () -> dialog.getContext().getString(text).equals(title.getText().toString()));
    }

    @Test
    public void aHeartRateMeasuredOnTheWatchIsShownAndClosingStopsTheCheck() throws Exception {
        FakeWatch watch = WatchLink.connect();
        PressureDialog dialog = startMeasuring();
        // Setting 48 stays null on the watch until the app sends the check, so its appearance
        // marks the start of measuring.
        WatchLink.await("the check on the watch", 5000, () -> watch.setting(48) != null);
        assertEquals(1, watch.setting(48, ud8801_app_ops.parser()).getEAppOpsTypeValue()); // heart rate
        // Half a second of idling lets the app settle after starting the check, before the watch
        // reports a result.
        WatchLink.idle(500);

        // The watch reports a finished check of 76, which must reach the arc view's private txt
        // field as the string "76".
        watch.checkDone(76);
        awaitTitle(dialog, com.common.lib.R.string.measurement_success);
        assertEquals("76", ReflectionHelpers.getField(dialog.findViewById(R.id.arctView), "txt"));
        dialog.findViewById(R.id.tvOK).performClick();
        // Pressing OK must send setting 48 again with sw 0; the restart test below shows that sw 1
        // starts the check.
        WatchLink.await("the stop on the watch", 5000, () -> watch.setting(48, ud8801_app_ops.parser()).getSw() == 0);
    }

    /**
     * Native graphics mode makes the arc draw real pixels, which the ink check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMeasuredHeartRateIsDrawnInTheArcsCentre() throws Exception {
        FakeWatch watch = WatchLink.connect();
        PressureDialog dialog = startMeasuring();
        WatchLink.await("the check on the watch", 5000, () -> watch.setting(48) != null);
        WatchLink.idle(500);

        watch.checkDone(76);
        awaitTitle(dialog, com.common.lib.R.string.measurement_success);
        View arc = dialog.findViewById(R.id.arctView);
        // HealthFixture.inked must return more than 20 for a box 40 px wide and 20 px high just
        // below the arc's centre; for a 200 by 200 arc that box runs from x 80 to 120 and y 100 to
        // 120.
        assertTrue("the value is not drawn", HealthFixture.inked(arc, arc.getWidth() / 2 - 20, arc.getHeight() / 2, arc.getWidth() / 2 + 20, arc.getHeight() / 2 + 20) > 20);
    }

    @Test
    public void aCheckTheWatchRefusesShowsTheFailureAndRestartAsksAgain() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // With 48 in the refused set the watch turns the check away, so the dialog must show the
        // failure title and the restart button, and nothing is stored for setting 48.
        watch.refused.add(48);
        PressureDialog dialog = startMeasuring();
        awaitTitle(dialog, com.common.lib.R.string.measurement_failed);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvRestart).getVisibility());
        assertEquals(null, watch.setting(48));

        // Emptying the refused set before pressing restart lets the second attempt through, and it
        // must arrive with sw 1.
        watch.refused.clear();
        dialog.findViewById(R.id.tvRestart).performClick();
        WatchLink.await("the check on the watch", 5000, () -> watch.setting(48) != null);
        assertEquals(1, watch.setting(48, ud8801_app_ops.parser()).getSw());
    }

    @Test
    public void theFindPageRingsTheWatchUntilItIsCancelledOrTheWearerStopsIt() throws Exception {
        FakeWatch watch = WatchLink.connect();
        SearchWatchActivity search = Robolectric.buildActivity(SearchWatchActivity.class).setup().get();
        // Opening the page alone makes the watch ring, and after 500 ms of idling the page must
        // still be open.
        WatchLink.await("the watch to ring", 5000, watch::ringing);
        WatchLink.idle(500);
        assertFalse(search.isFinishing());
        search.findViewById(R.id.cancel).performClick();
        WatchLink.await("the ringing to stop", 5000, () -> !watch.ringing());

        // A second page checks the other way out: the wearer stopping the ring on the watch must
        // close the page.
        SearchWatchActivity again = Robolectric.buildActivity(SearchWatchActivity.class).setup().get();
        WatchLink.await("the watch to ring again", 5000, watch::ringing);
        watch.stopFindWatch();
        WatchLink.await("the page to close", 5000, again::isFinishing);
    }

    @Test
    public void anE03WatchRingsFromTheFindPageUntilItIsClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // All four permissions, the BLE feature and an enabled default adapter are set so the
        // app's Bluetooth path can run under Robolectric.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        E03Watch watch = E03Watch.add("APEX E03 1A2B", "E0:03:00:00:1A:2B");
        try {
            // These cached values give the app a watch name and a back-end user id that match the
            // Person saved below, which ties WatchLink.USER to this watch's name and address.
            SharedUtils.cacheInteger("consent_service", 2);
            SharedUtils.cacheString("watch_name", watch.name);
            BackSharedUtils.cacheString("back_user_id", WatchLink.USER);
            GreenDaoManager.getInstance().initDB(app);
            Person person = new Person();
            person.uId = WatchLink.USER;
            person.uDeviceName = watch.name;
            person.uDeviceAddress = watch.address;
            GreenDaoManager.getInstance().editOrAddAccountInfo(person);
            // bindService for the com.pelrorel.service action in this package is routed to the
            // binder of a real WatchService built by Robolectric, so the app's binding reaches
            // working service code.
            Intent intent = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, WatchService.class),
                    Robolectric.buildService(WatchService.class, intent).create().get().onBind(intent));
            ReflectionHelpers.setStaticField(WatchApplication.class, "isBind", false);
            ((WatchApplication) app).RestartConnect();
            // Up to 30 s is allowed, and both sides must agree: the E03 watch must report a
            // connection and UIDataProvider must report the app connected.
            WatchLink.await("the E03 watch to connect", 30000, () -> watch.isConnected() && UIDataProvider.getConnectState());

            SearchWatchActivity search = Robolectric.buildActivity(SearchWatchActivity.class).setup().get();
            // findBandCount must be exactly 1, so opening the page sends a single find command.
            WatchLink.await("the watch to ring", 15000, () -> watch.findBandCount == 1);
            WatchLink.idle(500);
            assertFalse(search.isFinishing());
            search.findViewById(R.id.cancel).performClick();
            // Here cancel must finish the page at once, without any wait.
            assertTrue(search.isFinishing());
        } finally {
            // Runs even when an assertion fails, clearing the E03 watch added above.
            E03Watch.clear();
        }
    }

    @Test
    public void weatherAskedForWhileThePhoneIsOfflineIsTheLastFetchedOneOrNone() throws Exception {
        FakeWatch watch = WatchLink.connect();
        Application app = RuntimeEnvironment.getApplication();
        // The phone gets a location before the network is cut, and the online NetworkInfo is kept
        // so it can be restored later.
        WatchLink.phoneAt(51.5, -0.12);
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);

        // Counts the watch's earlier 2001 messages so that the wait below notices only the answer
        // to this request.
        int acks = watch.received(2001).size();
        watch.requestWeather();
        WatchLink.await("the answer to the request", 5000, () -> watch.received(2001).size() > acks);
        // Three more seconds of idling give any late weather time to arrive before asserting that
        // none was sent and nothing was cached under back_weather.
        WatchLink.idle(3000);
        assertTrue(watch.received(20).isEmpty());
        assertTrue(TextUtils.isEmpty(BackSharedUtils.getCacheString("back_weather")));

        shadowOf(net).setActiveNetworkInfo(online);
        watch.requestWeather();
        // Online, the app fetches weather from the local server; 20 s is allowed, and exactly one
        // weather message must reach the watch.
        WatchLink.await("the fetched weather at the watch", 20000, () -> watch.received(20).size() == 1);
        shadowOf(net).setActiveNetworkInfo(null);
        watch.requestWeather();
        WatchLink.await("the kept weather at the watch", 5000, () -> watch.received(20).size() == 2);
        // After the second offline request, the watch's stored weather must carry the same day
        // count as the first message that was sent.
        assertEquals(watch.setting(20, ud8801_weather.parser()).getSDayCount(),
                ud8801_weather.parseFrom(watch.received(20).get(0)).getSDayCount());
    }
}
