package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.noonDaysAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        HealthFixture.steps(noonDaysAgo(2), 2500, 100000, 1800);
        HealthFixture.steps(HealthFixture.secondsAgo(5), 4000, 160000, 2800);

        Activity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.step_total, "4000");

        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.step_total, "2500");
    }

    @Test
    public void withNoRecordsTheScreenShowsItsNoDataState() throws Exception {
        HealthFixture.login(1);
        View root = Robolectric.buildActivity(StepActivity.class).setup().get().getWindow().getDecorView();
        assertTrue("no-data view not shown", HealthFixture.waitFor(() -> root.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, root.findViewById(R.id.data_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title_menu).getVisibility());
    }
}
