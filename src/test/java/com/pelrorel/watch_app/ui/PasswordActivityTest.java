/*
 * Drives the password-reset screen against the cloud server from MeSession: it types the account,
 * asks for a code, reads the code the server recorded, sends it with a new password, then checks
 * that the login screen opens, that the server holds the new password's uppercased MD5 and that
 * the plain new password isn't in preferences.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.utils.MD5Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // The account is registered once for the whole class with an old password, so the reset
        // has an existing account to change.
        cloud = MeSession.server();
        MeSession.register("cid@mail.com", "old123", null);
    }

    @Test
    public void resettingThePasswordWithTheMailedCodeSetsTheNewPasswordAndReturnsToLogin() throws Exception {
        PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        ((TextView) reset.findViewById(R.id.register_account)).setText("cid@mail.com");
        reset.findViewById(R.id.request_check).performClick();
        // Up to 100 rounds, each idling the main looper by 100 ms of simulated time and sleeping
        // 20 ms of real time, so the request's reply can arrive on either clock; code stays null
        // if the server never records one.
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            code = cloud.state().lastCode("cid@mail.com");
            Thread.sleep(20);
        }
        assertNotNull("no verification code was sent", code);
        ((TextView) reset.findViewById(R.id.check_code)).setText(code);
        ((TextView) reset.findViewById(R.id.register_password)).setText("new456");
        reset.findViewById(R.id.start_register).performClick();

        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull("the reset opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The server stores the hash in upper case, so the app's MD5 of the new password is
        // uppercased before comparing.
        assertEquals(MD5Utils.encryption("new456").toUpperCase(), cloud.state().account("cid@mail.com").password);
        assertFalse("the new password is kept", MeSession.inPreferences("new456"));
    }
}
