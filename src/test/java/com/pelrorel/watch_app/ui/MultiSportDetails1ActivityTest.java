/*
 * Opens a workout's details for a session logged in through the health fixture, then taps the
 * first share target and checks the toast that follows.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing a workout's details: the share service of this build is not available, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class MultiSportDetails1ActivityTest {
    @BeforeClass
    public static void cloud() throws Exception {
        // Starts the local server that the login in the test talks to.
        MeSession.server();
    }

    @Test
    public void sharingToWeChatReportsThatTheShareServiceIsNotAvailable() throws Exception {
        HealthFixture.login(1);
        // The workout began 60 seconds ago and, by the end extra, lasts 1800 seconds.
        long start = HealthFixture.secondsAgo(60);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiSportDetails1Activity.class)
                .putExtra("Sport_type", 1).putExtra("Sport_start", start).putExtra("Sport_end", start + 1800);
        Activity details = Robolectric.buildActivity(MultiSportDetails1Activity.class, intent).setup().get();
        // Gives the screen a second to load before the menu is tapped.
        WatchLink.idle(1000);
        details.findViewById(R.id.title_menu).performClick();
        RecyclerView targets = details.findViewById(R.id.shareList);
        assertEquals(View.VISIBLE, targets.getVisibility());
        // The share list has no row holders until it is laid out, so it is measured at 1080 by 300
        // first; without this, position 0 has no holder to click.
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1080, 300);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick(); // WeChat
        // The outcome arrives later, so the test waits up to 10 seconds for any toast.
        WatchLink.await("the share outcome", 10000, () -> WatchLink.lastToast() != null);
        assertEquals("Sharing to Wechat is not available in this build", WatchLink.lastToast());
    }
}
