/*
 * Tests the goal screen against the shared cloud server from MeSession.server. Each test registers
 * and logs in its own account, opens SetGoalActivity and taps a goal row. It reads the value the
 * dialog's wheel currently shows, submits it unscrolled, then polls the server's stored config
 * until the expected value arrives. Units differ between screen and server: a distance in km is
 * stored in metres, and a calorie goal shown as 500 is stored as 500000, while steps are stored as
 * shown.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.contrarywind.view.WheelView;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class SetGoalActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    @Test
    public void theChosenDistanceGoalIsSavedOnTheServerInMetres() throws Exception {
        MeSession.register("goal@example.com", "secret1", "Goal");
        MeSession.login("goal@example.com", "secret1");
        Activity goals = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), SetGoalActivity.class));
        MeSession.click(goals, R.id.distance_goal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.select_year);
        // Reads the item under the wheel without scrolling, so whatever default the dialog opens
        // on is what gets submitted.
        int km = (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
        dialog.findViewById(R.id.submit).performClick();
        // The save is asynchronous, so the config is polled for up to 10 seconds. A wheel value of
        // 5 must arrive as targetDistance 5000.
        assertTrue(MeSession.waitFor(10000, () -> {
            com.google.gson.JsonObject cfg = cloud.state().account("goal@example.com").config;
            return cfg != null && cfg.get("targetDistance").getAsFloat() == km * 1000f;
        }));
    }

    @Test
    public void theStepGoalShownIsSavedWhenSubmittedUnscrolled() throws Exception {
        String token = MeSession.register("steps@example.com", "secret1", "Steps");
        // Seeds the server config before login, so the goal screen loads 7000 steps and 500000
        // calories as the current goals.
        MeSession.post("/watch/client/userConfig/save", token, "{\"targetStep\":7000,\"targetCalorie\":500000}");
        MeSession.login("steps@example.com", "secret1");
        Activity goals = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), SetGoalActivity.class));
        MeSession.click(goals, R.id.step_goal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.select_year);
        int steps = (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
        // The wheel must open on the saved 7000 rather than on its own default.
        assertEquals(7000, steps);
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(MeSession.waitFor(10000, () -> {
            com.google.gson.JsonObject cfg = cloud.state().account("steps@example.com").config;
            return cfg != null && cfg.get("targetStep").getAsInt() == steps;
        }));
    }

    @Test
    public void theCalorieGoalShownIsSavedWhenSubmittedUnscrolled() throws Exception {
        String token = MeSession.register("kcal@example.com", "secret1", "Kcal");
        MeSession.post("/watch/client/userConfig/save", token, "{\"targetStep\":7000,\"targetCalorie\":500000}");
        MeSession.login("kcal@example.com", "secret1");
        Activity goals = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), SetGoalActivity.class));
        MeSession.click(goals, R.id.calorie_goal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.select_year);
        int kcal = (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
        // The stored 500000 appears on the wheel as 500, divided by 1000.
        assertEquals(500, kcal);
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(MeSession.waitFor(10000, () -> {
            com.google.gson.JsonObject cfg = cloud.state().account("kcal@example.com").config;
            // Submitting 500 must write back 500 * 1000 = 500000, the same scale the server
            // stored.
            return cfg != null && cfg.get("targetCalorie").getAsInt() == kcal * 1000;
        }));
    }
}
