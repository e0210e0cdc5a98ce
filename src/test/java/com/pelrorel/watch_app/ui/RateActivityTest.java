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
}
