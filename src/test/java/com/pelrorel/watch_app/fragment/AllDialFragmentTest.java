/*
 * Seeds the cloud server with one watch model and one online dial in group "Sport". It then stores
 * a local account bound to that model and opens the dial settings screen. The test polls until the
 * dial list shows two groups. The server is obtained once per class, before any test runs.
 */
package com.pelrorel.watch_app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.DialSetActivity1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class AllDialFragmentTest {

    @BeforeClass
    public static void pointTheAppAtTheCloudStandIn() throws Exception {
        // Only the call's effect matters here; the returned server is not kept.
        MeSession.server();
    }

    @Test
    public void theDialScreenListsTheOnlineDialsOfTheBoundWatchModel() throws Exception {
        CloudState cloud = MeSession.server().state();
        // The returned model id is used both by the dial below and by the person's uDeviceId,
        // which ties the account to this model.
        long model = cloud.addWatchModel("DIAL-CODE", "Dial Watch", 300, new byte[]{1});
        cloud.addOnlineDial(model, 5, "Sport", "Sport", "Runner", new byte[]{2}, new byte[]{3});
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        Person person = new Person();
        person.uId = "dial-user";
        person.uDeviceId = model;
        GreenDaoManager.getInstance().editOrAddAccountInfo(person);
        // Same id as person.uId above, so the cached user id and the stored account refer to the
        // same person.
        BackSharedUtils.cacheString("back_user_id", "dial-user");

        Activity screen = Robolectric.buildActivity(DialSetActivity1.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.all_dial_list);
        // The list fills asynchronously. Each round advances the main looper by 100 ms and sleeps
        // 20 ms of real time for background work. It stops once two items are listed, or after 100
        // rounds.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // the server's "Sport" group, then the app's own custom group
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
