package com.pelrorel.watch_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts an activity the way the launcher does and follows the screens the app opens itself. */
public final class StartRouting {
    private StartRouting() {
    }

    /** The activities launched here; one that has finished is destroyed when the next one starts, as the system does. */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();

    /** Runs the main looper (and the app's own threads) until the app starts another activity, or the time is up. */
    public static Intent nextStartedActivity(long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Creates, starts and resumes the activity that an intent names, after destroying those that have finished. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (java.util.Iterator<ActivityController<? extends Activity>> i = LAUNCHED.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> c = i.next();
            if (c.get().getApplication() == app && !c.get().isFinishing()) continue;
            if (c.get().getApplication() == app) c.pause().stop().destroy(); // else a screen of an earlier test
            i.remove();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
