/*
 * Seeds health records through HealthFixture, timed seconds or minutes before now, for a logged-in
 * user. Each test opens MainActivity and checks, through assertShows, the values the home screen
 * shows. The cases cover summed steps, heart rate average and maximum, SpO2, stress, sleep hours,
 * whether the rings are drawn, which sleep is chosen, and the format of a sub-metre distance.
 */
package com.pelrorel.watch_app.fragment;

import static com.pelrorel.watch_app.HealthFixture.assertShows;
import static com.pelrorel.watch_app.HealthFixture.find;
import static com.pelrorel.watch_app.HealthFixture.secondsAgo;
import static com.pelrorel.watch_app.HealthFixture.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    @Test
    public void homeShowsTodaysStepsAndTheLatestHealthValues() throws Exception {
        HealthFixture.login(1);
        // Two step records add up on screen: 3000 + 1000 gives 4000 steps, 120000 + 40000 gives
        // 160 calories, and 210000 + 70000 = 280000 shows as a distance of 2.80.
        HealthFixture.steps(secondsAgo(90), 3000, 120000, 210000);
        HealthFixture.steps(secondsAgo(30), 1000, 40000, 70000);
        // Readings of 70 and 90 give an average of 80 and a maximum of 90.
        HealthFixture.heart(secondsAgo(40), 70);
        HealthFixture.heart(secondsAgo(20), 90);
        HealthFixture.spo2(secondsAgo(15), 97);
        HealthFixture.stress(secondsAgo(10), 45);
        // A sleep of 7 * 60 shows as 7 in the hour field.
        HealthFixture.sleep(secondsAgo(10 * 60), 7 * 60);

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();

        assertShows(root, R.id.day_step, "4000");
        assertShows(root, R.id.day_calorie, "160");
        assertShows(root, R.id.day_distance, "2.80");
        assertShows(root, R.id.tvAverage, "80");
        assertShows(root, R.id.tvMaximum, "90");
        assertShows(root, R.id.tvO2, "97");
        // splitStress keeps its text in a field named txt, so the test reads it by reflection and
        // polls for it with waitFor.
        assertTrue("stress not shown", waitFor(() ->
                "45".equals(String.valueOf((CharSequence) ReflectionHelpers.getField(find(root, R.id.splitStress), "txt")))));
        assertShows(root, R.id.tvTimeHour, "7");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todaysRingsAreDrawnOnTheHomeScreen() throws Exception {
        HealthFixture.login(1);
        HealthFixture.steps(secondsAgo(30), 3000, 120000, 210000);

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();

        assertShows(root, R.id.day_step, "3000");
        View rings = find(root, R.id.semicircleView);
        // More than 100 inked pixels over the whole rings view counts as drawn.
        assertTrue("the rings are not drawn", HealthFixture.inked(rings, 0, 0, rings.getWidth(), rings.getHeight()) > 100);
    }

    @Test
    public void theSleepCardShowsTheLastNightNotAnEarlierSleepOfTheSameEveningMergedIn() throws Exception {
        HealthFixture.login(1);
        HealthFixture.sleep(secondsAgo(17 * 60), 4 * 60); // evening, up about 13 hours ago
        HealthFixture.sleep(secondsAgo(10 * 60), 7 * 60); // the night, three hours later

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();

        // The later 7-hour night must be shown on its own; merging in the 4-hour evening sleep
        // would give 11.
        assertShows(root, R.id.tvTimeHour, "7");
    }

    @Test
    public void aWalkOfLessThanAMetreShowsNoDistanceRatherThanAnExponent() throws Exception {
        HealthFixture.login(1);
        HealthFixture.steps(secondsAgo(30), 1, 40, 50);

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();

        assertShows(root, R.id.day_step, "1");
        // A distance value of 50 must be shown as 0.00 with two decimals, not in scientific
        // notation.
        assertShows(root, R.id.day_distance, "0.00");
    }
}
