/*
 * Robolectric tests that ask SyncWeather for a city's weather and air and check what its callback
 * hands back. Each test adds a city through MeSession.server().state() and starts
 * setNewWeatherAndAir with a callback that stores its arguments in an array. It then pumps the
 * main looper until that callback has run or the wait runs out, and checks the result. The second
 * test also checks how today's air index maps to a DayAir rating.
 */
package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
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
        // A lambda can only capture effectively final locals, so the callback writes into this
        // array's slots instead. Each slot stays null until the callback runs, and the wait loop
        // below relies on that.
        Object[] got = new Object[3];
        new SyncWeather((ok, error, data) -> {
            got[0] = ok;
            got[1] = error;
            got[2] = data;
        }).setNewWeatherAndAir(RuntimeEnvironment.getApplication(), city, true, null, false);
        // The loop runs at most 100 rounds. Each round moves the main looper's clock on 100 ms,
        // which runs any work posted to it, and then sleeps 20 ms of real time so other threads
        // can post their result. That is at most 10 s of looper time and about 2 s of real sleep.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(true, got[0]);
        // A successful fetch is expected to report error code 0 alongside ok = true.
        assertEquals(0, got[1]);
        assertFalse(((EABleWeather) got[2]).getS_day().isEmpty());
    }

    @Test
    public void todaysAirIsRatedByTheIndexItCarries() throws Exception {
        EABleDay today = null;
        // The loop tries up to 20 new cities, Town 0 to Town 19 at latitudes 40 to 59, until
        // today's index is above 50. If none qualifies, the final check still runs on the last
        // city's day.
        for (int k = 0; k < 20 && (today == null || today.getAir_grade() <= 50); k++) { // a place whose index today is past the best band
            String city = MeSession.server().state().addCity("Town " + k, 40.0 + k, 0.5);
            Object[] got = new Object[1];
            new SyncWeather((ok, error, data) -> got[0] = data)
                    .setNewWeatherAndAir(RuntimeEnvironment.getApplication(), city, true, null, false);
            for (int i = 0; i < 100 && got[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            today = null;
            // The last day in the list with a positive grade is kept as today.
            for (EABleDay day : ((EABleWeather) got[0]).getS_day()) {
                if (day.getAir_grade() > 0) today = day; // only today carries the air
            }
            assertNotNull(today);
        }
        // Expected rating: a grade of 100 or below is good, anything higher is bad. For example, a
        // grade of 80 expects good and 130 expects bad.
        assertEquals(today.getAir_grade() <= 100 ? DayAir.good : DayAir.bad, today.getE_air());
    }
}
