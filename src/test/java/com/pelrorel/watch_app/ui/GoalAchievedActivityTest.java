/*
 * Turns the step-goal reminder on or off from the reminders screen, then checks that the fake
 * watch stores it and that a fresh screen reads it back. WatchLink supplies the connected fake
 * watch and the idle periods.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import allatec.EastapexS8800C8801.ud8801_daily_goal;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Goal-achieved reminders, reached from the reminders screen. */
@RunWith(RobolectricTestRunner.class)
public class GoalAchievedActivityTest {

    @BeforeClass
    public static void cloud() throws Exception {
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @Test
    public void aStepGoalReminderSwitchedFromTheRemindersScreenIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        WatchLink.idle(1000);
        remind.findViewById(R.id.goal_reminder).performClick();
        Intent next = shadowOf(remind).getNextStartedActivity();
        assertEquals(GoalAchievedActivity.class.getName(), next.getComponent().getClassName());
        GoalAchievedActivity goals = Robolectric.buildActivity(GoalAchievedActivity.class, next).setup().get();
        WatchLink.idle(1500);
        CompoundButton step = goals.findViewById(R.id.step_switch);
        // The target is the opposite of the switch's current state (checked gives 0, unchecked
        // gives 1), so the test holds whichever way the switch starts.
        int wanted = step.isChecked() ? 0 : 1;
        step.performClick();
        WatchLink.await("the reminder on the watch", 5000,
                () -> watch.setting(15) != null && watch.setting(15, ud8801_daily_goal.parser()).getSStep().getSw() == wanted);

        // A new screen built without the intent must show the value read back: checked only when
        // wanted is 1.
        GoalAchievedActivity again = Robolectric.buildActivity(GoalAchievedActivity.class).setup().get();
        WatchLink.idle(1500);
        assertEquals(wanted == 1, ((CompoundButton) again.findViewById(R.id.step_switch)).isChecked());
    }
}
