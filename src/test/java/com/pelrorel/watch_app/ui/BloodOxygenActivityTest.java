/*
 * Checks the blood oxygen screen on readings stored for a logged-in user through HealthFixture:
 * the day view shows the newest day's maximum and can move to an earlier date, and the week tab
 * draws one column per day that has readings. Column counting works from the shadow canvas's
 * record of drawn rectangles.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.noonDaysAgo;
import static com.pelrorel.watch_app.HealthFixture.secondsAgo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BloodOxygenActivityTest {

    @Test
    public void dayViewShowsTheLatestDayAndMovesToAnEarlierDate() throws Exception {
        HealthFixture.login(1);
        // Two days ago at noon 93%, and 98% five seconds ago; the day view opens on the newest
        // day.
        HealthFixture.spo2(noonDaysAgo(2), 93);
        HealthFixture.spo2(secondsAgo(5), 98);
        Activity screen = Robolectric.buildActivity(BloodOxygenActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertShows(root, R.id.blood_max, "98%");

        HealthFixture.pickDay(screen, 2);
        assertShows(root, R.id.blood_max, "93%");
    }

    @Test
    public void weekTabDrawsOneColumnForEachDayWithReadings() throws Exception {
        HealthFixture.login(1);
        // Days since Sunday: 0 on a Sunday, 3 on a Wednesday (DAY_OF_WEEK 4).
        int sinceSunday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // One noon reading on each earlier day of this week, valued 91, 92, and so on, so together
        // with today's reading every day so far has one.
        for (int d = 1; d <= sinceSunday; d++) HealthFixture.spo2(noonDaysAgo(d), 90 + d);
        HealthFixture.spo2(secondsAgo(5), 98);
        BloodOxygenActivity screen = Robolectric.buildActivity(BloodOxygenActivity.class).setup().get();
        assertShows(screen.getWindow().getDecorView(), R.id.blood_max, "98%");

        screen.findViewById(R.id.week).performClick();
        // Idling the looper lets the fragment transaction run, so the week fragment can be found
        // by its tag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View week = screen.getSupportFragmentManager().findFragmentByTag("weekBloodFragment").getView();
        assertShows(week, R.id.blood_max, "98%");
        View chart = week.findViewById(R.id.column_icon);
        // A zero height would mean nothing was laid out, and no bar could be drawn.
        assertTrue("the week chart has no height", chart.getHeight() > 0);
        Canvas canvas = new Canvas();
        chart.draw(canvas);
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) org.robolectric.Shadows.shadowOf(canvas);
        Set<Float> columns = new HashSet<>();
        for (int i = 0; i < drawn.getRectPaintHistoryCount(); i++) {
            ShadowCanvas.RectPaintHistoryEvent bar = drawn.getDrawnRect(i);
            // Only visible, non-empty rectangles count, and each column is known by its left edge,
            // so several rectangles at one x count once.
            if (Color.alpha(bar.paint.getColor()) > 0 && bar.bottom > bar.top) columns.add(bar.left);
        }
        // On a Wednesday the 3 earlier days plus today give 4 columns.
        assertEquals("visible week columns", sinceSunday + 1, columns.size());
    }
}
