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
public class BloodOxygenActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        HealthFixture.spo2(noonDaysAgo(2), 93);
        HealthFixture.spo2(secondsAgo(5), 98);
        Activity screen = Robolectric.buildActivity(BloodOxygenActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.blood_max, "98%");

        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.blood_max, "93%");
    }
}
