package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import allatec.EastapexS8800C8801.ud8801_auto_check_hr;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Watch settings screens of the Device tab: change on the screen, the watch holds it, the reopened screen reads it back. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {

    @BeforeClass
    public static void cloud() throws Exception {
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) throws InterruptedException {
        ActivityController<T> c = Robolectric.buildActivity(screen).setup();
        WatchLink.idle(1500);
        return c;
    }

    @Test
    public void heartRateMonitoringSwitchedOnIsHeldByTheWatchAndReadBack() throws Exception {
        FakeWatch watch = WatchLink.connect();
        ActivityController<HeartRateActivity> screen = open(HeartRateActivity.class);
        CompoundButton rateSwitch = screen.get().findViewById(R.id.rate_switch);
        assertTrue(rateSwitch.isEnabled());
        rateSwitch.performClick();
        WatchLink.await("the interval on the watch", 5000, () -> watch.setting(17) != null);
        assertEquals(10, watch.setting(17, ud8801_auto_check_hr.parser()).getInterval());
        screen.pause().stop().destroy();

        SharedUtils.cacheString("heart_monitor_interval", "");
        HeartRateActivity again = open(HeartRateActivity.class).get();
        assertTrue(((CompoundButton) again.findViewById(R.id.rate_switch)).isChecked());
        assertEquals("10 " + again.getString(com.common.lib.R.string.min),
                ((TextView) again.findViewById(R.id.freq_value)).getText().toString());
    }
}
