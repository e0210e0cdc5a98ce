package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.shared_multi.SaveSharedMulti;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.enumeration.MultyType;
import com.pelrorel.watch_app.HealthFixture;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.StartRouting;
import com.pelrorel.watch_app.dailog.AccessDialog;
import com.pelrorel.watch_app.provider.UIDataProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import standin.cloud.CloudServer;
import standin.cloud.Strava;

@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void servers() throws Exception {
        cloud = MeSession.server();
        System.setProperty("strava.server", cloud.baseUrl() + "/strava");
    }

    /** Logs in, opens the Me tab and its Strava row: the access screen, with its grant button shown. */
    static ActivityController<AccessActivity> accessScreen(String account) throws Exception {
        MeSession.register(account, "secret1", "Runner");
        Activity addWatch = MeSession.login(account, "secret1");
        MeSession.click(addWatch, R.id.skipButton);
        Activity main = StartRouting.launch(StartRouting.nextStartedActivity(5000));
        MeSession.click(main, R.id.mySelf);
        assertTrue(MeSession.waitFor(5000, () -> main.findViewById(R.id.strava_layout).getVisibility() == View.VISIBLE));
        MeSession.click(main, R.id.strava_layout);
        Intent next = StartRouting.nextStartedActivity(5000);
        assertEquals(AccessActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AccessActivity> access = Robolectric.buildActivity(AccessActivity.class, next).setup();
        assertTrue(MeSession.waitFor(5000, () -> access.get().findViewById(R.id.access).getVisibility() == View.VISIBLE));
        return access;
    }

    /** Taps grant and confirms: the app opens Strava's authorization page in the browser; returns that page's address. */
    static Uri authorizePage(AccessActivity screen) throws Exception {
        MeSession.click(screen, R.id.access);
        AccessDialog dialog = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof AccessDialog && f.isAdded()) dialog = (AccessDialog) f;
        }
        MeSession.waitFor(400, () -> false);
        dialog.getView().findViewById(R.id.submit).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getData();
    }

    /** The browser's part: opens the page at the Strava stand-in, the user answers, and the page's redirect comes back. */
    static Uri userAnswers(Uri page, boolean approve) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.baseUrl() + "/strava" + page.getEncodedPath() + "?"
                + page.getEncodedQuery() + "&approve=" + (approve ? "yes" : "no")).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return Uri.parse(c.getHeaderField("Location"));
    }

    /** The system's part: the redirect goes to the activity the manifest names for it, as a new intent. */
    static void deliver(ActivityController<AccessActivity> access, Uri redirect) {
        Intent intent = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(AccessActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        access.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Uri with(Uri uri, String key, String value) {
        Uri.Builder b = uri.buildUpon().clearQuery();
        for (String k : uri.getQueryParameterNames()) b.appendQueryParameter(k, k.equals(key) ? value : uri.getQueryParameter(k));
        return b.build();
    }

    static AppToken stravaToken() {
        SharedToken t = UIDataProvider.getSharedInfo(SharedUtils.getString("user_id"));
        return t == null ? null : t.getStravaInfo();
    }

    @Test
    public void connectingStravaKeepsTheTokenAndUploadsTheStoredWorkoutAsAFitFile() throws Exception {
        ActivityController<AccessActivity> access = accessScreen("strava@example.com");
        String user = SharedUtils.getString("user_id");
        HealthFixture.bindWatchService();
        // a run the watch synced earlier (the sync path stores it this way)
        EABleMultiData run = new EABleMultiData();
        run.setE_type(MultyType.ourdoor_running);
        run.setBegin_time_stamp(1_700_000_000L);
        run.setEnd_time_stamp(1_700_001_800L);
        run.setDuration(1800);
        run.setDistance(523400);
        run.setCalorie(310000);
        run.setAverage_pace(344);
        run.setAverage_step_freq(168);
        new SaveSharedMulti(new java.util.ArrayList<>(Collections.singletonList(run)), user, "SN1", "AA:BB").saveData();
        assertEquals(168, GreenDaoManager.getInstance().getSharedStravaMulti(user).get(0).getAvg_pace_frequency());

        deliver(access, userAnswers(authorizePage(access.get()), true));

        assertTrue(MeSession.waitFor(10000, () -> access.get().findViewById(R.id.cancelAccess).getVisibility() == View.VISIBLE));
        AppToken token = stravaToken();
        assertNotNull(cloud.strava().athleteOf(token.access_token));
        assertTrue(token.refresh_token.length() > 0);
        // connecting starts the Strava sync (-20039): the run reaches Strava as a FIT file with its distance
        assertTrue(MeSession.waitFor(10000, () -> !cloud.strava().uploads().isEmpty()));
        Strava.Upload upload = cloud.strava().uploads().get(0);
        assertEquals("fit", upload.dataType);
        assertEquals(5234f, upload.distance, 0.01f);
        assertEquals(1800f, upload.timerTime, 0.01f);
        assertEquals(user + "_1700000000000.fit", upload.externalId);
        assertEquals(cloud.strava().athleteOf(token.access_token).longValue(), upload.athlete);
        // the workout is marked as on Strava, so the next sync does not send it again
        assertTrue(MeSession.waitFor(5000, () -> GreenDaoManager.getInstance().getSharedStravaMulti(user).isEmpty()));
    }

    @Test
    public void aRedirectThatStartsTheScreenAnewKeepsTheToken() throws Exception {
        ActivityController<AccessActivity> access = accessScreen("stravanew@example.com");
        Uri redirect = userAnswers(authorizePage(access.get()), true);
        // the system destroyed the screen while the browser was in front: the redirect starts a new one
        access.pause().stop().destroy();
        Intent intent = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityController<AccessActivity> again = Robolectric.buildActivity(AccessActivity.class, intent).setup();

        assertTrue(MeSession.waitFor(10000, () -> again.get().findViewById(R.id.cancelAccess).getVisibility() == View.VISIBLE));
        assertNotNull(cloud.strava().athleteOf(stravaToken().access_token));
    }

    @Test
    public void deniedForeignReplayedOrRefusedRedirectsKeepNoToken() throws Exception {
        ActivityController<AccessActivity> access = accessScreen("nostrava@example.com");
        int exchanges = cloud.strava().tokenRequests;

        // the user denies on Strava's page: the redirect carries no code
        deliver(access, userAnswers(authorizePage(access.get()), false));
        // the user approves a new request; a redirect with its good code but another state comes first
        Uri answered = userAnswers(authorizePage(access.get()), true);
        deliver(access, with(answered, "state", "x"));
        MeSession.waitFor(1000, () -> false);
        assertEquals(exchanges, cloud.strava().tokenRequests);
        // the right state with a code Strava does not know: the exchange is refused
        deliver(access, with(answered, "code", "0" + answered.getQueryParameter("code")));
        assertTrue(MeSession.waitFor(5000, () -> cloud.strava().tokenRequests == exchanges + 1));
        // then the real redirect: its state was used up, so nothing is exchanged
        deliver(access, answered);
        MeSession.waitFor(1000, () -> false);

        assertEquals(exchanges + 1, cloud.strava().tokenRequests);
        assertNull(stravaToken());
        assertEquals(View.VISIBLE, access.get().findViewById(R.id.access).getVisibility());
    }
}
