/*
 * Tests for the heart-rate screen under Robolectric. Each test stores readings for a logged-in
 * user or a connected watch, then builds RateActivity and checks the average, max and min text
 * views. It checks the newest day first, then the day two back after pickDay. One test renders
 * under native graphics and counts inked pixels to prove the zone chart was painted.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.noonDaysAgo;
import static com.pelrorel.watch_app.HealthFixture.secondsAgo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        // The two readings two days back, 60 and 80, average to 70. The two from the last seconds,
        // 88 and 92, average to 90.
        HealthFixture.heart(noonDaysAgo(2), 60);
        HealthFixture.heart(noonDaysAgo(2) + 600, 80);
        HealthFixture.heart(secondsAgo(20), 88);
        HealthFixture.heart(secondsAgo(5), 92);
        Activity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The screen opens on today, where (88 + 92) / 2 = 90.
        assertShows(root, R.id.average_rate, "90");

        // Two days back only the 60 and 80 readings exist, so the average becomes (60 + 80) / 2 =
        // 70.
        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.average_rate, "70");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDaysHeartRateZonesAreDrawn() throws Exception {
        HealthFixture.login(1);
        HealthFixture.heart(secondsAgo(5), 92);
        View root = Robolectric.buildActivity(RateActivity.class).setup().get().getWindow().getDecorView();
        assertShows(root, R.id.average_rate, "92");

        View zones = root.findViewById(R.id.rate_description);
        // More than 100 non-blank pixels across the view's full bounds is taken as proof that the
        // zones were drawn.
        assertTrue("the zones are not drawn", HealthFixture.inked(zones, 0, 0, zones.getWidth(), zones.getHeight()) > 100);
    }

    @Test
    public void anEarlierDayShowsItsOwnMaxAndMinAfterTheWatchSentTodays() throws Exception {
        standin.watch.FakeWatch watch = new standin.watch.FakeWatch();
        // The watch's own summary for today is stamped one second ago. Its 150 outranks the stored
        // 92, so the first max shown comes from the watch.
        watch.maxMinHr.setMaxHr(150).setMinHr(40).setTimeStamp((int) secondsAgo(1));
        // No fixture login here: readings go through the local heart helper under WatchLink.USER,
        // the user the connected watch belongs to.
        com.pelrorel.watch_app.WatchLink.connect(watch);
        heart(noonDaysAgo(2), 60);
        heart(noonDaysAgo(2) + 600, 80);
        heart(secondsAgo(5), 92);
        Activity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.max_rate, "150");

        HealthFixture.pickDay(screen, 2);
        // The earlier day has no watch summary, so its max and min come from its own stored
        // readings, 80 and 60.
        assertShows(root, R.id.max_rate, "80");
        assertShows(root, R.id.min_rate, "60");
    }

    /** A reading of the watch's user, stored the way the sync stores it. */
    private static void heart(long second, int bpm) {
        // Wraps one reading in a list and saves it through SaveHeartData with WatchLink.USER and
        // the fixture's CODE and SN, as a sync batch of one.
        com.pelrorel.taihe_bluetooth.model.EABleHeartData d = new com.pelrorel.taihe_bluetooth.model.EABleHeartData();
        d.setTime_stamp(second);
        d.setHr_value(bpm);
        new com.common.lib.green_db.hr.SaveHeartData(new java.util.ArrayList<>(java.util.Collections.singletonList(d)),
                com.pelrorel.watch_app.WatchLink.USER, HealthFixture.CODE, HealthFixture.SN).saveData();
    }

    @Test
    public void aZeroReadingDoesNotResetTheDayMinimum() throws Exception {
        HealthFixture.login(1);
        // watch taken off in between: 0 is stored between two worn readings
        HealthFixture.heart(noonDaysAgo(2), 60);
        HealthFixture.heart(noonDaysAgo(2) + 600, 0);
        HealthFixture.heart(noonDaysAgo(2) + 1200, 80);
        HealthFixture.heart(secondsAgo(5), 92);
        Activity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        HealthFixture.pickDay(screen, 2);
        // Of 60, 0 and 80 the max is 80, and the 0 is skipped so the min stays 60 rather than
        // dropping to 0.
        assertShows(root, R.id.max_rate, "80");
        assertShows(root, R.id.min_rate, "60");
    }
}
