/*
 * Loads a user's sleep records for four separate time ranges, one per public method, on background
 * threads and publishes each range's result to its own LiveData. Each method asks
 * UIDataProvider.querySleep for the sessions between the given start and end times, reduces every
 * returned session to the records of a single watch, and posts the resulting list or null. A call
 * replaces the previous worker for the same range, and the worker compares itself with that
 * range's thread field before posting, so only the newest query for a range delivers a value.
 * queryPerson loads the user profile independently, and onCleared interrupts and forgets every
 * worker when the ViewModel is destroyed.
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

/**
 * Observers read results from the public LiveData fields; the get...Info methods and queryPerson
 * only start a worker and return at once.
 */
public class SleepFragmentModel extends ViewModel {
    /**
     * Result of getLastSleepInfo: one SleepDataCache per session that kept at least one record
     * after watch filtering, or null when nothing was kept; an empty list is never posted, because
     * the empty case posts null.
     */
    public MutableLiveData<List<SleepDataCache>> sleepMutable = new MutableLiveData<>();
    /**
     * Result of getWeekSleepInfo, with the same null-instead-of-empty rule as sleepMutable.
     */
    public MutableLiveData<List<SleepDataCache>> weekSleepMutable = new MutableLiveData<>();
    /**
     * Result of getMonthSleepInfo, with the same null-instead-of-empty rule as sleepMutable.
     */
    public MutableLiveData<List<SleepDataCache>> monthSleepMutable = new MutableLiveData<>();
    /**
     * Result of getYearSleepInfo, with the same null-instead-of-empty rule as sleepMutable.
     */
    public MutableLiveData<List<SleepDataCache>> yearSleepMutable = new MutableLiveData<>();

    /**
     * Receives whatever UIDataProvider.getUserInfo returns, posted without any check, so a null
     * from that call reaches observers as null.
     */
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    /**
     * Worker of the latest getLastSleepInfo call. It is volatile because the worker reads it from
     * its own thread to decide whether it is still current, while the calling thread reassigns it.
     */
    volatile Thread mThread;
    /**
     * Starts a query for sessions between startTime and endTime and returns immediately; the
     * result arrives later through sleepMutable. A non-empty code keeps only records from that
     * watch, ignoring case; an empty or null code keeps, per session, the records of one
     * automatically chosen watch.
     */
    public void getLastSleepInfo(String userId, long startTime, long endTime, String code) {
        // The old worker is interrupted and dropped, but its run body never checks the interrupt
        // flag; what silences it is the identity check before each post, which fails once this
        // field points at the new thread.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on the worker thread; querySleep decides which sessions fall in the time
                // range and belong to the user.
                List<SleepDataCache> list = UIDataProvider.querySleep(startTime, endTime, userId);
                // No sessions at all: null is published so observers clear their view instead of
                // keeping the previous range's data.
                if (list == null || list.isEmpty()) {
                    // Only the current worker may publish; a superseded worker, or one still
                    // running after onCleared nulled the field, drops its result.
                    if (Thread.currentThread() == mThread && sleepMutable != null) {
                        sleepMutable.postValue(null);
                    }

                } else {
                    // Collects one new SleepDataCache per input session that still has records
                    // after filtering; the input caches themselves are never added.
                    List<SleepDataCache> sleepDataCaches = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SleepDataCache cache = list.get(i);
                        // Sessions that are null or carry no records are skipped and produce no
                        // entry.
                        if (cache != null && cache.getDataList() != null && !cache.getDataList().isEmpty()) {
                            List<SleepData> sleepData = cache.getDataList();
                            // Sorts the list getDataList returns, in place, by SleepData's natural
                            // ordering; the filtered and grouped lists built below keep this
                            // order, so index 0 is the record that sorts first.
                            Collections.sort(sleepData);
                            // A specific watch was requested: only matching records are kept.
                            // equalsIgnoreCase returns false for a null watchCode, so records
                            // without a code are dropped here.
                            if (!TextUtils.isEmpty(code)) {
                                List<SleepData> datas = new ArrayList<>();
                                for (int j = 0; j < sleepData.size(); j++) {
                                    String watchCode = sleepData.get(j).getWatchCode();
                                    if (code.equalsIgnoreCase(watchCode)) {
                                        datas.add(sleepData.get(j));
                                    }
                                }
                                // A session with no record from the requested watch contributes
                                // nothing rather than an empty cache.
                                if (!datas.isEmpty()) {
                                    // The new cache takes the requested code as passed in, not the
                                    // record's spelling, plus the user id of its first kept record
                                    // and the source session's time stamp.
                                    SleepDataCache sleepDataCache = new SleepDataCache();
                                    sleepDataCache.setCode(code);
                                    sleepDataCache.setUserId(datas.get(0).getUserId());
                                    sleepDataCache.setDataList(datas);
                                    sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                    sleepDataCaches.add(sleepDataCache);
                                }
                            } else {
                                // No watch was requested: this session's records are grouped by
                                // watch code. Keys are case-sensitive here, unlike the filter
                                // above, so codes that differ only in case form separate groups;
                                // records with a null or empty code are ignored.
                                Map<String, List<SleepData>> mapInfo = new HashMap<>();
                                for (int j = 0; j < sleepData.size(); j++) {
                                    String watchCode = sleepData.get(j).getWatchCode();
                                    if (!TextUtils.isEmpty(watchCode)) {
                                        // Both branches end with one list per distinct code; the
                                        // isEmpty test only skips the key lookup for the first
                                        // record.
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
                                    // Starts at 0 and the test is strictly greater, so a group
                                    // whose first record has a currentTime of 0 or less can never
                                    // win, and on equal times the key met first in HashMap
                                    // iteration order is kept. Example: groups A and B whose first
                                    // records have currentTime 100 and 150 take A first, then B
                                    // because 150 > 100, so B is chosen.
                                    long lastTime = 0;
                                    for (String key : mapInfo.keySet()) {
                                        // Each group is sorted again so that index 0 is the record
                                        // that sorts first within that watch.
                                        Collections.sort(mapInfo.get(key));
                                        long tmp = mapInfo.get(key).get(0).getCurrentTime();
                                        if (tmp > lastTime) {
                                            lastTime = tmp;
                                            codeStr = key;
                                        }
                                    }
                                    // codeStr stays null when no group's first record had a
                                    // positive time; the session is then skipped.
                                    if (!TextUtils.isEmpty(codeStr)) {
                                        SleepDataCache sleepDataCache = new SleepDataCache();
                                        // The code comes from the record itself, which equals the
                                        // map key codeStr.
                                        sleepDataCache.setCode(mapInfo.get(codeStr).get(0).getWatchCode());
                                        sleepDataCache.setUserId(mapInfo.get(codeStr).get(0).getUserId());
                                        sleepDataCache.setDataList(mapInfo.get(codeStr));
                                        // Only one watch's records survive per session; records
                                        // from other watches in the same session are not
                                        // published.
                                        sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                        sleepDataCaches.add(sleepDataCache);
                                    }
                                }
                            }
                        }
                    }
                    // An empty outcome is posted as null, the same as an empty query, so observers
                    // only need to handle null or a non-empty list.
                    if (sleepDataCaches.isEmpty()) {
                        if (Thread.currentThread() == mThread && sleepMutable != null) {
                            sleepMutable.postValue(null);
                        }
                    } else {
                        // postValue is needed because this runs off the main thread; LiveData
                        // hands the list to observers on the main thread.
                        if (Thread.currentThread() == mThread && sleepMutable != null) {
                            sleepMutable.postValue(sleepDataCaches);
                        }
                    }
                }
            }
        };
        // The thread is stored in mThread before it starts, so its identity check sees itself as
        // current unless a newer call or onCleared replaces the field.
        mThread.start();
    }

    /**
     * Worker of the latest getWeekSleepInfo call; it plays the same role for weekSleepMutable that
     * mThread plays for sleepMutable, independently of the other ranges.
     */
    volatile Thread weekThread;
    /**
     * Same pipeline as getLastSleepInfo for the week range, writing to weekSleepMutable. Each
     * range has its own thread field, so a week query never cancels or silences a day, month or
     * year query running in parallel.
     */
    public void getWeekSleepInfo(String userId, long startTime, long endTime, String code) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }
        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SleepDataCache> list = UIDataProvider.querySleep(startTime, endTime, userId);
                if (list == null || list.isEmpty()) {
                    if (Thread.currentThread() == weekThread && weekSleepMutable != null) {
                        weekSleepMutable.postValue(null);
                    }

                } else {
                    List<SleepDataCache> sleepDataCaches = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SleepDataCache cache = list.get(i);
                        if (cache != null && cache.getDataList() != null && !cache.getDataList().isEmpty()) {
                            List<SleepData> sleepData = cache.getDataList();
                            Collections.sort(sleepData);

                            // Example with code "ab": records coded "AB", "ab" and null keep the
                            // first two, and the new cache's code is "ab" as passed in.
                            if (!TextUtils.isEmpty(code)) {
                                List<SleepData> sleepDataList = new ArrayList<>();
                                for(int j = 0;j<sleepData.size();j++){
                                    String watchCode = sleepData.get(j).getWatchCode();
                                    if (code.equalsIgnoreCase(watchCode)){
                                        sleepDataList.add(sleepData.get(j));
                                    }
                                }
                                if (!sleepDataList.isEmpty()){
                                    SleepDataCache sleepDataCache = new SleepDataCache();
                                    sleepDataCache.setCode(code);
                                    sleepDataCache.setUserId(sleepDataList.get(0).getUserId());
                                    sleepDataCache.setDataList(sleepDataList);
                                    sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                    sleepDataCaches.add(sleepDataCache);
                                }
                            }else {
                                // Example: records coded X, Y, X plus one with an empty code give
                                // X two records and Y one; the empty-coded record is dropped.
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
                                        sleepDataCaches.add(sleepDataCache);
                                    }
                                }
                            }
                        }
                    }
                    if (sleepDataCaches.isEmpty()) {
                        // The identity check is against weekThread, not mThread: only a newer week
                        // query or onCleared can suppress this post.
                        if (Thread.currentThread() == weekThread && weekSleepMutable != null) {
                            weekSleepMutable.postValue(null);
                        }
                    } else {
                        if (Thread.currentThread() == weekThread && weekSleepMutable != null) {
                            weekSleepMutable.postValue(sleepDataCaches);
                        }
                    }
                }
            }
        };
        weekThread.start();

    }

    /**
     * Worker of the latest getMonthSleepInfo call, replaced on each new month query and cleared in
     * onCleared.
     */
    volatile Thread monthThread;
    /**
     * Month-range copy of the same pipeline. The session handling matches the day, week and year
     * versions line for line, so a change to the watch filtering or selection rule has to be made
     * in all four methods to keep the ranges consistent.
     */
    public void getMonthSleepInfo(String userId, long startTime, long endTime, String code) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }
        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SleepDataCache> list = UIDataProvider.querySleep(startTime, endTime, userId);
                if (list == null || list.isEmpty()) {
                    if (Thread.currentThread() == monthThread && monthSleepMutable != null) {
                        monthSleepMutable.postValue(null);
                    }

                } else {
                    List<SleepDataCache> sleepDataCaches = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SleepDataCache cache = list.get(i);
                        // Each session yields at most one output cache, so the posted list is
                        // never longer than the list querySleep returned.
                        if (cache != null && cache.getDataList() != null && !cache.getDataList().isEmpty()) {
                            List<SleepData> sleepData = cache.getDataList();
                            Collections.sort(sleepData);

                            if (!TextUtils.isEmpty(code)) {
                                List<SleepData> sleepDataList = new ArrayList<>();
                                for(int j = 0;j<sleepData.size();j++){
                                    String watchCode = sleepData.get(j).getWatchCode();
                                    if (code.equalsIgnoreCase(watchCode)){
                                        sleepDataList.add(sleepData.get(j));
                                    }
                                }
                                if (!sleepDataList.isEmpty()){
                                    SleepDataCache sleepDataCache = new SleepDataCache();
                                    sleepDataCache.setCode(code);
                                    sleepDataCache.setUserId(sleepDataList.get(0).getUserId());
                                    sleepDataCache.setDataList(sleepDataList);
                                    sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                    sleepDataCaches.add(sleepDataCache);
                                }
                            }else {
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
                                    long lastTime = 0;
                                    // HashMap iteration order is unspecified; it affects the
                                    // choice only when two groups tie on currentTime.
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
                                        sleepDataCaches.add(sleepDataCache);
                                    }
                                }
                            }
                        }
                    }
                    if (sleepDataCaches.isEmpty()) {
                        if (Thread.currentThread() == monthThread && monthSleepMutable != null) {
                            monthSleepMutable.postValue(null);
                        }
                    } else {
                        if (Thread.currentThread() == monthThread && monthSleepMutable != null) {
                            monthSleepMutable.postValue(sleepDataCaches);
                        }
                    }
                }
            }
        };
        monthThread.start();

    }

    /**
     * Worker of the latest getYearSleepInfo call, replaced on each new year query and cleared in
     * onCleared.
     */
    volatile Thread yearThread;
    /**
     * Year-range version of the same pipeline. The result is still one entry per session in the
     * range, not a yearly total; no aggregation is done here.
     */
    public void getYearSleepInfo(String userId, long startTime, long endTime, String code) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }
        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SleepDataCache> list = UIDataProvider.querySleep(startTime, endTime, userId);

                if (list == null || list.isEmpty()) {
                    if (Thread.currentThread() == yearThread && yearSleepMutable != null) {
                        yearSleepMutable.postValue(null);
                    }

                } else {
                    List<SleepDataCache> sleepDataCaches = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SleepDataCache cache = list.get(i);
                        if (cache != null && cache.getDataList() != null && !cache.getDataList().isEmpty()) {
                            List<SleepData> sleepData = cache.getDataList();
                            Collections.sort(sleepData);
                            if (!TextUtils.isEmpty(code)) {
                                List<SleepData> sleepDataList = new ArrayList<>();
                                for(int j = 0;j<sleepData.size();j++){
                                    String watchCode = sleepData.get(j).getWatchCode();
                                    if (code.equalsIgnoreCase(watchCode)){
                                        sleepDataList.add(sleepData.get(j));
                                    }
                                }
                                if (!sleepDataList.isEmpty()){
                                    SleepDataCache sleepDataCache = new SleepDataCache();
                                    sleepDataCache.setCode(code);
                                    sleepDataCache.setUserId(sleepDataList.get(0).getUserId());
                                    sleepDataCache.setDataList(sleepDataList);
                                    sleepDataCache.setTime_stamp(cache.getTime_stamp());
                                    sleepDataCaches.add(sleepDataCache);
                                }
                            }else {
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
                                        sleepDataCaches.add(sleepDataCache);
                                    }
                                }
                            }

                        }
                    }
                    if (sleepDataCaches.isEmpty()) {
                        if (Thread.currentThread() == yearThread && yearSleepMutable != null) {
                            yearSleepMutable.postValue(null);
                        }
                    } else {
                        // A new list object is built for every query, so each post hands observers
                        // a fresh list.
                        if (Thread.currentThread() == yearThread && yearSleepMutable != null) {
                            yearSleepMutable.postValue(sleepDataCaches);
                        }
                    }
                }
            }
        };
        yearThread.start();

    }

    /**
     * Worker of the latest queryPerson call. Unlike the sleep workers it is not volatile and the
     * worker never compares itself with it, so a replaced worker still posts its result.
     */
    Thread personThread;
    /**
     * Loads the user profile in the background and posts it to personMutable.
     */
    public void queryPerson() {
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        personThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person query = UIDataProvider.getUserInfo();
                if (personMutable != null) {
                    personMutable.postValue(query);
                }
            }
        };
        personThread.start();

    }
    @Override
    protected void onCleared() {
        // Interrupts every worker and nulls its field. For the four sleep workers the null field
        // makes their identity checks fail, so a query still running when the ViewModel is
        // destroyed posts nothing.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        super.onCleared();
    }
}
