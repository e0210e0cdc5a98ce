package com.pelrorel.watch_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrorel.watch_app.ui.StartPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudServer;

/** Test helper: one cloud stand-in for the test classes, an account on it, and a login from the app's start. */
public final class MeSession {
    public static CloudServer cloud;

    private MeSession() {
    }

    /** Starts the server stand-in once and points the app at it (call from @BeforeClass). */
    public static CloudServer server() throws Exception {
        if (cloud == null) {
            cloud = CloudServer.start(0);
        }
        System.setProperty("watch.server", cloud.baseUrl());
        return cloud;
    }

    /** Registers the account on the server (as the register screen would) and logs in; with a nickname, fills the profile. */
    public static String register(String account, String password, String nick) throws Exception {
        String hash = new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)))
                .toString(16).toUpperCase();
        while (hash.length() < 32) hash = "0" + hash;
        post("/watch/client/login/registerNoCode", null, "{\"account\":\"" + account + "\",\"password\":\"" + hash
                + "\",\"confirmPassword\":\"" + hash + "\",\"loginType\":\"email\"}");
        String token = post("/watch/client/login/login", null, "{\"account\":\"" + account + "\",\"password\":\"" + hash + "\"}")
                .replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        if (nick != null) post("/watch/client/user/update", token, "{\"nickName\":\"" + nick + "\",\"gender\":0,\"unit\":0,\"height\":170,"
                + "\"weight\":60,\"birthday\":\"1990-01-01\"}");
        return token;
    }

    /** Whether the server still takes the token (a call only a logged-in user may make). */
    public static boolean tokenValid(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.baseUrl() + "/watch/client/user/get").openConnection();
        c.setRequestProperty("SATOKEN", token);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":\"000000\"");
    }

    public static String post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("watch.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("SATOKEN", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Launches the start page, logs in on the login screen and returns the screen the app opens after login. */
    public static Activity login(String account, String password) throws Exception {
        // The host's part: the app's background process (WatchApplication.onCreate there) opens the database;
        // Robolectric runs one process only.
        com.common.lib.green_db.GreenDaoManager.getInstance().initDB(org.robolectric.RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(StartPageActivity.class).setup();
        Activity login = StartRouting.launch(StartRouting.nextStartedActivity(10000));
        ((TextView) login.findViewById(R.id.input_account)).setText(account);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.ivSafetyPrivacy).performClick();
        login.findViewById(R.id.button_login).performClick();
        Intent next = StartRouting.nextStartedActivity(15000);
        if (next == null) throw new AssertionError("login opened no screen; toast: " + ShadowToast.getTextOfLatestToast());
        return StartRouting.launch(next);
    }

    /** Idles the main looper in step with real time (the app's timeouts keep their length) until the condition holds. */
    public static boolean waitFor(long millis, BooleanSupplier done) throws InterruptedException {
        java.time.Clock wall = java.time.Clock.systemUTC(); // real time (System.currentTimeMillis follows the looper clock)
        long end = wall.millis() + millis;
        boolean met;
        while (!(met = done.getAsBoolean()) && wall.millis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return met;
    }

    /** The next activity the app starts, waiting in step with real time. */
    public static Intent nextActivity(long millis) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(millis, () -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Writes a JPEG picture of the given size with a solid colour (a photo the user picks). */
    public static java.io.File picture(int width, int height) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        java.io.File f = java.io.File.createTempFile("pick", ".jpg", org.robolectric.RuntimeEnvironment.getApplication().getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** A small PNG (dial preview art on the server). */
    public static byte[] pngBytes() {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The gallery's part: answers the screen's pick request with the picture; then crops it in uCrop ("Done"). */
    public static void pickAndCrop(Activity screen, java.io.File picture) throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup)
                cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        View done = bar.getChildAt(bar.getChildCount() - 1);
        waitFor(5000, () -> {
            done.performClick();
            return cropper.isFinishing();
        });
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own layout). */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Whether any of the app's preference files on disk holds the text. */
    public static boolean inPreferences(String text) throws java.io.IOException {
        java.io.File[] files = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs").listFiles();
        for (java.io.File f : files == null ? new java.io.File[0] : files) {
            if (new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(text)) return true;
        }
        return false;
    }

    public static void click(Activity a, int id) throws InterruptedException {
        waitFor(400, () -> false); // a person taps slower than the app's double-tap window (ButtonUtils, 300 ms)
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
