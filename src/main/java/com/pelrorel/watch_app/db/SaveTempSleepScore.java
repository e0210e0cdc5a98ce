/*
 * Builds a batch of temp sleep-score rows from the device list and inserts it in one call through
 * the shared database manager. Each row takes the score and the start and end stamps of its sleep
 * period, plus the constructor's user, serial and watch code. Nothing happens for a null or empty
 * list.
 */
package com.pelrorel.watch_app.db;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_score.TempSleepScore;
import com.pelrorel.taihe_bluetooth.model.EABleSleepScore;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns device sleep scores into temp rows with start and end converted to milliseconds; blueName
 * is kept but unused, and any exception is logged.
 */
public class SaveTempSleepScore {
    private final String TAG = getClass().getSimpleName();
    String blueName;
    String deviceCode;
    String snNo;
    String userId;
    List<EABleSleepScore> sleepScoreList;

    public SaveTempSleepScore(String blueName, String deviceCode, String snNo,
                              String userId, List<EABleSleepScore> sleepScoreList) {
        this.blueName = blueName;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        this.userId = userId;
        this.sleepScoreList = sleepScoreList;
    }

    public void saveTempSleepScore() {
        try {
            if (sleepScoreList == null || sleepScoreList.isEmpty()) {
                return;
            }

            List<TempSleepScore> tempSleepScoreList = new ArrayList<>();
            TempSleepScore tempSleepScore;
            for (int i = 0; i < sleepScoreList.size(); i++) {
                tempSleepScore = new TempSleepScore();
                tempSleepScore.setSleepScore(sleepScoreList.get(i).getSleepScore());
                // Both ends of the period are device seconds scaled by 1000 in long arithmetic,
                // e.g. a 28,800-second span is still 28,800,000 ms long after conversion.
                tempSleepScore.setEndTimeStamp(sleepScoreList.get(i).getEndTime() * 1000L);
                tempSleepScore.setSnNo(snNo);
                tempSleepScore.setStartTimeStamp(sleepScoreList.get(i).getStartTime() * 1000L);
                tempSleepScore.setUserId(userId);
                tempSleepScore.setWatchCode(deviceCode);
                tempSleepScoreList.add(tempSleepScore);
            }
            if (!tempSleepScoreList.isEmpty()) {
                GreenDaoManager.getInstance().insertBatchTempSleepScore(tempSleepScoreList);
            }
        } catch (Exception e) {
            // The exception and its stack trace go to logcat only, not to the log file that the
            // other savers write to.
            Log.e(TAG, "saveTempSleepScore failed", e);
        }
    }
}
