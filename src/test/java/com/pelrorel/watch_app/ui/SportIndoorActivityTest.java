/*
 * Tests the indoor run screen against a FakeWatch. startRun grants location, connects the watch,
 * saves a birthday and weight, starts the run with action_sport 1 and waits until the screen's
 * status reaches STATUS_START. Tests push real-time sport reports to the screen and read back the
 * distance and the heart-rate row. They end the run by firing the stop ring's listener. One test
 * checks that the record the watch keeps is synced and shown in the records after stopping. The
 * other checks that a run under a minute and 100 m asks before ending, can resume, and on ending
 * anyway requests the watch's record.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.custom_view.CircleProgressBar;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import allatec.EastapexS8800C8802.u8802_app_sport_real_time_data;
import allatec.EastapexS8800C8803.u8803_multi_data;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class SportIndoorActivityTest {

    /**
     * Set by startRun and used by each test to push reports and inspect what the app sent.
     */
    private FakeWatch watch;

    /** A connected watch, then the indoor run started on the phone, past its 3-2-1 countdown. */
    private Activity startRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        watch = WatchLink.connect();
        Person me = UIDataProvider.getUserInfo();
        me.uBirthday = "1990-01-01";
        me.uWeight = 60000;
        UIDataProvider.saveUserInfo(me);

        Intent start = new Intent(app, SportIndoorActivity.class).putExtra("SportType", 2).putExtra("title", "Indoor run").putExtra("action_sport", 1);
        Activity run = Robolectric.buildActivity(SportIndoorActivity.class, start).setup().get();
        // STATUS_START is read from the activity rather than hard-coded. The 20-second wait covers
        // the countdown.
        WatchLink.await("the 3-2-1 countdown", 20000, () -> status(run) == (int) ReflectionHelpers.getField(run, "STATUS_START"));
        return run;
    }

    private static int status(Activity run) {
        // The current run state lives in the private mMotionStatus field, so it is read by
        // reflection.
        return ReflectionHelpers.getField(run, "mMotionStatus");
    }

    /** What the heart-rate row of the live figures shows. */
    private static String heartRow(Activity run) {
        // Idling first lets the recycler bind the latest report before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = run.findViewById(R.id.sportRecyclerView);
        String heart = run.getString(com.common.lib.R.string.HeartRate);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are found by their title text, not by position. The method returns null when no
            // bound row carries the heart-rate title.
            if (heart.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
            }
        }
        return null;
    }

    /** The user holds the stop button until its ring closes. */
    private static void holdStop(Activity run) {
        // Calling the ring's listener directly stands in for the full hold, without waiting for
        // the ring animation.
        CircleProgressBar.Listener stop = ReflectionHelpers.getField(run.findViewById(R.id.stopProgressBar), "mListener");
        stop.onFinish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp") // a phone's screen, tall enough for every live figure
    public void anIndoorRunEndsWithTheWatchRecordSyncedIntoTheRecords() throws Exception {
        Activity run = startRun();
        View root = run.getWindow().getDecorView();
        // the watch reports the run while it lasts (metres) and keeps its own record of it (centimetres)
        watch.report(2008, u8802_app_sport_real_time_data.newBuilder().setTimestamp(95).setDistance(1234).setSteps(150).setCalorie(20000).setHr(120).build());
        // The live report gives 1234 m, shown in km with two decimals as 1.23.
        assertShows(root, R.id.tvDistance, "1.23");
        // One reading is enough; the row does not wait for several readings to average.
        assertEquals("120", heartRow(run)); // the first reading shows at once
        int end = (int) (System.currentTimeMillis() / 1000);
        // The record spans the last 95 seconds. Its 123400 cm is the same 1234 m as the live
        // report.
        watch.loadHistory(3005, u8803_multi_data.index.newBuilder().setSportType(2).setBeginTimeStamp(end - 95).setEndTimeStamp(end)
                .setDuration(95).setDistance(123400).setSteps(150).setCalorie(20000).setAverageHeartRate(120).build());

        // the user holds the stop button until its ring closes: the app asks the watch to sync and leaves
        holdStop(run);
        // pendingHistory reaching 0 means the app took the record. The screen must also be
        // finishing.
        WatchLink.await("the record to be synced and the screen to close", 20000, () -> watch.pendingHistory() == 0 && run.isFinishing());

        View records = Robolectric.buildActivity(MultiSportActivity.class).setup().get().getWindow().getDecorView();
        // The records screen shows the synced record's 1234 m as 1.23 km.
        assertShows(records, R.id.walkDistance, "1.23");
    }

    @Test
    public void aStopBelowAMinuteAnd100mAsksFirstAndResumeGoesOn() throws Exception {
        Activity run = startRun();
        // 30 seconds and 80 m are both under the minute and 100 m limits, so stopping must ask
        // first.
        watch.report(2008, u8802_app_sport_real_time_data.newBuilder().setTimestamp(30).setDistance(80).build());
        WatchLink.idle(500);
        // Counts the message-29 sends so far as a baseline for the final check.
        int syncs = watch.received(29).size();

        holdStop(run);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(run.getString(com.common.lib.R.string.not_enough_data), ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        ask.findViewById(R.id.submit).performClick();
        // Confirming resumes the run: the status returns to 1 and the screen stays open.
        assertEquals(1, status(run)); // running again
        assertFalse(run.isFinishing());

        WatchLink.idle(1100); // the stop button ignores a second hold within a second
        holdStop(run);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // end anyway
        WatchLink.await("the screen to close", 10000, run::isFinishing);
        // Ending anyway must send exactly one more message 29, the request for the watch's record.
        assertEquals(syncs + 1, watch.received(29).size()); // the app asked the watch for its record
    }
}
