/*
 * Loads, on a background thread, the sleep session that UIDataProvider.queryNearestSleep returns
 * for a user and publishes it through sleepMutable, reduced to one watch's records; queryPerson
 * separately loads the user profile into personMutable. getSleepInfo applies the same per-session
 * watch filtering as the range queries, but posts a single SleepDataCache or null instead of a
 * list. Each call interrupts and replaces the previous worker of its kind, and onCleared
 * interrupts both.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepModel extends ViewModel {
    public MutableLiveData<SleepDataCache> sleepMutable = new MutableLiveData<>();
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    /**
     * Starts the load and returns at once. A non-empty code keeps only that watch's records,
     * ignoring case; otherwise the watch whose first sorted record has the largest positive
     * currentTime is chosen. Every path reaches exactly one post: a cache with at least one
     * record, or null.
     */
    public void getSleepInfo(String userId, String code) {
        // Posting is not tied to mThread, so a replaced worker that is still running posts its own
        // result when it finishes.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SleepDataCache cache = UIDataProvider.queryNearestSleep(userId);
                if (cache == null || cache.getDataList() == null || cache.getDataList().isEmpty()) {
                    if (sleepMutable != null) {
                        sleepMutable.postValue(null);
                    }

                } else {
                    List<SleepData> sleepData = cache.getDataList();
                    // Sorted in place by SleepData's natural order, so index 0 below is the record
                    // that sorts first.
                    Collections.sort(sleepData);
                    if (!TextUtils.isEmpty(code)) {
                        List<SleepData> datas = new ArrayList<>();
                        for (int j = 0; j < sleepData.size(); j++) {
                            String watchCode = sleepData.get(j).getWatchCode();
                            // equalsIgnoreCase is false for a null watchCode, so records without a
                            // code never match.
                            if (code.equalsIgnoreCase(watchCode)) {
                                datas.add(sleepData.get(j));
                            }
                        }
                        if (!datas.isEmpty()) {
                            SleepDataCache sleepDataCache = new SleepDataCache();
                            sleepDataCache.setCode(code);
                            sleepDataCache.setUserId(datas.get(0).getUserId());
                            sleepDataCache.setDataList(datas);
                            sleepDataCache.setTime_stamp(cache.getTime_stamp());
                            if (sleepMutable != null) {
                                sleepMutable.postValue(sleepDataCache);
                            }
                        } else {
                            // The session has no record from the requested watch, so null is
                            // posted rather than an empty cache.
                            if (sleepMutable != null) {
                                sleepMutable.postValue(null);
                            }
                        }
                    } else {
                        // Records are grouped by exact watch code, skipping null or empty codes;
                        // keys are case-sensitive.
                        Map<String, List<SleepData>> mapInfo = new HashMap<>();
                        for (int j = 0; j < sleepData.size(); j++) {
                            String watchCode = sleepData.get(j).getWatchCode();
                            if (!TextUtils.isEmpty(watchCode)) {
                                if (mapInfo.isEmpty()) {
                                    List<SleepData> list1 = new ArrayList<>();
                                    list1.add(sleepData.get(j));
                                    mapInfo.put(watchCode, list1);
                                } else {
                                    if (mapInfo.keySet().contains(watchCode)) {
                                        List<SleepData> list1 = mapInfo.get(watchCode);
                                        list1.add(sleepData.get(j));
                                    } else {
                                        List<SleepData> list1 = new ArrayList<>();
                                        list1.add(sleepData.get(j));
                                        mapInfo.put(watchCode, list1);
                                    }
                                }

                            }
                        }
                        if (!mapInfo.isEmpty()) {
                            // pick the watch whose first record is the most recent
                            String codeStr = null;
                            // The test is a strict > starting from 0, so only a positive
                            // currentTime can select a group. Example: first records at 300 for
                            // watch A and 0 for watch B choose A; if both were 0, codeStr stays
                            // null and null is posted.
                            long lastTime = 0;
                            for (String key : mapInfo.keySet()) {
                                Collections.sort(mapInfo.get(key));
                                long tmp = mapInfo.get(key).get(0).getCurrentTime();
                                if (tmp > lastTime) {
                                    lastTime = tmp;
                                    codeStr = key;
                                }
                            }
                            if (!TextUtils.isEmpty(codeStr)) {
                                SleepDataCache sleepDataCache = new SleepDataCache();
                                sleepDataCache.setCode(mapInfo.get(codeStr).get(0).getWatchCode());
                                sleepDataCache.setUserId(mapInfo.get(codeStr).get(0).getUserId());
                                sleepDataCache.setDataList(mapInfo.get(codeStr));
                                sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                if (sleepMutable != null) {
                                    sleepMutable.postValue(sleepDataCache);
                                }
                            } else {
                                if (sleepMutable != null) {
                                    sleepMutable.postValue(null);
                                }
                            }
                        } else {
                            // Every record lacked a watch code, so no watch can be chosen.
                            if (sleepMutable != null) {
                                sleepMutable.postValue(null);
                            }
                        }
                    }
                }
            }
        };
        mThread.start();
    }
    /**
     * Worker of the latest queryPerson call; replacing it only interrupts the old one.
     */
    Thread pThread;
    public void queryPerson() {
        if (pThread != null) {
            pThread.interrupt();
            pThread = null;
        }
        pThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person query = UIDataProvider.getUserInfo();

                if (personMutable != null) {
                    personMutable.postValue(query);
                }
            }
        };
        pThread.start();
    }
    /**
     * Worker of the latest getSleepInfo call; only getSleepInfo and onCleared assign and read it.
     */
    Thread mThread;
    @Override
    protected void onCleared() {
        // Interrupts both workers and drops their references.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (pThread != null) {
            pThread.interrupt();
            pThread = null;
        }
        super.onCleared();
    }
}
