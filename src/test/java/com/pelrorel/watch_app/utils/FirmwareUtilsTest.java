/*
 * Exercises FirmwareUtils.queryVersionFromService against the cloud server set up by MeSession.
 * Each test adds watch models and firmware to the server state and, where needed, an earlier
 * download in the app's files directory. The asserted code differs by case: 2 when the server
 * holds a newer firmware, 0 when nothing is offered and 1 when a cached file is offered.
 */
package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.lib.utils.BackSharedUtils;

import com.pelrorel.watch_app.MeSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUtilsTest {

    @BeforeClass
    public static void pointTheAppAtTheCloudStandIn() throws Exception {
        // Called once to set up the server before the tests run; the tests call it again to reach
        // its state.
        MeSession.server();
    }

    @Test
    public void otaCheckFindsANewerFirmwareOnTheServerOnly() throws Exception {
        CloudState cloud = MeSession.server().state();
        long model = cloud.addWatchModel("OTA-CODE", "Ota Watch", 300, new byte[]{1});
        cloud.addFirmware(model, "apollo", 1020, false, new byte[]{9, 9, 9});
        // the watch reports AP1.0B1.0R..: apollo 1000 + 10 = 1010, older than 1020
        assertEquals(2, new FirmwareUtils().queryVersionFromService("Ota Watch", "AP1.0B1.0R1.0", model, 0));
        // B2.0 gives 1000 + 20 = 1020, equal to the server's firmware, so nothing is offered.
        assertEquals(0, new FirmwareUtils().queryVersionFromService("Ota Watch", "AP1.0B2.0R1.0", model, 0));
    }

    /** A firmware file downloaded earlier, as the app names it: watch id-type-version-forced-server file name. */
    private static File cached(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), new byte[]{9, 9, 9});
        // Writes three bytes and records the file's path under firm_version_file.
        BackSharedUtils.cacheString("firm_version_file", file.getPath());
        return file;
    }

    @Test
    public void aCachedResFileOfTheVersionTheWatchHasIsNotOfferedAgain() throws Exception {
        long model = MeSession.server().state().addWatchModel("OTA-RES", "Res Watch", 300, new byte[]{1});
        cached(model + "-res-5.5-0-res.bin"); // the server's res 55, stored as 55 / 10
        // The watch already reports R5.5, the version the cached name holds, so 0 is expected.
        assertEquals(0, new FirmwareUtils().queryVersionFromService("Res Watch", "AP1.0B1.0R5.5", model, 0));
    }

    @Test
    public void aCachedFirmwareWhoseServerFileNameHasAHyphenIsOffered() throws Exception {
        long model = MeSession.server().state().addWatchModel("OTA-HYPHEN", "Hyphen Watch", 300, new byte[]{1});
        File file = cached(model + "-apollo-1020.0-0-watch-fw.bin");
        // No firmware is added on the server for this model, so the offer rests on the cached
        // file, whose server name watch-fw.bin adds a fifth hyphen to the usual four; the file
        // must also still be on disk afterwards.
        assertEquals(1, new FirmwareUtils().queryVersionFromService("Hyphen Watch", "AP1.0B1.0R1.0", model, 0));
        assertTrue(file.exists());
    }
}
