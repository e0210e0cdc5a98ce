/*
 * Logs in a health-fixture user and fills the period settings through their three dialogs with
 * today as start, 5 days of length and a 28-day cycle, then submits. It checks that the period
 * calendar opens, marks today as a period day, and that its right arrow moves the shown month on
 * by one.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.text;
import static com.pelrorel.watch_app.HealthFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.dailog.PeriodCycleDialog;
import com.pelrorel.watch_app.dailog.PeriodKeepDialog;
import com.pelrorel.watch_app.dailog.PeriodStartDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PeriodSetActivityTest {

    @Test
    public void theCalendarShowsTheCycleSetInPeriodSet() throws Exception {
        HealthFixture.login(1);
        Activity set = Robolectric.buildActivity(PeriodSetActivity.class).setup().get();
        // The clicks below come only after the screen's private person field is set; waitFor polls
        // until it is.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(set, "person") != null));

        set.findViewById(R.id.period_start).performClick();
        // Each dialog's listener is read by reflection from the latest shown dialog and called
        // directly, as the dialog would on a choice, so the picker views themselves are never
        // driven.
        PeriodStartDialog.TimeListener start = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "timeListener");
        // The start is today in yyyy-MM-dd, so the calendar of the current month must show today
        // as a period day.
        start.listenerTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        set.findViewById(R.id.period_keep).performClick();
        PeriodKeepDialog.SelectListener keep = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "selectListener");
        keep.selectData(5);
        set.findViewById(R.id.period_cycle).performClick();
        PeriodCycleDialog.SelectListener cycle = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "selectListener");
        cycle.selectData(28);
        set.findViewById(R.id.setSubmit).performClick();

        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull("no screen opened after submit", next);
        assertEquals(PeriodActivity.class.getName(), next.getComponent().getClassName());
        Activity calendar = StartRouting.launch(next);
        View root = calendar.getWindow().getDecorView();
        // The expected text is read through the settings screen; both screens resolve the same
        // common-library string.
        String periodTips = set.getString(com.common.lib.R.string.PeriodTips);
        assertTrue("today not shown as a period day: " + text(root, R.id.taboo_description),
                waitFor(() -> periodTips.equals(text(root, R.id.taboo_description))));

        // The expected label comes from the clock at run time: a run in month 03 expects yyyy-03
        // first and yyyy-04 after one click; in December, Calendar.add rolls over to January of
        // the next year.
        java.util.Calendar month = java.util.Calendar.getInstance();
        HealthFixture.assertShows(root, R.id.period_time, new SimpleDateFormat("yyyy-MM").format(month.getTime()));
        calendar.findViewById(R.id.period_right).performClick();
        month.add(java.util.Calendar.MONTH, 1);
        HealthFixture.assertShows(root, R.id.period_time, new SimpleDateFormat("yyyy-MM").format(month.getTime()));
    }
}
