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
    public void weekTabTotalsTheStoredDaysOfThatWeekOnly() throws Exception {
        HealthFixture.login(1);
        int sinceSunday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        HealthFixture.steps(noonDaysAgo(sinceSunday + 1), 9999, 100000, 5000); // last Saturday: another week
        HealthFixture.steps(noonDaysAgo(sinceSunday), 2500, 100000, 1800);     // this week's Sunday
        HealthFixture.steps(HealthFixture.secondsAgo(5), 4000, 160000, 2800);

        StepActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.step_total, "4000");
        screen.findViewById(R.id.week).performClick();
        assertShows(root, R.id.sTotal, "6500");
        View week = screen.getSupportFragmentManager().findFragmentByTag("weekStepFragment").getView();
        com.github.mikephil.charting.charts.BarChart bars = week.findViewById(R.id.column_icon);
        assertEquals(sinceSunday == 0 ? 6500f : 4000f, bars.getData().getDataSetByIndex(0).getEntryForIndex(sinceSunday).getY(), 0f);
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
