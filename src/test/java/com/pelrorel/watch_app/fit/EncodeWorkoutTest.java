/*
 * Logs in a fixture user, opens the friends screen and taps its more button, which must write
 * fit/workout.fit under the app's files directory. The file is read twice with the Garmin FIT SDK.
 * The first read checks the header and CRC; the second collects the file id, workout and workout
 * step messages through a listener. The decoded messages must show a workout file type, a step
 * count that matches the workout header, and five steps that include a repeat.
 */
package com.pelrorel.watch_app.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garmin.fit.Decode;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.WorkoutMesg;
import com.garmin.fit.WorkoutStepMesg;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.MyFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EncodeWorkoutTest {

    @Test
    public void theMoreButtonOfTheFriendsScreenWritesAValidFitWorkoutFile() throws Exception {
        HealthFixture.login(1);
        Activity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        friends.findViewById(R.id.ivMore).performClick();

        File fit = new File(friends.getFilesDir(), "fit/workout.fit");
        // The integrity check consumes the stream, so decoding below opens a fresh one.
        try (InputStream in = new FileInputStream(fit)) {
            assertTrue("bad FIT file (header, CRC)", new Decode().checkFileIntegrity(in));
        }
        List<WorkoutStepMesg> steps = new ArrayList<>();
        // The file id message must come before the workout message in the file: index 0 is cast to
        // FileIdMesg and index 1 to WorkoutMesg, so any other order fails with a
        // ClassCastException.
        List<Object> heads = new ArrayList<>();
        try (InputStream in = new FileInputStream(fit)) {
            new Decode().read(in, m -> {
                if (m.getNum() == MesgNum.WORKOUT_STEP) steps.add(new WorkoutStepMesg(m));
                if (m.getNum() == MesgNum.WORKOUT) heads.add(new WorkoutMesg(m));
                if (m.getNum() == MesgNum.FILE_ID) heads.add(new FileIdMesg(m));
            });
        }
        assertEquals(com.garmin.fit.File.WORKOUT, ((FileIdMesg) heads.get(0)).getType());
        assertEquals(Integer.valueOf(steps.size()), ((WorkoutMesg) heads.get(1)).getNumValidSteps());
        assertEquals(5, steps.size());
        // the repeat step goes back to the interval four times
        assertEquals(Long.valueOf(1), steps.get(3).getDurationStep());
        assertEquals(Long.valueOf(4), steps.get(3).getRepeatSteps());
        assertEquals(1000f, steps.get(1).getDurationDistance(), 0f);
    }
}
