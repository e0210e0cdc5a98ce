/*
 * Tests profile edits and account deletion against the shared cloud server from MeSession and, for
 * watch settings, a FakeWatch from WatchLink. Each test registers and logs in its own account,
 * launches UserInfoActivity through StartRouting and taps a row. It then drives the dialog that
 * row raises, found through ShadowDialog.getLatestDialog. Afterwards it polls the server's account
 * record or the settings the watch has received. deleteWith and turnAndSubmit hold the dialog
 * steps shared by several tests. Each test uses a distinct address, so accounts from earlier tests
 * in the class do not collide.
 */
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
import com.pelrorel.watch_app.WatchLink;
import com.contrarywind.view.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import allatec.EastapexS8800C8801.ud8801_unit_format;
import allatec.EastapexS8800C8801.ud8801_user_info;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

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
        // The nickname row opens a dialog; the latest shown dialog is assumed to be that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_nick)).setText("Walker");
        dialog.findViewById(R.id.submit).performClick();
        // The save reaches the server asynchronously, so the account is polled for up to 10000
        // until its nickname changes.
        assertTrue(MeSession.waitFor(10000, () -> "Walker".equals(cloud.state().account("nick@example.com").nickName)));
        // The height on the server must still read 170 after a nickname-only change.
        assertEquals(170f, cloud.state().account("nick@example.com").height, 0.01f);
    }

    /**
     * Registers with "secret1", opens the delete dialog, types the given password and submits. It
     * returns the screen so callers can read its strings; success and failure are checked by the
     * caller.
     */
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
        // A successful delete must start the login screen.
        Intent next = StartRouting.nextStartedActivity(10000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The server must no longer know the account.
        assertNull(cloud.state().account("gone@example.com"));
    }

    @Test
    public void aWrongPasswordKeepsTheAccountAndSaysWhy() throws Exception {
        Activity info = deleteWith("kept@example.com", "wrong");
        // A wrong password is reported in a toast, whose text must be the network library's
        // http_code_100002 string.
        assertTrue(MeSession.waitFor(10000, () -> MeSession.toastText() != null));
        assertEquals(info.getString(com.net.lib.R.string.http_code_100002), MeSession.toastText());
        assertNotNull(cloud.state().account("kept@example.com"));
    }

    /** Taps the dialog's wheel below its centre line (it turns on), submits and returns the item it came to rest on. */
    private static Object turnAndSubmit(Dialog dialog) throws Exception {
        WheelView wheel = dialog.findViewById(R.id.select_year);
        // Under Robolectric the wheel inside the dialog may never be laid out. It is measured and
        // laid out at 600 × 180 so that a touch position maps to an item.
        if (wheel.getHeight() == 0) {
            wheel.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(180, android.view.View.MeasureSpec.EXACTLY));
            wheel.layout(0, 0, 600, 180);
        }
        int before = wheel.getCurrentItem();
        // One pixel above the bottom edge is below the centre line, which makes the wheel move to
        // a following item.
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 300, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 300, y, 0));
        // Gives the wheel's settling scroll time to finish before its current item is read.
        WatchLink.idle(1200);
        assertTrue(wheel.getCurrentItem() != before);
        // The value is read from the wheel's adapter before submitting, so the caller can compare
        // it with what the watch and server receive.
        Object picked = wheel.getAdapter().getItem(wheel.getCurrentItem());
        dialog.findViewById(R.id.submit).performClick();
        return picked;
    }

    @Test
    public void aNewHeightAndUnitAreHeldByTheWatchAndTheServer() throws Exception {
        FakeWatch watch = WatchLink.connect();
        MeSession.register("tall@example.com", "secret1", "Tall");
        MeSession.login("tall@example.com", "secret1");
        Activity info = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        MeSession.click(info, R.id.user_height);
        // The height wheel's items are Integers in centimetres; one turn picks a new height.
        int cm = (Integer) turnAndSubmit(ShadowDialog.getLatestDialog());
        // Setting 4 is parsed as ud8801_user_info, and the test waits until the watch holds the
        // new height.
        assertTrue(MeSession.waitFor(10000, () -> watch.setting(4) != null && watch.setting(4, ud8801_user_info.parser()).getHeight() == cm));
        assertEquals(cm, cloud.state().account("tall@example.com").height, 0.01f);

        MeSession.click(info, R.id.user_unit);
        // From the unit wheel's starting item, one turn must land on the British entry.
        assertEquals(info.getString(com.common.lib.R.string.British), turnAndSubmit(ShadowDialog.getLatestDialog()));
        // Setting 11 on the watch is parsed as a unit format and must read british.
        assertTrue(MeSession.waitFor(10000, () -> watch.setting(11) != null
                && watch.setting(11, ud8801_unit_format.parser()).getEFormat() == ud8801_unit_format.format.british));
        // The server keeps the unit as a number, 1 for the British choice made here.
        assertEquals(1, cloud.state().account("tall@example.com").unit);
    }

    @Test
    public void theWatchIsGivenTheAgeInWholeYearsOnceTheBirthMonthHasCome() throws Exception {
        FakeWatch watch = WatchLink.connect();
        MeSession.register("born@example.com", "secret1", "Born");
        MeSession.login("born@example.com", "secret1");
        Activity info = StartRouting.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        MeSession.click(info, R.id.user_height);
        int cm = (Integer) turnAndSubmit(ShadowDialog.getLatestDialog());
        // Waiting for the new height confirms the watch has received a fresh user-info setting,
        // which carries the age checked next.
        assertTrue(MeSession.waitFor(10000, () -> watch.setting(4) != null && watch.setting(4, ud8801_user_info.parser()).getHeight() == cm));
        // Born 1990-01-01: the birth month has come every month of the year.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990, watch.setting(4, ud8801_user_info.parser()).getAge());
    }
}
