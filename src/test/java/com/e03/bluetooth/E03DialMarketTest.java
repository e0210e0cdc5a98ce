/*
 * Runs the E03 watch-face market against a local HTTP server that this class starts and points the
 * app at through the watch.server property. The handler answers the two list paths with bodies
 * held in static fields, so each test sets what the server says before it opens the market.
 * Package paths under /zip/ are held on a latch until the test lets them go, and the answer is
 * then a body that is not a zip. That lets a test tear the screen down while a download is still
 * running and check that no thread dies with an uncaught exception.
 */
package com.e03.bluetooth;

import static com.e03.bluetooth.E03WatchJobsTest.connectStoredWatch;
import static com.e03.bluetooth.E03WatchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.e03.bluetooth.ui.activity.E03DialSetActivity;
import com.e03.bluetooth.ui.fragment.E03AllOnlineDialFragment;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.ui.DialSetActivity1Test;
import com.sun.net.httpserver.HttpServer;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.sdk.UTESQLOperate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.e03.E03Watch;

/**
 * The E03 dial market against a dial server that refuses its lists or sends a package late. The cloud stand-in's dial
 * servers answer at once and hold no custom-dial packages, so this class serves the dial paths itself (watch.server).
 */
@RunWith(RobolectricTestRunner.class)
public class E03DialMarketTest {
    /**
     * Bodies returned for the dial list and the custom-dial list; they are volatile because the
     * server's pool threads read them while the test thread changes them, and a flag of -1 is the
     * refusing answer.
     */
    static volatile String watchs = "{\"flag\":-1}", zips = "{\"flag\":-1}";
    /**
     * zipAsked opens when the first package request arrives. zipHeld starts at zero, so package
     * requests are not held unless a test installs a new latch.
     */
    static volatile CountDownLatch zipAsked = new CountDownLatch(1), zipHeld = new CountDownLatch(0);
    static String base;

    @BeforeClass
    public static void startDialServer() throws Exception {
        // Port 0 lets the system pick a free port on loopback; the real port is read back for
        // base.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // Any other path gets an empty text, which becomes a 404 below.
            String text = path.endsWith("/getWatchs") ? watchs : path.endsWith("/getWatchZips") ? zips : "";
            if (path.startsWith("/zip/")) { // a custom-dial package, sent when the test lets it go
                zipAsked.countDown();
                try {
                    // Holds the package answer for up to 30 s, then goes on either way, so a test
                    // that never releases it cannot hang the server.
                    zipHeld.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                text = "not a zip";
            }
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            // An empty body is sent as 404 with length -1, meaning no response body; any other
            // text goes out as 200 with its exact byte length.
            ex.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            ex.close();
        });
        // A cached pool lets a held package request sit without blocking the list requests that
        // arrive after it.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        // The app takes its dial server from this property, so the market talks to this handler.
        System.setProperty("watch.server", base);
    }

    @After
    public void tearDown() {
        // Removes the watch that connectStoredWatch added, so the next test starts without a
        // connected watch.
        E03Watch.clear();
    }

    @Test
    public void aStoredCustomDialIsListedWhenTheDialServerRefusesTheList() throws Exception {
        E03Watch watch = connectStoredWatch();
        Application app = RuntimeEnvironment.getApplication();
        DialZipPreInfo stored = new DialZipPreInfo(); // as the market saves a downloaded package
        stored.setId(7);
        // The stored dial's screen type and its "width*height" dpi are copied from the connected
        // watch, so it counts as a match for this watch.
        stored.setType(String.valueOf(watch.screenType));
        stored.setDpi(watch.screenWidth + "*" + watch.screenHeight);
        stored.setFile("http://dial-files.example/DialCustom_240x240_7.zip");
        stored.setFolderDial(app.getFilesDir() + "/DialCustom/DialCustom_240x240_7");
        stored.setPathStatus(1);
        UTESQLOperate.getInstance(app).saveCustomDial(stored);
        // The field is static and was set by an earlier test, so it is reset here explicitly.
        zips = "{\"flag\":-1}"; // the dial server refuses the custom-dial list
        new PageRoute().startDialSetPage(Robolectric.buildActivity(Activity.class).setup().get());
        Activity market = StartRouting.launch(shadowOf(app).getNextStartedActivity());
        List<View> shown = new ArrayList<>();
        waitFor("the stored custom dial in the list", () -> {
            shown.clear();
            // find gathers every view with this id under the window, so an empty result means the
            // list is not yet drawn.
            DialSetActivity1Test.find(market.getWindow().getDecorView(), R.id.image_dial, shown);
            return !shown.isEmpty();
        });
        // Exactly one entry: the stored custom dial, shown with nothing from the server.
        assertEquals(1, shown.size());
    }

    @Test
    public void leavingTheMarketWhileACustomDialDownloadsDoesNotCrash() throws Exception {
        connectStoredWatch();
        // The single listed package points at this server's /zip/ path, so the market's download
        // reaches the holding branch of the handler.
        zips = "{\"flag\":1,\"list\":[{\"id\":9,\"type\":\"1\",\"dpi\":\"240*240\",\"file\":\"" + base + "/zip/9.zip\"}]}";
        // A fresh latch of one keeps that package answer back until the screen is gone.
        zipHeld = new CountDownLatch(1);
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Records what any thread throws uncaught, since the download runs off the test thread.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            ActivityController<E03DialSetActivity> screen = Robolectric.buildActivity(E03DialSetActivity.class).setup();
            // Continues only once the download request is being held at the server.
            waitFor("the package download at the dial server", () -> zipAsked.getCount() == 0);
            java.lang.reflect.Field f = E03AllOnlineDialFragment.class.getDeclaredField("customThread");
            f.setAccessible(true);
            // Reads the fragment's private download thread so the test can wait for it to finish
            // after the screen is gone.
            Thread download = (Thread) f.get(screen.get().getSupportFragmentManager().findFragmentByTag("E03AllDialFragment"));
            screen.get().finish(); // the user leaves the market
            // The whole lifecycle ends while the package is still held at the server.
            screen.pause().stop().destroy();
            // Releases the package, so the download ends with its bad body after the screen is
            // destroyed.
            zipHeld.countDown();
            // Waits up to 15 s for the download thread to finish, so anything it throws is
            // recorded before the check.
            download.join(15000);
            assertEquals("uncaught on the market's thread", Collections.emptyList(), uncaught);
        } finally {
            // Puts back the previous handler so later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
