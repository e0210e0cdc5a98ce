/*
 * Checks the HTTP error paths of the upload and of the request layer. One local server answers
 * every request with HTTP 401, which must come out as the token-error message. Two sync cases run
 * against the shared cloud server. An upload refused with status "401" leaves the data waiting and
 * the user logged in. An upload refused with status "403" logs the user out, sends the logout
 * broadcast and stops the sync before the next kind is uploaded.
 */
package com.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.SyncService;
import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.utils.BackSharedUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.net.lib.R;
import com.net.request_api.GetUserInfoRequest;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.db.SaveSpo2Data;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import standin.cloud.CloudState;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorPathsTest {
    /**
     * State of the shared cloud server, used to find account ids and the uploads recorded for
     * them.
     */
    private static CloudState cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = MeSession.server().state();
    }

    /** A heart-rate and an SpO2 reading of yesterday, saved for the account as a watch sync does; returns the user id. */
    private static String saveReadings(String account) {
        // The account must already be registered; its server-side id becomes the local user id.
        String uid = cloud.account(account).id;
        BackSharedUtils.cacheString("back_user_id", uid);
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        // The current time in seconds minus 86400, so both readings are exactly one day old.
        long at = System.currentTimeMillis() / 1000 - 86400;
        EABleHeartData hr = new EABleHeartData();
        hr.setTime_stamp(at);
        hr.setHr_value(70);
        new SaveHeartData(Collections.singletonList(hr), uid, "W1", "SN1").saveData();
        EABleBloodOxygen spo2 = new EABleBloodOxygen();
        spo2.setTime_stamp(at);
        spo2.setBlood_oxygen_value(98);
        new SaveSpo2Data(Collections.singletonList(spo2), uid, "W1", "SN1").saveData();
        return uid;
    }

    @Test
    public void aStatusOtherThanSuccessLeavesTheDataWaitingAndTheUserLoggedIn() throws Exception {
        // Registering creates the account; the token is not used, because the sync below gets a
        // bad one.
        MeSession.register("pending@example.org", "secret1", null);
        String uid = saveReadings("pending@example.org");

        SyncService.getInstance().syncData(uid, "not-a-token");   // the server answers status "401"

        assertTrue(cloud.uploads("pending@example.org", "dataHeartrate").isEmpty());
        List<?> pending = GreenDaoManager.getInstance().queryUpdate2ServiceHeart(uid);
        // The single heart reading is still pending after the failed upload.
        assertEquals(1, pending.size());
        // The user id is still cached, so this status did not log the user out.
        assertEquals(uid, BackSharedUtils.getCacheString("back_user_id"));
    }

    @Test
    public void anHttp401IsReportedAsATokenError() throws Exception {
        // Every path gets 401 with no body, so any request through EasyHttp fails the same way.
        HttpServer denying = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        denying.createContext("/", ex -> {
            ex.sendResponseHeaders(401, -1);
            ex.close();
        });
        denying.start();
        try {
            // Points EasyHttp's global server at the local port for this request.
            EasyConfig.getInstance().setServer("http://127.0.0.1:" + denying.getAddress().getPort());
            // The empty anonymous subclass keeps the generic type String for the response.
            EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetUserInfoRequest()).execute(new ResponseClass<String>() {
            });
            // Reached only if execute returned without throwing.
            fail("no error for HTTP 401");
        } catch (TokenException e) {
            Application app = RuntimeEnvironment.getApplication();
            // The caught exception must map to the token-error string resource.
            assertEquals(R.string.http_token_error, new HttpStatusParse().parseHttpException(e, app));
        } finally {
            // Stops right away, since the server belongs to this test only.
            denying.stop(0);
        }
    }

    @Test
    public void status403OnAnUploadLogsTheUserOutAndStopsTheSync() throws Exception {
        String oldToken = MeSession.register("twophones@example.org", "secret1", null);
        MeSession.register("twophones@example.org", "secret1", null);               // a login on another phone
        String uid = saveReadings("twophones@example.org");
        // The cached token is the old one, which the second login replaced.
        BackSharedUtils.cacheString("back_token", oldToken);

        SyncService.getInstance().syncData(uid, oldToken);       // the heart upload gets status "403"

        // The logout cleared the cached user id.
        assertNull(BackSharedUtils.getCacheString("back_user_id"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        boolean exitSent = false;
        // Scans every broadcast sent during the test for the logout action.
        for (Intent i : sent) exitSent |= "com.east.apex.bluetooth.exit.device.account".equals(i.getAction());
        assertTrue("no logout broadcast", exitSent);
        // SpO2 readings are still waiting, so the sync stopped after the heart upload instead of
        // going on to the next kind.
        assertFalse(GreenDaoManager.getInstance().queryUpdate2ServiceOxygen(uid).isEmpty()); // SpO2 was not sent
    }
}
