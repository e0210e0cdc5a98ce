/*
 * Saves heart, SpO2 and pace readings into the local GreenDao database through the same save
 * classes used for watch data. It then reads them back through UIDataProvider's static queries.
 * Each test takes a fixed epoch second, works out the local midnight of that day and places
 * readings whole hours after it, so one day's millisecond range finds them in any time zone. The
 * tests check per-day grouping, order, filtering by user, and that pace rows keep their flag and
 * sync mark.
 */
package com.pelrorel.watch_app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.hr.SaveHeartData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.watch_app.db.SaveSpo2Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UIDataProviderTest {

    @Test
    public void dataSavedFromTheWatchIsServedToTheScreensThroughTheProvider() {
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        // The UTC midnight of the day minus the zone offset gives local midnight. Example:
        // 1700000000 % 86400 = 80000, so the UTC midnight is 1699920000; in a zone one hour ahead,
        // day becomes 1699916400.
        long day = 1700000000L - 1700000000L % 86400 - java.util.TimeZone.getDefault().getOffset(1700000000000L) / 1000;
        EABleHeartData a = new EABleHeartData(), b = new EABleHeartData();
        a.setTime_stamp(day + 3600);
        a.setHr_value(61);
        b.setTime_stamp(day + 7200);
        b.setHr_value(88);
        // b is passed before a, so the ascending order checked below does not come from the input
        // order.
        new SaveHeartData(Arrays.asList(b, a), "p7", "W1", "SN1").saveData();
        EABleBloodOxygen o = new EABleBloodOxygen();
        o.setTime_stamp(day + 3600);
        o.setBlood_oxygen_value(96);
        new SaveSpo2Data(Collections.singletonList(o), "p7", "W1", "SN1").saveData();

        // The range runs from local midnight to its last millisecond (86400000 - 1), and the whole
        // day comes back as one cache row whose list holds both readings.
        List<HeartDataCache> heart = UIDataProvider.queryHeart(day * 1000, day * 1000 + 86399999, "p7");
        assertEquals(1, heart.size());
        assertEquals(61, heart.get(0).getDataList().get(0).hr_value);
        assertEquals(88, heart.get(0).getDataList().get(1).hr_value);
        BloodOxygenCache spo2 = UIDataProvider.queryNearestOxygen("p7");
        // The 01:00 reading is filed under its day, so the cache's time stamp is the day start in
        // milliseconds.
        assertEquals(day * 1000, spo2.getTime_stamp());
        assertEquals(96, spo2.getBloodDataList().get(0).getBlood_oxygen_value());
    }

    @Test
    public void eachUserIsServedOnlyTheirOwnReadingsOfASharedDay() {
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        long day = 1710000000L - 1710000000L % 86400 - java.util.TimeZone.getDefault().getOffset(1710000000000L) / 1000;
        EABleHeartData mine = new EABleHeartData(), theirs = new EABleHeartData();
        mine.setTime_stamp(day + 3600);
        mine.setHr_value(64);
        theirs.setTime_stamp(day + 5400);
        theirs.setHr_value(90);
        // One user id contains the other, yet the query for q7 must return only its own reading of
        // 64.
        new SaveHeartData(Collections.singletonList(mine), "q7", "W1", "SN1").saveData();
        new SaveHeartData(Collections.singletonList(theirs), "q77", "W2", "SN2").saveData();

        List<HeartDataCache> heart = UIDataProvider.queryHeart(day * 1000, day * 1000 + 86399999, "q7");
        assertEquals(1, heart.size());
        assertEquals(1, heart.get(0).getDataList().size());
        assertEquals(64, heart.get(0).getDataList().get(0).hr_value);
    }

    @Test
    public void aDayHoldingOnlyAnotherUsersReadingsShowsThisUserNoneAndTheLatestIsTheirOwn() {
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        long day = 1720000000L - 1720000000L % 86400 - java.util.TimeZone.getDefault().getOffset(1720000000000L) / 1000;
        EABleHeartData mine = new EABleHeartData(), theirs = new EABleHeartData();
        mine.setTime_stamp(day + 3600);
        mine.setHr_value(66);
        // The other user's reading falls at 01:00 on the next day.
        theirs.setTime_stamp(day + 86400 + 3600);
        theirs.setHr_value(93);
        new SaveHeartData(Collections.singletonList(mine), "r7", "W1", "SN1").saveData();
        new SaveHeartData(Collections.singletonList(theirs), "r77", "W2", "SN2").saveData();

        List<HeartDataCache> nextDay = UIDataProvider.queryHeart((day + 86400) * 1000, (day + 86400) * 1000 + 86399999, "r7");
        // The next day still yields a cache entry for r7, but its list is empty.
        assertTrue(nextDay.get(0).getDataList().isEmpty());
        HeartDataCache latest = UIDataProvider.queryNearestHeart("r7");
        // The latest reading for r7 is its own 66 from the day before, even though 93 is newer.
        assertEquals(66, latest.getDataList().get(0).hr_value);
    }

    @Test
    public void everyStoredPaceRecordIsServedWithItsOwnFlagAndSyncMark() {
        GreenDaoManager.getInstance().initDB(RuntimeEnvironment.getApplication());
        StepPaceDataCache row = new StepPaceDataCache();
        // A ten-minute record, in epoch milliseconds.
        row.setStartTime(1700000000000L);
        row.setEndTime(1700000600000L);
        row.setUserId("p7");
        row.setFlag("2");
        row.setIsNewSync("1");
        row.setDataList(Collections.singletonList(new PaceData()));
        GreenDaoManager.getInstance().insertPaceData(row);

        StepPaceDataCache served = UIDataProvider.queryAllPace().get(0);
        assertEquals("2", served.getFlag());
        assertEquals("1", served.getIsNewSync());
    }
}
