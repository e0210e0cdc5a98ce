/*
 * Checks that PushService passes a posted notification on to a watch connected through
 * WatchLink.connect. Each test builds a notification from a messenger app's package, hands it
 * straight to onNotificationPosted, waits until the watch holds setting 19, decodes it as UTF-8
 * and looks for the title and text.
 */
package com.pelrorel.watch_app.service.push_service;

import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // The server address is set once, before either test connects a watch.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @Test
    public void aMessengerNotificationIsForwardedToTheWatch() throws Exception {
        FakeWatch watch = WatchLink.connect();
        // Only onCreate runs; no listener binding happens, so notifications are fed in by calling
        // onNotificationPosted directly.
        PushService push = Robolectric.buildService(PushService.class).create().get();
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle("Alice").setContentText("Lunch at noon?").build();
        // Built with a null tag, no override group key and the current process's uid, pid and
        // user; ids 7 and 8 keep the two tests' notifications apart.
        push.onNotificationPosted(new StatusBarNotification("org.telegram.messenger", "org.telegram.messenger", 7, null,
                Process.myUid(), Process.myPid(), n, Process.myUserHandle(), null, System.currentTimeMillis()));
        WatchLink.await("the notification at the watch", 5000, () -> watch.setting(19) != null);
        String sent = new String(watch.setting(19), StandardCharsets.UTF_8);
        // The assertion message is the whole decoded text, so a failure shows what the watch
        // actually got.
        assertTrue(sent, sent.contains("Alice") && sent.contains("Lunch at noon?"));
    }

    @Test
    public void aMessageWithAClockTimeReachesTheWatchWhole() throws Exception {
        FakeWatch watch = WatchLink.connect();
        PushService push = Robolectric.buildService(PushService.class).create().get();
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentText("Tom: see you at 10:30").build();
        push.onNotificationPosted(new StatusBarNotification("org.telegram.messenger", "org.telegram.messenger", 8, null,
                Process.myUid(), Process.myPid(), n, Process.myUserHandle(), null, System.currentTimeMillis()));
        WatchLink.await("the notification at the watch", 5000, () -> watch.setting(19) != null);
        String sent = new String(watch.setting(19), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Tom") && sent.contains("see you at 10:30"));
    }
}
