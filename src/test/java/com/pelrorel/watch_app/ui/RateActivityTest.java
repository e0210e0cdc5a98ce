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
public class RateActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        HealthFixture.heart(noonDaysAgo(2), 60);
        HealthFixture.heart(noonDaysAgo(2) + 600, 80);
        HealthFixture.heart(secondsAgo(20), 88);
        HealthFixture.heart(secondsAgo(5), 92);
        Activity screen = Robolectric.buildActivity(RateActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.average_rate, "90");

        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.average_rate, "70");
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
        assertShows(root, R.id.max_rate, "80");
        assertShows(root, R.id.min_rate, "60");
    }
}
