package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void server() throws Exception {
        cloud = MeSession.server();
    }

    @Test
    public void aNewNicknameIsSavedOnTheServer() throws Exception {
        MeSession.register("nick@example.com", "secret1", "Old");
        MeSession.login("nick@example.com", "secret1");
        Activity info = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        MeSession.click(info, R.id.user_nick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_nick)).setText("Walker");
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(MeSession.waitFor(10000, () -> "Walker".equals(cloud.state().account("nick@example.com").nickName)));
        assertEquals(170f, cloud.state().account("nick@example.com").height, 0.01f);
    }
}
