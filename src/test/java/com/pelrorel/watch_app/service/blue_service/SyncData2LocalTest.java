/*
 * Uploads a user's health data to the cloud server through SyncServiceTest and wipes that user's
 * local rows. It then runs SyncData2Local once and checks which tables were refilled and under
 * which day keys. storedDays lists the type and key of rows in seven tables whose user id contains
 * the uid, always in the same table order, so the whole result compares as one string.
 */
package com.pelrorel.watch_app.service.blue_service;

import static org.junit.Assert.assertEquals;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.SyncServiceTest;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.resting.RestingRateCache;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportDataCache;
import com.greendao.gen.DaoSession;
import com.pelrorel.watch_app.MeSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncData2LocalTest {

    @BeforeClass
    public static void startCloud() throws Exception {
        MeSession.server();
    }

    @Test
    public void historyDownloadFillsTheLocalDatabaseOnTheRightDay() throws Exception {
        String uid = SyncServiceTest.saveAndUpload("history@example.org");
        // Both clears are needed for the empty check below: clearAllData leaves sleep score rows,
        // so those are deleted for every user.
        GreenDaoManager.getInstance().clearAllData(uid);
        GreenDaoManager.getSession().getSleepScoreCacheDao().deleteAll(); // clearAllData leaves this table
        // "[]" is an empty list's toString, so nothing of this user remains before the download.
        assertEquals("[]", storedDays(uid));

        // run() is called directly, so its body executes on the test thread.
        new SyncData2Local(false).run();

        // Every key equals yesterday's except sleep's, which is 6 hours earlier because a night is
        // filed from 18:00 of the evening before. Example: a day key D gives a sleep key of D -
        // 21600000.
        long day = SyncServiceTest.yesterday();
        assertEquals("[heart " + day + ", spo2 " + day + ", stress " + day + ", score " + day + ", steps " + day
                + ", resting " + day + ", sleep " + (day - 6 * 3600 * 1000) + "]", storedDays(uid));
    }

    /** The day keys of the user's heart, SpO2, stress, sleep-score, step, resting-heart and sleep (night from 18:00) rows. */
    private static String storedDays(String uid) {
        DaoSession s = GreenDaoManager.getSession();
        List<String> days = new ArrayList<>();
        // A row counts for the user when its user id contains the uid, not only when it equals it.
        for (HeartDataCache c : s.getHeartDataCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("heart " + c.getTime_stamp());
        for (BloodOxygenCache c : s.getBloodOxygenCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("spo2 " + c.getTime_stamp());
        for (PressDataCache c : s.getPressDataCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("stress " + c.getTime_stamp());
        for (SleepScoreCache c : s.getSleepScoreCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("score " + c.getTimeStamp());
        for (SportDataCache c : s.getSportDataCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("steps " + c.getTime_stamp());
        for (RestingRateCache c : s.getRestingRateCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("resting " + c.getTime_stamp());
        for (SleepDataCache c : s.getSleepDataCacheDao().loadAll()) if (c.getUserId().contains(uid)) days.add("sleep " + c.getTime_stamp());
        return days.toString();
    }
}
