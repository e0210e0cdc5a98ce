package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.watch.FakeWatch;

/** A custom dial made from a picture on the dial screen reaches the fake watch. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialSetActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        DialSetActivity1Test.cloud = MeSession.server();
    }

    /** A watch with a round 240 x 240 screen (a small dial file, a short transfer). */
    static FakeWatch roundWatch(String name, String address, long serial) {
        FakeWatch watch = new FakeWatch(name, address, serial);
        watch.info.setLcdFullW(240).setLcdFullH(240).setLcdFullType(1).setLcdPreviewW(160).setLcdPreviewH(160).setLcdPreviewRadius(80);
        return watch;
    }

    /** Pairs the watch, opens the dial screen and its custom row (the only row: no online dials). */
    static Activity openCustom(FakeWatch watch, String account) throws Exception {
        Activity dials = DialSetActivity1Test.market(watch, account, model -> { });
        Activity custom = DialSetActivity1Test.openFirstDial(dials);
        assertTrue(custom instanceof CustomDialSetActivity);
        RecyclerView styles = custom.findViewById(R.id.zodiac_list); // filled once the watch's screen is known
        assertTrue(MeSession.waitFor(5000, () -> styles.getChildCount() > 1));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return custom;
    }

    /** Picks the picture from the gallery and crops it. */
    static void pick(Activity custom, java.io.File picture) throws Exception {
        MeSession.click(custom, R.id.select_take);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        MeSession.pickAndCrop(custom, picture);
    }

    /** Picks and crops a picture and waits for its preview (the screen's frame gives way to it). */
    static void pickShown(Activity custom, java.io.File picture) throws Exception {
        pick(custom, picture);
        assertTrue(MeSession.waitFor(10000, () -> custom.findViewById(R.id.current_image).getBackground() == null));
    }

    @Test
    public void aPictureWithWhiteTimeIsMadeIntoADialAndTransferredWhole() throws Exception {
        FakeWatch watch = roundWatch("Watch-8C00", "C4:7A:10:88:00:05", 0x0000_5234_5678_9abcL);
        Activity custom = openCustom(watch, "custom@example.com");
        pickShown(custom, MeSession.picture(600, 600));
        // the second style: the time in white text
        ((RecyclerView) custom.findViewById(R.id.zodiac_list)).getChildAt(1).performClick();
        MeSession.click(custom, R.id.install);
        assertTrue(MeSession.waitFor(60000, () -> watch.transferred(7) != null));
        assertTrue(MeSession.waitFor(5000, () -> custom.getString(com.common.lib.R.string.Completed)
                .contentEquals(((android.widget.TextView) custom.findViewById(R.id.progress_text)).getText())));
        byte[] dial = watch.transferred(7);
        // The file is the 256-byte head, the 8192-byte element table and the image pool; the watch
        // gets it without the first 4 bytes (the resource address).
        int table = 256 - 4;
        // the hour tens digits at the time position of a round 240 screen, x 58 and y 30
        assertEquals(0x06, dial[table + 12]);
        assertEquals(0x01, dial[table + 13]);
        assertEquals(58, dial[table + 14] & 0xff | (dial[table + 15] & 0xff) << 8);
        assertEquals(30, dial[table + 16] & 0xff | (dial[table + 17] & 0xff) << 8);
        // the week text record after the four digit and the colon records, in white
        int week = table + 12 + 132 + 132 + 12 + 132 + 132;
        assertEquals(0x05, dial[week]);
        assertEquals(9, dial[week + 1]);
        assertEquals(0xFFFFFF, (dial[week + 7] & 0xff) << 16 | (dial[week + 8] & 0xff) << 8 | dial[week + 9] & 0xff);
    }
}
