/*
 * Registers and logs in a new account on the cloud server, skips adding a watch and opens the Me
 * tab. From there the tests check three things: the hidden sync row on the safety and privacy
 * screen, the ranking after steps are posted, and that logging out invalidates the server token.
 * Screens are reached by clicking, capturing the next started intent with StartRouting and
 * launching it. Each test uses its own account, so server state left by one test does not affect
 * another.
 */
package com.pelrorel.watch_app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.ui.LoginActivity;
import com.pelrorel.watch_app.ui.MainActivity;
import com.pelrorel.watch_app.ui.SafetyPrivacyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MyselfFragmentTest {
    /**
     * Obtained once for the class in server().
     */
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    /** Logs in, skips adding a watch and opens the Me tab of the main screen. */
    public static Activity meTab(String account) throws Exception {
        // Registers, then logs in with the same password. Login returns the add-watch screen,
        // whose skip button leads on to the main screen.
        MeSession.register(account, "secret1", "Me");
        Activity addWatch = MeSession.login(account, "secret1");
        MeSession.click(addWatch, R.id.skipButton);
        // Waits up to 5 s for the intent the skip starts, which must name MainActivity.
        Intent main = StartRouting.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity screen = StartRouting.launch(main);
        // Callers get the main activity with the Me tab selected.
        MeSession.click(screen, R.id.mySelf);
        return screen;
    }

    @Test
    public void safetyAndPrivacyHidesItsCloudSyncRowOutsideTheSyncDays() throws Exception {
        Activity main = meTab("safe@example.com");
        MeSession.click(main, R.id.safetyPrivacy);
        Intent next = StartRouting.nextStartedActivity(5000);
        assertEquals(SafetyPrivacyActivity.class.getName(), next.getComponent().getClassName());
        TextView row = StartRouting.launch(next).findViewById(R.id.syncData);
        assertEquals(View.GONE, row.getVisibility()); // the sync days (20 Jan to 1 Mar 2026) are over
        // The row's text is still set while it is hidden.
        assertEquals("Sync data from the cloud", row.getText().toString());
    }

    @Test
    public void joiningTheRankingShowsTodaysRankAndSteps() throws Exception {
        Activity main = meTab("rank@example.com");
        // The token saved by login is used to call the server's endpoints directly, without going
        // through the UI.
        String token = com.common.lib.utils.SharedUtils.getString("token");
        // Ranking opt-in and a step report of 4200 steps, timed now in epoch seconds, are posted
        // before the join tap, so the ranking fetched afterwards includes them.
        MeSession.post("/watch/client/userConfig/save", token, "{\"rankingFlag\":1}");
        MeSession.post("/watch/client/dataStep/add", token, "[{\"reportDatetime\":" + System.currentTimeMillis() / 1000
                + ",\"stepArr\":\"4200\",\"distanceArr\":\"300000\"}]");
        MeSession.click(main, R.id.join);
        TextView rank = main.findViewById(R.id.ranking), steps = main.findViewById(R.id.steps);
        // Each view shows its number, then a newline, then the rest. The test waits up to 10 s for
        // the fetch, and this account's rank must be 1.
        assertTrue("steps not fetched: " + steps.getText(), MeSession.waitFor(10000, () -> steps.getText().toString().startsWith("4200\n")));
        assertTrue(rank.getText().toString().startsWith("1\n"));
    }

    @Test
    public void loggingOutEndsTheServerSessionAndReturnsToLogin() throws Exception {
        Activity main = meTab("out@example.com");
        String token = com.common.lib.utils.SharedUtils.getString("token");
        // The token is valid on the server before logout and invalid after, which shows the
        // session ended on the server and not only in the app.
        assertTrue(MeSession.tokenValid(token));
        MeSession.click(main, R.id.exitLogin);
        Intent next = StartRouting.nextStartedActivity(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!MeSession.tokenValid(token));
    }
}
