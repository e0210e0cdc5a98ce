package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertEquals;

import com.pelrorel.watch_app.MeSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUtilsTest {

    @BeforeClass
    public static void pointTheAppAtTheCloudStandIn() throws Exception {
        MeSession.server();
    }

    @Test
    public void otaCheckFindsANewerFirmwareOnTheServerOnly() throws Exception {
        CloudState cloud = MeSession.server().state();
        long model = cloud.addWatchModel("OTA-CODE", "Ota Watch", 300, new byte[]{1});
        cloud.addFirmware(model, "apollo", 1020, false, new byte[]{9, 9, 9});
        // the watch reports AP1.0B1.0R..: apollo 1000 + 10 = 1010, older than 1020
        assertEquals(2, new FirmwareUtils().queryVersionFromService("Ota Watch", "AP1.0B1.0R1.0", model, 0));
        assertEquals(0, new FirmwareUtils().queryVersionFromService("Ota Watch", "AP1.0B2.0R1.0", model, 0));
    }
}
