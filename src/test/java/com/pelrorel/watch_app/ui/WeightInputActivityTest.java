/*
 * Checks weight entry and the weight history screens against a local CloudServer, whose handle is
 * kept in a static field so uploads can be counted. HealthFixture seeds the login, the cloud
 * account and past weights, Robolectric builds the screens, and waitFor polls for results that
 * arrive asynchronously. The first test follows one entry from the picker through upload and
 * storage to the history screen, and the second checks the BMI change text on each period tab.
 */
package com.pelrorel.watch_app.ui;

import static com.pelrorel.watch_app.HealthFixture.text;
import static com.pelrorel.watch_app.HealthFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.UserSettingDialog;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class WeightInputActivityTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Port 0 picks a free port, and the property is set before any activity starts so the app
        // reaches this server.
        cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
    }

    @Test
    public void anEnteredWeightIsUploadedStoredAndShown() throws Exception {
        Person ann = HealthFixture.login(1);
        ann.uGoalWeight = 90000;
        UIDataProvider.saveUserInfo(ann);
        HealthFixture.cloudAccount("ann@example.com");
        // An earlier weight of 65000, at noon two days back, gives the history a second day to
        // show as 65.
        HealthFixture.weight(HealthFixture.noonDaysAgo(2), 65000);

        Activity input = Robolectric.buildActivity(WeightInputActivity.class).setup().get();
        // The weight field is clicked only after the activity has loaded its private person field.
        assertTrue("profile not loaded", waitFor(() -> ReflectionHelpers.getField(input, "person") != null));
        input.findViewById(R.id.input_weight).performClick();
        // The dialog's private selectListener is called with 72 directly instead of turning the
        // picker; the stored value must become 72000 and the shown one 72.
        UserSettingDialog.SelectListener picker = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "selectListener");
        picker.selectData(72);
        input.findViewById(R.id.submit).performClick();

        assertTrue("the input screen did not finish", waitFor(input::isFinishing));
        // Exactly one dataWeight upload must reach the server for the test account.
        assertEquals(1, cloud.state().uploads("ann@example.com", "dataWeight").size());
        assertEquals(72000f, UIDataProvider.queryNearestWeight(HealthFixture.USER).getWeight(), 0.1f);

        Activity history = Robolectric.buildActivity(WeightActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        HealthFixture.assertShows(root, R.id.weight, "72");
        View bar = HealthFixture.find(root, R.id.weight_progress), mark = HealthFixture.find(root, R.id.weight_point);
        // The marker's centre must lie within one marker width of the point 72 / hundred along the
        // bar, where hundred is the scale's top label; with a 300 px bar and a label of 100, that
        // point is 216 px from the bar's left edge.
        assertTrue("the weight marker does not sit at 72 on the scale", waitFor(() -> Math.abs(mark.getX() + mark.getWidth() / 2f
                - bar.getX() - bar.getWidth() * 72f / Float.parseFloat(text(root, R.id.hundred))) < mark.getWidth()));
        // Picking the day two days back must show the seeded 65000 as 65.
        HealthFixture.pickDay(history, 2);
        HealthFixture.assertShows(root, R.id.weight, "65");
    }

    @Test
    public void weightsOfAUserWithoutAHeightShowAZeroBmiChangeInTheWeekMonthAndYear() throws Exception {
        HealthFixture.login(1);
        // A single weight only seconds old falls inside the week, the month and the year alike.
        HealthFixture.weight(HealthFixture.secondsAgo(5), 65000, 0);

        WeightActivity history = Robolectric.buildActivity(WeightActivity.class).setup().get();
        for (int period : new int[]{R.id.week, R.id.month, R.id.year}) {
            history.findViewById(period).performClick();
            // The click switches fragments through the main looper, so the looper is idled before
            // looking for the shown fragment.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // Only a visible fragment with a view and a BMI field is taken; if there is none, the
            // AssertionError fails the test.
            View shown = history.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.BMI_coefficient) != null)
                    .findFirst().orElseThrow(AssertionError::new).getView();
            HealthFixture.assertShows(shown, R.id.BMI_coefficient, "BMI+0.0");
        }
    }
}
