/*
 * Checks that incoming calls and text messages reach a watch connected through WatchLink, with
 * each sender's name resolved through PhoneContacts. Calls are driven through Robolectric's
 * TelephonyManager shadow and messages through PhoneContacts.Messages.arrive. Results are read
 * from the frames and setting the watch holds under 19.
 */
package com.pelrorel.watch_app.broadcast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.pelrorel.watch_app.PhoneContacts;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

@RunWith(RobolectricTestRunner.class)
public class CallReceiveBroadcastTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // Port 0 picks a free port; the app reaches the server through the "watch.server"
        // property.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    @Test
    public void anIncomingCallIsShownOnTheWatchAndSoIsTheNextAfterAHangUp() throws Exception {
        // Registering under the contacts authority makes the app's name lookups answer from
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_PHONE_STATE);
        FakeWatch watch = WatchLink.connect();
        // The frame count is taken after connecting, so only frames caused by the call are
        // counted.
        int before = watch.received(19).size();
        // The broadcast is sent and the loopers idle before any call state is set. getListener at
        // the hang-up step depends on a listener being registered by then.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        WatchLink.idle(300);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, PhoneContacts.NUMBER);
        WatchLink.await("the call at the watch", 5000, () -> watch.received(19).size() > before);
        // The decoded setting is the assertion message, so a failure shows what the watch holds.
        assertTrue(sent(watch), sent(watch).contains(PhoneContacts.NAME));

        // The phone's call service reports a hang-up with the ended call's number (Robolectric's setCallState drops it).
        shadowOf(tm).getListener().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, PhoneContacts.NUMBER);
        // The second call must show SECOND_NAME, which only appears if the watch took the new
        // number after the hang-up.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, PhoneContacts.SECOND_NUMBER);
        WatchLink.await("the second call at the watch", 5000,
                () -> sent(watch).contains(PhoneContacts.SECOND_NAME));

        // A hang-up as the system often reports it, with no number, also ends the call at the watch.
        int beforeHangUp = watch.received(19).size();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The hang-up must produce its own frame before the third call is rung.
        WatchLink.await("the hang-up at the watch", 5000, () -> watch.received(19).size() > beforeHangUp);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, PhoneContacts.NUMBER);
        WatchLink.await("the third call at the watch", 5000, () -> sent(watch).contains(PhoneContacts.NAME));
    }

    @Test
    public void twoTextMessagesReachTheWatchEachUnderItsSendersName() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        // The "sms" provider is set up after contacts, and its instance is kept so the test can
        // call arrive on it.
        PhoneContacts.Messages messages = Robolectric.setupContentProvider(PhoneContacts.Messages.class, "sms");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_SMS);
        FakeWatch watch = WatchLink.connect();
        messages.arrive(PhoneContacts.NUMBER, "Lunch at noon?");
        // setting(19) is checked for null first because sent cannot decode a missing setting.
        WatchLink.await("the first message at the watch", 5000, () -> watch.setting(19) != null
                && sent(watch).contains(PhoneContacts.NAME) && sent(watch).contains("Lunch at noon?"));
        messages.arrive(PhoneContacts.SECOND_NUMBER, "Running late");
        WatchLink.await("the second message at the watch", 5000,
                () -> sent(watch).contains(PhoneContacts.SECOND_NAME) && sent(watch).contains("Running late"));
    }

    /**
     * Decodes the watch's setting 19 as UTF-8; the setting must be present.
     */
    private static String sent(FakeWatch watch) {
        return new String(watch.setting(19), StandardCharsets.UTF_8);
    }
}
