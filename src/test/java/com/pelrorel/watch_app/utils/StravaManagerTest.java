/*
 * Encodes one workout record with StravaManager.encodeActivity and decodes the bytes with the FIT
 * SDK. It first checks the file's integrity, then collects every session message through a
 * MesgBroadcaster to check the distance, time, calories and sport.
 */
package com.pelrorel.watch_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.lib.green_db.shared_multi.SharedMulti;
import com.garmin.fit.Decode;
import com.garmin.fit.MesgBroadcaster;
import com.garmin.fit.SessionMesg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StravaManagerTest {

    @Test
    public void aWorkoutIsEncodedAsAFitActivityWithItsDistanceInMetres() {
        SharedMulti run = new SharedMulti();
        run.setBegin_time_stamp(1_700_000_000_000L);
        // The end is 1,800,000 ms after the begin, which agrees with the 1800 s duration.
        run.setEnd_time_stamp(1_700_001_800_000L);
        run.setDuration(1800);
        run.setDistance(523400); // centimetres, as the records store it
        // Stored as 310000, this must come out as 310 total calories.
        run.setCalorie(310000);
        run.setAverage_heart_rate(142);
        run.setE_type(5001);

        byte[] fit = StravaManager.encodeActivity(run);

        Decode decode = new Decode();
        assertTrue("not a valid FIT file", decode.checkFileIntegrity(new ByteArrayInputStream(fit)));
        List<SessionMesg> sessions = new ArrayList<>();
        // A second Decode reads a fresh stream over the same bytes for the messages.
        MesgBroadcaster broadcaster = new MesgBroadcaster(new Decode());
        // The cast selects the session-message listener overload, so only session messages are
        // collected.
        broadcaster.addListener((com.garmin.fit.SessionMesgListener) sessions::add);
        broadcaster.run(new ByteArrayInputStream(fit));
        assertEquals(1, sessions.size());
        SessionMesg session = sessions.get(0);
        // The 523400 cm stored in the record must come out as 5234 m.
        assertEquals(5234f, session.getTotalDistance(), 0.01f);
        assertEquals(1800f, session.getTotalTimerTime(), 0.01f);
        assertEquals(310, (int) session.getTotalCalories());
        assertNotNull(session.getSport());
    }
}
