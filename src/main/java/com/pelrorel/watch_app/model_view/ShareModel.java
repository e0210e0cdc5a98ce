/*
 * Loads workout-detail data for one user and time window on background threads and publishes each
 * result through its own LiveData for observers to render. Each public query method interrupts and
 * replaces the thread it last started for that kind of data, runs a provider lookup, and posts the
 * result with postValue, so observers receive it on the main thread. Step frequency, GPS and pace
 * share one pattern: widen the window to whole local days, query, keep points inside the original
 * window, drop repeated timestamps, sort ascending and wrap the points in one new cache. Heart
 * rate first tries motion heart data and falls back to daily heart data, and onCleared interrupts
 * every worker and cancels tagged HTTP requests.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.freq.StepFreqData;
import com.common.lib.green_db.freq.StepFreqDataCache;
import com.common.lib.green_db.gps.GpsData;
import com.common.lib.green_db.gps.GpsDataCache;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.motion_hr.MotionHrCache;
import com.common.lib.green_db.motion_hr.MotionHrData;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.pace.PaceData;
import com.common.lib.green_db.pace.StepPaceDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds one LiveData and one worker-thread reference per kind of data; callers start a query on
 * one of the methods below and observe the matching LiveData for its result.
 */
public class ShareModel extends ViewModel {

    /**
     * Log tag taken at runtime from the concrete class, so a subclass would log under its own
     * name.
     */
    final String TAG = getClass().getSimpleName();

    /**
     * Receives the multi-sport record for the requested window exactly as the provider returns it,
     * null included, since it is posted without any check.
     */
    public MutableLiveData<MultiDataCache> queryAppointMutable = new MutableLiveData<>();
    /**
     * Receives a single-element list holding one merged step-frequency cache, or null when the
     * provider returned nothing or no point fell inside the window.
     */
    public MutableLiveData<List<StepFreqDataCache>> stepFreqMutable = new MutableLiveData<>();
    /**
     * Receives a single-element list holding one merged GPS cache, or null on the same two empty
     * cases as the step-frequency feed.
     */
    public MutableLiveData<List<GpsDataCache>> gpsMutable = new MutableLiveData<>();
    /**
     * Receives a single-element list holding one merged pace cache, or null on the same two empty
     * cases as the step-frequency feed.
     */
    public MutableLiveData<List<StepPaceDataCache>> paceMutable = new MutableLiveData<>();

    /**
     * Receives heart samples in HeartData's own sort order; unlike the three feeds above it is
     * always given a list, empty when no sample is found, never null.
     */
    public MutableLiveData<List<HeartData>> heartMutable = new MutableLiveData<>();

    /**
     * Receives whatever the provider returns for the current user.
     */
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    /**
     * Each field keeps the most recently started worker for one query kind, so the next call for
     * that kind can interrupt it and onCleared can interrupt them all.
     */
    Thread mThread, stepFreqThread, gpsThread, paceThread, heartThread, uThread;

    /**
     * Runs the provider's region query with the caller's exact window, without widening to whole
     * days or filtering points afterwards.
     */
    public void queryAppointMultiSport(String user_local_uid, final long startTime, final long endTime) {
        // The earlier worker for this feed is interrupted and dropped before the new one is
        // created, so the field always refers to the latest request.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                MultiDataCache multiDataCache = UIDataProvider.queryRegionMulti(user_local_uid, startTime, endTime);
                // The LiveData fields are public and not final, so each worker checks for null
                // before posting rather than assuming the field is still set.
                if (queryAppointMutable != null) {
                    queryAppointMutable.postValue(multiDataCache);
                }
            }
        };
        mThread.start();
    }

    /**
     * Builds one merged step-frequency cache covering only the requested window from the day-based
     * records the provider stores.
     */
    public void queryAppointStepFreq(String user_local_uid, final long startTime, final long endTime, String code, String sn) {
        if (stepFreqThread != null) {
            stepFreqThread.interrupt();
            stepFreqThread = null;
        }
        stepFreqThread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Query whole days covering the range, then keep only points inside it
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(startTime);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                // The start bound is truncated to local midnight in the default time zone; for
                // example a startTime at 14:30 gives dayStart at 00:00:00.000 of that same day.
                long dayStart = instance.getTimeInMillis();
                // clear resets every calendar field, and setTimeInMillis then fully defines the
                // instant, so the end bound inherits nothing from the start-bound calculation.
                instance.clear();
                instance.setTimeInMillis(endTime);
                // Adding a day and then truncating to midnight, minus one millisecond below, gives
                // the last instant of endTime's day; an endTime at 16:00 yields 23:59:59.999 that
                // day, and add carries over month and year ends.
                instance.add(Calendar.DAY_OF_MONTH, 1);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long dayEnd = instance.getTimeInMillis() - 1;


                // The provider gets the widened inclusive range and null as its third argument;
                // every returned cache carries its own list of points.
                List<StepFreqDataCache> stepFreqData = UIDataProvider.queryStepFreq(dayStart, dayEnd, null, user_local_uid);
                if (stepFreqData != null && !stepFreqData.isEmpty()) {
                    List<StepFreqData> stepFreqDataList = new ArrayList<>();
                    // Caches are visited in provider order and points in list order, so when two
                    // points share a timestamp the one met first is the one kept.
                    for (int i = 0; i < stepFreqData.size(); i++) {
                        StepFreqDataCache stepFreqDataCache = stepFreqData.get(i);
                        if (stepFreqDataCache != null) {
                            List<StepFreqData> dataList = stepFreqDataCache.getDataList();
                            Log.e(TAG, "当前步频数据:" + new Gson().toJson(stepFreqDataCache));
                            if (dataList != null && !dataList.isEmpty()) {
                                for (int j = 0; j < dataList.size(); j++) {
                                    StepFreqData stepFreqData1 = dataList.get(j);
                                    Log.e(TAG, "步频当前时间:" + stepFreqData1.getCurrentTime() + ",运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                                    // Both bounds are inclusive, so a point stamped exactly at
                                    // startTime or endTime is kept.
                                    if (stepFreqData1.getCurrentTime() >= startTime && stepFreqData1.getCurrentTime() <= endTime) {
                                        boolean isSame = false;
                                        // Duplicates are found by scanning every point already
                                        // accepted; timestamps 100, 200 from one cache and 100
                                        // from another end up as 100, 200.
                                        for (StepFreqData stepFreqData2 : stepFreqDataList) {
                                            if (stepFreqData2.getCurrentTime() == stepFreqData1.getCurrentTime()) {
                                                isSame = true;
                                                break;
                                            }
                                        }
                                        if (!isSame) {
                                            stepFreqDataList.add(stepFreqData1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A non-empty provider result can still leave nothing here when all points
                    // fall outside the window; that case posts null just like an empty provider
                    // result.
                    if (!stepFreqDataList.isEmpty()) {
                        // A three-way comparison on the long timestamps gives -1, 0 or 1 directly,
                        // avoiding the truncation that casting a long difference to int would
                        // risk; the list ends up ascending by time.
                        Collections.sort(stepFreqDataList, new Comparator<StepFreqData>() {
                            @Override
                            public int compare(StepFreqData o1, StepFreqData o2) {
                                int compare = 0;
                                if (o1 != null && o2 != null) {
                                    if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                        compare = 1;
                                    } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                        compare = 0;
                                    } else {
                                        compare = -1;
                                    }
                                }
                                return compare;
                            }
                        });
                        // The merged cache spans the first to the last kept point, not the
                        // requested window: a 10:00 to 11:00 window with points at 10:02 and 10:58
                        // gives start 10:02 and end 10:58.
                        StepFreqDataCache cache = new StepFreqDataCache();
                        cache.setDataList(stepFreqDataList);
                        cache.setStartTime(stepFreqDataList.get(0).getCurrentTime());
                        cache.setUserId(user_local_uid);
                        cache.setEndTime(stepFreqDataList.get(stepFreqDataList.size() - 1).getCurrentTime());
                        // The single cache is wrapped in a list only to match the LiveData's
                        // element type.
                        List<StepFreqDataCache> stepFreqDataCaches = new ArrayList<>();
                        stepFreqDataCaches.add(cache);
                        if (stepFreqMutable != null) {
                            stepFreqMutable.postValue(stepFreqDataCaches);
                        }
                    } else {
                        if (stepFreqMutable != null) {
                            stepFreqMutable.postValue(null);
                        }
                    }
                } else {
                    Log.e(TAG, "无步频数据");
                    if (stepFreqMutable != null) {
                        stepFreqMutable.postValue(null);
                    }
                }
            }
        };
        stepFreqThread.start();
    }

    /**
     * Builds one merged GPS cache for the window with the same widen, filter, dedupe and sort
     * steps as the step-frequency query.
     */
    public void queryAppointGps(String user_local_uid, final long startTime, final long endTime, String code, String sn) {
        if (gpsThread != null) {
            gpsThread.interrupt();
            gpsThread = null;
        }
        gpsThread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Same whole-day widening as in the step-frequency query: dayStart is local
                // midnight of startTime's day and dayEnd the last millisecond of endTime's day.
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(startTime);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long dayStart = instance.getTimeInMillis();
                instance.clear();
                instance.setTimeInMillis(endTime);
                instance.add(Calendar.DAY_OF_MONTH, 1);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long dayEnd = instance.getTimeInMillis() - 1;

                // Queried over the widened range with null as the third argument, then trimmed
                // back to the exact window below.
                List<GpsDataCache> gpsDataCaches = UIDataProvider.queryGps(dayStart, dayEnd, null, user_local_uid);
                if (gpsDataCaches != null && !gpsDataCaches.isEmpty()) {
                    List<GpsData> gpsDataList = new ArrayList<>();
                    for (int i = 0; i < gpsDataCaches.size(); i++) {
                        GpsDataCache gpsDataCache = gpsDataCaches.get(i);
                        if (gpsDataCache != null) {
                            List<GpsData> gpsData = gpsDataCache.getGpsDataList();
                            if (gpsData != null && !gpsData.isEmpty()) {
                                for (int j = 0; j < gpsData.size(); j++) {
                                    GpsData gpsData1 = gpsData.get(j);
                                    Log.e(TAG, "GPS当前时间:" + gpsData1.getCurrentTime() + ",运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                                    // Inclusive on both ends, as for step frequency.
                                    if (gpsData1.getCurrentTime() >= startTime && gpsData1.getCurrentTime() <= endTime) {
                                        boolean isSame = false;
                                        // Keeps only the first point met for each timestamp across
                                        // all returned caches.
                                        for (GpsData gpsData2 : gpsDataList) {
                                            if (gpsData2.getCurrentTime() == gpsData1.getCurrentTime()) {
                                                isSame = true;
                                                break;
                                            }
                                        }
                                        if (!isSame) {
                                            gpsDataList.add(gpsData1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Posts null when filtering removed every point, matching the empty-provider
                    // case below.
                    if (!gpsDataList.isEmpty()) {
                        Collections.sort(gpsDataList, new Comparator<GpsData>() {
                            @Override
                            public int compare(GpsData o1, GpsData o2) {
                                int compare = 0;
                                if (o1 != null && o2 != null) {
                                    if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                        compare = 1;
                                    } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                        compare = 0;
                                    } else {
                                        compare = -1;
                                    }
                                }
                                return compare;
                            }
                        });
                        // GpsDataCache uses setStart_time and setEnd_time where the other caches
                        // use camel case; the values are the first and last kept point times after
                        // sorting.
                        GpsDataCache cache = new GpsDataCache();
                        cache.setGpsDataList(gpsDataList);
                        cache.setStart_time(gpsDataList.get(0).getCurrentTime());
                        cache.setUserId(user_local_uid);
                        cache.setEnd_time(gpsDataList.get(gpsDataList.size() - 1).getCurrentTime());
                        List<GpsDataCache> gpsDataCaches1 = new ArrayList<>();
                        gpsDataCaches1.add(cache);
                        if (gpsMutable != null) {
                            gpsMutable.postValue(gpsDataCaches1);
                        }
                    } else {
                        if (gpsMutable != null) {
                            gpsMutable.postValue(null);
                        }
                    }
                } else {
                    if (gpsMutable != null) {
                        gpsMutable.postValue(null);
                    }
                }
            }
        };
        gpsThread.start();
    }

    /**
     * Builds one merged pace cache for the window using the same steps as the step-frequency and
     * GPS queries.
     */
    public void queryAppointPace(String user_local_uid, final long startTime, final long endTime, String code, String sn) {
        if (paceThread != null) {
            paceThread.interrupt();
            paceThread = null;
        }
        paceThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(startTime);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long dayStart = instance.getTimeInMillis();
                instance.clear();
                instance.setTimeInMillis(endTime);
                instance.add(Calendar.DAY_OF_MONTH, 1);
                instance.set(Calendar.HOUR_OF_DAY, 0);
                instance.set(Calendar.MINUTE, 0);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);
                long dayEnd = instance.getTimeInMillis() - 1;

                // The provider receives the whole-day range computed above; each StepPaceDataCache
                // holds its own list of pace points.
                List<StepPaceDataCache> paceData = UIDataProvider.queryPace(dayStart, dayEnd, null, user_local_uid);
                if (paceData != null && !paceData.isEmpty()) {
                    List<PaceData> dataList = new ArrayList<>();
                    for (int i = 0; i < paceData.size(); i++) {
                        StepPaceDataCache stepPaceDataCache = paceData.get(i);
                        if (stepPaceDataCache != null) {
                            List<PaceData> paceDataList = stepPaceDataCache.getDataList();
                            if (paceDataList != null && !paceDataList.isEmpty()) {
                                for (int j = 0; j < paceDataList.size(); j++) {
                                    PaceData paceData1 = paceDataList.get(j);
                                    Log.e(TAG, "配速数据时间:" + paceData1.getCurrentTime() + ",运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                                    // Only points inside the inclusive original window are
                                    // candidates for the merged list.
                                    if (paceData1.getCurrentTime() >= startTime && paceData1.getCurrentTime() <= endTime) {
                                        boolean isSame = false;
                                        for (PaceData paceData2 : dataList) {
                                            if (paceData2.getCurrentTime() == paceData1.getCurrentTime()) {
                                                isSame = true;
                                                break;
                                            }
                                        }
                                        if (!isSame) {
                                            dataList.add(paceData1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sorting ascending is what makes index 0 and the last index the earliest and
                    // latest times used for the cache bounds.
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, new Comparator<PaceData>() {
                            @Override
                            public int compare(PaceData o1, PaceData o2) {
                                int compare = 0;
                                if (o1 != null && o2 != null) {
                                    if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                        compare = 1;
                                    } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                        compare = 0;
                                    } else {
                                        compare = -1;
                                    }
                                }
                                return compare;
                            }
                        });
                        // The new cache is built here and is not written back through the
                        // provider; it exists only to be posted.
                        StepPaceDataCache cache = new StepPaceDataCache();
                        cache.setDataList(dataList);
                        cache.setStartTime(dataList.get(0).getCurrentTime());
                        cache.setUserId(user_local_uid);
                        cache.setEndTime(dataList.get(dataList.size() - 1).getCurrentTime());
                        List<StepPaceDataCache> stepPaceDataCaches = new ArrayList<>();
                        stepPaceDataCaches.add(cache);
                        if (paceMutable != null) {
                            paceMutable.postValue(stepPaceDataCaches);
                        }
                    } else {
                        if (paceMutable != null) {
                            paceMutable.postValue(null);
                        }
                    }
                } else {
                    if (paceMutable != null) {
                        paceMutable.postValue(null);
                    }
                }
            }
        };
        paceThread.start();
    }

    /**
     * Publishes heart samples for the window, preferring motion heart data and falling back to
     * daily heart data from the start of startTime's day.
     */
    public void queryAppointHeart(String user_local_uid, final long startTime, final long endTime) {
        if (heartThread != null) {
            heartThread.interrupt();
            heartThread = null;
        }
        heartThread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Motion heart data is queried with the exact window, with no widening to whole
                // days.
                MotionHrCache motionHrCache = UIDataProvider.queryRegionMultiHr(user_local_uid, startTime, endTime);
                // The fallback runs both when no cache comes back and when the cache holds no
                // samples.
                if (motionHrCache != null && motionHrCache.getDataList() != null && !motionHrCache.getDataList().isEmpty()) {
                    List<HeartData> heartDataList = new ArrayList<>();
                    List<MotionHrData> dataList = motionHrCache.getDataList();
                    for (int i = 0; i < dataList.size(); i++) {
                        // Each motion sample becomes a HeartData with its time and heart rate,
                        // while user, watch code and serial number are copied from the enclosing
                        // cache, so all converted samples share them; no time filtering or dedupe
                        // happens in this path.
                        HeartData heartData = new HeartData();
                        heartData.setCurrentTime(dataList.get(i).getCurrentTime());
                        heartData.setHr_value(dataList.get(i).getHr());
                        heartData.setUserId(motionHrCache.getUserId());
                        heartData.setWatchCode(motionHrCache.getWatchCode());
                        heartData.setSnNo(motionHrCache.getSnNo());
                        heartDataList.add(heartData);
                    }
                    if (heartMutable != null) {
                        if (!heartDataList.isEmpty()) {
                            // The order comes from HeartData's own compareTo, the same ordering
                            // the fallback path uses.
                            Collections.sort(heartDataList);
                        }
                        heartMutable.postValue(heartDataList);
                    }
                } else {
                    // No motion heart rate: fall back to daily heart data from the start of the day
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(startTime);
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    // Only the start is widened: the query below ends at endTime itself, not at
                    // the end of that day, unlike the step-frequency, GPS and pace queries.
                    long dayStart = instance.getTimeInMillis();
                    instance.clear();
                    // For startTime 14:30 and endTime 16:00 this asks for 00:00 to 16:00 of that
                    // day, and the loop below trims it back to 14:30 to 16:00.
                    List<HeartDataCache> heartDataCaches = UIDataProvider.queryHeart(dayStart, endTime, user_local_uid);
                    List<HeartData> heartList = new ArrayList<>();
                    if (heartDataCaches != null && !heartDataCaches.isEmpty()) {
                        for (int i = 0; i < heartDataCaches.size(); i++) {
                            List<HeartData> dataList = heartDataCaches.get(i).getDataList();
                            if (dataList != null && !dataList.isEmpty()) {
                                // Sorts each cache's list in place, so the list object the
                                // provider returned is reordered as a side effect.
                                Collections.sort(dataList);
                                for (int j = 0; j < dataList.size(); j++) {
                                    HeartData heartData = dataList.get(j);
                                    // Inclusive window check on the currentTime field; there is no
                                    // dedupe here, so a timestamp present in two caches appears
                                    // twice.
                                    if (heartData.currentTime >= startTime && heartData.currentTime <= endTime) {
                                        heartList.add(heartData);
                                    }
                                }
                            }
                        }
                    }
                    if (heartMutable != null) {
                        if (!heartList.isEmpty()) {
                            // Needed because sorting per cache leaves the combined list ordered
                            // only within each cache; cache A with 10:05 and 10:10 plus cache B
                            // with 10:07 gives 10:05, 10:10, 10:07 until this sort.
                            Collections.sort(heartList);
                        }
                        // Posted even when empty, which gives observers an empty list rather than
                        // null.
                        heartMutable.postValue(heartList);
                    }
                }
            }
        };
        heartThread.start();
    }

    /**
     * Fetches the current user's profile on a worker thread; the reference is overwritten right
     * after the interrupt, so no null reset is needed before the new thread is assigned.
     */
    public void getUserInfo() {
        if (uThread != null) {
            uThread.interrupt();
        }
        uThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person data = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(data);
                }
            }
        };
        uThread.start();
    }


    /**
     * Called when the ViewModel's owner is finally destroyed; every worker gets an interrupt and
     * its reference is released.
     */
    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (stepFreqThread != null) {
            stepFreqThread.interrupt();
            stepFreqThread = null;
        }
        if (gpsThread != null) {
            gpsThread.interrupt();
            gpsThread = null;
        }
        if (paceThread != null) {
            paceThread.interrupt();
            paceThread = null;
        }
        if (heartThread != null) {
            heartThread.interrupt();
            heartThread = null;
        }
        if (uThread != null) {
            uThread.interrupt();
            uThread = null;
        }
        // Cancels any EasyHttp requests registered under this tag string.
        EasyHttp.cancel("MultiDetailsModel");
        // The superclass hook runs last, after all workers and requests have been told to stop.
        super.onCleared();
    }
}
