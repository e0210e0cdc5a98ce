/*
 * Opens the About screen from the Me tab of a logged-in account and checks that it shows the app
 * version with the channel and that the user agreement row opens H5ShowActivity with its title and
 * link. MeSession.server must run once before MeMyselfFragmentTest.meTab can log in.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.fragment.MyselfFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        MeSession.server();
    }

    @Test
    public void aboutShowsTheInstalledVersionAndChannelAndOpensTheAgreement() throws Exception {
        // Logs in the account and returns the main screen with the Me tab shown.
        Activity main = MyselfFragmentTest.meTab("about@example.com");
        MeSession.click(main, R.id.about);
        Intent next = StartRouting.nextStartedActivity(3000);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        Activity about = StartRouting.launch(next);
        // versionName 1.0 and the CHANNEL meta-data of the manifest, upper-cased
        assertEquals("v 1.0_GOOGLE", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        MeSession.click(about, R.id.userAgreement);
        Intent page = StartRouting.nextStartedActivity(3000);
        assertEquals(H5ShowActivity.class.getName(), page.getComponent().getClassName());
        // The page gets its title and address as the extras h5Title and contentLink.
        assertEquals(about.getString(com.common.lib.R.string.User_Agreement_and_Privacy_Policy), page.getStringExtra("h5Title"));
        assertEquals("https://test.vendor-site.example/privacy", page.getStringExtra("contentLink"));
    }
}
