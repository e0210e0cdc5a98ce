package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.WatchPairing;
import com.pelrorel.watch_app.been.Jieli707Dial;
import com.pelrorel.watch_app.model_view.Delete707DialModel;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.watch.FakeWatch;

/** A 707 (Jieli) watch: a picture dial and an online dial installed, the dials listed and one deleted, at the watch's dial store. */
@RunWith(RobolectricTestRunner.class)
public class Cus707DialActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server must be in DialSetActivity1Test.cloud before the test runs, because the
        // shared helpers and the catalogue calls below read it from there.
        DialSetActivity1Test.cloud = MeSession.server();
    }

    @Test
    public void dialsOfA707WatchAreInstalledListedAndDeleted() throws Exception {
        FakeWatch watch = new FakeWatch("Watch-707", "C4:7A:10:88:07:07", 0x0000_7074_5678_9abcL);
        // The jieli flag, the pixel type and the 707 custom-dial feature bit are all set on the
        // fake watch before it is paired further down.
        watch.jieli = true;
        watch.info.setLcdPixelType(4);
        watch.features.setJl707CusDailInfoSupport(1);
        byte[] dialFile = new byte[9000];
        // The file starts with this text, which carries the name the watch stores it under
        // (/WATCH12 below). The 21 head bytes are followed by filler; for example, index 100 holds
        // (byte) 300 = 44.
        byte[] head = "WATCH12.bin style res".getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, dialFile, 0, head.length);
        for (int i = head.length; i < dialFile.length; i++) dialFile[i] = (byte) (i * 3);
        // The model is registered with the first six characters of the serial number and the watch
        // name. The online dial is attached to that model before the market screen is launched, so
        // it is already in the catalogue.
        long model = DialSetActivity1Test.cloud.state().addWatchModel(watch.serialNumber().substring(0, 6), watch.name, 400000, null);
        DialSetActivity1Test.cloud.state().addOnlineDial(model, 0, "Recommended", "Recommended", "Sunrise", MeSession.pngBytes(), dialFile);
        MeSession.register("jieli@example.com", "secret1", "Dial");
        WatchPairing.pair(MeSession.login("jieli@example.com", "secret1"), watch);
        Activity dials = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), DialSetActivity1.class));

        // The custom row (last) opens the picture-dial screen of 707 watches.
        List<View> shown = new ArrayList<>();
        // Two visible previews are needed: the online dial's row and the custom row after it. find
        // is rerun on an emptied list at each poll so that no view is counted twice.
        assertTrue(MeSession.waitFor(10000, () -> {
            shown.clear();
            DialSetActivity1Test.find(dials.getWindow().getDecorView(), R.id.image_dial, shown);
            return shown.size() >= 2;
        }));
        // The condition is never true, so this only lets 400 ms pass before the tap; its result is
        // ignored.
        MeSession.waitFor(400, () -> false);
        shown.get(shown.size() - 1).performClick();
        Intent open = MeSession.nextActivity(5000);
        // The tap must start the 707 picture-dial screen, not the general custom screen.
        assertEquals(Cus707DialActivity.class.getName(), open.getComponent().getClassName());
        Activity cus = StartRouting.launch(open);
        MeSession.click(cus, R.id.select_take);
        // The source dialog offers the album, and the 400 x 400 picture is then picked and
        // cropped.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        MeSession.pickAndCrop(cus, MeSession.picture(400, 400));

        // Not enough space on the watch: the install is refused and can be tried again.
        watch.dials.capacity = 1024 + 16;
        MeSession.click(cus, R.id.install);
        String failed = RuntimeEnvironment.getApplication().getString(com.common.lib.R.string.Failed_to_install_dial);
        // Waits up to 20 s for the failure toast while the capacity is 1024 + 16 = 1040 bytes.
        assertTrue(MeSession.waitFor(20000, () -> failed.equals(MeSession.toastText())));
        assertEquals(View.VISIBLE, cus.findViewById(R.id.install).getVisibility());
        // 2 * 1024 * 1024 = 2,097,152 bytes leaves room, so the second attempt on the same screen
        // runs through to the Completed text.
        watch.dials.capacity = 2 * 1024 * 1024;
        MeSession.click(cus, R.id.install);
        TextView progress = cus.findViewById(R.id.progress_text);
        String completed = RuntimeEnvironment.getApplication().getString(com.common.lib.R.string.Completed);
        assertTrue(MeSession.waitFor(30000, () -> completed.equals(progress.getText().toString())));
        // The dial maps are read while holding the watch.dials lock, so all three checks see one
        // state of the store.
        synchronized (watch.dials) {
            String background = watch.dials.background.get("/WATCH1"); // the dial the watch shows
            assertTrue(background, background.startsWith("/bg/temp."));
            assertTrue(watch.dials.files.get(background).length > 0);
            // The style of /WATCH1 is a comma list. With Color.BLACK = -16777216, the expected
            // text is 1,-16777216,0,1.
            assertEquals("1," + Color.BLACK + ",0,1", watch.dials.style.get("/WATCH1"));
        }
        // The picture screen is closed so that the market screen is on top again for
        // openFirstDial.
        cus.finish();

        // An online dial: written to the watch under the name in its file, and shown.
        Activity install = DialSetActivity1Test.openFirstDial(dials);
        MeSession.click(install, R.id.install_button);
        TextView button = install.findViewById(R.id.install_button);
        assertTrue(MeSession.waitFor(30000, () -> completed.equals(button.getText().toString())));
        // The current dial takes its name from the text at the start of the file, not from the
        // dial's title, Sunrise.
        assertEquals("/WATCH12", watch.dials.current);
        synchronized (watch.dials) {
            // The whole file is stored with its first bytes included, unlike the transfer checked
            // in DialSetActivity1Test, which drops the first 4.
            assertArrayEquals(dialFile, watch.dials.files.get("/WATCH12"));
        }

        // The dial list, as the delete screen's model reads it, with the cached picture of the online dial.
        List<UiOrderInfo> listed = new ArrayList<>(), deleted = new ArrayList<>();
        // Both observers are registered before any order is sent, so neither reply can arrive
        // unobserved.
        LiveEventBus.get("get_707_dial_data", UiOrderInfo.class).observeForever(listed::add);
        LiveEventBus.get("delete_707_dial_data", UiOrderInfo.class).observeForever(deleted::add);
        MeSession.waitFor(1000, () -> false); // the app saves the installed dial on its own thread
        UiSendDeviceOrder.get707Dial();
        assertTrue(MeSession.waitFor(10000, () -> !listed.isEmpty()));
        // 0 is the result code that both this reply and the delete reply are expected to carry.
        assertEquals(0, listed.get(0).resultCode);
        Delete707DialModel deleteModel = new Delete707DialModel();
        List<Jieli707Dial> rows = new ArrayList<>();
        // The model publishes its rows through dialLive, and getUiDial turns the listed reply's
        // mess into Jieli707Dial rows.
        deleteModel.dialLive.observeForever(rows::addAll);
        deleteModel.getUiDial(listed.get(0).mess);
        // Exactly two rows are expected: the picture dial from the first part, then the online
        // dial.
        assertTrue(MeSession.waitFor(5000, () -> rows.size() == 2));
        Jieli707Dial online = rows.get(1);
        // The row's watchName is the stored name without the leading slash of /WATCH12.
        assertEquals("WATCH12", online.watchName);
        assertNotNull("the cached record of the installed dial", online.deviceSn);

        // Deleting it: gone from the watch, which shows its other dial again.
        UiSendDeviceOrder.delete707Dial(online.path);
        // The delete order uses the row's path, and its reply is awaited on the delete channel.
        assertTrue(MeSession.waitFor(10000, () -> !deleted.isEmpty()));
        assertEquals(0, deleted.get(0).resultCode);
        synchronized (watch.dials) {
            assertFalse(watch.dials.files.containsKey("/WATCH12"));
        }
        // With /WATCH12 gone, the watch shows /WATCH1, the picture dial installed first.
        assertEquals("/WATCH1", watch.dials.current);
        deleteModel.deleteCacheDial(online); // and from the app's cache
        com.common.lib.green_db.user.Person person = UIDataProvider.getUserInfo();
        // The cache is looked up by the user's uId and uSnNo, and the 707 list for them must
        // become empty within 5 s.
        assertTrue(MeSession.waitFor(5000, () -> UIDataProvider.getDial707(person.uId, person.uSnNo).isEmpty()));
    }
}
