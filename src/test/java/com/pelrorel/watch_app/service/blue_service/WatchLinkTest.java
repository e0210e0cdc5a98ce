/*
 * Runs WatchService end to end under Robolectric, with a FakeWatch answering the app's commands
 * and a local CloudServer taking its uploads, and checks what the app stores, broadcasts, reports
 * on LiveEventBus or uploads. setUp gives each test a user id of its own, opens the app database,
 * records a user and pauses the choreographer. hostService must run before anything binds the
 * service, and storedWatchConnected builds on it by storing the watch for the user, setting
 * consent and reconnecting. waitFor polls in real time while moving the paused main looper on by
 * the same amount, so delays the app posts still run out.
 */
package com.pelrorel.watch_app.service.blue_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.SharedUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.ui.BindHintActivity;
import com.pelrorel.watch_app.ui.ScanDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import allatec.EastapexS8800C8803.u8803_blood_oxygen_data;
import allatec.EastapexS8800C8803.u8803_heart_data;
import allatec.EastapexS8800C8803.u8803_sleep_data;
import allatec.EastapexS8800C8803.u8803_sport_data;
import allatec.EastapexS8800C8803.u8803_stress_data;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** The jobs of the watch link, from the app's start through WatchService to the fake watch and back. */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {
    /**
     * Raised once per instance; JUnit makes a new instance for each test method, so the first test
     * gets u-1, the next u-2, and so on.
     */
    static int run;
    final String USER = "u-" + ++run; // the app's singletons outlive a test: a user of its own each
    Application app;
    Intent serviceIntent;
    ServiceController<WatchService> service;
    FakeWatch watch;

    /**
     * Shared by every test in the class and started once, before any of them.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void cloud() throws Exception {
        cloud = CloudServer.start(0);
        // Set before any test runs, so every test sees this server's address under watch.server.
        System.setProperty("watch.server", cloud.baseUrl());
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // frames only as the clock goes: the bind screen's endless animation would otherwise run the clock on by itself
        ShadowChoreographer.setPaused(true);
        GreenDaoManager.getInstance().initDB(app); // the database of earlier runs, as the app opens it on start
        UIDataProvider.setUserId(USER); // as the login screens record the user
        Person me = new Person();
        me.uNick = "me";
        UIDataProvider.saveUserInfo(me);
        // The same Intent object is used to host, bind and stop the service, so the shadow's bind
        // mapping and stopService both apply to it.
        serviceIntent = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        // Reported on the shadow package manager before the watch is installed and before any test
        // creates the service.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The returned watch is what the tests steer, through refused, unanswered, outOfRange and
        // putInRange, and what they check.
        watch = FakeWatch.install(app);
    }

    @After
    public void tearDown() {
        app.stopService(serviceIntent);
        // service stays null in tests that never call hostService, such as
        // withoutConsentTheServiceIsNotStarted.
        if (service != null) service.destroy();
        watch.outOfRange();
    }

    /** The host's part of binding: the service is created and its binder handed to the app's bindService. */
    void hostService() {
        // Only onCreate runs here; the binder from onBind is then registered with the shadow
        // application, so a bindService with serviceIntent gets this instance.
        service = Robolectric.buildService(WatchService.class, serviceIntent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, WatchService.class), service.get().onBind(serviceIntent));
    }

    /** A watch bound earlier and stored for the user; the app reconnects to it on start. */
    void storedWatchConnected() throws Exception {
        // The watch, its address, name and serial number are all tied to USER, so RestartConnect
        // finds a watch stored for the current user.
        watch.setUserId(USER);
        Person me = UIDataProvider.getUserInfo();
        me.uDeviceAddress = watch.address;
        me.uDeviceName = watch.name;
        me.uSnNo = watch.serialNumber();
        UIDataProvider.saveUserInfo(me);
        // withoutConsentTheServiceIsNotStarted leaves this value unset and sees no service
        // started.
        SharedUtils.cacheInteger("consent_service", 2);
        hostService();
        WatchApplication.getInstance().RestartConnect();
        // Returns only once the app reports the link as up; otherwise waitFor fails after 20 s.
        waitFor(UIDataProvider::getConnectState, 20000);
    }

    /** Waits in real time for the app's own threads; the main looper's clock keeps pace with the real one. */
    static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        // idled is the part of the elapsed real time the main looper has already been moved
        // through.
        long start = System.currentTimeMillis(), idled = 0;
        while (!done.getAsBoolean()) {
            long now = System.currentTimeMillis() - start;
            // Checked before each idle, so a condition that never comes true fails with "timed
            // out" instead of looping on.
            assertTrue("timed out", now < ms);
            // Moves the looper only by the time not yet idled: at 35 ms elapsed with 22 ms idled
            // it advances 13 ms, keeping looper time equal to real elapsed time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - idled));
            idled = now;
            Thread.sleep(10);
        }
    }

    boolean sent(String action) {
        // Looks at every broadcast since the last clearBroadcastIntents, which is why tests clear
        // the list just before the step they check.
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    static List<UiOrderInfo> replies(String key) {
        // A copy-on-write list lets the test read while the observer appends, without a
        // ConcurrentModificationException; the caller registers before sending the command so an
        // early reply is not missed.
        List<UiOrderInfo> got = new CopyOnWriteArrayList<>();
        LiveEventBus.get(key).observeForever(o -> got.add((UiOrderInfo) o));
        return got;
    }

    @Test
    public void scanAndBindStoresTheWatchForTheUser() throws Exception {
        hostService();
        Activity scan = Robolectric.buildActivity(ScanDeviceActivity.class).setup().get();
        RecyclerView list = scan.findViewById(R.id.device_list);
        // A RecyclerView gets no layout pass here, so each poll measures and lays it out at 1080
        // by 1920 until the first found watch has a row.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null;
        }, 10000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deviceConnect).performClick();
        // no consent yet: the app asks; the user agrees
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        // Binding goes on to BindHintActivity, which must be launched by hand for the bind to
        // finish.
        Intent next = StartRouting.nextStartedActivity(5000);
        assertEquals(BindHintActivity.class.getName(), next.getComponent().getClassName());
        StartRouting.launch(next);
        // Bound means the watch holds USER and the user record holds the watch's address.
        waitFor(() -> watch.userId().equals(USER), 30000);
        waitFor(() -> watch.address.equals(UIDataProvider.getUserInfo().uDeviceAddress), 10000);
        assertTrue(UIDataProvider.getConnectState());
    }

    @Test
    public void storedWatchReconnectsOnStart() throws Exception {
        storedWatchConnected();
        assertTrue(watch.isConnected());
    }

    @Test
    public void historyFromTheWatchEndsInTheDatabaseAndTheCloud() throws Exception {
        String account = USER + "@example.org";
        com.pelrorel.watch_app.HealthFixture.cloudAccount(account); // a logged-in account
        // t is one day before now and y one day before t; with now at 1,700,172,800 s, t is
        // 1,700,086,400 and y is 1,700,000,000.
        int t = (int) (System.currentTimeMillis() / 1000 - 86400), y = t - 86400; // two days past (today is uploaded once it ends)
        // History is queued on the watch before connecting, so the sync below has records of every
        // kind to fetch.
        watch.loadHistory(3001, u8803_sport_data.index.newBuilder().setTimeStamp(y).setSteps(4321).setCalorie(90).setDistance(2000).build(),
                u8803_sport_data.index.newBuilder().setTimeStamp(t).setSteps(1234).setCalorie(50).setDistance(900).build());
        // a night two days past (the app holds back the sleep of the 24 hours up to 18:00 today)
        int night = (int) java.time.LocalDate.now().minusDays(2).atTime(2, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        // One hour of deep sleep starting at 02:00, closed by the quit node.
        watch.loadHistory(3002, u8803_sleep_data.index.newBuilder().setTimeStamp(night).setESleepNode(u8803_sleep_data.sleep_node.deep).build(),
                u8803_sleep_data.index.newBuilder().setTimeStamp(night + 3600).setESleepNode(u8803_sleep_data.sleep_node.quit).build());
        watch.loadHistory(3003, u8803_heart_data.index.newBuilder().setTimeStamp(y).setHrValue(66).build(),
                u8803_heart_data.index.newBuilder().setTimeStamp(t).setHrValue(77).build());
        watch.loadHistory(3006, u8803_blood_oxygen_data.index.newBuilder().setTimeStamp(y).setBloodOxygenValue(95).build(),
                u8803_blood_oxygen_data.index.newBuilder().setTimeStamp(t).setBloodOxygenValue(97).build());
        watch.loadHistory(3007, u8803_stress_data.index.newBuilder().setTimeStamp(y).setStressValue(30).build(),
                u8803_stress_data.index.newBuilder().setTimeStamp(t).setStressValue(40).build());
        storedWatchConnected();
        // Cleared after connecting, so sent only sees broadcasts that came from this sync.
        shadowOf(app).clearBroadcastIntents();
        UiSendDeviceOrder.syncData();
        waitFor(() -> sent("com.east.apex.data.complete"), 20000); // the screens reload on it
        // Zero means the watch handed out every queued record.
        assertEquals(0, watch.pendingHistory());
        HeartDataCache heart = UIDataProvider.queryNearestHeart(USER);
        // The heart list's last entry is t's reading of 77, the later of the two.
        assertEquals(77, heart.getDataList().get(heart.getDataList().size() - 1).getHr_value());
        // The nearest daily entry is t's, with 1234 steps, not y's.
        assertEquals(1234, UIDataProvider.queryNearestDaily(USER).getDataList().get(0).getSteps());
        assertNotNull(UIDataProvider.queryNearestSleep(USER));
        assertNotNull(UIDataProvider.queryNearestOxygen(USER));
        // the sync is handed on to the server: one record a day of each kind, and nothing left waiting
        waitFor(() -> cloud.state().uploads(account, "dataPressure").size() == 2, 20000);
        for (String kind : new String[]{"dataStep", "dataHeartrate", "dataBloodoxygen"}) {
            assertEquals(kind, 2, cloud.state().uploads(account, kind).size());
        }
        // The two sleep nodes fall on one night, so they make a single sleep record.
        assertEquals(1, cloud.state().uploads(account, "dataSleep").size());
        // y's day also reaches the server, found by its 4321 steps.
        assertTrue(cloud.state().uploads(account, "dataStep").stream().anyMatch(r -> "4321".equals(r.get("stepArr").getAsString())));
        List<HeartDataCache> unsent = GreenDaoManager.getInstance().queryUpdate2ServiceHeart(USER);
        // A null list and an empty one both count as nothing waiting.
        assertTrue("rows still waiting for upload: " + unsent, unsent == null || unsent.isEmpty());
    }

    @Test
    public void aWatchOutOfRangeIsReportedToTheUiAndReconnectedWhenBack() throws Exception {
        storedWatchConnected();
        // Cleared so the disconnect broadcast below can only come from the loss of range.
        shadowOf(app).clearBroadcastIntents();
        watch.outOfRange();
        waitFor(() -> !UIDataProvider.getConnectState(), 10000);
        waitFor(() -> sent("com.east.apex.bluetooth.state.disconnect"), 5000);
        assertFalse(watch.isConnected());
        watch.putInRange(app);
        waitFor(UIDataProvider::getConnectState, 20000); // the service retries 5 s after the loss
    }

    @Test
    public void withoutConsentTheServiceIsNotStarted() {
        // No watch is stored and no consent cached for this fresh user, so the reconnect should
        // start nothing.
        WatchApplication.getInstance().RestartConnect();
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertFalse(UIDataProvider.getConnectState());
    }

    @Test
    public void aRefusedCommandReachesTheUiAsAFailure() throws Exception {
        storedWatchConnected();
        // The watch refuses command 53 from now on, and the reply observer is registered before
        // the command is sent.
        watch.refused.add(53);
        List<UiOrderInfo> got = replies("vibrate_mode");
        UiSendDeviceOrder.setVibrateMode(2);
        waitFor(() -> !got.isEmpty(), 10000);
        // A refusal reaches the UI as resultCode 1, and the watch keeps no value for command 53.
        assertEquals(1, got.get(0).resultCode);
        assertEquals(null, watch.setting(53));
    }

    @Test
    public void anUnansweredCommandIsSentThreeTimesThenFailsAndTheLinkIsDropped() throws Exception {
        storedWatchConnected();
        // The watch now stays silent on command 53; the 25 s wait leaves room for every retry.
        watch.unanswered.add(53);
        List<UiOrderInfo> got = replies("vibrate_mode");
        UiSendDeviceOrder.setVibrateMode(2);
        waitFor(() -> !got.isEmpty(), 25000);
        // The final failure reaches the UI as -1, after exactly three sends; the link is then
        // dropped.
        assertEquals(-1, got.get(0).resultCode);
        assertEquals(3, watch.received(53).size());
        waitFor(() -> !UIDataProvider.getConnectState(), 5000);
    }
}
