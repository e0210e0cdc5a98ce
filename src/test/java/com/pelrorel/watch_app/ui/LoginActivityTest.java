/*
 * Drives the login screen under Robolectric against a local cloud server that holds one registered
 * account, and checks what each login path leaves in the shared preferences and which screen it
 * starts next. The server starts and the account is registered once for the class, and each test
 * then gets a freshly opened database. Each test opens the screen and agrees in the privacy
 * dialog. It then fills the account and password fields and clicks a button. The next started
 * activity comes from StartRouting, which waits up to a timeout and gives null when nothing
 * starts.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.FreshProcess;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept so tests can compare the id the server assigned to an account with the id the app
     * stored.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = MeSession.server();
        // Registered once for the whole class, so every test that calls logIn uses this account
        // with the password it passes.
        MeSession.register("ann@mail.com", "abc123", null);
    }

    @Before
    public void freshDatabase() throws Exception {
        // Runs before each test so data stored by one test's login does not carry into the next.
        FreshProcess.openDatabase();
    }

    /** Opens the login screen and agrees in the privacy dialog it shows on first start. */
    private static LoginActivity openAndAgree() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy dialog is the latest dialog shown during setup; if none was shown this is
        // null and the next line throws a NullPointerException.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.submit_button).performClick();
        // Runs the main-looper work the agree click posted, so the preference writes are done
        // before callers assert on them.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Returns the class name of the screen started after login, or null when none starts within 10
     * seconds, as after a refused password.
     */
    private static String logIn(String password) throws Exception {
        LoginActivity login = openAndAgree();
        ((TextView) login.findViewById(R.id.input_account)).setText("ann@mail.com");
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        Intent next = StartRouting.nextStartedActivity(10000);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingInThePrivacyDialogIsRecorded() {
        LoginActivity login = openAndAgree();
        // Agreeing stores the consent flag, clears the first-start flag and ticks the terms
        // checkbox on the screen.
        assertTrue(SharedUtils.getBoolean("agree_user_privacy"));
        assertFalse(SharedUtils.getBoolean("isFirst"));
        assertTrue(login.findViewById(R.id.ivSafetyPrivacy).isSelected());
    }

    @Test
    public void loggingInStoresTheTokenAndOpensTheProfileScreen() throws Exception {
        assertEquals(PersonalSettingActivity.class.getName(), logIn("abc123"));
        // The stored user id must be the id the server gave the account, not the typed e-mail.
        assertEquals(cloud.state().account("ann@mail.com").id, SharedUtils.getString("user_id"));
        assertFalse(TextUtils.isEmpty(SharedUtils.getString("token")));
        // The provider must hand out the same token that is in the preferences.
        assertEquals(SharedUtils.getString("token"), UIDataProvider.getToken());
    }

    @Test
    public void theTypedPasswordIsNotKeptInThePreferences() throws Exception {
        assertEquals(PersonalSettingActivity.class.getName(), logIn("abc123"));
        // Scans the stored preferences for the raw password text.
        assertFalse(MeSession.inPreferences("abc123"));
    }

    @Test
    public void aLoginWithNoWatchPullsTheWeightHistoryFromTheCloud() throws Exception {
        // A second account, registered here so it has no bound watch; its token lets the test
        // upload weights before the app logs in.
        String token = MeSession.register("wendy@mail.com", "abc123", "Wendy");
        // Two readings at noon two days and one day ago, 65000 and 72000, which the weight screen
        // is expected to show as 65 and 72.
        MeSession.post("/watch/client/dataWeight/add", token, "[{\"weight\":65000,\"height\":170,\"reportDatetime\":"
                + HealthFixture.noonDaysAgo(2) + "},{\"weight\":72000,\"height\":170,\"reportDatetime\":" + HealthFixture.noonDaysAgo(1) + "}]");
        assertEquals(AddWatchActivity.class, MeSession.login("wendy@mail.com", "abc123").getClass()); // no watch yet
        String me = cloud.state().account("wendy@mail.com").id;
        // The pull happens in the background after login, so the test polls until a nearest weight
        // exists for this account.
        assertTrue("the weight was not pulled", HealthFixture.waitFor(() -> UIDataProvider.queryNearestWeight(me) != null));

        Activity history = Robolectric.buildActivity(WeightActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        // The newest reading, from one day ago, shows first; picking the day two back switches the
        // screen to the older reading.
        HealthFixture.assertShows(root, R.id.weight, "72");
        HealthFixture.pickDay(history, 2);
        HealthFixture.assertShows(root, R.id.weight, "65");
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        // A refused login starts no screen, so logIn waits its full 10 seconds and returns null.
        assertNull(logIn("wrong999"));
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        // The toast must carry the network library's text for the server's error code.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.net.lib.R.string.http_code_100002), shown.getText().toString());
        assertTrue(TextUtils.isEmpty(SharedUtils.getString("token")));
    }

    @Test
    public void guestLoginCreatesAGuestAndOpensTheProfileScreen() throws Exception {
        LoginActivity login = openAndAgree();
        login.findViewById(R.id.button_tourist).performClick();
        Intent next = StartRouting.nextStartedActivity(10000);
        assertNotNull(next);
        assertEquals(PersonalSettingActivity.class.getName(), next.getComponent().getClassName());
        // A guest's user id carries the tourist_id prefix rather than a server-assigned id.
        assertTrue(UIDataProvider.getUserId().startsWith("tourist_id"));
    }

    @Test
    public void withoutTheTermsTickedNoLoginIsSent() throws Exception {
        LoginActivity login = openAndAgree();
        // One click reverses the tick that agreeing in the dialog set.
        login.findViewById(R.id.ivSafetyPrivacy).performClick(); // untick
        ((TextView) login.findViewById(R.id.input_account)).setText("ann@mail.com");
        ((TextView) login.findViewById(R.id.input_password)).setText("abc123");
        login.findViewById(R.id.button_login).performClick();
        // A shorter 3000 ms wait is used because no login request is expected to go out at all.
        assertNull(StartRouting.nextStartedActivity(3000));
        assertTrue(TextUtils.isEmpty(SharedUtils.getString("token")));
    }
}
