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
    public void aDialOfAStyleOpenedFromMoreIsTransferredToTheWatch() throws Exception {
        FakeWatch watch = new FakeWatch("Watch-8A00", "C4:7A:10:88:00:03", 0x0000_7234_5678_9abcL); // its own model
        List<byte[]> files = new ArrayList<>();
        Activity dials = DialSetActivity1Test.market(watch, "style@example.com", model -> {
            for (int d = 0; d < 10; d++) { // ten dials of a style: the row offers "more"
                byte[] file = new byte[3000 + d];
                java.util.Arrays.fill(file, (byte) d);
                files.add(file);
                DialSetActivity1Test.cloud.state().addOnlineDial(model, 7, "Pointer", "Pointer", "P" + d, MeSession.pngBytes(), file);
            }
        });
        assertTrue(MeSession.waitFor(10000, () -> dials.findViewById(R.id.style_more) != null
                && dials.findViewById(R.id.style_more).getVisibility() == View.VISIBLE));
        MeSession.click(dials, R.id.style_more);
        Activity style = StartRouting.launch(MeSession.nextActivity(5000));
        List<View> shown = new ArrayList<>();
        assertTrue(MeSession.waitFor(10000, () -> {
            shown.clear();
            DialSetActivity1Test.find(style.getWindow().getDecorView(), R.id.style_image, shown);
            return shown.size() > 3;
        }));
        MeSession.waitFor(400, () -> false);
        ((View) shown.get(3).getParent()).performClick(); // the row takes the tap, as a touch on its picture
        Activity install = StartRouting.launch(MeSession.nextActivity(5000));
        MeSession.click(install, R.id.install_button);
        assertTrue(MeSession.waitFor(30000, () -> watch.transferred(7) != null));
        assertArrayEquals(java.util.Arrays.copyOfRange(files.get(3), 4, 3003), watch.transferred(7));
    }
}
