/*
 * Checks the AGPS screen: satellite files put on the CloudServer are fetched, packed into one file
 * and sent to a connected FakeWatch, and the screen shows the result. The first test checks the
 * packed layout and a final 100%, the second a watch that refuses the transfer. Both rely on the
 * screen starting the update as soon as it is set up.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import allatec.EastapexS9900C9901.d9901_ota_request;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** AGPS update: the satellite files are downloaded, packed into one file and sent to the watch. */
@RunWith(RobolectricTestRunner.class)
public class AGPSUpdateActivityTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void cloud() throws Exception {
        cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
    }

    /**
     * Returns size bytes all equal to value, so each file's contents can be told apart inside the
     * packed file.
     */
    private static byte[] filled(int size, int value) {
        byte[] b = new byte[size];
        Arrays.fill(b, (byte) value);
        return b;
    }

    @Test
    public void theThreeSatelliteFilesArePackedGpsFirstAndTheWatchReceivesThemWhole() throws Exception {
        byte[] gps = filled(3000, 7);
        // Added in an order other than the packing order, so the check on the first file shows gps
        // is put first by the app and not by insertion.
        cloud.state().addAgpsFile("f1e1C7.pgl", filled(2000, 3));
        cloud.state().addAgpsFile("f1e1G7.pgl", gps);
        cloud.state().addAgpsFile("f1e1J7.pgl", filled(1000, 5));
        FakeWatch watch = WatchLink.connect();
        AGPSUpdateActivity screen = Robolectric.buildActivity(AGPSUpdateActivity.class).setup().get();
        WatchLink.await("the AGPS file at the watch", 20000, () -> watch.transferred(d9901_ota_request.type.agps_VALUE) != null);
        byte[] held = watch.transferred(d9901_ota_request.type.agps_VALUE);
        // 36 + 3001 + 2001 + 1001 = 6039: the header, then each file's bytes after its one type
        // byte.
        assertEquals(36 + 3001 + 2001 + 1001, held.length); // header of 36 bytes, one type byte per file
        // Byte 36 is the first after the header, so it is the first file's type byte.
        assertEquals(0, held[36]); // gps comes first, type 0
        // Bytes 37 to 3036 must be exactly the 3000 bytes of the gps file.
        assertArrayEquals(gps, Arrays.copyOfRange(held, 37, 37 + gps.length));
        WatchLink.await("the screen to show completion", 5000,
                () -> "100%".equals(((TextView) screen.findViewById(R.id.progress_value)).getText().toString()));
    }

    @Test
    public void anAgpsUpdateTheWatchRefusesShowsTheFailure() throws Exception {
        cloud.state().addAgpsFile("f1e1G7.pgl", filled(500, 1));
        FakeWatch watch = WatchLink.connect();
        // From here on the watch rejects transfers, so the update must end in failure.
        watch.acceptTransfers = false;
        AGPSUpdateActivity screen = Robolectric.buildActivity(AGPSUpdateActivity.class).setup().get();
        TextView progress = screen.findViewById(R.id.progress_value);
        WatchLink.await("the failure shown", 20000,
                () -> screen.getString(com.common.lib.R.string.OTA_upgrade_failed).equals(progress.getText().toString()));
        assertEquals(screen.getString(com.common.lib.R.string.Gps_update_fails_hint),
                ((TextView) screen.findViewById(R.id.ota_state)).getText().toString());
        // Nothing was stored for the AGPS type, so a rejected transfer leaves no file on the
        // watch.
        assertEquals(null, watch.transferred(d9901_ota_request.type.agps_VALUE));
    }
}
