/*
 * Drives E03 watch jobs end to end through the app's own screens and services against a local
 * cloud server and a simulated watch. connectStoredWatch prepares the state the app reads at
 * start: permissions, Bluetooth, cached settings and a Person row. It then creates WatchService
 * and waits until the watch is linked and the bind flag is set, so every test begins from a
 * connected watch. waitFor is the one polling helper. It advances the main looper and real time
 * together, because work crosses from background threads to main-thread callbacks. The tests cover
 * routing, settings written to the watch, history sync into the database, dial install, find-phone
 * and notification forwarding.
 */
package com.e03.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.SharedUtils;
import com.e03.bluetooth.ui.activity.E03LocalOrNetDialInstall;
import com.e03.bluetooth.ui.activity.E03NotDisturbActivity;
import com.e03.bluetooth.ui.activity.E03SedentaryActivity;
import com.e03.bluetooth.ui.been.E03UiFile;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.callback.e03.E03SyncMultiResultListener;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.service.blue_service.WatchService;
import com.pelrorel.watch_app.service.push_service.PushService;
import com.pelrorel.watch_app.utils.SyncE03DataFromWatch;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.utils.MultipleSportsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import standin.cloud.CloudServer;
import standin.e03.E03Watch;

/** E03 jobs through the app's own path: WatchService -> E03Manager -> YC SDK stand-in -> E03Watch. */
@RunWith(RobolectricTestRunner.class)
public class E03WatchJobsTest {
    /**
     * Cloud server started once for the class and used by the dial test for its dial catalogue.
     */
    static CloudServer cloud;
    static final String USER = "u-e03", NAME = "APEX E03 1A2B", MAC = "E0:03:00:00:1A:2B";

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 picks a free port, and the app reaches the server through the watch.server
        // property.
        cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
    }

    @After
    public void tearDown() {
        E03Watch.clear();
    }

    /**
     * Polls for up to 15 s. Each round runs 200 ms of main-looper time so posted callbacks fire,
     * then sleeps 20 ms of real time so background threads can move on; the assertion fails with
     * the given name once the deadline passes.
     */
    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** A stored, consented E03 watch: the service connects it on start. */
    static E03Watch connectStoredWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and a Bluetooth LE adapter that is switched on, so the service has what it
        // needs to start a connection.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        com.common.lib.common.AppCommon.isBindSuccess = false; // a new process: static state of an earlier test is gone
        // Registers a watch with this name and address; the Person row below points at the same
        // pair.
        E03Watch watch = E03Watch.add(NAME, MAC);
        SharedUtils.cacheInteger("consent_service", 2);
        SharedUtils.cacheString("watch_name", NAME);
        BackSharedUtils.cacheString("back_user_id", USER);
        GreenDaoManager.getInstance().initDB(app);
        Person person = new Person();
        person.uId = USER;
        person.uDeviceName = NAME;
        person.uDeviceAddress = MAC;
        // The account row tying USER to this watch's name and MAC address.
        GreenDaoManager.getInstance().editOrAddAccountInfo(person);
        // Only creating the service is needed; the connection starts from there.
        Robolectric.buildService(WatchService.class).create();
        waitFor("the E03 watch link", watch::isConnected);
        // The link alone is not enough: later jobs also wait on the app's bind flag.
        waitFor("the bind state", () -> com.common.lib.common.AppCommon.isBindSuccess);
        return watch;
    }

    @Test
    public void storedE03WatchConnectsAndPageRouteOpensTheE03Screen() throws Exception {
        connectStoredWatch();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is chosen by the connected watch, so an E03 here must open the E03 sedentary
        // screen.
        new PageRoute().startSedentary(host);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(E03SedentaryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sedentarySwitchReachesTheWatchAndIsKept() throws Exception {
        E03Watch watch = connectStoredWatch();
        Activity screen = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), E03SedentaryActivity.class));
        CompoundButton sw = screen.findViewById(R.id.sit_switch);
        sw.setChecked(true);
        // Flipping the switch is enough to send the setting; the watch then holds status 1.
        waitFor("the watch's sedentary switch", () -> watch.sedentary.status == 1);
        // The interval the watch receives along with the switch is 60 minutes.
        assertEquals(60, watch.sedentary.intervalMinutes);
        // The cached value is polled because it is written only after the watch has answered.
        waitFor("the confirmed value cached", () -> SharedUtils.getInteger("e03_sedentary_switch") == 1);
    }

    @Test
    public void heartHistorySyncIsSavedToTheDatabase() throws Exception {
        E03Watch watch = connectStoredWatch();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Two of today's records at minutes 480 and 540 of the day, with rates 77 and 81.
        watch.rates.add(new Rate24HourDayInfo(today, 8 * 60, 77));
        watch.rates.add(new Rate24HourDayInfo(today, 9 * 60, 81));
        new SyncE03DataFromWatch(new E03SyncMultiResultListener() {
            @Override
            public void syncSuccess() {
            }

            @Override
            public void syncFailed() {
            }
        }).syncData(USER);
        // Listener callbacks are ignored here; the database itself is polled for the result.
        waitFor("the heart history in the database", () -> GreenDaoManager.getInstance().queryLatelyHeart(USER) != null);
        java.util.List<Integer> saved = new java.util.ArrayList<>();
        for (com.common.lib.green_db.hr.HeartData d : GreenDaoManager.getInstance().queryLatelyHeart(USER).getDataList()) {
            saved.add(d.getHr_value());
        }
        assertTrue("saved " + saved, saved.contains(77) && saved.contains(81));
    }

    /** Runs the app's whole watch sync once and waits until its chain has ended. */
    private static void syncOnce() throws Exception {
        // A one-element array, because the listener can only write to an effectively final local.
        boolean[] ended = new boolean[1];
        new SyncE03DataFromWatch(new E03SyncMultiResultListener() {
            @Override
            public void syncSuccess() {
                ended[0] = true;
            }

            @Override
            public void syncFailed() {
                ended[0] = true;
            }
        }).syncData(USER);
        // Either callback ends the wait, so a failed sync does not time out here.
        waitFor("the sync chain", () -> ended[0]);
    }

    @Test
    public void heartSyncFromAnEarlierDayAlsoSavesTodaysRecords() throws Exception {
        E03Watch watch = connectStoredWatch();
        GreenDaoManager.getSession().getHeartDataCacheDao().deleteAll(); // heart kept by an earlier test
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Yesterday is taken as exactly 24 h before now.
        String yesterday = day.format(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        String today = day.format(new Date());
        watch.rates.add(new Rate24HourDayInfo(yesterday, 20 * 60, 66));
        syncOnce();
        waitFor("yesterday's heart in the database", () -> GreenDaoManager.getInstance().queryLatelyHeart(USER) != null);
        // The next sync starts from yesterday's record and must reach today.
        watch.rates.add(new Rate24HourDayInfo(today, 9 * 60, 93));
        // The second sync starts after the record saved by the first.
        syncOnce();
        waitFor("today's heart in the database", () -> {
            for (com.common.lib.green_db.hr.HeartData d : GreenDaoManager.getInstance().queryLatelyHeart(USER).getDataList()) {
                if (d.getHr_value() == 93) return true;
            }
            return false;
        });
    }

    @Test
    public void aWorkoutsHeartSamplesAreSavedWithItsSync() throws Exception {
        E03Watch watch = connectStoredWatch();
        GreenDaoManager.getSession().getHeartDataCacheDao().deleteAll(); // heart kept by an earlier test
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // A run with two heart samples a minute apart: 0x78 (120), then 0x7D (125).
        watch.sports.add(new SportsModesInfo(MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RUNNING, 2, today,
                today + "000000", today + "003000", 1800, 3000, 0, 200, 4.5f, 122, 125, 120, 6, 60000, "787D"));
        syncOnce();
        waitFor("the workout's heart samples in the database", () -> {
            HeartDataCache saved = GreenDaoManager.getInstance().queryLatelyHeart(USER);
            java.util.List<Integer> rates = new java.util.ArrayList<>();
            if (saved != null) {
                for (com.common.lib.green_db.hr.HeartData d : saved.getDataList()) rates.add(d.getHr_value());
            }
            return rates.contains(120) && rates.contains(125);
        });
        // The heart table is emptied again because the session and its rows outlive this test.
        GreenDaoManager.getSession().getHeartDataCacheDao().deleteAll(); // the next test's heart starts empty
    }

    @Test
    public void aFindPhoneFromTheWatchLeavesThePhonesLockScreenOn() throws Exception {
        E03Watch watch = connectStoredWatch();
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier started activities, so the next one seen must come from the find-phone
        // request.
        shadowOf(app).clearNextStartedActivities();
        watch.findPhone();
        waitFor("the search screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        // A fresh keyguard lock reports whether the lock screen is still enabled after the search
        // screen opened.
        assertTrue("the lock screen was left disabled", shadowOf(keyguard.newKeyguardLock("probe")).isEnabled());
    }

    @Test
    public void aSavedQuietTimeEndingOnTheFullHourShowsItsMinutes() throws Exception {
        connectStoredWatch();
        SharedUtils.cacheInteger("e03_don_DISTURB_start_hour", 8);
        SharedUtils.cacheInteger("e03_don_DISTURB_start_minute", 30);
        SharedUtils.cacheInteger("e03_don_DISTURB_end_hour", 22);
        // An end minute of 0 is the case checked: it must show as "00", not "0".
        SharedUtils.cacheInteger("e03_don_DISTURB_end_minute", 0);
        Activity screen = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), E03NotDisturbActivity.class));
        assertEquals("08:30", ((TextView) screen.findViewById(R.id.startTime)).getText().toString());
        assertEquals("22:00", ((TextView) screen.findViewById(R.id.endTime)).getText().toString());
    }

    @Test
    public void aDialPickedFromTheMarketIsDownloadedAndInstalledOnTheWatch() throws Exception {
        E03Watch watch = connectStoredWatch();
        byte[] dial = new byte[3000];
        // Byte i is i cast to byte, so the pattern wraps every 256 bytes and any dropped or
        // reordered chunk changes the compare.
        for (int i = 0; i < dial.length; i++) dial[i] = (byte) i;
        // A dial for a 160*160 screen, which the market must leave out for this 240*240 watch.
        cloud.e03Dials().add(watch.version, "160*160", "Other screen", null, new byte[10]);
        int id = cloud.e03Dials().add(watch.version, "240*240", "Sunrise", null, dial);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PageRoute().startDialSetPage(host); // Device tab -> watch faces, as the app routes an E03 watch
        Activity market = StartRouting.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        java.util.List<android.view.View> shown = new java.util.ArrayList<>();
        waitFor("the market's dials", () -> {
            shown.clear();
            com.pelrorel.watch_app.ui.DialSetActivity1Test.find(market.getWindow().getDecorView(), R.id.image_dial, shown);
            return !shown.isEmpty();
        });
        // Only the dial that matches the watch's screen is listed.
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        Activity screen = StartRouting.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.findViewById(R.id.install_button).performClick();
        waitFor("the dial on the watch", () -> watch.dials.size() == 1);
        // The bytes that reached the watch must equal the uploaded dial exactly.
        assertTrue(java.util.Arrays.equals(dial, watch.dials.get(0)));
        // The dial server counts the download once the install is done.
        waitFor("the install counted by the dial server", () -> cloud.e03Dials().dial(id).downloadNum == 1);
    }

    @Test
    public void aMessengerNotificationReachesTheConnectedWatch() throws Exception {
        E03Watch watch = connectStoredWatch();
        // Creating the service is enough; the notification is handed straight to its callback.
        PushService push = Robolectric.buildService(PushService.class).create().get();
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle("Alice").setContentText("Lunch at noon?").build();
        // A posted notification from a chat app package, with id 7, no tag and the current
        // process's uid, pid and user.
        push.onNotificationPosted(new StatusBarNotification("com.facebook.orca", "com.facebook.orca", 7, null,
                Process.myUid(), Process.myPid(), n, Process.myUserHandle(), null, System.currentTimeMillis()));
        waitFor("the message at the watch", () -> !watch.notifications.isEmpty());
        // The assertion message is the text the watch got, so a failure shows what arrived
        // instead.
        assertTrue(watch.notifications.get(0).text, watch.notifications.get(0).text.contains("Lunch at noon?"));
    }
}
