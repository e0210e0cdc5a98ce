/*
 * Tests the step screen against records written through HealthFixture. Each test logs in user 1
 * and stores step records with a time in epoch seconds, a step count and two further values. It
 * then opens StepActivity and reads the totals the views show. The cases cover the latest day's
 * total, switching to an earlier day, the goal ring being drawn, the week, month and year tabs
 * summing only their own period, and the empty-data layout. tab taps a period tab and drains the
 * main looper so the fragment is attached before its view is read. sumIn works out the expected
 * month or year total from the same arrays, so those checks hold on any date.
 */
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        HealthFixture.steps(noonDaysAgo(2), 2500, 100000, 1800);
        // A record five seconds old makes today the latest day, so the day view opens on 4000
        // rather than the older 2500.
        HealthFixture.steps(HealthFixture.secondsAgo(5), 4000, 160000, 2800);

        Activity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.step_total, "4000");

        // Picks the day two days back, the day of the 2500 record.
        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.step_total, "2500");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDaysGoalRingsAreDrawn() throws Exception {
        HealthFixture.login(1);
        HealthFixture.steps(HealthFixture.secondsAgo(5), 4000, 160000, 2800);

        View root = Robolectric.buildActivity(StepActivity.class).setup().get().getWindow().getDecorView();
        assertShows(root, R.id.step_total, "4000");
        View ring = root.findViewById(R.id.step_icon);
        // inked is expected to report more than 100 over the ring's full bounds; an undrawn ring
        // would stay blank.
        assertTrue("the step ring is not drawn", HealthFixture.inked(ring, 0, 0, ring.getWidth(), ring.getHeight()) > 100);
    }

    @Test
    public void weekMonthAndYearTabsTotalTheStoredDaysOfTheirPeriodOnly() throws Exception {
        HealthFixture.login(1);
        // DAY_OF_WEEK is 1 on Sunday, so this gives the days since the latest Sunday: 0 on Sunday,
        // 3 on Wednesday, 6 on Saturday. It assumes weeks that start on Sunday.
        int sinceSunday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1;
        long[] days = {noonDaysAgo(sinceSunday + 1), noonDaysAgo(sinceSunday), noonDaysAgo(40), HealthFixture.secondsAgo(5)};
        int[] steps = {9999, 2500, 1000, 4000}; // last Saturday (another week), this week's Sunday, about a month before, now
        for (int i = 0; i < days.length; i++) HealthFixture.steps(days[i], steps[i], 100000, 1800);

        StepActivity screen = Robolectric.buildActivity(StepActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // On a Wednesday, today holds only the 4000 record. On a Sunday, "this week's Sunday" is
        // noon today, so 2500 + 4000 = 6500 falls on today.
        assertShows(root, R.id.step_total, sinceSunday == 0 ? "6500" : "4000"); // on a Sunday, this week's Sunday is today
        View week = tab(screen, R.id.week, "weekStepFragment");
        // The week total is 2500 + 4000 = 6500; the 9999 from the previous Saturday and the
        // 40-day-old 1000 must be left out.
        assertShows(week, R.id.sTotal, "6500");
        com.github.mikephil.charting.charts.BarChart bars = week.findViewById(R.id.column_icon);
        // The bar at index sinceSunday is today's bar, counting Sunday as 0, so on a Sunday it
        // carries both records.
        assertEquals(sinceSunday == 0 ? 6500f : 4000f, bars.getData().getDataSetByIndex(0).getEntryForIndex(sinceSunday).getY(), 0f);

        // The 40-day record and last Saturday's record may or may not fall in the current month or
        // year, depending on the run date, so the expected value is computed.
        assertShows(tab(screen, R.id.month, "monthStepFragment"), R.id.sTotal, sumIn(java.util.Calendar.MONTH, days, steps) + "");
        assertShows(tab(screen, R.id.year, "yearStepFragment"), R.id.sTotal, sumIn(java.util.Calendar.YEAR, days, steps) + "");
    }

    /** Taps a period tab; returns the view of the fragment it shows. */
    private static View tab(StepActivity screen, int id, String tag) {
        screen.findViewById(id).performClick();
        // Draining the main looper runs the fragment transaction the click posted; without it the
        // tagged fragment may not exist yet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Steps of the records that lie in the current month (or year). */
    private static int sumIn(int field, long[] days, int[] steps) {
        java.util.Calendar now = java.util.Calendar.getInstance(), c = java.util.Calendar.getInstance();
        int sum = 0;
        for (int i = 0; i < days.length; i++) {
            // The stored times are in seconds, while Calendar takes milliseconds.
            c.setTimeInMillis(days[i] * 1000);
            // The year is compared as well, so a record from the same month of another year is not
            // counted. With field YEAR, the second test simply repeats the first.
            if (c.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR) && c.get(field) == now.get(field)) sum += steps[i];
        }
        return sum;
    }

    @Test
    public void withNoRecordsTheScreenShowsItsNoDataState() throws Exception {
        HealthFixture.login(1);
        View root = Robolectric.buildActivity(StepActivity.class).setup().get().getWindow().getDecorView();
        // The empty state is polled because the screen's data load may finish after setup.
        assertTrue("no-data view not shown", HealthFixture.waitFor(() -> root.findViewById(R.id.no_data).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, root.findViewById(R.id.data_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title_menu).getVisibility());
    }
}
