/*
 * Exercises the local health store and its upload to the cloud. Readings are saved the way a watch
 * sync saves them, then SyncService.syncData uploads them, and the tests check both the cloud's
 * recorded uploads and the rows left waiting. Other cases cover a guest account whose data must
 * not leave the phone, and the migration of old step-frequency rows into one row per day. They
 * also cover how a day row's comma-joined user list grows when a second user saves the same day.
 * GreenDaoManager keeps one static session, so tests that need an empty database reopen it first
 * through freshDb.
 */
package com.common.lib.green_db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.lib.green_db.freq.SaveFreqData;
import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.utils.BackSharedUtils;
import com.google.gson.JsonObject;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleRestingRateData;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;
import com.pelrorel.taihe_bluetooth.model.EABleStepData;
import com.pelrorel.taihe_bluetooth.model.EABleStressData;
import com.pelrorel.taihe_bluetooth.model.enumeration.SleepMode;
import com.pelrorel.taihe_bluetooth.model.enumeration.StressType;
import com.pelrorel.watch_app.MeSession;
import com.pelrorel.watch_app.db.SaveDailyData;
import com.pelrorel.watch_app.db.SaveRestingHeart;
import com.pelrorel.watch_app.db.SaveSleepData;
import com.pelrorel.watch_app.db.SaveSleepScoreData;
import com.pelrorel.watch_app.db.SaveSpo2Data;
import com.pelrorel.watch_app.db.SaveStressData;
import com.pelrorel.watch_app.db.SaveTempSleep;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    /**
     * Server shared by every test in the class; uploads from all of them collect in its state, so
     * each test uses its own account.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = MeSession.server();
    }

    /** Local midnight (ms) of yesterday: the day the saved readings fall on. */
    public static long yesterday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Logs in, saves a night's sleep and one reading of heart rate, SpO2, stress, sleep score, steps and resting heart rate at 10:00 yesterday as a watch sync does, and uploads. */
    public static String saveAndUpload(String account) throws Exception {
        String token = MeSession.register(account, "secret1", null);
        String uid = MeSession.server().state().account(account).id;
        // The user id and token are cached under the keys the app reads back, so the saved rows
        // and the sync belong to this account.
        BackSharedUtils.cacheString("back_user_id", uid);
        BackSharedUtils.cacheString("back_token", token);
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        // Seconds, not milliseconds: yesterday's midnight in ms is divided by 1000, and 10 * 3600
        // = 36000 s is added, giving 10:00 yesterday.
        long at = yesterday() / 1000 + 10 * 3600;
        EABleHeartData hr = new EABleHeartData();
        hr.setTime_stamp(at);
        hr.setHr_value(72);
        new SaveHeartData(Collections.singletonList(hr), uid, "W1", "SN1").saveData();
        EABleBloodOxygen spo2 = new EABleBloodOxygen();
        spo2.setTime_stamp(at);
        spo2.setBlood_oxygen_value(97);
        new SaveSpo2Data(Collections.singletonList(spo2), uid, "W1", "SN1").saveData();
        EABleStressData stress = new EABleStressData();
        stress.setTime_stamp(at);
        stress.setStess_value(40);
        stress.setE_type(StressType.stress_normal);
        new SaveStressData(Collections.singletonList(stress), uid, "W1", "SN1").saveData();
        EABleSleepScore score = new EABleSleepScore();
        score.setStartTime(at);
        score.setEndTime(at + 3600);
        score.setSleepScore(81);
        new SaveSleepScoreData(Collections.singletonList(score), uid, "W1", "SN1").saveData();
        EABleSportData steps = new EABleSportData();
        steps.setTime_stamp(at);
        steps.setSteps(1200);
        steps.setDistance(900);
        steps.setCalorie(50);
        steps.setDuration(600);
        new SaveDailyData(Collections.singletonList(steps), uid, "W1", "SN1").saveData();
        EABleRestingRateData resting = new EABleRestingRateData();
        resting.setTime_stamp(at);
        resting.setHr_value(55);
        new SaveRestingHeart(Collections.singletonList(resting), uid, "W1", "SN1").saveData();
        List<EABleSleepData> night = new ArrayList<>();
        SleepMode[] stages = {SleepMode.light, SleepMode.deep, SleepMode.quit};
        for (int i = 0; i < stages.length; i++) {
            EABleSleepData d = new EABleSleepData();
            d.setTime_stamp(yesterday() / 1000 + 3600 + i * 7200);   // 01:00, 03:00, 05:00 yesterday
            d.setE_sleep_node(stages[i]);
            night.add(d);
        }
        // The raw stage nodes are stored first, and the SaveSleepData call after it has the nodes
        // of the night in the store when it runs.
        new SaveTempSleep(night, uid, "W1", "SN1").saveTempSleep();
        new SaveSleepData(uid, "W1", "SN1").saveData();
        // A single sync call uploads every kind saved above with the login token.
        SyncService.getInstance().syncData(uid, token);
        return uid;
    }

    @Test
    public void savedHealthDataIsUploadedToTheCloudAndMarkedSynced() throws Exception {
        String uid = saveAndUpload("upload@example.org");
        // Every kind listed here was saved once above, so each must show exactly one upload.
        for (String kind : new String[]{"dataHeartrate", "dataBloodoxygen", "dataPressure", "dataSleepScore", "dataStep",
                "dataRestingHeartRate"}) {
            List<JsonObject> up = cloud.state().uploads("upload@example.org", kind);
            assertEquals(kind, 1, up.size());
            // reportDatetime is the start of the reading's day in seconds, not the 10:00 reading
            // time, so readings are reported per day.
            assertEquals(kind, yesterday() / 1000, up.get(0).get("reportDatetime").getAsLong());
        }
        // Sleep is only counted; its report time is not compared.
        assertEquals(1, cloud.state().uploads("upload@example.org", "dataSleep").size());
        List<?> unsent = GreenDaoManager.getInstance().queryUpdate2ServiceHeart(uid);
        // Both null and an empty list are accepted as "nothing left to upload".
        assertTrue("rows still waiting for upload: " + unsent, unsent == null || unsent.isEmpty());
    }

    @Test
    public void aGuestsDataStaysOnThePhone() throws Exception {
        String token = MeSession.register("guest-host@example.org", "secret1", null);
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        // The guest id has a fixed prefix with the current time appended, so each run gets a
        // distinct guest.
        String guest = "tourist_id" + System.currentTimeMillis();
        BackSharedUtils.cacheString("back_user_id", guest);
        EABleHeartData hr = new EABleHeartData();
        hr.setTime_stamp(yesterday() / 1000 + 3600);
        hr.setHr_value(66);
        new SaveHeartData(Collections.singletonList(hr), guest, "W1", "SN1").saveData();

        // The token is a real login, so an empty upload list below comes from the guest id and not
        // from a rejected token.
        SyncService.getInstance().syncData(guest, token);

        assertTrue(cloud.state().uploads("guest-host@example.org", "dataHeartrate").isEmpty());
        // The reading is still stored under the guest, so nothing was deleted in place of being
        // uploaded.
        assertEquals(1, GreenDaoManager.getInstance().queryAllHeart(guest).size());
    }

    @Test
    public void oldStepFrequencyRowsWithoutSerialAreMigratedOnSync() throws Exception {
        freshDb();
        com.greendao.gen.StepFreqDataCacheDao dao = GreenDaoManager.getSession().getStepFreqDataCacheDao();
        long day = yesterday();
        long hour = 3600 * 1000L;
        // two old-format rows of yesterday, one from a known watch, one with no serial and no matching multi-sport row
        dao.insert(new StepFreqDataCache(day + 11 * hour, day + 12 * hour, freq(day + 11 * hour, "7", "W1", "SN1"), "7", "W1", "SN1", "1", null, false));
        // The same shape, for 09:00 to 10:00, with every user, watch and serial field null.
        dao.insert(new StepFreqDataCache(day + 9 * hour, day + 10 * hour, freq(day + 9 * hour, null, null, null), null, null, null, "1", null, false));
        // and a day row already in the new layout that has no serial either
        dao.insert(new StepFreqDataCache(day, day + 24 * hour - 1, freq(day + 8 * hour, null, null, null), null, null, null, "1", "1", false));

        // No user and no token: the migration is expected to run even when there is nothing to
        // upload.
        SyncService.getInstance().syncData(null, null);

        // The merged result lives in the row keyed by midnight.
        StepFreqDataCache merged = dao.load(day);
        List<Long> times = new ArrayList<>();
        for (StepFreqData d : merged.getDataList()) times.add(d.getCurrentTime());
        // The readings end up in time order, 08:00, 09:00, 11:00, although the old rows were
        // inserted with 11:00 first.
        assertEquals(Arrays.asList(day + 8 * hour, day + 9 * hour, day + 11 * hour), times);
        // Both old per-hour rows must be removed once their readings are merged into the day row.
        assertNull(dao.load(day + 11 * hour));
        assertNull(dao.load(day + 9 * hour));
    }

    @Test
    public void aUserWhoseIdIsPartOfAnotherKeepsTheDaysStepFrequency() throws Exception {
        freshDb();
        long at = yesterday() / 1000 + 10 * 3600;
        // User "12" saves first, so the day row starts with that id.
        new SaveFreqData(new ArrayList<>(Collections.singletonList(step(at))), "12", "W1", "SN1").saveData();
        // "2" is a substring of "12", so the comma-joined user list must be matched by whole ids
        // for "2" to be appended as its own entry.
        new SaveFreqData(new ArrayList<>(Collections.singletonList(step(at + 3600))), "2", "W1", "SN1").saveData();

        // The key is yesterday's midnight in ms, although the readings were given in seconds.
        StepFreqDataCache day = GreenDaoManager.getSession().getStepFreqDataCacheDao().load(yesterday());
        assertArrayEquals(new String[]{"12", "2"}, day.getUserId().split(","));
    }

    @Test
    public void aHeartDayResentByTheWatchKeepsTheUserWhoSavedItFirst() throws Exception {
        freshDb();
        EABleHeartData hr = new EABleHeartData();
        hr.setTime_stamp(yesterday() / 1000 + 10 * 3600);
        hr.setHr_value(72);
        new SaveHeartData(new ArrayList<>(Collections.singletonList(hr)), "u1", "W1", "SN1").saveData();
        // The very same reading sent again under a second user; the day row keeps "u1" first and
        // adds "u2".
        new SaveHeartData(new ArrayList<>(Collections.singletonList(hr)), "u2", "W1", "SN1").saveData();

        HeartDataCache day = GreenDaoManager.getSession().getHeartDataCacheDao().load(yesterday());
        assertArrayEquals(new String[]{"u1", "u2"}, day.getUserId().split(","));
    }

    /** This test's own database: the session is static, so drop the one a previous test opened. */
    private static void freshDb() {
        org.robolectric.util.ReflectionHelpers.setStaticField(GreenDaoManager.class, "mSession", null);
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds one step-frequency reading of 100 at the given ms time, inside an ArrayList so the
     * list stays mutable, unlike the singleton list it wraps.
     */
    private static List<StepFreqData> freq(long time, String userId, String watchCode, String snNo) {
        StepFreqData d = new StepFreqData();
        d.setCurrentTime(time);
        d.setStepFreq(100);
        d.setUserId(userId);
        d.setWatchCode(watchCode);
        d.setSnNo(snNo);
        return new ArrayList<>(Collections.singletonList(d));
    }

    /**
     * One step reading whose time is in seconds, with a step frequency of 110.
     */
    private static EABleStepData step(long seconds) {
        EABleStepData s = new EABleStepData();
        s.setTime_stamp(seconds);
        s.setStep_freq_value(110);
        return s;
    }
}
