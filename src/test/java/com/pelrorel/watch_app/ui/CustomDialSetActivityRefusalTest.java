package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.watch.FakeWatch;

/** What the custom dial screen reports when the picture cannot be read or the watch refuses the dial. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialSetActivityRefusalTest {
    @BeforeClass
    public static void server() throws Exception {
        DialSetActivity1Test.cloud = MeSession.server();
    }

    @Test
    public void anUnreadablePictureAndADialTheWatchRefusesAreReported() throws Exception {
        FakeWatch watch = CustomDialSetActivityTest.roundWatch("Watch-8D00", "C4:7A:10:88:00:06", 0x0000_6234_5678_9abcL);
        Activity custom = CustomDialSetActivityTest.openCustom(watch, "refused@example.com");
        // The gallery hands over a picture that cannot be read (gone from the phone). Robolectric's
        // default (legacy) graphics decodes any bytes as a picture, so a damaged file is not refused.
        CustomDialSetActivityTest.pick(custom, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg"));
        assertEquals(custom.getString(com.common.lib.R.string.Cropped_fail) + ":" + custom.getString(com.common.lib.R.string.Get_data_fail),
                MeSession.toastText());
        MeSession.click(custom, R.id.install); // no background yet: nothing is made
        assertEquals(custom.getString(com.common.lib.R.string.MakeWatcFaceSelectphoto), MeSession.toastText());

        watch.acceptTransfers = false;
        CustomDialSetActivityTest.pickShown(custom, MeSession.picture(300, 300));
        MeSession.click(custom, R.id.install);
        String failed = custom.getString(com.common.lib.R.string.Failed_to_install_dial);
        assertTrue(MeSession.waitFor(20000, () -> failed.equals(MeSession.toastText())));
        assertEquals(View.VISIBLE, custom.findViewById(R.id.install).getVisibility());
        assertNull(watch.transferred(7));
    }
}
