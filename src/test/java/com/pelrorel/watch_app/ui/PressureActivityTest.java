/*
 * Checks the stress screen's day view with readings stored through HealthFixture: it opens on
 * today's value, pickDay moves it two days back, and that day's maximum and minimum are taken over
 * that day's readings only.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.noonDaysAgo;
import static com.pelrorel.watch_app.HealthFixture.secondsAgo;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PressureActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        HealthFixture.stress(noonDaysAgo(2), 25);
        HealthFixture.stress(secondsAgo(5), 55);
        Activity screen = Robolectric.buildActivity(PressureActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Today holds only the reading 55, so its average is that value.
        assertShows(root, R.id.average_pressure, "55");

        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.average_pressure, "25");
    }

    @Test
    public void aZeroReadingStaysTheDayMinimum() throws Exception {
        HealthFixture.login(1);
        HealthFixture.stress(noonDaysAgo(2), 30);
        // Three readings ten minutes apart on the same day: 30, 0 and 50; the minimum must come
        // out 0, so a zero counts as a reading.
        HealthFixture.stress(noonDaysAgo(2) + 600, 0);
        HealthFixture.stress(noonDaysAgo(2) + 1200, 50);
        // Today's 55 is higher than the picked day's values, so a maximum of 50 proves today's
        // readings stay out.
        HealthFixture.stress(secondsAgo(5), 55);
        Activity screen = Robolectric.buildActivity(PressureActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.max_pressure, "50");
        assertShows(root, R.id.min_pressure, "0");
    }
}
