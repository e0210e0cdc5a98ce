/*
 * Supplies one workout's detail screen with data. Each query method starts its own background
 * thread, reads records from UIDataProvider, and publishes the result through one MutableLiveData
 * field with postValue, so observers receive it on the main thread. The step-frequency, GPS and
 * pace queries share one pattern: widen the workout window to whole local days, fetch the per-day
 * caches, keep only points inside the exact window, drop repeated timestamps, sort by time and
 * wrap the survivors in one new cache. Heart rate first tries workout-scoped samples and falls
 * back to daily records.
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

public class MultiDetailsModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    /**
     * Receives the summary record for the exact workout window, posted unchecked, so it can hold
     * null when UIDataProvider returns none.
     */
    public MutableLiveData<MultiDataCache> queryAppointMutable = new MutableLiveData<>();

    /**
     * Holds either null, when nothing lies in the window, or a one-element list with a merged,
     * time-ordered cache; the raw per-day list is never posted.
     */
    public MutableLiveData<List<StepFreqDataCache>> stepFreqMutable = new MutableLiveData<>();

    /**
     * Same contract as stepFreqMutable: null or a single merged GPS cache ordered by time.
     */
    public MutableLiveData<List<GpsDataCache>> gpsMutable = new MutableLiveData<>();

    /**
     * Same contract, holding pace points of the requested unit only.
     */
    public MutableLiveData<List<StepPaceDataCache>> paceMutable = new MutableLiveData<>();

    /**
     * Unlike the other lists, the fallback path posts an empty list rather than null when no heart
     * sample lies in the window.
     */
    public MutableLiveData<List<HeartData>> heartMutable = new MutableLiveData<>();

    /**
     * Filled by getUserInfo with whatever UIDataProvider returns, including null.
     */
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    /**
     * Fetches the workout summary for userId between startTime and endTime on a fresh thread per
     * call, so two quick calls may finish out of order and the later post is the value observers
     * keep.
     */
    public void queryAppointMultiSport(final String userId, final long startTime, final long endTime) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                MultiDataCache cache = UIDataProvider.queryRegionMulti(
                        userId,
                        startTime,
                        endTime
                );
                if (queryAppointMutable != null) {
                    queryAppointMutable.postValue(cache);
                }
            }
        }.start();
    }

    /**
     * Builds one time-ordered step-frequency series covering exactly startTime to endTime and
     * posts it to stepFreqMutable.
     */
    public void queryAppointStepFreq(final String userId, final long startTime, final long endTime,
                                     String watchCode, String snNo) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Rounds startTime down to local midnight so the query reaches every day cache the
                // workout touches; a start at 14:30 becomes 00:00:00.000 of that day.
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(startTime);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long start = rightNow.getTimeInMillis();

                // The end bound is the last millisecond of endTime's day: add a day, round to
                // midnight, subtract 1. An end at 15:10 becomes 23:59:59.999 the same day, and a
                // workout crossing midnight still includes the second day.
                rightNow.clear();
                rightNow.setTimeInMillis(endTime);
                rightNow.add(Calendar.DATE, +1);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long end = rightNow.getTimeInMillis() - 1;
                // Per-day caches can hold points from outside the workout, which is why the
                // exact-window filter follows.
                List<StepFreqDataCache> cacheList = UIDataProvider.queryStepFreq(start, end, null, userId);
                // A null or empty result posts null rather than leaving an earlier value in place.
                if (cacheList == null || cacheList.isEmpty()) {
                    Log.e(TAG, "无步频数据");
                    if (stepFreqMutable != null) {
                        stepFreqMutable.postValue(null);
                    }
                } else {
                    // Flattens all caches into one list; null caches and caches without data are
                    // skipped.
                    List<StepFreqData> regionList = new ArrayList<>();
                    for (int i = 0; i < cacheList.size(); i++) {
                        StepFreqDataCache cache = cacheList.get(i);
                        if (cache != null) {
                            List<StepFreqData> dataList = cache.getDataList();
                            Log.e(TAG, "当前步频数据:" + new Gson().toJson(cache));
                            if (dataList != null && !dataList.isEmpty()) {
                                for (int k = 0; k < dataList.size(); k++) {
                                    StepFreqData data = dataList.get(k);
                                    Log.e(TAG, "步频当前时间:" + data.getCurrentTime() + ",运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                                    // Inclusive bounds, so a point stamped exactly at startTime or
                                    // endTime is kept; this narrows the whole-day query back to
                                    // the real workout.
                                    if (data.getCurrentTime() >= startTime && data.getCurrentTime() <= endTime) {
                                        // A repeat is detected by equal timestamp only, scanning
                                        // the points kept so far, so the first point seen for a
                                        // time wins and later ones with the same time are dropped
                                        // even if their values differ.
                                        boolean isRepeat = false;
                                        for (StepFreqData item : regionList) {
                                            if (item.getCurrentTime() == data.getCurrentTime()) {
                                                isRepeat = true;
                                                break;
                                            }
                                        }
                                        if (!isRepeat) {
                                            regionList.add(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sorted ascending by getCurrentTime so that index 0 and the last index give
                    // the series bounds set below.
                    if (!regionList.isEmpty()) {
                        Collections.sort(regionList, new Comparator<StepFreqData>() {
                            @Override
                            public int compare(StepFreqData o1, StepFreqData o2) {
                                if (o1 == null || o2 == null) {
                                    return 0;
                                }
                                /**
                                 * 依据时间排列
                                 * */
                                if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                    return 1;
                                } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // The merged cache's start and end come from the first and last kept
                        // points, not from the workout bounds; a 10:00 to 11:00 window with points
                        // at 10:02 and 10:58 gets start 10:02 and end 10:58.
                        StepFreqDataCache stepFreqDataCache = new StepFreqDataCache();
                        stepFreqDataCache.setDataList(regionList);
                        stepFreqDataCache.setStartTime(regionList.get(0).getCurrentTime());
                        stepFreqDataCache.setUserId(userId);
                        stepFreqDataCache.setEndTime(regionList.get(regionList.size() - 1).getCurrentTime());
                        // Wrapped in a one-element list to fit the List type stepFreqMutable
                        // carries.
                        List<StepFreqDataCache> cacheList1 = new ArrayList<>();
                        cacheList1.add(stepFreqDataCache);
                        if (stepFreqMutable != null) {
                            stepFreqMutable.postValue(cacheList1);
                        }
                    } else {
                        // Caches existed but no point fell inside the window, which gives the same
                        // null result as an empty query.
                        if (stepFreqMutable != null) {
                            stepFreqMutable.postValue(null);
                        }
                    }
                }

            }
        }.start();
    }

    /**
     * Same flow as queryAppointStepFreq over GPS caches, whose list and bound accessors are
     * getGpsDataList, setStart_time and setEnd_time.
     */
    public void queryAppointGps(final String userId, final long startTime, final long endTime,
                                String watchCode, String snNo) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Same whole-day widening as the step-frequency query: local midnight of startTime
                // up to one millisecond before the midnight after endTime.
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(startTime);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long start = rightNow.getTimeInMillis();

                rightNow.clear();
                rightNow.setTimeInMillis(endTime);
                rightNow.add(Calendar.DATE, +1);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long end = rightNow.getTimeInMillis() - 1;
                List<GpsDataCache> cacheList = UIDataProvider.queryGps(start, end, null, userId);
                if (cacheList == null || cacheList.isEmpty()) {
                    if (gpsMutable != null) {
                        gpsMutable.postValue(null);
                    }
                } else {
                    List<GpsData> regionList = new ArrayList<>();
                    for (int i = 0; i < cacheList.size(); i++) {
                        GpsDataCache cache = cacheList.get(i);
                        if (cache != null) {
                            List<GpsData> dataList = cache.getGpsDataList();
                            if (dataList != null && !dataList.isEmpty()) {
                                for (int k = 0; k < dataList.size(); k++) {
                                    GpsData data = dataList.get(k);
                                    Log.e(TAG, "GPS当前时间:" + data.getCurrentTime() + ",运动开始时间:" + startTime + ",运动结束时间:" + endTime);
                                    // Inclusive exact-window filter, then timestamp-only
                                    // deduplication, so two fixes at the same millisecond keep
                                    // only the first one seen.
                                    if (data.getCurrentTime() >= startTime && data.getCurrentTime() <= endTime) {
                                        boolean isRepeat = false;
                                        for (GpsData item : regionList) {
                                            if (item.getCurrentTime() == data.getCurrentTime()) {
                                                isRepeat = true;
                                                break;
                                            }
                                        }
                                        if (!isRepeat) {
                                            regionList.add(data);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sorted ascending so the first and last elements bound the merged track.
                    if (!regionList.isEmpty()) {
                        Collections.sort(regionList, new Comparator<GpsData>() {
                            @Override
                            public int compare(GpsData o1, GpsData o2) {
                                if (o1 == null || o2 == null) {
                                    return 0;
                                }
                                /**
                                 * 依据时间排列
                                 * */
                                if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                    return 1;
                                } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // The cache's bounds are the earliest and latest kept fix times.
                        GpsDataCache gpsDataCache = new GpsDataCache();
                        gpsDataCache.setGpsDataList(regionList);
                        gpsDataCache.setStart_time(regionList.get(0).getCurrentTime());
                        gpsDataCache.setUserId(userId);
                        gpsDataCache.setEnd_time(regionList.get(regionList.size() - 1).getCurrentTime());
                        List<GpsDataCache> cacheList1 = new ArrayList<>();
                        cacheList1.add(gpsDataCache);
                        if (gpsMutable != null) {
                            gpsMutable.postValue(cacheList1);
                        }
                    } else {
                        if (gpsMutable != null) {
                            gpsMutable.postValue(null);
                        }
                    }

                }
            }
        }.start();
    }

    /**
     * ---配速
     */
    public void queryAppointPace(final String userId, final long startTime, final long endTime,
                                 String watchCode, String snNo, final int unit) {
        // Builds a time-ordered pace series for the workout in one unit, keeping only points whose
        // getIs_mile equals unit; the whole-day widening, exact filter and merge otherwise follow
        // queryAppointStepFreq.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Calendar rightNow = Calendar.getInstance();
                rightNow.setTimeInMillis(startTime);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long start = rightNow.getTimeInMillis();

                rightNow.clear();
                rightNow.setTimeInMillis(endTime);
                rightNow.add(Calendar.DATE, +1);
                rightNow.set(Calendar.HOUR_OF_DAY, 0);
                rightNow.set(Calendar.MINUTE, 0);
                rightNow.set(Calendar.SECOND, 0);
                rightNow.set(Calendar.MILLISECOND, 0);
                long end = rightNow.getTimeInMillis() - 1;
                List<StepPaceDataCache> cacheList = UIDataProvider.queryPace(start, end, null, userId);
                if (cacheList == null || cacheList.isEmpty()) {
                    if (paceMutable != null) {
                        paceMutable.postValue(null);
                    }
                } else {
                    List<PaceData> regionList = new ArrayList<>();
                    for (int i = 0; i < cacheList.size(); i++) {
                        StepPaceDataCache cache = cacheList.get(i);
                        if (cache != null) {
                            List<PaceData> dataList = cache.getDataList();
                            if (dataList != null && !dataList.isEmpty()) {
                                for (int k = 0; k < dataList.size(); k++) {
                                    PaceData data = dataList.get(k);
                                    // Inclusive filter against the original startTime and endTime,
                                    // not the widened day bounds.
                                    if (data.getCurrentTime() >= startTime && data.getCurrentTime() <= endTime) {
                                        // Here a repeat needs both the same time and the same
                                        // getIs_mile, so points of different units at one time are
                                        // not repeats of each other.
                                        boolean isRepeat = false;
                                        for (PaceData item : regionList) {
                                            if (item.getCurrentTime() == data.getCurrentTime()
                                                    && item.getIs_mile() == data.getIs_mile()) {
                                                isRepeat = true;
                                                break;
                                            }
                                        }
                                        if (!isRepeat) {
                                            // Points whose getIs_mile differs from unit are
                                            // discarded here, so regionList holds only the
                                            // requested unit; if no stored point matches unit, the
                                            // list stays empty and null is posted.
                                            if (data.getIs_mile() == unit) {
                                                regionList.add(data);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!regionList.isEmpty()) {
                        Collections.sort(regionList, new Comparator<PaceData>() {
                            @Override
                            public int compare(PaceData o1, PaceData o2) {
                                if (o1 == null || o2 == null) {
                                    return 0;
                                }
                                /**
                                 * 依据时间排列
                                 * */
                                if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                    return 1;
                                } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // Bounds come from the earliest and latest kept pace points.
                        StepPaceDataCache stepPaceDataCache = new StepPaceDataCache();
                        stepPaceDataCache.setDataList(regionList);
                        stepPaceDataCache.setStartTime(regionList.get(0).getCurrentTime());
                        stepPaceDataCache.setUserId(userId);
                        stepPaceDataCache.setEndTime(regionList.get(regionList.size() - 1).getCurrentTime());
                        List<StepPaceDataCache> cacheList1 = new ArrayList<>();
                        cacheList1.add(stepPaceDataCache);
                        if (paceMutable != null) {
                            paceMutable.postValue(cacheList1);
                        }
                    } else {
                        if (paceMutable != null) {
                            paceMutable.postValue(null);
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * ---心率
     */
    public void queryAppointHeart(final String userId, final long startTime, final long endTime) {
        // Loads heart-rate samples for the workout. Samples from queryRegionMultiHr are used when
        // present; only when that returns null or no samples does it fall back to daily heart
        // records filtered to the window.
        new Thread() {
            @Override
            public void run() {
                super.run();
                MotionHrCache motionHrCache = UIDataProvider.queryRegionMultiHr(userId, startTime, endTime);
                if (motionHrCache != null
                        && motionHrCache.getDataList() != null
                        && !motionHrCache.getDataList().isEmpty()) {
                    // Converts each MotionHrData into a HeartData with its time and getHr value,
                    // taking user, watch code and serial number from the parent cache.
                    List<HeartData> dataList = new ArrayList<>();
                    List<MotionHrData> temp = motionHrCache.getDataList();
                    for (int i = 0; i < temp.size(); i++) {
                        HeartData item = new HeartData();
                        item.setCurrentTime(temp.get(i).getCurrentTime());
                        item.setHr_value(temp.get(i).getHr());
                        item.setUserId(motionHrCache.getUserId());
                        item.setWatchCode(motionHrCache.getWatchCode());
                        item.setSnNo(motionHrCache.getSnNo());
                        dataList.add(item);
                    }
                    if (heartMutable != null) {
                        // Sorted by HeartData's natural ordering before posting; this branch
                        // always posts a non-empty list because the source list was checked to be
                        // non-empty.
                        if (!dataList.isEmpty()) {
                            Collections.sort(dataList);
                        }
                        heartMutable.postValue(dataList);
                    }
                } else {
                    // The fallback start is widened to local midnight, so a 07:45 start queries
                    // from 00:00 of that day.
                    Calendar rightNow = Calendar.getInstance();
                    rightNow.setTimeInMillis(startTime);
                    rightNow.set(Calendar.HOUR_OF_DAY, 0);
                    rightNow.set(Calendar.MINUTE, 0);
                    rightNow.set(Calendar.SECOND, 0);
                    rightNow.set(Calendar.MILLISECOND, 0);
                    long start = rightNow.getTimeInMillis();

                    rightNow.clear();
                    // The end bound is not widened in this path; endTime is passed as is.
                    long end = endTime;
                    List<HeartDataCache> cacheList = UIDataProvider.queryHeart(start, end, userId);
                    List<HeartData> regionList = new ArrayList<>();
                    if (cacheList != null && !cacheList.isEmpty()) {
                        for (int i = 0; i < cacheList.size(); i++) {
                            List<HeartData> dataList = cacheList.get(i).getDataList();
                            if (dataList != null && !dataList.isEmpty()) {
                                // Each day's list is sorted in place before filtering, and the
                                // combined list is sorted again below because points from several
                                // days are appended in cache order.
                                Collections.sort(dataList);
                                for (int k = 0; k < dataList.size(); k++) {
                                    HeartData item = dataList.get(k);
                                    // Inclusive filter back to the exact workout window; unlike
                                    // the other queries, no deduplication happens in this path.
                                    if (item.currentTime >= startTime && item.currentTime <= endTime) {
                                        regionList.add(item);
                                    }
                                }
                            }
                        }
                    }
                    // regionList is posted even when empty, so observers get an empty list, not
                    // null, when no sample lies in the window.
                    if (heartMutable != null) {
                        if (!regionList.isEmpty()) {
                            Collections.sort(regionList);
                        }
                        heartMutable.postValue(regionList);
                    }
                }
            }
        }.start();
    }

    //获取用户身体体征数据
    public void getUserInfo() {
        // Reads the stored Person on a background thread and posts it to userMutable, null
        // included.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(person);
                }
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        // Cancels EasyHttp requests registered under this string tag before the ViewModel is
        // discarded; the database threads started above are not stopped by this.
        EasyHttp.cancel("MultiDetailsModel");
        super.onCleared();
    }
}
