/*
 * Tests that the sleep screen shows the newest night's total, then an earlier night's total after
 * going two days back.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.noonDaysAgo;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepActivityTest {

    @Test
    public void dayViewShowsTheLatestNightAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        // Each night begins 11 hours after noon, at 23:00. They start three days and one day ago
        // and last 300 and 420, which the screen shows as 5 and 7.
        HealthFixture.sleep(noonDaysAgo(3) + 11 * 3600, 5 * 60);
        HealthFixture.sleep(noonDaysAgo(1) + 11 * 3600, 7 * 60);

        Activity screen = Robolectric.buildActivity(SleepActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.total_sleep_time, "7");

        // Two days back shows 5, the night that began at 23:00 three days ago, so a night counts
        // toward the day after it starts.
        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.total_sleep_time, "5");
    }
}
