package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.github.mikephil.charting.charts.ScatterChart;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.gps.GpsDataCache;
import com.pelrorel.watch_app.dailog.GooglePlayServiceDialog;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.custom_view.CircleProgressBar;
import com.pelrorel.watch_app.service.location_service.ForegroundLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import allatec.EastapexS8800C8802.u8802_app_sport_real_time_data;
import allatec.EastapexS8800C8804.ud8801_app_launch_map_sport;
import allatec.EastapexS8800C8804.ud8801_app_launch_map_sport_details;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class SportOutdoorActivityTest {

    @Test
    public void anOutdoorRunFollowsTheGpsFixesAndIsFoundInTheRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        FakeWatch watch = WatchLink.connect(); // the watch shows the run the phone leads
        bindLocationService(app);

        ActivityController<SportOutdoorActivity> running = startRun(app);
        Activity run = running.get();
        View root = run.getWindow().getDecorView();
        // the host's GPS: a fix a second, 2.2 m further north each time, for 70 s (about 153 m); the watch sends heart rate and cadence
        walk(run, 31.2304, watch);
        assertShows(root, R.id.tvDistance, "0.15");
        assertShows(root, R.id.tvTime, "00:01:");
        WatchLink.await("the run's distance on the watch", 10000, () ->
                Math.abs(watch.setting(47, ud8801_app_launch_map_sport_details.parser()).getDistance() / 100000.0 - 0.15) < 0.01); // cm
        stop(running);
        WatchLink.await("the end of the run on the watch", 5000, () -> watch.setting(46) != null);
        assertEquals(0, watch.setting(46, ud8801_app_launch_map_sport.parser()).getStatus());
        walkThenStop(startRun(app), 31.2404, watch); // a second run, further north

        // each run's route moved on from the temp table with its workout, which waits for Strava
        String me = UIDataProvider.getUserId();
        WatchLink.await("the routes", 10000, () -> GreenDaoManager.getSession().getTempGpsDataCacheDao().count() == 0);
        assertTrue(reached(me, 31.2304) && reached(me, 31.2404));
        assertEquals(2, GreenDaoManager.getInstance().getSharedStravaMulti(me).size());

        View records = Robolectric.buildActivity(MultiSportActivity.class).setup().get().getWindow().getDecorView();
        assertShows(records, R.id.walkDistance, "0.15");

        // the record opens its details, whose map gets the route (this host has no map service, which the screen says)
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.sport_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details;
        do {
            details = StartRouting.nextStartedActivity(5000);
        } while (details != null && !MultiSportDetails1Activity.class.getName().equals(details.getComponent().getClassName()));
        assertNotNull("the details did not open", details);
        View detail = StartRouting.launch(details).getWindow().getDecorView();
        assertShows(detail, R.id.totalDistance, "0.15");
        // the watch's samples were stored with the run: its heart rate line and cadence dots
        assertShows(detail, R.id.maxHeart, "169");
        assertShows(detail, R.id.averageHeart, "139");
        ScatterChart cadence = detail.findViewById(R.id.freqScatter);
        assertTrue("no cadence", HealthFixture.waitFor(() -> cadence.getData() != null && cadence.getData().getEntryCount() == 7));
        assertTrue("no route reached the map", HealthFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GooglePlayServiceDialog));
    }

    /** The run screen's location service, bound as the host binds it. */
    private static void bindLocationService(Application app) {
        Intent locationIntent = new Intent(app, ForegroundLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(locationIntent, new ComponentName(app, ForegroundLocationService.class),
                Robolectric.buildService(ForegroundLocationService.class, locationIntent).create().get().onBind(locationIntent));
    }

    private static ActivityController<SportOutdoorActivity> startRun(Application app) throws InterruptedException {
        Intent start = new Intent(app, SportOutdoorActivity.class).putExtra("SportType", 1).putExtra("title", "Outdoor run").putExtra("action_sport", 0);
        ActivityController<SportOutdoorActivity> running = Robolectric.buildActivity(SportOutdoorActivity.class, start).setup();
        Activity run = running.get();
        // the 3-2-1 countdown runs once the profile is read
        assertTrue("the run did not start", HealthFixture.waitFor(() ->
                (int) ReflectionHelpers.getField(run, "mMotionStatus") == (int) ReflectionHelpers.getField(run, "STATUS_START")));
        return running;
    }

    /**
     * 70 fixes, a second apart, 2.2 m further north each time. Every tenth second the watch reports heart rate 109, 119 .. 169
     * and 150 steps a minute, a second apart on the wall clock that stamps the samples.
     */
    private static void walk(Activity run, double latitude, FakeWatch watch) throws InterruptedException {
        ShadowLocationManager gps = shadowOf(run.getSystemService(LocationManager.class));
        for (int i = 0; i < 70; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude + i * 0.00002);
            fix.setLongitude(121.4737);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            gps.simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (i % 10 == 9) {
                watch.report(2008, u8802_app_sport_real_time_data.newBuilder().setHr(100 + i).setSteps(3 * i + 3).setStrideFrequency(150).build());
                assertShows(run.getWindow().getDecorView(), R.id.tvHeartNum, String.valueOf(100 + i));
                Thread.sleep(1000);
            }
        }
    }

    private static void walkThenStop(ActivityController<SportOutdoorActivity> running, double latitude, FakeWatch watch) throws Exception {
        walk(running.get(), latitude, watch);
        stop(running);
    }

    /**
     * The user holds the stop button until its ring closes; the screen finishes, and is destroyed as the host destroys a
     * finished activity, so it no longer takes the watch's reports.
     */
    private static void stop(ActivityController<SportOutdoorActivity> running) throws Exception {
        Activity run = running.get();
        CircleProgressBar.Listener stop = ReflectionHelpers.getField(run.findViewById(R.id.stopProgressBar), "mListener");
        stop.onFinish();
        assertTrue("the run did not close", HealthFixture.waitFor(run::isFinishing));
        running.pause().stop().destroy();
    }

    /** Whether the user's stored routes hold a point of the 70 fixes that start at this latitude. */
    private static boolean reached(String user, double latitude) {
        for (GpsDataCache c : GreenDaoManager.getInstance().queryAllGps(user)) {
            for (com.common.lib.green_db.gps.GpsData p : c.getGpsDataList()) {
                if (p.getLatitude() >= latitude && p.getLatitude() < latitude + 0.0014) return true;
            }
        }
        return false;
    }

    @Test
    public void pausedTimeDoesNotCountAndTheClockGoesOnAfterResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HealthFixture.login(1);
        HealthFixture.bindWatchService();
        bindLocationService(app);
        Intent start = new Intent(app, SportOutdoorActivity.class).putExtra("SportType", 1).putExtra("title", "Outdoor run").putExtra("action_sport", 0);
        Activity run = Robolectric.buildActivity(SportOutdoorActivity.class, start).setup().get();
        View root = run.getWindow().getDecorView();
        assertTrue("the run did not start", HealthFixture.waitFor(() ->
                (int) ReflectionHelpers.getField(run, "mMotionStatus") == (int) ReflectionHelpers.getField(run, "STATUS_START")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        run.findViewById(R.id.ivSportPause).performClick();
        String paused = HealthFixture.text(root, R.id.tvTime);
        // walking on while paused (a fix a second, 2.2 m apart) adds neither time nor distance
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        for (int i = 0; i < 30; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.2304 + i * 0.00002);
            fix.setLongitude(121.4737);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            gps.simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(paused, HealthFixture.text(root, R.id.tvTime));
        assertShows(root, R.id.tvDistance, "0.00");

        run.findViewById(R.id.ivSportStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertShows(root, R.id.tvTime, "00:00:4"); // 40 s running, not 70
    }

    @Test
    public void distanceWalkedWhilePausedIsNotAddedAfterResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HealthFixture.login(1);
        HealthFixture.bindWatchService();
        bindLocationService(app);
        Activity run = startRun(app).get();
        View root = run.getWindow().getDecorView();
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.simulateLocation(fix(31.2304));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the user pauses, walks about 110 m, and resumes there
        run.findViewById(R.id.ivSportPause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(2500); // the fixes are stamped with the wall clock
        run.findViewById(R.id.ivSportStart).performClick();
        gps.simulateLocation(fix(31.2314));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = HealthFixture.text(root, R.id.tvDistance);
        GreenDaoManager.getSession().getTempGpsDataCacheDao().deleteAll(); // the shared session outlives the test
        assertTrue(shown, shown.startsWith("0.00"));
    }

    @Test
    public void aRunWithoutAWatchCountsTheRestingBurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HealthFixture.login(1); // 170 cm, born 1990-01
        HealthFixture.bindWatchService();
        bindLocationService(app);
        Activity run = startRun(app).get();

        // a day's resting burn of about 790 kcal, of which 20 minutes are about 11
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertEquals("11", HealthFixture.text(run.getWindow().getDecorView(), R.id.tvCalorie));
    }

    private static Location fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(121.4737);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }
}
