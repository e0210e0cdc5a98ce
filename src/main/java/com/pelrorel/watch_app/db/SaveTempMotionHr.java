/*
 * Converts a batch of motion heart-rate samples read from the watch into temp rows and inserts
 * them with one batch call. The constructor only stores the list and the owner identifiers, and
 * saveTempMotionHr does all the work from those fields, so calling it twice on one instance builds
 * and inserts the same batch twice.
 */
package com.pelrorel.watch_app.db;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.temp.temp_motion.TempMotionHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionHeart;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SaveTempMotionHr {
    private final String TAG = getClass().getSimpleName();
    List<EABleMotionHeart> motionHeartList;
    String blueName;
    String deviceCode;
    String snNo;
    String userId;

    public SaveTempMotionHr(List<EABleMotionHeart> motionHeartList, String blueName, String deviceCode,
                            String snNo, String userId) {
        this.motionHeartList = motionHeartList;
        this.blueName = blueName;
        this.deviceCode = deviceCode;
        this.snNo = snNo;
        this.userId = userId;
    }

    /**
     * Null or empty input returns without touching the database, and any exception, including one
     * from the insert, is logged and not rethrown, so a failed batch is not saved.
     */
    public void saveTempMotionHr() {
        try {
            if (motionHeartList == null || motionHeartList.isEmpty()) {
                return;
            }

            List<TempMotionHeartData> tempMotionList = new ArrayList<>();
            TempMotionHeartData tempMotionHeartData;
            // Each sample yields one row stamped with the same userId, snNo and watch code;
            // blueName is stored on the instance but never written to a row.
            for (int i = 0; i < motionHeartList.size(); i++) {
                tempMotionHeartData = new TempMotionHeartData();
                // Device stamps are in seconds, and multiplying by the long literal gives
                // milliseconds in long arithmetic, e.g. 1,600,000,000 becomes 1,600,000,000,000,
                // which would not fit in an int.
                tempMotionHeartData.setTime_stamp(motionHeartList.get(i).getStampTime() * 1000L);
                tempMotionHeartData.setHr(motionHeartList.get(i).getHeartRate());
                tempMotionHeartData.setUserId(userId);
                tempMotionHeartData.setSnNo(snNo);
                tempMotionHeartData.setWatchCode(deviceCode);
                tempMotionList.add(tempMotionHeartData);
            }
            if (!tempMotionList.isEmpty()) {
                GreenDaoManager.getInstance().insertBatchTempMotionHeartData(tempMotionList);
            }
        } catch (Exception e) {
            // errors are logged and not rethrown
            Log.e(TAG, "saveTempMotionHr failed to save motion heart-rate batch", e);
        }
    }
}
