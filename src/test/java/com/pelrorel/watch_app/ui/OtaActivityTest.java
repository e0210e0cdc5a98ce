package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.common.lib.green_db.user.Person;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.dailog.FirmwareUpdateDialog;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.UiSendBroadcast;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.ArrayList;
import java.util.List;

import allatec.EastapexS9900C9901.d9901_ota_request;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Firmware OTA: the update check finds a newer firmware on the server, downloads it and the OTA screen sends it to the watch. */
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {
    private static final int APOLLO = d9901_ota_request.type.apollo_VALUE;
    private static CloudServer cloud;

    @BeforeClass
    public static void cloud() throws Exception {
        cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screens a person left are gone once the test ends (their bus observers with them). */
    @After
    public void close() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** A bound watch running apollo 1.0/1.0 (1010) of a catalogued model that has firmware 1020 on the server. */
    private static FakeWatch watchWithNewerFirmware(byte[] firmware) throws Exception {
        return watchWithNewer(new FakeWatch(), "apollo", 1020, firmware);
    }

    /** The watch (reporting firmware AP1.0B1.0R1.0) bound, its model on the server with a newer file of the type. */
    private static FakeWatch watchWithNewer(FakeWatch watch, String type, float version, byte[] file) throws Exception {
        long model = cloud.state().addWatchModel("OTA-CODE", "Watch-8800", 300, null);
        cloud.state().addFirmware(model, type, version, false, file);
        WatchLink.connect(watch);
        // What the device tab stores once it finds the watch's model on the server, and the login the watch name.
        Person person = UIDataProvider.getUserInfo();
        person.uDeviceId = model;
        UIDataProvider.saveUserInfo(person);
        SharedUtils.cacheString("watch_name", watch.name);
        return watch;
    }

    private static byte[] firmware(int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + 7);
        return b;
    }

    private static String progress(Activity ota) {
        return ((TextView) ota.findViewById(R.id.progress_value)).getText().toString();
    }

    /** Runs the app's own update check (as the main screen does) and returns the result code it reports. */
    private static int check() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearBroadcastIntents();
        UiSendBroadcast.sendCheckFirmUpdate();
        Intent[] result = new Intent[1];
        WatchLink.await("the check's result", 30000, () -> {
            for (Intent i : app.getBroadcastIntents())
                if ("com.east.apex.bluetooth.update.ota.version.result".equals(i.getAction())) result[0] = i;
            return result[0] != null;
        });
        return result[0].getIntExtra("sCode", -9);
    }

    /** The check finds and downloads the update; returns the OTA screen opened then. */
    private OtaActivity checkedAndOpened() throws Exception {
        assertEquals(1, check());
        return open(OtaActivity.class, null);
    }

    @Test
    public void aNewerFirmwareIsOfferedAtStartDownloadedAndTransferredWholeToTheWatch() throws Exception {
        byte[] firmware = firmware(9000);
        FakeWatch watch = watchWithNewerFirmware(firmware);
        open(MainActivity.class, null);
        Dialog[] prompt = new Dialog[1];
        WatchLink.await("the update prompt", 20000, () -> (prompt[0] = ShadowDialog.getLatestDialog()) instanceof FirmwareUpdateDialog
                && prompt[0].isShowing());
        prompt[0].findViewById(R.id.submit).performClick();
        Intent next;
        do {
            next = StartRouting.nextStartedActivity(5000);
        } while (next != null && !OtaActivity.class.getName().equals(next.getComponent().getClassName()));
        Activity ota = open(OtaActivity.class, next);
        WatchLink.await("the firmware at the watch", 30000, () -> watch.transferred(APOLLO) != null);
        assertArrayEquals(firmware, watch.transferred(APOLLO));
        WatchLink.await("the screen to show success", 5000, () -> ota.getString(com.common.lib.R.string.OTA_upgrade_success).equals(progress(ota)));
        // The watch restarts into the new firmware: the link drop must not turn the finished update into a failure.
        watch.disconnect();
        WatchLink.await("the link down", 20000, () -> !UIDataProvider.getConnectState());
        WatchLink.idle(500);
        assertEquals(ota.getString(com.common.lib.R.string.OTA_upgrade_success), progress(ota));
    }

    @Test
    public void anOtaTheWatchRefusesFailsAndDeletesTheDownload() throws Exception {
        FakeWatch watch = watchWithNewerFirmware(firmware(3000));
        watch.acceptTransfers = false;
        OtaActivity ota = checkedAndOpened();
        String path = UIDataProvider.getFirmFile();
        String failed = ota.getString(com.common.lib.R.string.OTA_upgrade_failed);
        WatchLink.await("the refusal shown", 20000, () -> failed.equals(progress(ota)));
        assertEquals(1, watch.received(9001).size()); // the watch was asked and said no
        assertEquals(0, watch.rawTransferBytes());
        assertFalse("the refused download is still on disk", new File(path).exists());
        assertTrue(TextUtils.isEmpty(UIDataProvider.getFirmFile()));
    }

    @Test
    public void aLinkDroppedDuringTheTransferFailsItAndKeepsTheDownloadForAnotherTry() throws Exception {
        FakeWatch watch = watchWithNewerFirmware(firmware(200000));
        OtaActivity ota = checkedAndOpened();
        String path = UIDataProvider.getFirmFile();
        WatchLink.await("the transfer under way", 20000, () -> watch.rawTransferBytes() > 0);
        watch.disconnect();
        String failed = ota.getString(com.common.lib.R.string.OTA_upgrade_failed);
        WatchLink.await("the failure shown", 20000, () -> failed.equals(progress(ota)));
        assertNull(watch.transferred(APOLLO));
        assertEquals(path, UIDataProvider.getFirmFile());
        // Once the watch is back, the next check offers the kept file again instead of fetching it anew.
        File kept = new File(path);
        assertTrue(kept.setLastModified(1000));
        WatchLink.await("the watch back", 30000, UIDataProvider::getConnectState);
        assertEquals(1, check());
        assertEquals(1000, kept.lastModified());
    }

    @Test
    public void onAResourceWatchTheZipIsUnpackedItsListSentAndTheResourcesTheWatchAsksForTransferred() throws Exception {
        byte[] image = firmware(5000);
        byte[] list = "{\"Version\":\"R2.0\",\"IdMax\":1,\"1\":{\"path\":\"img/a/bg.bin\",\"md5\":\"0\"}}".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("res.json"));
            z.write(list);
            z.putNextEntry(new ZipEntry("img/a/bg.bin"));
            z.write(image);
        }
        FakeWatch watch = new FakeWatch();
        watch.info.setLcdPixelType(3); // a HiSilicon screen: resources come as a zip with a JSON list
        watchWithNewer(watch, "hs_res", 20, zip.toByteArray());
        OtaActivity ota = checkedAndOpened();
        assertArrayEquals(list, watch.transferred(d9901_ota_request.type.his_res_json_VALUE));
        WatchLink.await("the resource at the watch", 30000, () -> watch.hisResource(1) != null);
        assertArrayEquals(image, watch.hisResource(1));
        WatchLink.await("the screen to show success", 5000, () -> ota.getString(com.common.lib.R.string.OTA_upgrade_success).equals(progress(ota)));
    }
}
