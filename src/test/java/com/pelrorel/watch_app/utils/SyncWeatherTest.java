package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.watch_app.MeSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SyncWeatherTest {

    @BeforeClass
    public static void pointTheAppAtTheCloudStandIn() throws Exception {
        MeSession.server();
    }

    @Test
    public void weatherOfACityIsFetchedAndPackedForTheWatch() throws Exception {
        String city = MeSession.server().state().addCity("Lisbon", 38.72, -9.14);
        Object[] got = new Object[3];
        new SyncWeather((ok, error, data) -> {
            got[0] = ok;
            got[1] = error;
            got[2] = data;
        }).setNewWeatherAndAir(RuntimeEnvironment.getApplication(), city, true, null, false);
        for (int i = 0; i < 100 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(true, got[0]);
        assertEquals(0, got[1]);
        assertFalse(((EABleWeather) got[2]).getS_day().isEmpty());
    }
}
