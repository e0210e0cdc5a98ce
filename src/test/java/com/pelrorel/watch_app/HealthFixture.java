package com.pelrorel.watch_app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.model.enumeration.SleepMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.StressType;
import com.pelrorel.watch_app.db.SaveDailyData;
import com.pelrorel.watch_app.db.SaveSleepData;
import com.pelrorel.watch_app.db.SaveSpo2Data;
import com.pelrorel.watch_app.db.SaveStressData;
import com.pelrorel.watch_app.db.SaveTempSleep;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Test helper: a logged-in user, and watch records stored through the app's own Save* classes (the sync path). */
public final class HealthFixture {
    public static final String USER = "u-1001";
    public static final String CODE = "AA:BB:CC:DD:EE:01";
    public static final String SN = "SN1001";

    static {
        // readings "minutes ago" stay today's whatever the hour of the run: the tests' zone has it about noon now
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - hour)));
    }

    private HealthFixture() {
    }

    /** Starts the background service (it opens the database, as StartPageActivity's start does), then stores the account the way the login flow does. */
    public static Person login(int sex) {
        // the session is static: drop the one a previous test opened on its own (now gone) app data directory
        org.robolectric.util.ReflectionHelpers.setStaticField(com.common.lib.green_db.GreenDaoManager.class, "mSession", null);
        org.robolectric.Robolectric.buildService(com.pelrorel.watch_app.service.BackService.class).create();
        Person person = new Person();
        person.uId = USER;
        person.uNick = "Ann";
        person.uSex = sex;
        person.uHigh = 170;
        person.uWeight = 60;
        person.uBirthday = "1990-01-01";
        person.uDeviceCode = CODE;
        person.uSnNo = SN;
        person.uDeviceName = "Watch";
        person.uGoalSteps = 8000;
        UIDataProvider.setUserId(USER);
        SharedUtils.cacheString("user_id", USER);
        UIDataProvider.saveUserInfo(person);
        return person;
    }

    /** An account on the cloud stand-in, logged in; the app gets its token the way the login flow stores it. */
    public static void cloudAccount(String account) throws Exception {
        UIDataProvider.setToken(MeSession.register(account, "pw123456", null));
    }

    /**
     * Does the host's part of the app's start of its watch service: the permissions it checks, the consent as the
     * consent dialog records it, and the binding (the service's own binder); then the app binds as it does on start.
     */
    public static void bindWatchService() throws InterruptedException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.ACTIVITY_RECOGNITION, android.Manifest.permission.POST_NOTIFICATIONS);
        SharedUtils.cacheInteger("consent_service", 2);
        android.content.Intent intent = new android.content.Intent("com.pelrorel.service").setPackage(app.getPackageName());
        android.os.IBinder binder = org.robolectric.Robolectric.buildService(com.pelrorel.watch_app.service.blue_service.WatchService.class, intent)
                .create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app, com.pelrorel.watch_app.service.blue_service.WatchService.class), binder);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.common.lib.WatchApplication.class, "isBind", false);
        com.common.lib.WatchApplication.getInstance().RestartConnect();
        if (!waitFor(() -> com.common.lib.WatchApplication.getInstance().getBlueMessenger() != null)) {
            throw new AssertionError("the app did not bind its watch service");
        }
    }

    /** Seconds of a time that lies the given minutes before now. */
    public static long secondsAgo(int minutes) {
        return System.currentTimeMillis() / 1000 - minutes * 60L;
    }

    public static void steps(long second, int steps, int calorie, int distance) {
        EABleSportData d = new EABleSportData();
        d.setTime_stamp(second);
        d.setSteps(steps);
        d.setCalorie(calorie);
        d.setDistance(distance);
        d.setDuration(600);
        new SaveDailyData(new java.util.ArrayList<>(Collections.singletonList(d)), USER, CODE, SN).saveData();
    }

    public static void heart(long second, int bpm) {
        EABleHeartData d = new EABleHeartData();
        d.setTime_stamp(second);
        d.setHr_value(bpm);
        new SaveHeartData(new java.util.ArrayList<>(Collections.singletonList(d)), USER, CODE, SN).saveData();
    }

    public static void spo2(long second, int value) {
        EABleBloodOxygen d = new EABleBloodOxygen();
        d.setTime_stamp(second);
        d.setBlood_oxygen_value(value);
        new SaveSpo2Data(new java.util.ArrayList<>(Collections.singletonList(d)), USER, CODE, SN).saveData();
    }

    public static void stress(long second, int value) {
        EABleStressData d = new EABleStressData();
        d.setTime_stamp(second);
        d.setStess_value(value);
        d.setE_type(StressType.stress_normal);
        new SaveStressData(new java.util.ArrayList<>(Collections.singletonList(d)), USER, CODE, SN).saveData();
    }

    /** A weight record in grams, stored the way the weight entry screen stores it. */
    public static void weight(long second, float grams) {
        weight(second, grams, 170);
    }

    /** The same with the height (cm) the entry screen took from the profile; 0 for a user who never set one. */
    public static void weight(long second, float grams, float height) {
        com.common.lib.green_db.weight.WeightDataCache w = new com.common.lib.green_db.weight.WeightDataCache();
        w.setWeight(grams);
        w.setUnit(0);
        w.setHeight(height);
        w.setUserId(USER);
        w.setTime_stamp(second * 1000);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(second * 1000);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        w.setDayStampTime(c.getTimeInMillis());
        w.setIsSync(false);
        UIDataProvider.saveWeight(w);
    }

    /** A night: light sleep from start, deep after 60 min, light after 180 min, up (quit) after the given minutes. */
    public static void sleep(long startSecond, int minutes) {
        java.util.List<EABleSleepData> list = new java.util.ArrayList<>();
        list.add(sleepNode(startSecond, SleepMode.light));
        list.add(sleepNode(startSecond + 3600, SleepMode.deep));
        list.add(sleepNode(startSecond + 3 * 3600, SleepMode.light));
        list.add(sleepNode(startSecond + minutes * 60L, SleepMode.quit));
        new SaveTempSleep(list, USER, CODE, SN).saveTempSleep();
        new SaveSleepData(USER, CODE, SN).saveData();
    }

    private static EABleSleepData sleepNode(long second, SleepMode mode) {
        EABleSleepData d = new EABleSleepData();
        d.setTime_stamp(second);
        d.setE_sleep_node(mode);
        return d;
    }

    /** Seconds of noon, the given days before today. */
    public static long noonDaysAgo(int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DATE, -days);
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Opens the screen's date picker (title menu) and submits the day that lies the given days before today. */
    public static void pickDay(android.app.Activity screen, int daysAgo) {
        screen.findViewById(com.pelrorel.watch_app.R.id.title_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(noonDaysAgo(daysAgo) * 1000));
        com.pelrorel.watch_app.dailog.YearMonthDayDialog.TimeListener listener =
                org.robolectric.util.ReflectionHelpers.getField(dialog, "timeListener");
        listener.listenerTime(day);
        dialog.dismiss();
    }

    /** Idles the main looper while the app's own worker threads run, until the condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Draws the view into a bitmap and counts its mostly opaque pixels in the given area. */
    public static int inked(View view, int left, int top, int right, int bottom) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int inked = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > 128) inked++;
            }
        }
        return inked;
    }

    /** Asserts that the view with this id comes to show a text that starts with the given one. */
    public static void assertShows(View root, int id, String prefix) throws InterruptedException {
        if (!waitFor(() -> String.valueOf(text(root, id)).startsWith(prefix))) {
            throw new AssertionError(root.getResources().getResourceEntryName(id) + " shows <" + text(root, id) + ">, expected <" + prefix + "...>");
        }
    }

    /** Text of the first view with this id under root (searching all children, e.g. the cards of a RecyclerView). */
    public static String text(View root, int id) {
        View v = find(root, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
