package com.pelrorel.watch_app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.ui.LoginActivity;
import com.pelrorel.watch_app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MyselfFragmentTest {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    /** Logs in, skips adding a watch and opens the Me tab of the main screen. */
    public static Activity meTab(String account) throws Exception {
        MeSession.register(account, "secret1", "Me");
        Activity addWatch = MeSession.login(account, "secret1");
        MeSession.click(addWatch, R.id.skipButton);
        Intent main = StartRouting.nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity screen = StartRouting.launch(main);
        MeSession.click(screen, R.id.mySelf);
        return screen;
    }

    @Test
    public void loggingOutEndsTheServerSessionAndReturnsToLogin() throws Exception {
        Activity main = meTab("out@example.com");
        String token = com.common.lib.utils.SharedUtils.getString("token");
        assertTrue(MeSession.tokenValid(token));
        MeSession.click(main, R.id.exitLogin);
        Intent next = StartRouting.nextStartedActivity(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!MeSession.tokenValid(token));
    }
}
