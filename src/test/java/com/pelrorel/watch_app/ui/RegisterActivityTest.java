/*
 * Tests registration against a local cloud server that starts once for the class and whose address
 * reaches the app through the watch.server system property. register builds a fresh screen, waits
 * for the locale's country to be filled in, types the account and the password twice, ticks
 * privacy and submits. One test follows the success path to the profile screen, checking the
 * server's stored account, the saved token and that the plain password is not kept. The other
 * checks that a password without a digit is refused with a toast before any request is made.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.utils.MD5Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        // Port 0 lets the system pick a free port. The property must be set before any activity
        // reads the server address.
        cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
    }

    /** Fills the register form of a new register screen with the privacy terms ticked and sends it. */
    private static void register(String account, String password) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Advancing the main looper a second runs the screen's posted start-up work before the
        // background lookup is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300); // the country of the phone's locale is looked up on a thread of the app
        // A second idle delivers the country that the background thread posted back to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The form is only usable once a country is present, so an empty field fails the test here
        // rather than at submit.
        assertFalse("no country filled in", TextUtils.isEmpty(((TextView) register.findViewById(R.id.select_address)).getText()));
        ((TextView) register.findViewById(R.id.register_account)).setText(account);
        ((TextView) register.findViewById(R.id.register_password)).setText(password);
        ((TextView) register.findViewById(R.id.duplicate_password)).setText(password);
        register.findViewById(R.id.ivSafetyPrivacy).performClick();
        register.findViewById(R.id.start_register).performClick();
    }

    @Test
    public void registeringMakesTheAccountLogsInAndOpensTheProfileScreen() throws Exception {
        register("bob@mail.com", "pass123");
        // Waits up to 10 seconds for the next started activity, because the success path passes
        // through network calls.
        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull("registering opened no screen", next);
        assertEquals(PersonalSettingActivity.class.getName(), next.getComponent().getClassName());
        // The server must hold the upper-case MD5 hex of the typed password, so the test derives
        // the same value with the app's MD5Utils.
        assertEquals(MD5Utils.encryption("pass123").toUpperCase(), cloud.state().account("bob@mail.com").password);
        // The profile screen is given the id the server assigned to the new account.
        assertEquals(cloud.state().account("bob@mail.com").id, next.getStringExtra("userId"));
        assertFalse(TextUtils.isEmpty(SharedUtils.getString("token")));
        assertFalse("the typed password is kept", MeSession.inPreferences("pass123"));
    }

    @Test
    public void aPasswordWithoutADigitIsRefusedBeforeAnythingIsSent() throws Exception {
        register("eve@mail.com", "password");
        // Two seconds with no screen started shows the form stopped at validation.
        assertNull(StartRouting.nextStartedActivity(2000));
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        // The toast uses a custom view, so its text is read from tv_toast and compared with the
        // PasswordTips resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.common.lib.R.string.PasswordTips), shown.getText().toString());
        // No account was created, so nothing reached the server.
        assertNull(cloud.state().account("eve@mail.com"));
    }
}
