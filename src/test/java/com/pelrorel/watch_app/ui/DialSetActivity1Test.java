/*
 * Holds the market helpers that the other dial tests share and checks one online dial end to end.
 * market registers a watch model, lets the caller catalogue dials for it, signs up a user, pairs
 * the fake watch and opens the market. openFirstDial waits for previews, taps the first one and
 * launches the screen that tap starts, while find walks the view tree. The static cloud field
 * carries the server from each class's setup into these helpers.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.WatchPairing;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class DialSetActivity1Test {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    /**
     * Walks the tree depth-first and adds the root and every descendant that has this id and
     * isShown. It only appends, so callers that poll with it must clear the list first.
     */
    public static void find(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Pairs the fake watch of a catalogued model for a new user and opens the watch-face market. */
    static Activity market(FakeWatch watch, String account, java.util.function.LongConsumer catalogue) throws Exception {
        long model = cloud.state().addWatchModel(watch.serialNumber().substring(0, 6), watch.name, 400000, null);
        // The catalogue callback runs before register and pairing, so its dials exist when the
        // market opens.
        catalogue.accept(model);
        MeSession.register(account, "secret1", "Dial");
        WatchPairing.pair(MeSession.login(account, "secret1"), watch);
        return StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), DialSetActivity1.class));
    }

    /** Waits for the dial previews on the screen and opens the first one; returns the install screen. */
    static Activity openFirstDial(Activity dials) throws Exception {
        List<View> shown = new ArrayList<>();
        assertTrue(MeSession.waitFor(10000, () -> {
            shown.clear();
            find(dials.getWindow().getDecorView(), R.id.image_dial, shown);
            return !shown.isEmpty();
        }));
        MeSession.waitFor(400, () -> false);
        shown.get(0).performClick();
        return StartRouting.launch(MeSession.nextActivity(5000));
    }

    @Test
    public void anOnlineDialFromTheListIsDownloadedAndTransferredToTheWatch() throws Exception {
        FakeWatch watch = new FakeWatch();
        byte[] dialFile = new byte[6000];
        for (int i = 0; i < dialFile.length; i++) dialFile[i] = (byte) (i * 7);
        Activity dials = market(watch, "dial@example.com", model ->
                cloud.state().addOnlineDial(model, 0, "Recommended", "Recommended", "Sunrise", MeSession.pngBytes(), dialFile));
        Activity install = openFirstDial(dials); // the first row: the online dials (the custom row comes last)
        MeSession.click(install, R.id.install_button);
        // Done once the fake watch holds a transfer of type 7. Because byte i is (byte)(i * 7),
        // the offset is visible: transferred byte 0 is dialFile[4] = 28.
        assertTrue(MeSession.waitFor(30000, () -> watch.transferred(7) != null));
        // The app sends the dial file after its 4-byte head (current size = length - 4, offsets + 4).
        assertArrayEquals(java.util.Arrays.copyOfRange(dialFile, 4, dialFile.length), watch.transferred(7));
    }
}
