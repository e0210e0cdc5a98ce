package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.watch.FakeWatch;

/** One pairing per class (each class runs in its own JVM): a dial of a style, opened from "more", installed. */
@RunWith(RobolectricTestRunner.class)
public class DialSetActivity1StyleDialTest {
    @BeforeClass
    public static void server() throws Exception {
        DialSetActivity1Test.cloud = MeSession.server();
    }

    @Test
    public void aDialOfAStyleOpenedFromMoreAfterAnotherInstallIsTransferredToTheWatch() throws Exception {
        FakeWatch watch = new FakeWatch("Watch-8A00", "C4:7A:10:88:00:03", 0x0000_7234_5678_9abcL); // its own model
        List<byte[]> files = new ArrayList<>();
        Activity dials = DialSetActivity1Test.market(watch, "style@example.com", model -> {
            // a first row of another style: the style's "more" then asks the server for its pages by styleId
            DialSetActivity1Test.cloud.state().addOnlineDial(model, 2, "Digit", "Digit", "D", MeSession.pngBytes(), new byte[3000]);
            for (int d = 0; d < 11; d++) { // eleven dials of a style, each of its own length: the row offers "more"
                byte[] file = new byte[2500 + 13 * d];
                for (int i = 0; i < file.length; i++) file[i] = (byte) (i * 7 + d);
                files.add(file);
                DialSetActivity1Test.cloud.state().addOnlineDial(model, 9, "Pointer", "Pointer", "P" + d, MeSession.pngBytes(), file);
            }
        });
        // a dial of the first row installed and its screen left by back: it must no longer answer the next install's replies
        Activity first = DialSetActivity1Test.openFirstDial(dials);
        MeSession.click(first, R.id.install_button);
        assertTrue(MeSession.waitFor(30000, () -> watch.transferred(7) != null));
        byte[] firstDial = watch.transferred(7);
        MeSession.waitFor(400, () -> false);
        ((androidx.activity.ComponentActivity) first).getOnBackPressedDispatcher().onBackPressed();
        List<View> more = new ArrayList<>();
        assertTrue(MeSession.waitFor(10000, () -> {
            more.clear();
            DialSetActivity1Test.find(dials.getWindow().getDecorView(), R.id.style_more, more);
            return !more.isEmpty();
        }));
        MeSession.waitFor(400, () -> false);
        more.get(0).performClick();
        Activity style = StartRouting.launch(MeSession.nextActivity(5000));
        List<View> shown = new ArrayList<>();
        assertTrue(MeSession.waitFor(10000, () -> {
            shown.clear();
            DialSetActivity1Test.find(style.getWindow().getDecorView(), R.id.style_image, shown);
            return shown.size() > 7;
        }));
        MeSession.waitFor(400, () -> false);
        ((View) shown.get(7).getParent()).performClick(); // the row takes the tap, as a touch on its picture
        Activity install = StartRouting.launch(MeSession.nextActivity(5000));
        MeSession.click(install, R.id.install_button);
        assertTrue(MeSession.waitFor(30000, () -> watch.transferred(7) != firstDial));
        assertArrayEquals(java.util.Arrays.copyOfRange(files.get(7), 4, files.get(7).length), watch.transferred(7));
    }
}
