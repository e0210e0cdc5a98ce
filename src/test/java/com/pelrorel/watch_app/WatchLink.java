package com.pelrorel.watch_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.service.blue_service.WatchService;
import com.pelrorel.watch_app.utils.UiSendBroadcast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.watch.FakeWatch;

/**
 * Test helper: a logged-in user who gave consent and whose watch (a FakeWatch bound to that user) is
 * stored; the host's part of binding WatchService is done with Robolectric's shadows, then the app's
 * own RestartConnect binds it and the service connects the stored watch.
 */
public final class WatchLink {
    public static final String USER = "user-h17";

    private WatchLink() {
    }

    /** Returns the watch once the app reports it connected and the connect chain has reached the history upload. */
    public static FakeWatch connect() throws Exception {
        return connect(new FakeWatch());
    }

    /** As connect(), with a watch the test has set up (its info, for example). */
    public static FakeWatch connect(FakeWatch watch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        watch.setUserId(USER);
        watch.putInRange(app);
        Intent intent = new Intent("com.pelrorel.service").setPackage(app.getPackageName());
        WatchService service = Robolectric.buildService(WatchService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, WatchService.class), service.onBind(intent));
        // The bind flag is static: the app object of a previous test in this JVM left it set.
        java.lang.reflect.Field isBind = WatchApplication.class.getDeclaredField("isBind");
        isBind.setAccessible(true);
        isBind.setBoolean(null, false);
        SharedUtils.cacheInteger("consent_service", 2);
        ((WatchApplication) app).RestartConnect();
        SharedUtils.cacheString("user_id", USER);
        UIDataProvider.setUserId(USER);
        Person person = new Person();
        person.uId = USER;
        person.uDeviceName = watch.name;
        person.uDeviceAddress = watch.address;
        UIDataProvider.saveUserInfo(person);
        UiSendBroadcast.sendReconnectBroadcast();
        await("the watch to connect and sync", 30000,
                () -> UIDataProvider.getConnectState() && !watch.received(29).isEmpty());
        idle(1000);
        return watch;
    }

    /** Idles the main looper until the condition holds; fails after the time is up. */
    public static void await(String what, long timeoutMillis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(com.common.lib.R.id.tv_toast)).getText().toString();
    }

    /** Lets the app's threads and the main looper run for a while. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The phone's network location is on and has a fix at this place, as the host reports it; returns the fix. */
    public static android.location.Location phoneAt(double latitude, double longitude) {
        android.location.LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        return here;
    }
}
