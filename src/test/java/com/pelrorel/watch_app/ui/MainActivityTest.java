/*
 * Opens the main screen under Robolectric with a user saved straight into a fresh database, and
 * checks its tabs, the sport tab's indoor panel, the service consent dialog and what reaches a
 * fake watch. Most tests start through openMain, which saves the person and lets the main looper
 * run for a simulated second. The watch tests instead connect a fake watch through WatchLink and
 * open the screen with the default time zone set to GMT-5, fine location granted and a fixed phone
 * position. The app does part of its work on its own threads, so tests poll in bounded loops or
 * through WatchLink.await before asserting. An after-hook restores the host's time zone.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.SharedUtils;
import com.google.gson.Gson;
import com.pelrorel.watch_app.FreshProcess;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.been.LocalSaveMuslimTime;
import com.pelrorel.watch_app.dailog.PermissionDialog;
import com.pelrorel.watch_app.fragment.DeviceFragment;
import com.pelrorel.watch_app.fragment.HomeNewFragment;
import com.pelrorel.watch_app.fragment.MyselfFragment;
import com.pelrorel.watch_app.fragment.SportFragment;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.List;

import allatec.EastapexS8800C8804.ud8801_app_muslim_dir_time;
import allatec.EastapexS8800C8804.ud8801_app_muslim_timestamp;
import allatec.EastapexS9900C9901.d9901_ota_request;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void cloud() throws Exception {
        MeSession.server(); // also answers as the prayer-time service
    }

    /**
     * Returns the one tab fragment that is added and not hidden, or null if none is, and fails if
     * two are visible at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (String tag : new String[]{"HomeNewFragment", "SportFragment", "DeviceFragment", "MyselfFragment"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertTrue("two tabs shown at once", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    private static MainActivity openMain(String watchAddress) throws Exception {
        FreshProcess.openDatabase();
        UIDataProvider.setUserId("u1");
        // The id is set in the provider and in the preferences alike, so either lookup finds u1.
        SharedUtils.cacheString("user_id", "u1");
        Person person = new Person();
        person.uId = "u1";
        person.uNick = "Ann";
        // A null address leaves the user with no bound watch; the consent test passes an address
        // to get one.
        person.uDeviceAddress = watchAddress;
        UIDataProvider.saveUserInfo(person);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One simulated second lets the fragments attach and the startup work posted to the main
        // looper run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void theMainScreenOpensOnHomeAndSwitchesBetweenItsFourTabs() throws Exception {
        MainActivity main = openMain(null);
        assertEquals(HomeNewFragment.class, shown(main).getClass());
        // The order starts with sport so the first click really leaves home, and ends on home to
        // check the way back.
        int[] tabs = {R.id.sport, R.id.device, R.id.mySelf, R.id.homePage};
        Class<?>[] fragments = {SportFragment.class, DeviceFragment.class, MyselfFragment.class, HomeNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(fragments[i], shown(main).getClass());
        }
    }

    @Test
    public void anIndoorSportPickedOnTheSportTabShowsItsOwnPanelInsteadOfTheMap() throws Exception {
        // Two sports are stored as JSON before the screen opens, so the sport tab builds its list
        // from these entries.
        SharedUtils.cacheString("fixed_sport", new Gson().toJson(List.of(new FixedSportBean(1, false, 1), new FixedSportBean(9, true, 1))));
        MainActivity main = openMain(null);
        ((RadioButton) main.findViewById(R.id.sport)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = main.getWindow().getDecorView();
        RecyclerView tabs = main.findViewById(R.id.sport_tab);
        TextView indoorToday = main.findViewById(R.id.tvIndoorToday);
        // A RecyclerView only creates holders for laid-out positions, so each pass idles 100 ms
        // and forces a 1080 by 1920 measure and layout; it stops once position 1 has a holder or
        // after 50 passes.
        for (int i = 0; i < 50 && tabs.findViewHolderForAdapterPosition(1) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick(); // Treadmill
        // Up to 50 rounds, each giving the app's thread 20 ms of real time and the looper 100 ms
        // of simulated time, until the indoor title has text.
        for (int i = 0; i < 50 && indoorToday.getText().length() == 0; i++) {
            Thread.sleep(20); // the sport page reads the stored user on a thread of the app
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Today Treadmill", indoorToday.getText().toString());
        // isShown checks every parent, so these hold only if the indoor panel's chain is visible
        // and the map's and distance's are not.
        assertTrue(indoorToday.isShown());
        assertFalse("the map still shows", main.findViewById(R.id.gMap).isShown());
        assertFalse("the outdoor distance still shows", main.findViewById(R.id.tvDistance).isShown());
    }

    @Test
    public void withAWatchBoundTheServiceConsentDialogRecordsTheConsent() throws Exception {
        // Any non-null address counts as a bound watch, which is what leads the home tab to show
        // the consent dialog.
        openMain("00:11:22:33:44:55");
        Dialog consent = null;
        // Polls up to 50 times, because other dialogs may be the latest one before the consent
        // dialog appears.
        for (int i = 0; i < 50 && !(consent instanceof PermissionDialog && consent.isShowing()); i++) {
            Thread.sleep(20); // the home tab reads the stored user on a thread of the app
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            consent = ShadowDialog.getLatestDialog();
        }
        assertTrue("no consent dialog shown", consent instanceof PermissionDialog && consent.isShowing());
        consent.findViewById(R.id.tvSure).performClick();
        // Confirming stores 2 under consent_service.
        assertEquals(2, SharedUtils.getInteger("consent_service"));
    }

    /** The clock of a phone in New York: the zone the prayer-time stand-in gives the place (GMT-5). */
    private static final java.util.TimeZone NEW_YORK = java.util.TimeZone.getTimeZone("GMT-05:00");
    /**
     * Captured when the class loads, before any test changes the default, so the after-hook can
     * put it back.
     */
    private static final java.util.TimeZone HOST_ZONE = java.util.TimeZone.getDefault();

    @After
    public void hostClock() {
        // The default time zone is global to the JVM, so without this a GMT-5 default would carry
        // into later tests.
        java.util.TimeZone.setDefault(HOST_ZONE);
    }

    /** The watch's features on the account (the connect chain stores them), then the main screen opened in New York with location allowed. */
    private static void openMainInNewYork() throws Exception {
        // Set before the activity is built, so days and dates in the prayer schedule are taken in
        // GMT-5.
        java.util.TimeZone.setDefault(NEW_YORK);
        // Waits up to 5 seconds for the connect flow to store the watch's features on the saved
        // user.
        WatchLink.await("the features", 5000, () -> !android.text.TextUtils.isEmpty(UIDataProvider.getUserInfo().feature_info));
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The position the phone reports: 40.71 north, 74.0 west.
        WatchLink.phoneAt(40.71, -74.0);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void aWatchThatReportsPrayerTimesHoldsAWeekOfThemAndTheQiblaForThePhonesPlace() throws Exception {
        // A default fake watch; the last test turns off both prayer-time features on its watch,
        // which this one keeps.
        FakeWatch watch = WatchLink.connect();
        openMainInNewYork();
        // Settings 70 and 71 hold the prayer schedule and the Hijri date once the app has sent
        // them; the wait allows 30 seconds.
        WatchLink.await("the prayer times and the Hijri date at the watch", 30000,
                () -> watch.setting(70) != null && watch.setting(71) != null);
        ud8801_app_muslim_dir_time times = watch.setting(70, ud8801_app_muslim_dir_time.parser());
        assertEquals(58, times.getKneelerDir()); // the great-circle bearing from New York to the Kaaba is 58.5 degrees
        // Seven days, one entry per day.
        assertEquals(7, times.getDaydirCount());
        long previousNoon = 0;
        for (ud8801_app_muslim_dir_time.dir_time day : times.getDaydirList()) {
            long[] order = {day.getFajrTimestamp(), day.getSunRiseTimestamp(), day.getDhuhrTimestamp(), day.getAsrTimestamp(),
                    day.getMaghribTimestamp(), day.getIshaTimestamp()};
            // Within each day the six times must rise strictly, from dawn through sunrise, noon,
            // afternoon and sunset to night.
            for (int i = 1; i < order.length; i++) assertTrue(day.toString(), order[i - 1] < order[i]);
            long noonUtc = day.getDhuhrTimestamp() % 86400; // solar noon at 74 degrees west: about 16:56 UTC
            // The window is 59400 to 63000 seconds past midnight UTC; 74 degrees at 4 minutes a
            // degree puts noon 4 h 56 min after 12:00 UTC, and the equation of time moves it by at
            // most about a quarter hour.
            assertTrue(day.toString(), noonUtc > 16 * 3600 + 30 * 60 && noonUtc < 17 * 3600 + 30 * 60);
            // Consecutive noons must be one day apart within 120 seconds, so the days are in order
            // and none is skipped.
            if (previousNoon != 0) assertEquals(86400, day.getDhuhrTimestamp() - previousNoon, 120);
            previousNoon = day.getDhuhrTimestamp();
        }
        assertEquals(java.time.LocalDate.now(NEW_YORK.toZoneId()), // the first is today's
                java.time.Instant.ofEpochSecond(times.getDaydir(0).getDhuhrTimestamp()).atZone(NEW_YORK.toZoneId()).toLocalDate());
        ud8801_app_muslim_timestamp date = watch.setting(71, ud8801_app_muslim_timestamp.parser());
        // The host's own Hijri calendar gives the expected date, and the watch must hold the same
        // year, month and day.
        HijrahDate today = HijrahDate.now();
        assertEquals(today.get(ChronoField.YEAR) + "-" + today.get(ChronoField.MONTH_OF_YEAR) + "-" + today.get(ChronoField.DAY_OF_MONTH),
                date.getMYear() + "-" + date.getMMonth() + "-" + date.getMDay());
    }

    @Test
    public void aGpsWatchHoldsThePackedAgpsFileOnceTheMainScreenHasThePhonesPlace() throws Exception {
        // Three files of 300, 200 and 100 bytes are put on the server's AGPS list before the watch
        // connects.
        MeSession.cloud.state().addAgpsFile("f1e1G7.pgl", new byte[300]);
        MeSession.cloud.state().addAgpsFile("f1e1C7.pgl", new byte[200]);
        MeSession.cloud.state().addAgpsFile("f1e1J7.pgl", new byte[100]);
        FakeWatch watch = WatchLink.connect(); // reports the GPS setting
        openMainInNewYork(); // no AGPS screen: the service's own update after the location
        // Waits up to 30 seconds for a whole transfer of the AGPS type to reach the watch.
        WatchLink.await("the AGPS file at the watch", 30000, () -> watch.transferred(d9901_ota_request.type.agps_VALUE) != null);
        java.nio.ByteBuffer held = java.nio.ByteBuffer.wrap(watch.transferred(d9901_ota_request.type.agps_VALUE)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        assertEquals(36 + 301 + 201 + 101, held.capacity()); // header, then each file led by its type byte
        // The little-endian ints at bytes 4, 8 and 12 are the offsets of the three parts: 36 where
        // the header ends, 36 + 301 = 337, and 337 + 201 = 538.
        assertEquals(List.of(36, 337, 538), List.of(held.getInt(4), held.getInt(8), held.getInt(12)));
        assertEquals(List.of(0, 3, 5), List.of((int) held.get(36), (int) held.get(337), (int) held.get(538))); // GPS, BeiDou, QZSS
    }

    @Test
    public void aWatchWithoutPrayerTimesGetsNoneOnceThePhoneHasFetchedThem() throws Exception {
        FakeWatch watch = new FakeWatch();
        // Both features are switched off before connect, so the watch reports support for neither.
        watch.features.setMuslimDirTimeSupport(0).setMuslimTimestampSupport(0);
        // Taken before connect, so a cached result from an earlier run cannot satisfy the wait
        // below.
        long start = System.currentTimeMillis();
        WatchLink.connect(watch);
        openMainInNewYork();
        WatchLink.await("the phone's prayer times and Hijri date", 30000, () -> {
            LocalSaveMuslimTime got = new com.google.gson.Gson().fromJson(BackSharedUtils.getCacheString("muslim_time"), LocalSaveMuslimTime.class);
            // A saveTime at or after start shows the phone fetched the times during this test, and
            // a set year shows the Hijri part is there too.
            return got != null && got.saveTime >= start && got.year != null;
        });
        // Two more seconds give the app the chance to send anything it would send, so the empty
        // checks do not pass only by running early.
        WatchLink.idle(2000);
        assertTrue(watch.received(70).isEmpty());
        assertTrue(watch.received(71).isEmpty());
    }
}
