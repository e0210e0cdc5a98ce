/*
 * Tests the workout goal, settings and reminder screens. Wheel choices are made by calling each
 * wheel's private onWheelChangedListener through reflection, except in the drag test, which feeds
 * raw touch events. A distance picked for an outdoor run must reach SportOutdoorActivity as JSON
 * in the SportGoal extra. A slow drag must turn the wheel by the whole items the finger crossed.
 * The settings row must open the reminder screen, and a reminder time picked after switching the
 * reminder on must be saved in the SportSetting preference.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.lib.utils.SharedUtils;
import com.google.gson.Gson;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.been.SportGoal;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.ui.view.wheelview.contract.OnWheelChangedListener;
import com.pelrorel.watch_app.ui.view.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SportGoalSettingsActivityTest {

    @Test
    public void aDistanceGoalChosenOnTheWheelGoesWithTheOutdoorWorkout() throws Exception {
        HealthFixture.login(1);
        // Granted through the shadow application, so the screen's checks for these permissions
        // pass when the run is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        // SportType 1 with isOut true sets the screen up for an outdoor run with a distance wheel.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SportGoalSettingsActivity.class)
                .putExtra("SportType", 1).putExtra("isOut", true).putExtra("title", "Outdoor run");
        Activity screen = Robolectric.buildActivity(SportGoalSettingsActivity.class, start).setup().get();
        // The wheel can be added after setup, so its view is polled for before use.
        assertTrue("distance wheel not shown", HealthFixture.waitFor(() -> HealthFixture.find(screen.getWindow().getDecorView(), R.id.sport_goal) != null));
        WheelView wheel = (WheelView) HealthFixture.find(screen.getWindow().getDecorView(), R.id.sport_goal);
        // the user stops the wheel on its fifth item, 5 km
        OnWheelChangedListener listener = ReflectionHelpers.getField(wheel, "onWheelChangedListener");
        // Index 4 is the fifth item. Selecting it through the listener skips the scroll animation
        // but still runs the screen's selection handling.
        listener.onWheelSelected(wheel, 4);
        // Runs whatever the selection posted to the main thread before the start button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        screen.findViewById(R.id.ivGo).performClick();
        Intent next = StartRouting.nextStartedActivity(5000);
        assertNotNull("no workout started", next);
        assertEquals(SportOutdoorActivity.class.getName(), next.getComponent().getClassName());
        SportGoal goal = new Gson().fromJson(next.getStringExtra("SportGoal"), SportGoal.class);
        // The goal decoded from the extra is 5, the fifth item, so the wheel's items start at 1
        // km.
        assertEquals(5, (int) goal.getDistanceGoal());
    }

    @Test
    public void aSlowDragTurnsTheDistanceWheelAsFarAsTheFingerMoved() throws Exception {
        HealthFixture.login(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SportGoalSettingsActivity.class)
                .putExtra("SportType", 1).putExtra("isOut", true).putExtra("title", "Outdoor run");
        Activity screen = Robolectric.buildActivity(SportGoalSettingsActivity.class, start).setup().get();
        assertTrue("distance wheel not shown", HealthFixture.waitFor(() -> HealthFixture.find(screen.getWindow().getDecorView(), R.id.sport_goal) != null));
        WheelView wheel = (WheelView) HealthFixture.find(screen.getWindow().getDecorView(), R.id.sport_goal);
        int before = wheel.getCurrentPosition();
        // getItemHeight is private, so it is called by reflection; the drag length below is
        // measured in pixels from it.
        int itemHeight = ReflectionHelpers.callInstanceMethod(wheel, "getItemHeight");
        // The wheel only starts scrolling once the finger passes the touch slop, so the drag adds
        // the slop to the distance wanted.
        int slop = android.view.ViewConfiguration.get(screen).getScaledTouchSlop();
        // the finger moves up three items and a quarter past the touch slop, half a pixel per move event
        float y = 1000;
        long t = 0;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, android.view.MotionEvent.ACTION_DOWN, 50, y, 0));
        // Each move is half a pixel, so doubling the pixel distance gives the number of moves.
        // With a slop of 8 and items 40 px high that is 2 * (8 + 120 + 10) = 276 moves, 138 px in
        // all.
        for (int i = 0; i < 2 * (slop + 3 * itemHeight + itemHeight / 4); i++) {
            y -= 0.5f;
            // Moves 20 ms apart give 25 px per second, slow enough that release should not start a
            // fling.
            t += 20;
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        // Lifting 500 ms after the last move adds a still pause before release, so no leftover
        // velocity carries the wheel further.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t + 500, android.view.MotionEvent.ACTION_UP, 50, y, 0));
        // One second of looper time lets the settling animation finish. The extra quarter item
        // must then round back, leaving exactly three items moved.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(before + 3, wheel.getCurrentPosition());
    }

    @Test
    public void theWorkoutReminderRowOfTheWorkoutSettingsOpensTheReminderScreen() throws Exception {
        HealthFixture.login(1);
        // Opens the settings screen directly with the extras it reads for a GPS run with map
        // selection.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SportSettingActivity.class)
                .putExtra("title", "Outdoor run").putExtra("isGps", true).putExtra("mapSelect", true);
        Activity settings = Robolectric.buildActivity(SportSettingActivity.class, start).setup().get();
        settings.findViewById(R.id.llSportReminder).performClick();
        Intent next = StartRouting.nextStartedActivity(5000);
        assertEquals(SportReminderActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is launched so the reminder screen's title can be checked.
        Activity reminder = StartRouting.launch(next);
        assertEquals(reminder.getString(com.common.lib.R.string.sport_reminder),
                ((TextView) reminder.findViewById(R.id.title_txt)).getText().toString());
    }

    @Test
    public void aReminderTimePickedAfterTurningTheReminderOnIsKept() throws Exception {
        HealthFixture.login(1);
        SharedUtils.cacheString("SportSetting", "{\"voiceBroadcast\":true}"); // settings kept without a reminder
        Activity reminder = Robolectric.buildActivity(SportReminderActivity.class).setup().get();
        // The saved settings are read asynchronously into mSportSetting, and the switch is only
        // used once they are in place.
        assertTrue("settings not read", HealthFixture.waitFor(() -> ReflectionHelpers.getField(reminder, "mSportSetting") != null));
        View on = reminder.findViewById(R.id.swReminder);
        // The switch is pressed around the click so it is in the pressed state a real touch would
        // give during the click.
        on.setPressed(true);
        on.performClick();
        on.setPressed(false);

        // the user picks 07:30 for the reminder
        reminder.findViewById(R.id.llReminderTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each pair is a wheel id and the index to select. Indices 7 and 30 must give 07:30, so
        // both wheels start at 0.
        for (int[] wheel : new int[][]{{R.id.wheelViewLeft, 7}, {R.id.wheelViewRight, 30}}) {
            WheelView view = picker.findViewById(wheel[0]);
            ((OnWheelChangedListener) ReflectionHelpers.getField(view, "onWheelChangedListener")).onWheelSelected(view, wheel[1]);
        }
        picker.findViewById(R.id.submit).performClick();
        // Runs the save that submitting posted, before the preference is read back.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        SportSetting kept = new Gson().fromJson(SharedUtils.getString("SportSetting"), SportSetting.class);
        // The time is stored as zero-padded hours and minutes.
        assertEquals("07:30", kept.getSportReminder().getReminderTime());
    }
}
