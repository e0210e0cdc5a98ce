/*
 * Pairs a fake watch whose model has one system dial, picks that dial from the market's my-dials
 * tab and checks that the watch receives the dial's id.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.watch.FakeWatch;

/** One pairing per class (each class runs in its own JVM): a system dial chosen in the watch-face market. */
@RunWith(RobolectricTestRunner.class)
public class DialSetActivity1SystemDialTest {
    @BeforeClass
    public static void server() throws Exception {
        DialSetActivity1Test.cloud = MeSession.server();
    }

    @Test
    public void aSystemDialChosenFromMyDialsIsSetOnTheWatch() throws Exception {
        FakeWatch watch = new FakeWatch("Watch-8900", "C4:7A:10:88:00:02", 0x0000_5234_5678_9abcL); // its own model
        // The catalogue adds an inner dial with id 3 to this watch's model before pairing.
        Activity dials = DialSetActivity1Test.market(watch, "system@example.com",
                model -> DialSetActivity1Test.cloud.state().addInnerDial(model, "Classic", 3, MeSession.pngBytes()));
        MeSession.click(dials, R.id.my_dial);
        Activity install = DialSetActivity1Test.openFirstDial(dials);
        MeSession.click(install, R.id.system_dial);
        assertTrue(MeSession.waitFor(10000, () -> watch.setting(33) != null));
        // Setting 33 is parsed as a ud8801_watchface message, and its id must be the 3 given to
        // addInnerDial.
        assertEquals(3, watch.setting(33, allatec.EastapexS8800C8801.ud8801_watchface.parser()).getId());
    }
}
