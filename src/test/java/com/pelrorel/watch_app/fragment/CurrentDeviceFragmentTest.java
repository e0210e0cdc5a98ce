package com.pelrorel.watch_app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;
import com.pelrorel.watch_app.ui.DisturbActivity;
import com.pelrorel.watch_app.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudServer;

/** The Device tab of the main screen with a connected watch. */
@RunWith(RobolectricTestRunner.class)
public class CurrentDeviceFragmentTest {

    @BeforeClass
    public static void cloud() throws Exception {
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theDeviceTabOpensTheDoNotDisturbScreen() throws Exception {
        WatchLink.connect();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WatchLink.idle(1000);
        ((RadioButton) main.findViewById(R.id.device)).performClick();
        View root = main.getWindow().getDecorView();
        WatchLink.await("the current watch page", 10000, () -> {
            layOut(root);
            return main.findViewById(R.id.disturb_switch) != null;
        });
        WatchLink.idle(1200);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // screens opened before
        main.findViewById(R.id.disturb_switch).performClick();
        Intent[] next = new Intent[1];
        WatchLink.await("the do-not-disturb screen", 5000, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && DisturbActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        assertNotNull(Robolectric.buildActivity(DisturbActivity.class, next[0]).setup().get());
    }
}
