/*
 * Talks to Strava over OkHttp for the watch app's data sync, keeping all lasting state in database
 * rows rather than in this object. stravaSend reads the stored SharedToken and answers 0, 1 or -1.
 * A 1 leads to refreshStravaToken, which saves a new token and ends in the same private upload
 * that uploadData2Strava starts. upload walks the pending SharedMulti rows, turns each into FIT
 * bytes with encodeActivity, posts it through uploadWorkout and writes the returned id back,
 * stopping at the first failure. Both the code exchange and the refresh post form bodies through
 * requestToken.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.base.been.AppToken;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.shared_info.SharedToken;
import com.common.lib.green_db.shared_multi.SharedMulti;
import com.garmin.fit.ActivityMesg;
import com.garmin.fit.BufferEncoder;
import com.garmin.fit.DateTime;
import com.garmin.fit.Event;
import com.garmin.fit.EventType;
import com.garmin.fit.File;
import com.garmin.fit.FileIdMesg;
import com.garmin.fit.Fit;
import com.garmin.fit.LapMesg;
import com.garmin.fit.Manufacturer;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.Sport;
import com.google.gson.Gson;
import com.pelrorel.watch_app.been.StravaActivityUploadResult;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Strava sharing: exchanges the OAuth code for a token, refreshes the token, and uploads the
 * user's workouts that Strava does not have yet (SharedMulti rows with stravaId 0) as FIT files.
 * The token is kept in the user's SharedToken; its expires_at holds the time (in seconds) it was
 * obtained, and failNum counts failed uploads: from 3 on, access counts as lost.
 */
public class StravaManager {

    private static final String TAG = "StravaManager";

    /**
     * Both values are sent as client_id and client_secret in the code exchange and in the refresh
     * request.
     */
    private static final String STRAVA_CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
    private static final String STRAVA_CLIENT_SECRET = "YOUR_STRAVA_CLIENT_SECRET";

    /**
     * Strava's API host; the system property "strava.server" (read at start, like "watch.server")
     * replaces it.
     */
    static String stravaHost = System.getProperty("strava.server", "https://www.strava.com");

    /**
     * Strava access tokens last six hours.
     */
    private static final long TOKEN_LIFETIME_SECONDS = 6 * 60 * 60;

    /**
     * Compared with failNum in stravaSend: a failNum of 2 still allows 0 or 1, but at 3 or more
     * the result is -1.
     */
    private static final int MAX_FAIL = 3;

    /**
     * One client serves every request of this instance: a connection may take up to 20 s, and
     * reads or writes, such as posting a whole FIT file, up to 60 s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Exchanges an authorization code for a token (blocking; call it off the main thread).
     * Returns null when the exchange fails.
     */
    public AppToken getStravaTokenByCode(String code, String userId) {
        // A null or empty code returns null without any network call.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // These are the fields of the authorization_code grant, which requestToken posts to
        // /oauth/token.
        RequestBody body = new FormBody.Builder()
                .add("client_id", STRAVA_CLIENT_ID)
                .add("client_secret", STRAVA_CLIENT_SECRET)
                .add("code", code)
                .add("grant_type", "authorization_code")
                .build();
        AppToken token = requestToken(body);
        // Logs only whether a token came back, never its contents.
        Log.i(TAG, "token by code for " + userId + ": " + (token != null));
        return token;
    }

    /**
     * What the data sync should do about Strava for this user: 0 upload, 1 refresh the token
     * first, -1 nothing (no Strava access, or access lost after repeated failures).
     */
    public int stravaSend(String userId) {
        AppToken token = getToken(userId);
        // Any of three cases gives -1: no stored token, an empty access token, or failNum at
        // MAX_FAIL or above.
        if (token == null || TextUtils.isEmpty(token.access_token) || token.failNum >= MAX_FAIL) {
            return -1;
        }
        // expires_at holds the second the token was obtained, so its age is now minus that value.
        // For example, obtained at 1,000,000 and now 1,021,600 gives 21,600 s, exactly six hours,
        // so the result is 1.
        long now = System.currentTimeMillis() / 1000L;
        if (now - token.expires_at >= TOKEN_LIFETIME_SECONDS) {
            return 1;
        }
        return 0;
    }

    /**
     * Uploads the user's workouts not yet on Strava, on a background thread.
     */
    public void uploadData2Strava(final String userId) {
        // The thread is neither kept nor joined, and the method returns at once. Failures show
        // only in failNum and the log.
        new Thread() {
            @Override
            public void run() {
                upload(userId);
            }
        }.start();
    }

    /**
     * Refreshes the user's token on a background thread, then uploads; a refused refresh counts
     * as a failure.
     */
    public void refreshStravaToken(final String userId) {
        new Thread() {
            @Override
            public void run() {
                // Reads the row inside the thread, so the refresh sends the refresh_token most
                // recently saved.
                SharedToken sharedToken = GreenDaoManager.getInstance().querySharedInfo(userId);
                // With no refresh token there is nothing to send, so it returns without counting a
                // failure.
                if (sharedToken == null || sharedToken.getStravaInfo() == null
                        || TextUtils.isEmpty(sharedToken.getStravaInfo().refresh_token)) {
                    return;
                }
                AppToken old = sharedToken.getStravaInfo();
                RequestBody body = new FormBody.Builder()
                        .add("client_id", STRAVA_CLIENT_ID)
                        .add("client_secret", STRAVA_CLIENT_SECRET)
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", old.refresh_token)
                        .build();
                AppToken token = requestToken(body);
                // A refused or failed refresh raises failNum on the stored token and saves the
                // row. After three such failures stravaSend returns -1.
                if (token == null) {
                    old.failNum++;
                    GreenDaoManager.getInstance().saveSharedInfo(sharedToken);
                    return;
                }
                // A response without a refresh_token keeps the previous one, so the next refresh
                // still has something to send.
                if (TextUtils.isEmpty(token.refresh_token)) {
                    token.refresh_token = old.refresh_token;
                }
                // Stores the time the token was obtained, not its expiry; stravaSend measures the
                // age from this against TOKEN_LIFETIME_SECONDS.
                token.expires_at = System.currentTimeMillis() / 1000L;
                // A new token starts with no failures counted.
                token.failNum = 0;
                sharedToken.setStravaInfo(token);
                GreenDaoManager.getInstance().saveSharedInfo(sharedToken);
                // Runs on this same thread after the save, so upload reads the new access token
                // from the database.
                upload(userId);
            }
        }.start();
    }

    /**
     * Null when the user has no SharedToken row or the row has no Strava info.
     */
    private AppToken getToken(String userId) {
        SharedToken sharedToken = GreenDaoManager.getInstance().querySharedInfo(userId);
        return sharedToken == null ? null : sharedToken.getStravaInfo();
    }

    private AppToken requestToken(RequestBody body) {
        Request request = new Request.Builder().url(stravaHost + "/oauth/token").post(body).build();
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status or an absent body returns null.
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "token request failed: " + response.code());
                return null;
            }
            // Gson maps the JSON onto AppToken; malformed JSON throws a RuntimeException, which
            // the catch below handles.
            AppToken token = new Gson().fromJson(response.body().string(), AppToken.class);
            // A reply with no access_token counts as a failure, the same as an HTTP error.
            if (token == null || TextUtils.isEmpty(token.access_token)) {
                return null;
            }
            return token;
        } catch (IOException | RuntimeException e) {
            // Network errors and parse errors both end in null, so callers check for a single
            // failure value.
            Log.e(TAG, "token request failed: " + e.getMessage());
            return null;
        }
    }

    private void upload(String userId) {
        SharedToken sharedToken = GreenDaoManager.getInstance().querySharedInfo(userId);
        if (sharedToken == null || sharedToken.getStravaInfo() == null) {
            return;
        }
        AppToken token = sharedToken.getStravaInfo();
        // A null or empty list returns without saving the token row.
        List<SharedMulti> workouts = GreenDaoManager.getInstance().getSharedStravaMulti(userId);
        if (workouts == null || workouts.isEmpty()) {
            return;
        }
        // Workouts go one at a time in list order. Each success writes Strava's id into the row
        // and clears failNum.
        for (SharedMulti workout : workouts) {
            long stravaId = uploadWorkout(token.access_token, userId, workout);
            if (stravaId > 0) {
                workout.setStravaId(stravaId);
                // insertSharedMulti writes the row back with its new nonzero stravaId.
                GreenDaoManager.getInstance().insertSharedMulti(workout);
                token.failNum = 0;
            } else {
                // A failure counts once and is saved at once. For example, with five pending
                // workouts where the third fails, two are uploaded and failNum rises by one.
                token.failNum++;
                GreenDaoManager.getInstance().saveSharedInfo(sharedToken);
                // The rest waits for the next sync.
                return;
            }
        }
        // Reached only after every workout uploaded; this saves the cleared failNum.
        GreenDaoManager.getInstance().saveSharedInfo(sharedToken);
    }

    /**
     * Uploads one workout; returns Strava's upload id, or 0 on failure.
     */
    private long uploadWorkout(String accessToken, String userId, SharedMulti workout) {
        byte[] fit = encodeActivity(workout);
        // The sport name becomes the activity title; a null name is sent as an empty string.
        String name = SportUtils.getInstance().getSportName(WatchApplication.getmContext(), workout.getE_type());
        // external_id is userId, an underscore, the begin timestamp and ".fit"; user 42 with begin
        // 5000 gives 42_5000.fit. The file part is named with the same timestamp.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("data_type", "fit")
                .addFormDataPart("external_id", userId + "_" + workout.getBegin_time_stamp() + ".fit")
                .addFormDataPart("name", name == null ? "" : name)
                .addFormDataPart("file", workout.getBegin_time_stamp() + ".fit",
                        RequestBody.create(fit, MediaType.parse("application/octet-stream")))
                .build();
        // The stored access token is sent as a Bearer Authorization header.
        Request request = new Request.Builder()
                .url(stravaHost + "/api/v3/uploads")
                .header("Authorization", "Bearer " + accessToken)
                .post(body)
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "upload failed: " + response.code());
                return 0;
            }
            // Returns the id parsed from the response body, or 0 when parsing yields null.
            StravaActivityUploadResult result = new Gson().fromJson(response.body().string(), StravaActivityUploadResult.class);
            return result == null ? 0 : result.id;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "upload failed: " + e.getMessage());
            return 0;
        }
    }

    /**
     * The workout as a FIT activity file: one session and lap with its totals, and a record at
     * its start and end.
     */
    static byte[] encodeActivity(SharedMulti workout) {
        DateTime start = new DateTime(new Date(workout.getBegin_time_stamp()));
        // Uses the stored end when it is later than begin; otherwise begin plus the duration in
        // seconds. For example, begin 10,000 ms, end 0 and duration 30 give endMs 40,000.
        long endMs = workout.getEnd_time_stamp() > workout.getBegin_time_stamp()
                ? workout.getEnd_time_stamp() : workout.getBegin_time_stamp() + workout.getDuration() * 1000L;
        DateTime end = new DateTime(new Date(endMs));
        // elapsed is the wall time between the two ends in seconds, 30.0 in that example. timer is
        // the stored duration when positive, else elapsed.
        float elapsed = (endMs - workout.getBegin_time_stamp()) / 1000f;
        float timer = workout.getDuration() > 0 ? workout.getDuration() : elapsed;
        Sport sport = SportUtils.getInstance().getSport(workout.getE_type());
        // Calories are stored in small calories.
        int kcal = Math.round(workout.getCalorie() / 1000f);
        // Distances are stored in centimetres; FIT takes metres.

        BufferEncoder encoder = new BufferEncoder(Fit.ProtocolVersion.V2_0);
        // The file id message is written first, with manufacturer DEVELOPMENT and product 0.
        FileIdMesg fileId = new FileIdMesg();
        fileId.setType(File.ACTIVITY);
        fileId.setManufacturer(Manufacturer.DEVELOPMENT);
        fileId.setProduct(0);
        fileId.setTimeCreated(start);
        // The serial is the absolute value of the begin timestamp's last eight digits;
        // 1234567890123 gives 67890123.
        fileId.setSerialNumber(Math.abs(workout.getBegin_time_stamp() % 100000000L));
        encoder.write(fileId);

        // Only two records are written: distance 0 at the start, and the full distance at the end.
        // Stored centimetres are divided by 100, so 523,000 cm becomes 5,230 m.
        RecordMesg first = new RecordMesg();
        first.setTimestamp(start);
        first.setDistance(0f);
        RecordMesg last = new RecordMesg();
        last.setTimestamp(end);
        last.setDistance(workout.getDistance() / 100f);
        // Both records carry the average heart rate when it is above 0.
        if (workout.getAverage_heart_rate() > 0) {
            first.setHeartRate((short) workout.getAverage_heart_rate());
            last.setHeartRate((short) workout.getAverage_heart_rate());
        }
        encoder.write(first);
        encoder.write(last);

        // One lap spans the whole workout and carries the same totals as the session.
        LapMesg lap = new LapMesg();
        lap.setTimestamp(end);
        lap.setStartTime(start);
        lap.setEvent(Event.LAP);
        lap.setEventType(EventType.STOP);
        lap.setSport(sport);
        lap.setTotalElapsedTime(elapsed);
        lap.setTotalTimerTime(timer);
        lap.setTotalDistance(workout.getDistance() / 100f);
        // kcal is the stored calorie value divided by 1000 and rounded, so 245,600 gives 246.
        lap.setTotalCalories(kcal);
        encoder.write(lap);

        SessionMesg session = new SessionMesg();
        session.setTimestamp(end);
        session.setStartTime(start);
        session.setEvent(Event.SESSION);
        session.setEventType(EventType.STOP);
        session.setSport(sport);
        session.setTotalElapsedTime(elapsed);
        session.setTotalTimerTime(timer);
        session.setTotalDistance(workout.getDistance() / 100f);
        session.setTotalCalories(kcal);
        if (workout.getAverage_heart_rate() > 0) {
            session.setAvgHeartRate((short) workout.getAverage_heart_rate());
        }
        if (workout.getAverage_heart_rate_max() > 0) {
            session.setMaxHeartRate((short) workout.getAverage_heart_rate_max());
        }
        // The session points at lap 0 and counts one lap, matching the single LapMesg above.
        session.setFirstLapIndex(0);
        session.setNumLaps(1);
        encoder.write(session);

        // The activity message comes last and names one session.
        ActivityMesg activity = new ActivityMesg();
        activity.setTimestamp(end);
        activity.setTotalTimerTime(timer);
        activity.setNumSessions(1);
        activity.setType(com.garmin.fit.Activity.MANUAL);
        activity.setEvent(Event.ACTIVITY);
        activity.setEventType(EventType.STOP);
        encoder.write(activity);
        // close() ends the FIT stream and returns its bytes.
        return encoder.close();
    }
}
