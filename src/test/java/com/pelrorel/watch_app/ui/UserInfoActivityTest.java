package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    private Activity deleteWith(String account, String typedPassword) throws Exception {
        MeSession.register(account, "secret1", "Del");
        MeSession.login(account, "secret1");
        Activity info = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        MeSession.click(info, R.id.user_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(typedPassword);
        dialog.findViewById(R.id.submit).performClick();
        return info;
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServerAndReturnsToLogin() throws Exception {
        deleteWith("gone@example.com", "secret1");
        Intent next = StartRouting.nextStartedActivity(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(cloud.state().account("gone@example.com"));
    }

    @Test
    public void aWrongPasswordKeepsTheAccountAndSaysWhy() throws Exception {
        Activity info = deleteWith("kept@example.com", "wrong");
        assertTrue(MeSession.waitFor(10000, () -> MeSession.toastText() != null));
        assertEquals(info.getString(com.net.lib.R.string.http_code_100002), MeSession.toastText());
        assertNotNull(cloud.state().account("kept@example.com"));
    }
}
