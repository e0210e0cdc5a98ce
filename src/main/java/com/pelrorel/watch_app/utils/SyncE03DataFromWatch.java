/*
 * Pulls health records from an E03 watch in a fixed chain: multi data, heart rate, sleep, blood
 * oxygen, then daily steps. Each step reads the newest locally cached record for uId through
 * GreenDaoManager, formats its time as a start string, and calls the matching E03Manager sync.
 * Success and failure alike move on to the next step while AppCommon.isBindSuccess holds; once it
 * does not, the chain ends with syncFailed. Only the daily-steps step reports syncSuccess.
 */
package com.pelrorel.watch_app.utils;

import com.common.lib.common.AppCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.pelrorel.watch_app.callback.e03.E03SyncMultiResultListener;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SyncE03DataFromWatch {

    /**
     * May be null; each notification below checks it first.
     */
    E03SyncMultiResultListener e03SyncMultiResultListener;

    public SyncE03DataFromWatch(E03SyncMultiResultListener e03SyncMultiResultListener) {
        this.e03SyncMultiResultListener = e03SyncMultiResultListener;
    }

    /**
     * Set by syncData and read by each step when it queries the cache, so a new syncData call
     * before the chain finishes changes the user that later steps query.
     */
    String uId;

    /**
     * Starts the chain only when bound; otherwise it returns without notifying the listener.
     */
    public void syncData(String uId) {
        this.uId = uId;
        if (AppCommon.isBindSuccess) {
            syncE03MultiData();
        }
    }

    private void syncE03MultiData() {
        // Unlike the later steps, multi data resumes from the cached record's end_time_stamp
        // rather than from its newest list entry.
        MultiDataCache multiDataCache = GreenDaoManager.getInstance().queryLatelyMulti(uId);
        // Stays null when nothing is cached and is passed to syncMultiData as null.
        String formatStartTime = null;
        if (multiDataCache != null) {
            long stamp = multiDataCache.getEnd_time_stamp();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Local-time year followed by zero-padded month, day, hour and minute. For example,
            // hour 9 and minute 5 give "0905", so the string is the year plus eight digits, at
            // minute precision.
            formatStartTime = calendar.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") +
                    (day < 10 ? "0" + day : day + "") + (hour < 10 ? "0" + hour : hour + "")
                    + (minute < 10 ? "0" + minute : minute + "");
        }
        // Both callbacks lead to the heart-rate step, so a failed multi sync does not stop the
        // chain.
        E03Manager.getE03Manager().syncMultiData(formatStartTime, new GeneralCallback() {
            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                // The bind flag is read again because it may have changed while the request was
                // pending; if binding was lost, the chain stops with syncFailed.
                if (AppCommon.isBindSuccess) {
                    syncE03HeartData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (AppCommon.isBindSuccess) {
                    syncE03HeartData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }
        });
    }


    private void syncE03HeartData() {
        //获取上次的心率数据的信息
        HeartDataCache heartDataCache = GreenDaoManager.getInstance().queryLatelyHeart(uId);
        String formatStartTime = null;
        if (heartDataCache != null) {
            List<HeartData> hrCacheList = heartDataCache.getDataList();
            long stamp = 0;
            // With no list entries, the cache's own time_stamp is used. Otherwise the cached list
            // is sorted in place by HeartData's own ordering and the last element's time is taken.
            if (hrCacheList == null || hrCacheList.isEmpty()) {
                stamp = heartDataCache.getTime_stamp();
            } else {
                Collections.sort(hrCacheList);
                HeartData heartData = hrCacheList.get(hrCacheList.size() - 1);
                stamp = heartData.getCurrentTime();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Same year-plus-eight-digits format as the multi step; seconds and milliseconds of
            // the stamp are dropped.
            formatStartTime = calendar.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "") + (hour < 10 ? "0" + hour : hour + "")
                    + (minute < 10 ? "0" + minute : minute + "");
        }
        // Failure and success both continue to sleep data while bound.
        E03Manager.getE03Manager().syncRateData(formatStartTime, new GeneralCallback() {
            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                if (AppCommon.isBindSuccess) {
                    syncE03SleepData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (AppCommon.isBindSuccess) {
                    syncE03SleepData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }

            }
        });
    }

    private void syncE03SleepData() {
        //获取上次的睡眠数据
        SleepDataCache sleepDataCache = GreenDaoManager.getInstance().queryLatelySleep(uId);
        String time = null;
        if (sleepDataCache != null) {
            List<SleepData> sleepCacheList = sleepDataCache.getDataList();
            long stamp = 0;
            // Same fallback as the heart step: the cache time_stamp when the list is empty,
            // otherwise the last SleepData after an in-place sort.
            if (sleepCacheList == null || sleepCacheList.isEmpty()) {
                stamp = sleepDataCache.getTime_stamp();
            } else {
                Collections.sort(sleepCacheList);
                SleepData sleepData = sleepCacheList.get(sleepCacheList.size() - 1);
                stamp = sleepData.getCurrentTime();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            time = calendar.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "") + (hour < 10 ? "0" + hour : hour + "")
                    + (minute < 10 ? "0" + minute : minute + "");
        }
        // Both outcomes move on to blood oxygen while bound.
        E03Manager.getE03Manager().syncSleepData(time, new GeneralCallback() {
            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                if (AppCommon.isBindSuccess) {
                    syncE03OxygenData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (AppCommon.isBindSuccess) {
                    syncE03OxygenData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }
        });
    }

    private void syncE03OxygenData() {
        BloodOxygenCache oxygenCache = GreenDaoManager.getInstance().queryLatelyOxygen(uId);
        String time = null;
        if (oxygenCache != null) {
            long stamp = 0;
            // Oxygen entries come from getBloodDataList; the fallback and sort follow the heart
            // step.
            List<BloodData> bloodCacheList = oxygenCache.getBloodDataList();
            if (bloodCacheList == null || bloodCacheList.isEmpty()) {
                stamp = oxygenCache.getTime_stamp();
            } else {
                Collections.sort(bloodCacheList);
                BloodData bloodData = bloodCacheList.get(bloodCacheList.size() - 1);
                stamp = bloodData.getCurrentTime();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            time = calendar.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "")
                    + (hour < 10 ? "0" + hour : hour + "") + (minute < 10 ? "0" + minute : minute + ""
            );
        }
        // Both outcomes move on to the daily-steps step while bound.
        E03Manager.getE03Manager().syncBloodOxygen(time, new GeneralCallback() {
            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                if (AppCommon.isBindSuccess) {
                    syncE03DailyData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (AppCommon.isBindSuccess) {
                    syncE03DailyData();
                } else {
                    if (e03SyncMultiResultListener != null) {
                        e03SyncMultiResultListener.syncFailed();
                    }
                }
            }
        });
    }

    /**
     * Last step: its callbacks end the chain without checking the bind flag.
     */
    private void syncE03DailyData() {
        //获取最近一次运动数据
        SportDataCache sportDataCache = GreenDaoManager.getInstance().queryLatelySport(uId);
        String time = null;
        if (sportDataCache != null) {
            long stamp = 0;
            List<SportData> sportCacheList = sportDataCache.getDataList();
            if (sportCacheList == null || sportCacheList.isEmpty()) {
                stamp = sportDataCache.getTime_stamp();
            } else {
                Collections.sort(sportCacheList);
                SportData sportData = sportCacheList.get(sportCacheList.size() - 1);
                stamp = sportData.getCurrentTime();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(stamp);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            time = calendar.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "")
                    + (hour < 10 ? "0" + hour : hour + "") + (minute < 10 ? "0" + minute : minute + "");
        }
        E03Manager.getE03Manager().syncDailySteps(time, new GeneralCallback() {
            @Override
            public void mutualFail(int errorCode, String errorMessage) {
                // Only a failure of this step produces syncFailed while bound; failures in earlier
                // steps were passed over.
                if (e03SyncMultiResultListener != null) {
                    e03SyncMultiResultListener.syncFailed();
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                // The only place syncSuccess is reported, reached after each earlier step has
                // returned with either outcome.
                if (e03SyncMultiResultListener != null) {
                    e03SyncMultiResultListener.syncSuccess();
                }
            }
        });
    }
}
