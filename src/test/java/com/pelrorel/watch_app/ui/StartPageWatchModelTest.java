/*
 * Checks that launching the start page asks the cloud server for watch models and caches the
 * answer. A model with code "M7-CODE" and name "Model Seven" is added to the shared test server
 * once for the class. After launch, both strings must appear in the "device_info" preference.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertTrue;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartPageWatchModelTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        MeSession.server().state().addWatchModel("M7-CODE", "Model Seven", 300, new byte[]{1, 2, 3});
    }

    @Test
    public void atStartTheAppLooksUpTheWatchModelsOnTheServer() throws Exception {
        Robolectric.buildActivity(StartPageActivity.class).setup();
        // Waiting for the page's next activity start gives its server lookup time to finish before
        // the preference is read; the returned intent itself is not checked.
        StartRouting.nextStartedActivity(3000);
        String models = SharedUtils.getString("device_info");
        assertTrue("device_info: " + models, models != null && models.contains("M7-CODE") && models.contains("Model Seven"));
    }
}
