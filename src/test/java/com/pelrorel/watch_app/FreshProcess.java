package com.pelrorel.watch_app;

import com.common.lib.green_db.GreenDaoManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test helper: Robolectric keeps static fields from one test to the next, while each test stands for a new start of
 * the app. This opens the app's database afresh for the test (as the data provider does when its process starts),
 * instead of going on with the session a former test left open, and forgets the former test's last click (ButtonUtils
 * would take a click within 300 ms of it, on Robolectric's restarted clock, for a double tap).
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void openDatabase() throws Exception {
        Field session = GreenDaoManager.class.getDeclaredField("mSession");
        session.setAccessible(true);
        session.set(null, null);
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        Field lastClick = com.pelrorel.watch_app.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, System.currentTimeMillis() - 60_000);
    }
}
