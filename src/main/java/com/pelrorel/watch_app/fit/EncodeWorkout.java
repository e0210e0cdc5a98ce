/*
 * Builds a running workout as FIT messages and writes them with the FIT SDK's FileEncoder: a
 * file-id message, a workout message naming the sport and the step count, then the five step
 * messages in order. Each step's message index is its position in the list, which lets the repeat
 * step point back to the interval by index. If encoding fails, the partial file is deleted and
 * null is returned.
 */
package com.pelrorel.watch_app.fit;

import android.content.Context;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.garmin.fit.DateTime;
import com.garmin.fit.FileEncoder;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.Intensity;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.Sport;
import com.garmin.fit.WktStepDuration;
import com.garmin.fit.WktStepTarget;
import com.garmin.fit.WorkoutMesg;
import com.garmin.fit.WorkoutStepMesg;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes a structured running workout as a FIT workout file, workout.fit in the app's "fit"
 * folder: a 10-minute warm-up, 4 x (1 km in heart-rate zone 4 and 2 minutes of recovery) and a
 * 10-minute cool-down.
 */
public class EncodeWorkout {

    private static final String TAG = "EncodeWorkout";

    /**
     * Writes the file; returns it, or null when it cannot be written.
     */
    public static File main() {
        // Without the application context there is no files directory to write into, so the method
        // returns null.
        Context context = WatchApplication.getmContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "fit");
        // mkdirs is tried only when the folder is missing; if it fails, the method returns null.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return null;
        }
        // The same path is used on every call.
        File file = new File(dir, "workout.fit");

        List<WorkoutStepMesg> steps = new ArrayList<>();
        steps.add(timeStep(steps.size(), "Warm up", 600f, Intensity.WARMUP));
        // intervalIndex is 1, right after the warm-up at index 0; the repeat step jumps back to
        // it.
        int intervalIndex = steps.size();
        WorkoutStepMesg interval = new WorkoutStepMesg();
        interval.setMessageIndex(steps.size());
        interval.setWktStepName("Interval");
        interval.setDurationType(WktStepDuration.DISTANCE);
        // 1000 metres ends each interval, with heart-rate zone 4 as its target.
        interval.setDurationDistance(1000f);
        interval.setTargetType(WktStepTarget.HEART_RATE);
        interval.setTargetHrZone(4L);
        interval.setIntensity(Intensity.ACTIVE);
        steps.add(interval);
        steps.add(timeStep(steps.size(), "Recover", 120f, Intensity.RECOVERY));
        // The repeat step sits at index 3. Duration value 1 points back to the interval, and
        // target value 4 is the number of rounds, so steps 1 and 2 run four times before the
        // cool-down at index 4.
        WorkoutStepMesg repeat = new WorkoutStepMesg();
        repeat.setMessageIndex(steps.size());
        repeat.setDurationType(WktStepDuration.REPEAT_UNTIL_STEPS_CMPLT);
        repeat.setDurationValue((long) intervalIndex);
        repeat.setTargetValue(4L);
        steps.add(repeat);
        steps.add(timeStep(steps.size(), "Cool down", 600f, Intensity.COOLDOWN));

        FileIdMesg fileId = new FileIdMesg();
        fileId.setType(com.garmin.fit.File.WORKOUT);
        fileId.setManufacturer(Manufacturer.DEVELOPMENT);
        fileId.setProduct(0);
        // The serial number is a fixed value, and the creation time is the moment of encoding.
        fileId.setSerialNumber(12345L);
        fileId.setTimeCreated(new DateTime(new Date()));

        WorkoutMesg workout = new WorkoutMesg();
        workout.setWktName("Run intervals");
        workout.setSport(Sport.RUNNING);
        // 5 valid steps: warm-up, interval, recover, repeat and cool-down.
        workout.setNumValidSteps(steps.size());

        FileEncoder encoder = null;
        try {
            // Messages are written in FIT order: file id first, then the workout, then its steps.
            encoder = new FileEncoder(file, Fit.ProtocolVersion.V1_0);
            encoder.write(fileId);
            encoder.write(workout);
            encoder.write(steps);
            encoder.close();
            return file;
        } catch (RuntimeException e) {
            Log.e(TAG, "write " + file + " failed: " + e.getMessage());
            // The encoder is closed with any close error ignored, and the partial file is removed
            // so no broken workout.fit is left behind.
            if (encoder != null) {
                try {
                    encoder.close();
                } catch (RuntimeException ignored) {
                }
            }
            file.delete();
            return null;
        }
    }

    /**
     * Builds a step that ends after a time in seconds (for example 600 for ten minutes) and has an
     * open target.
     */
    private static WorkoutStepMesg timeStep(int index, String name, float seconds, Intensity intensity) {
        WorkoutStepMesg step = new WorkoutStepMesg();
        step.setMessageIndex(index);
        step.setWktStepName(name);
        step.setDurationType(WktStepDuration.TIME);
        step.setDurationTime(seconds);
        step.setTargetType(WktStepTarget.OPEN);
        step.setIntensity(intensity);
        return step;
    }
}
