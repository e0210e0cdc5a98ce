/*
 * Feeds the home screen: each query method cancels its previous worker thread, starts a new one
 * that reads the user's latest or today's records through UIDataProvider, reduces them to one
 * summary and posts it to a matching MutableLiveData that the screen observes. The device-facing
 * methods (syncSportData, syncTime, getShowMaxMinHr, syncE03Data) send commands through
 * UiSendDeviceOrder, EABleUpload or SyncE03DataFromWatch instead of reading stored data. The only
 * shared mutable state is the set of per-query Thread fields, which onCleared interrupts together
 * before cancelling tagged EasyHttp requests. Results arrive with postValue from background
 * threads, so observers receive them on the main thread, and when two posts land before dispatch
 * only the later one is delivered.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.body.BodyDataCache;
import com.common.lib.green_db.body.TemperatureData;
import com.common.lib.green_db.hr.HeartData;
import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.hr.HeartRate;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.oxygen.BloodData;
import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.pressure.PressData;
import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.sleep.SleepData;
import com.common.lib.green_db.sleep.SleepDataCache;
import com.common.lib.green_db.sleep_score.ScoreData;
import com.common.lib.green_db.sleep_score.SleepScoreCache;
import com.common.lib.green_db.sport.SportData;
import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.common.lib.model.StressWeightData;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleUpload;
import com.pelrorel.taihe_bluetooth.model.enumeration.HourSystem;
import com.pelrorel.taihe_bluetooth.model.enumeration.SyncMode;
import com.pelrorel.watch_app.been.DailyInfo;
import com.pelrorel.watch_app.been.HomeSleepData;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.been.SyncTime;
import com.pelrorel.watch_app.callback.e03.E03SyncMultiResultListener;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.SyncE03DataFromWatch;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragmentModel extends ViewModel {

    /**
     * TAG is this instance's default toString, so log lines from different ViewModel instances can
     * be told apart.
     */
    final String TAG = this.toString().toString();

    /**
     * Channels written in this class are written with postValue from worker threads or callbacks;
     * on the data channels a null value means no usable record was found, so observers must handle
     * null.
     */
    public MutableLiveData<Boolean> bigMutable = new MutableLiveData<>();//进入主界面后的第一个大刷新通道
    public MutableLiveData<Boolean> timeMutable = new MutableLiveData<>();//时间同步结果通道
    public MutableLiveData<DailyInfo> dailyMutable = new MutableLiveData<>();//日常数据通道
    public MutableLiveData<HeartRate> hrMutable = new MutableLiveData<>();//心率数据通道
    public MutableLiveData<HomeSleepData> sleepMutable = new MutableLiveData<>();//睡眠数据通道
    public MutableLiveData<BloodData> oxygenMutable = new MutableLiveData<>();//血氧数据通道
    public MutableLiveData<StressWeightData> weightMutable = new MutableLiveData<>();//体重数据通道
    public MutableLiveData<StressWeightData> stressMutable = new MutableLiveData<>();//压力数据通道
    /**
     * Carries the day count computed in getMensesData, or -1 when the input is empty, invalid or
     * fails to parse.
     */
    public MutableLiveData<Integer> periodMutable = new MutableLiveData<>();//生理周期通道
    /**
     * Shared by getMultiSportData and getMultiSportData2: the first posts a list of zero or one
     * cache, the second posts whatever queryNearestTwoMulti returns.
     */
    public MutableLiveData<List<MultiDataCache>> multiMutable = new MutableLiveData<>();//多运动通道
    public MutableLiveData<Boolean> e03Mutable = new MutableLiveData<>();//轮询e03的一些数据
    public MutableLiveData<Person> initMutable = new MutableLiveData<>();//初始第一个通道
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();//档案通道
    public MutableLiveData<TemperatureData> tempMutable = new MutableLiveData<>();//体温通道
    /**
     * Each value echoes the caller's type next to the connection state read in getConnectStatus.
     */
    public MutableLiveData<MainDeviceConnectStatus> connectMutable = new MutableLiveData<>();//是否连接

    /**
     * 同步多运动数据
     */
    public void syncSportData() {
        // The generic sync command is sent first, then an EABleUpload is created with request
        // value 5; this class keeps no reference to that object.
        UiSendDeviceOrder.syncData();
        new EABleUpload().setMulti_sports_data_req(5);
    }

    /**
     * 日期时间同步
     */
    public void syncTime(boolean is24H) {
        // A single Calendar snapshot supplies every field, so date, time and zone offset all
        // describe the same instant; Calendar.MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        SyncTime syncTime = new SyncTime();
        syncTime.setYear(calendar.get(Calendar.YEAR));
        syncTime.setMonth(calendar.get(Calendar.MONTH) + 1);
        syncTime.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        syncTime.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        syncTime.setMinute(calendar.get(Calendar.MINUTE));
        syncTime.setSecond(calendar.get(Calendar.SECOND));

        long timeInMillis = calendar.getTime().getTime();

        // getOffset for this instant is in milliseconds east of UTC and already includes daylight
        // saving if it is in effect.
        int offset = calendar.getTimeZone().getOffset(timeInMillis);
        syncTime.setE_time_zone(offset);//先设置时区的值
        // Hour and minute come from the absolute offset, so only e_time_zone keeps the sign: +5:30
        // is 19800000 ms, giving hour 19800000 / 3600000 = 5 and minute (19800000 - 18000000) /
        // 60000 = 30, while -3:30 yields hour 3 and minute 30 with a negative e_time_zone.
        int hour = Math.abs(offset) / 1000 / 60 / 60;
        syncTime.setTime_zone_hour(hour);// 拿出小时
        int minute = (Math.abs(offset) - hour * 3600000) / 1000 / 60;
        if (minute <= 0) minute = 0;
        syncTime.setTime_zone_minute(minute);//再拿出剩余的分钟数
        syncTime.setE_sync_mode(SyncMode.normal.getValue());
        // The caller's is24H selects the hour system; the whole SyncTime is then sent as a Gson
        // JSON string, so the message keys come from SyncTime's serialized field names.
        syncTime.setE_hour_system(is24H ? HourSystem.hour_24.getValue() : HourSystem.hour_12.getValue());

        UiSendDeviceOrder.syncTime(new Gson().toJson(syncTime));//设置时间回主板
    }

    /**
     * 查询当天日常数据
     */
    private Thread dailyThread;

    /**
     * Sums today's sport records for the user; the window runs from local midnight to 23:59:59.999
     * of the current day, and both bounds are handed to queryDaily.
     */
    public void getTodayData(String userId) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        final long endTime = calendar.getTimeInMillis();

        // Interrupting only flags the previous thread; replacing the reference makes onCleared
        // target the newest query. The same pattern guards every query method below.
        if (dailyThread != null) {
            dailyThread.interrupt();
            dailyThread = null;
        }

        dailyThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "开始查询日常数据:" + startTime + ",结束时间:" + endTime + ",userId:" + userId);
                List<SportDataCache> sportCacheList = UIDataProvider.queryDaily(startTime, endTime, userId);
                // Totals start at zero and are posted even when nothing is found, so the screen
                // receives a DailyInfo of zeros rather than null on an empty day.
                int steps = 0, calorie = 0, time = 0;
                float distance = 0;

                if (sportCacheList != null && !sportCacheList.isEmpty()) {
                    Log.e(TAG, "查询出来的数据:" + new Gson().toJson(sportCacheList));
                    for (int i = 0; i < sportCacheList.size(); i++) {
                        List<SportData> sportList = sportCacheList.get(i).getDataList();
                        // Caches with a null or empty list are skipped; every remaining SportData
                        // of every cache is added exactly once, steps, calorie and time as ints
                        // and distance as a float.
                        if (sportList == null || sportList.isEmpty()) continue;
                        Collections.sort(sportList);
                        for (int l = 0; l < sportList.size(); l++) {
                            SportData sportData = sportList.get(l);
                            steps += sportData.getSteps();
                            calorie += sportData.getCalorie();
                            distance += sportData.getDistance();
                            time += sportData.getDuration();
                        }
                    }
                } else {
                    Log.e(TAG, "未获取到数据");
                }
                DailyInfo dailyInfo = new DailyInfo();
                dailyInfo.calorie = calorie;
                dailyInfo.distance = distance;
                dailyInfo.time = time;
                dailyInfo.steps = steps;
                if (dailyMutable != null) dailyMutable.postValue(dailyInfo);
            }
        };

        dailyThread.start();
    }

    /**
     * 获取最近的心率数据
     */
    private Thread hrThread;

    /**
     * Summarises the user's nearest heart-rate cache into current, average, maximum and minimum
     * values, posting null when no cache exists or when every figure stays zero.
     */
    public void getRateData(String userId) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long endTime = calendar.getTimeInMillis();

        if (hrThread != null) {
            hrThread.interrupt();
            hrThread = null;
        }

        hrThread = new Thread() {
            @Override
            public void run() {
                super.run();
                HeartDataCache heartDataCache = UIDataProvider.queryNearestHeart(userId);
                if (heartDataCache == null) {
                    if (hrMutable != null) hrMutable.postValue(null);
                    return;
                }

                int hr_current = 0, hr_max = 0, hr_min = 0, hr_avg = 0;
                long timestamp = 0;
                List<HeartData> allHeartList = heartDataCache.getDataList();//无论有没有取出数据都需要去计算心率的数据
                if (allHeartList != null && !allHeartList.isEmpty()) {
                    // After the natural-order sort the last element supplies both the current
                    // reading and the timestamp sent with the summary.
                    Collections.sort(allHeartList);
                    hr_current = allHeartList.get(allHeartList.size() - 1).hr_value;
                    timestamp = allHeartList.get(allHeartList.size() - 1).currentTime;
                    // hr_min starts at 0 and is seeded from a reading whenever it is 0, and a
                    // zero reading never lowers it: for 70, 0, 65 it goes 70, 70, 65. The average is
                    // integer division over all readings, zeros included, e.g. a sum of 203 over 3
                    // readings gives 67.
                    int sum = 0;
                    for (HeartData calcula : allHeartList) {
                        sum += calcula.hr_value;
                        hr_max = Math.max(hr_max, calcula.hr_value);
                        if (hr_min == 0) hr_min = calcula.hr_value;
                        if (calcula.hr_value != 0) hr_min = Math.min(hr_min, calcula.hr_value);
                    }
                    hr_avg = sum / allHeartList.size();
                }
                // An all-zero summary, such as from a cache whose list is null or empty, is posted
                // as null, the same as the no-cache case.
                if (hr_current == 0 && hr_avg == 0 && hr_max == 0 && hr_min == 0) {
                    hrMutable.postValue(null);
                } else {
                    hrMutable.postValue(new HeartRate(timestamp, hr_current, hr_avg, hr_max, hr_min));
                }
            }
        };
        hrThread.start();
    }

    public void getShowMaxMinHr() {//定向获取手表首页显示的最大小心率值
        // The watch is asked only while UIDataProvider reports a connection; otherwise nothing is
        // sent and nothing is posted.
        if (UIDataProvider.getConnectState()) UiSendDeviceOrder.getHomeShowMaxMinHr();
    }

    /**
     * 获取最近的睡眠数据
     */
    private Thread sleepThread;

    /**
     * Builds the home sleep card from the user's nearest sleep cache. With no snCode the records
     * are grouped by snNo and the group that starts latest is used; with an snCode only records
     * whose snNo matches it ignoring case are kept. Either way the records are ordered by
     * currentTime, trimmed by getLastDurationSleep and scored over the span of what remains, and
     * null is posted whenever nothing usable is left.
     */
    public void getSleepData(String userId, String snCode) {
        if (sleepThread != null) {
            sleepThread.interrupt();
            sleepThread = null;
        }
        sleepThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "睡眠查询时的参数,userId:" + userId + ",snCode:" + snCode);
                SleepDataCache sleepData = UIDataProvider.queryNearestSleep(userId);//查询最近的一条睡眠数据即可
                if (sleepData == null || sleepData.getDataList() == null || sleepData.getDataList().isEmpty()) {
                    Log.e(TAG, "未查询到数据");
                    if (sleepMutable != null) sleepMutable.postValue(null);
                    return;
                }
                List<SleepData> allSleepList = sleepData.getDataList();
                Collections.sort(allSleepList);
                if (TextUtils.isEmpty(snCode)) {//传进来的code为空
                    // Records are bucketed by snNo, skipping empty ones; the first record of a key
                    // creates its list and later ones append, so each bucket keeps the order of
                    // the sorted source list.
                    Map<String, List<SleepData>> sleepMap = new HashMap<>();
                    if (sleepMap.isEmpty()) {//如果主界面没有传code值，则需要通过for循环筛选出最新的一组数据
                        for (int k = 0; k < allSleepList.size(); k++) {
                            String snNo = allSleepList.get(k).getSnNo();
                            if (TextUtils.isEmpty(snNo)) continue;
                            if (sleepMap.isEmpty()) {
                                List<SleepData> tempList = new ArrayList<>();
                                tempList.add(allSleepList.get(k));
                                sleepMap.put(snNo, tempList);
                            } else {
                                if (sleepMap.keySet().contains(snNo)) {
                                    sleepMap.get(snNo).add(allSleepList.get(k));
                                } else {
                                    List<SleepData> tempList = new ArrayList<>();
                                    tempList.add(allSleepList.get(k));
                                    sleepMap.put(snNo, tempList);
                                }
                            }
                        }
                    }
                    if (sleepMap.isEmpty()) {
                        if (sleepMutable != null) sleepMutable.postValue(null);
                        return;
                    }

                    //先找到最大的那个key值，再组合出数据
                    long maxKeyValue = 0;
                    String findKey = null;
                    // Each group is sorted and keyed by its earliest currentTime, and the group
                    // whose earliest record is latest wins. Because maxKeyValue starts at 0 and
                    // the test is strict, a group whose earliest time is 0 or less never wins, and
                    // on equal times the group met first in HashMap order, which is unspecified,
                    // is kept.
                    for (String key : sleepMap.keySet()) {//遍历所有的key值查找最大的那一组值
                        Collections.sort(sleepMap.get(key));
                        long dayTime = sleepMap.get(key).get(0).getCurrentTime();
                        if (dayTime > maxKeyValue) {
                            findKey = key;
                            maxKeyValue = dayTime;
                        }
                    }
                    // findKey stays null when no group had a positive start time, and that case is
                    // posted as null.
                    if (TextUtils.isEmpty(findKey)) {
                        if (sleepMutable != null) sleepMutable.postValue(null);
                        return;
                    }

                    if (sleepMutable != null) {
                        List<SleepData> maxList = sleepMap.get(findKey);
                        HomeSleepData homeSleepData = new HomeSleepData();
                        if (maxList != null && !maxList.isEmpty()) {
                            // This comparator orders only by currentTime ascending and treats a
                            // null element as equal to anything, so the first and last kept
                            // records bound the sleep span used for scoring.
                            Collections.sort(maxList, new Comparator<SleepData>() {
                                @Override
                                public int compare(SleepData o1, SleepData o2) {
                                    if (o1 == null || o2 == null) return 0;
                                    if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                        return 1;
                                    } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });

                            //保留最后一段的睡眠数据
                            List<SleepData> dataList = getLastDurationSleep(maxList);

                            // The score stays 0 unless a matching score record exists; snCode is
                            // empty in this branch, so getSleepScore accepts a score carrying any
                            // snNo.
                            int score = 0;
                            if (dataList != null && !dataList.isEmpty()) {
                                score = getSleepScore(userId, dataList.get(0).getCurrentTime(), dataList.get(dataList.size() - 1).getCurrentTime(), snCode);
                            }
                            homeSleepData.dataList = dataList;
                            homeSleepData.score = score;
                        }
                        sleepMutable.postValue(homeSleepData);
                    }
                } else {//如果主界面有传递code值，则直接筛选出来
                    List<SleepData> sleepList = new ArrayList<>();
                    Log.e(TAG, "传进来的code:" + snCode);
                    for (int k = 0; k < allSleepList.size(); k++) {
                        String code = allSleepList.get(k).getSnNo();
                        Log.e(TAG, "睡眠SN:" + code + ",时间:" + allSleepList.get(k).getCurrentTime());
                        // equalsIgnoreCase returns false for a null argument, so records without
                        // an snNo are dropped in this branch.
                        if (snCode.equalsIgnoreCase(code)) {
                            sleepList.add(allSleepList.get(k));
                        }
                    }
                    if (sleepList.isEmpty()) {
                        if (sleepMutable != null) sleepMutable.postValue(null);
                        return;
                    }
                    // Same time-ascending ordering as the other branch, applied to the records
                    // that matched snCode.
                    Collections.sort(sleepList, new Comparator<SleepData>() {
                        @Override
                        public int compare(SleepData o1, SleepData o2) {
                            if (o1 == null || o2 == null) return 0;
                            if (o1.getCurrentTime() > o2.getCurrentTime()) {
                                return 1;
                            } else if (o1.getCurrentTime() == o2.getCurrentTime()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    //保留最后一段的睡眠数据
                    List<SleepData> dataList = getLastDurationSleep(sleepList);

                    // The score window spans the first to the last kept record, and passing snCode
                    // limits score records to the same snNo.
                    int score = 0;
                    if (dataList != null && !dataList.isEmpty()) {
                        score = getSleepScore(userId, dataList.get(0).getCurrentTime(), dataList.get(dataList.size() - 1).getCurrentTime(), snCode);
                    }
                    HomeSleepData homeSleepData = new HomeSleepData();
                    homeSleepData.dataList = dataList;
                    homeSleepData.score = score;
                    if (sleepMutable != null) sleepMutable.postValue(homeSleepData);
                }
            }
        };
        sleepThread.start();
    }

    /**
     * 获取睡眠质量分
     *
     * @param startTime
     * @param endTime
     * @return
     */
    private int getSleepScore(String userId, long startTime, long endTime, String snCode) {
        // Queries score caches between the local midnights of the sleep's start day and end day,
        // then returns the first ScoreData lying entirely inside startTime to endTime, and
        // matching snCode ignoring case when one is given; 0 means none qualified. A sleep from
        // 23:10 to 06:40 therefore queries from midnight of the first day to midnight of the
        // second.
        int score = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startQueryTime = calendar.getTimeInMillis();
        // Clearing the Calendar before setTimeInMillis lets the same instance be reused to compute
        // the end day's midnight.
        calendar.clear();

        calendar.setTimeInMillis(endTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long endQueryTime = calendar.getTimeInMillis();

        List<SleepScoreCache> queryScoreList = UIDataProvider.querySleepScore(userId, startQueryTime, endQueryTime);
        if (queryScoreList == null || queryScoreList.isEmpty()) return score;
        for (int j = 0; j < queryScoreList.size(); j++) {//不处理最外层，筛选出来的数据，拿内部的去获取
            List<ScoreData> scoreList = queryScoreList.get(j).getScoreDataList();
            if (scoreList == null || scoreList.isEmpty()) continue;
            for (int i = 0; i < scoreList.size(); i++) {
                ScoreData scoreData = scoreList.get(i);
                // Both bounds are inclusive: a score record running exactly from 23:10 to 06:40
                // matches a sleep with those same times, and one starting a minute earlier is
                // rejected.
                if (scoreData.getStartTime() >= startTime && scoreData.getEndTime() <= endTime) {//开始时间和结束时间都要在睡眠中
                    if (TextUtils.isEmpty(snCode)) {//不分环
                        return scoreData.getSleepScore();
                    } else {
                        if (snCode.equalsIgnoreCase(scoreData.getSnNo())) {
                            return scoreData.getSleepScore();
                        }
                    }
                }
            }
        }
        return score;
    }

    /**
     * 获取醒来的标记位
     *
     * @param allList
     * @return
     */
    private List<Integer> getExitSleepFlag(List<SleepData> allList) {
        if (allList == null || allList.isEmpty()) return null;
        // Returns the positions, in list order, of records whose sleep type is 6; null for null or
        // empty input and an empty list when no such record exists.
        List<Integer> flagPosition = new ArrayList<>();
        for (int k = 0; k < allList.size(); k++) {
            if (allList.get(k).getSleepType() == 6) flagPosition.add(k);//6代表起床的数据
        }
        return flagPosition;
    }

    /**
     * 获取大于1小时的睡眠数据,防止第二天半夜起来查看,而出现了两段数据,因为第二天凌晨醒后睡眠时间小于1小时
     *
     * @param allList
     */
    private List<SleepData> getLastDurationSleep(List<SleepData> allList) {
        // Returns the same list object when there are no flags or no qualifying gap; otherwise a
        // new list holding the records from the returned position to the end, e.g. with 10 records
        // and position 3 it holds records 3 to 9.
        List<Integer> flags = getExitSleepFlag(allList);
        if (flags == null || flags.isEmpty()) {
            return allList;
        }
        int position = getOneHourInterval(flags, allList);
        if (position == -1) {
            return allList;
        } else {
            List<SleepData> result = new ArrayList<>();
            for (int j = position; j < allList.size(); j++) {
                result.add(allList.get(j));
            }
            return result;
        }
    }

    /**
     * 获取大于1个小时睡眠的起床标记位
     *
     * @param flagList
     */
    private int getOneHourInterval(List<Integer> flagList, List<SleepData> allList) {
        // For each flag that passes the two skip checks, measures the gap to the following record
        // in whole hours, truncated, so 59 minutes gives 0 and 61 minutes gives 1. A gap of at
        // least one hour stores the index after the flag, later qualifying flags overwrite earlier
        // ones, and -1 means none qualified. A flag on the last record is skipped because no
        // following record exists.
        int position = -1;
        for (int i = 0; i < flagList.size(); i++) {
            if (flagList.get(i) == 0) continue;
            if (flagList.get(i) == allList.size() - 1) continue;
            SleepData lastSleep = allList.get(flagList.get(i) + 1);//下一个标记点的睡眠数据
            SleepData currentSleep = allList.get(flagList.get(i));//当前标记点的睡眠位置
            long interval = Math.abs(lastSleep.getCurrentTime() - currentSleep.getCurrentTime()) / 1000 / 60 / 60;
            if (interval >= 1) {//谁离当前时间最大且应1小时以上，则取谁
                position = flagList.get(i) + 1;//下一个睡眠数据
            }
        }
        return position;
    }

    /**
     * 获取最近的血氧数据
     */
    private Thread oxygenThread;

    /**
     * Posts the last BloodData in natural order from the user's nearest oxygen cache, or null when
     * there is no cache.
     */
    public void getBloodData(String userId) {
        if (oxygenThread != null) {
            oxygenThread.interrupt();
            oxygenThread = null;
        }

        oxygenThread = new Thread() {
            @Override
            public void run() {

                super.run();
                BloodOxygenCache oxygenCache = UIDataProvider.queryNearestOxygen(userId);
                if (oxygenCache == null) {
                    if (oxygenMutable != null) oxygenMutable.postValue(null);
                    return;
                }
                List<BloodData> dataList = oxygenCache.getBloodDataList();
                if (dataList == null || dataList.isEmpty()) {
                    if (oxygenMutable != null) oxygenMutable.postValue(null);
                    return;
                }
                Collections.sort(dataList);
                if (oxygenMutable != null) oxygenMutable.postValue(dataList.get(dataList.size() - 1));
            }
        };

        oxygenThread.start();
    }

    /**
     * 获取最近的体重数据
     */
    private Thread weightThread;

    /**
     * Posts a StressWeightData wrapping the whole nearest weight cache, not a single record, or
     * null when no cache exists.
     */
    public void getWeightData(String userId) {
        if (weightThread != null) {
            weightThread.interrupt();
            weightThread = null;
        }

        weightThread = new Thread() {
            @Override
            public void run() {
                super.run();
                WeightDataCache bodyWeightDataCache = UIDataProvider.queryNearestWeight(userId);
                if (bodyWeightDataCache == null) {
                    if (weightMutable != null) weightMutable.postValue(null);
                    return;
                }
                if (weightMutable == null) return;
                // The post waits 300 ms; an interrupt during the pause is only printed and the
                // post still follows.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtils.e(TAG, "查询出来的体重数据:" + new Gson().toJson(bodyWeightDataCache));
                StressWeightData stressWeightData = new StressWeightData();
                stressWeightData.setWeightDataCache(bodyWeightDataCache);
                weightMutable.postValue(stressWeightData);
            }
        };

        weightThread.start();
    }

    /**
     * 获取最近的血压数据
     */
    private Thread stressThread;

    /**
     * Reads the nearest cache from queryNearestStress and posts a StressWeightData holding the
     * last PressData in natural order, or null when there is no cache.
     */
    public void getBloodPressure(String userId) {
        if (stressThread != null) {
            stressThread.interrupt();
            stressThread = null;
        }

        stressThread = new Thread() {
            @Override
            public void run() {
                super.run();
                PressDataCache pressureData = UIDataProvider.queryNearestStress(userId);
                if (pressureData == null) {
                    if (stressMutable != null) stressMutable.postValue(null);
                    return;
                }
                List<PressData> pressureList = pressureData.getDataList();
                if (stressMutable == null) return;
                if (pressureList == null || pressureList.isEmpty()) {
                    stressMutable.postValue(null);
                    return;
                }
                Collections.sort(pressureList);
                PressData data = pressureList.get(pressureList.size() - 1);
                StressWeightData stressWeightData = new StressWeightData();
                stressWeightData.setPressData(data);
                stressMutable.postValue(stressWeightData);
            }
        };

        stressThread.start();
    }

    /**
     * 获取生理信息数据，好计算生理周期
     */
    private Thread periodThread;

    /**
     * pInfo is JSON for a PeriodInfo. The result is the number of days between today's local
     * midnight and the midnight of the stamp, taken modulo the cycle, subtracted from the cycle
     * minus one. With a 28-day cycle and a stamp 30 days ago, dues is 30 % 28 = 2 and the result
     * is 28 - 2 - 1 = 25; a stamp dated today gives 27.
     */
    public void getMensesData(String pInfo) {
        if (periodThread != null) {
            periodThread.interrupt();
            periodThread = null;
        }
        Log.e(TAG, "生理信息:" + pInfo);

        periodThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // -1 is posted for empty input, a null parse, a non-positive cycle or keep time, a
                // negative stamp, or any exception; keep time is only checked, never used in the
                // arithmetic.
                if (TextUtils.isEmpty(pInfo)) {
                    if (periodMutable != null) periodMutable.postValue(-1);
                    return;
                }

                try {
                    Gson gson = new Gson();
                    PeriodInfo periodInfo = gson.fromJson(pInfo, new TypeToken<PeriodInfo>() {
                    }.getType());
                    if (periodInfo == null || periodInfo.getPeriodCycle() <= 0 || periodInfo.getPeriodKeepTime() <= 0 || periodInfo.getStampTime() < 0) {
                        if (periodMutable != null) periodMutable.postValue(-1);
                        return;
                    }

                    //处理时间
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long currentTime = calendar.getTimeInMillis();

                    calendar.clear();
                    calendar.setTimeInMillis(periodInfo.getStampTime());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long selectDate = calendar.getTimeInMillis();

                    long timeInterval = currentTime - selectDate;
                    // abs makes a stamp in the future count the same as one equally far in the
                    // past, and the days are rounded so a daylight-saving hour does not drop one.
                    long dayInterval = Math.abs(Math.round(timeInterval / 1000d / 60 / 60 / 24));
                    int dayIntervalInt = (int) dayInterval;

                    int dues = dayIntervalInt % periodInfo.getPeriodCycle();
                    int result = periodInfo.getPeriodCycle() - dues - 1;//多算了一天，所以需要多减一天
                    if (periodMutable != null) periodMutable.postValue(result);

                } catch (Exception e) {
                    if (periodMutable != null) periodMutable.postValue(-1);
                }
            }
        };

        periodThread.start();
    }

    /**
     * 获取最近一天的多运动
     */
    private Thread multiThread;

    /**
     * Posts a list of zero or one cache, never null. This method and getMultiSportData2 share
     * multiThread, so starting either one interrupts the other's pending thread.
     */
    public void getMultiSportData(String userId) {
        if (multiThread != null) {
            multiThread.interrupt();
            multiThread = null;
        }

        multiThread = new Thread() {
            @Override
            public void run() {
                super.run();
                MultiDataCache multiDataCache = UIDataProvider.queryNearestMulti(userId);
                List<MultiDataCache> multis = new ArrayList<>();
                if (multiDataCache != null) multis.add(multiDataCache);
                if (multiMutable != null) multiMutable.postValue(multis);
            }
        };

        multiThread.start();
    }

    /**
     * 获取最近两条多运动
     */
    public void getMultiSportData2(String userId) {
        if (multiThread != null) {
            multiThread.interrupt();
            multiThread = null;
        }

        multiThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Log.i(TAG, "userId:" + userId);
                // The two-record query result is posted unchanged, including null if the provider
                // returns null.
                List<MultiDataCache> multis = UIDataProvider.queryNearestTwoMulti(userId);
                Log.e(TAG, "获取到的两条多运动数据:" + new Gson().toJson(multis));
                if (multiMutable != null) multiMutable.postValue(multis);
            }
        };

        multiThread.start();
    }

    /**
     * 获取最近一次的体温数据
     */
    private Thread tempThread;

    /**
     * Posts the temperature record with the largest time_stamp from the nearest body cache, or
     * null when there is no cache or its list is null or empty.
     */
    public void getTemplateData(String userId) {
        if (tempThread != null) {
            tempThread.interrupt();
            tempThread = null;
        }

        tempThread = new Thread() {
            @Override
            public void run() {
                super.run();
                TemperatureData temperatureData = null;
                BodyDataCache bodyCache = UIDataProvider.queryNearestBodyTemplate(userId);
                if (bodyCache != null) {
                    List<TemperatureData> list = bodyCache.getDataList();
                    if (list != null && !list.isEmpty()) {
                        Collections.sort(list, new Comparator<TemperatureData>() {
                            @Override
                            public int compare(TemperatureData o1, TemperatureData o2) {
                                if (o1 == null || o2 == null) return 0;
                                long timeMillis1 = o1.getTime_stamp();
                                long timeMillis2 = o2.getTime_stamp();
                                if (timeMillis1 < timeMillis2) return -1;
                                if (timeMillis1 > timeMillis2) return 1;
                                return 0;
                            }
                        });
                        temperatureData = list.get(list.size() - 1);
                    }
                }
                if (tempMutable != null) tempMutable.postValue(temperatureData);
            }
        };

        tempThread.start();
    }

    /**
     * 轮询E03几个数据
     */
    public void syncE03Data(String userId) {
        // No Thread field tracks this sync, so onCleared does not interrupt it; the listener maps
        // full success to true and partial failure to false on e03Mutable, and postValue allows
        // the callbacks to arrive on any thread.
        new SyncE03DataFromWatch(new E03SyncMultiResultListener() {
            @Override
            public void syncSuccess() {
                Log.e(TAG, "E03数据全部同步成功");
                if (e03Mutable != null) e03Mutable.postValue(true);
            }

            @Override
            public void syncFailed() {
                Log.e(TAG, "E03数据未完全同步成功");
                if (e03Mutable != null) e03Mutable.postValue(false);
            }
        }).syncData(userId);
    }

    @Override
    protected void onCleared() {
        // Runs when the ViewModel is discarded; every tracked query thread is interrupted and its
        // reference dropped, in no required order.
        if (dailyThread != null) {
            dailyThread.interrupt();
            dailyThread = null;
        }
        if (hrThread != null) {
            hrThread.interrupt();
            hrThread = null;
        }
        if (sleepThread != null) {
            sleepThread.interrupt();
            sleepThread = null;
        }
        if (oxygenThread != null) {
            oxygenThread.interrupt();
            oxygenThread = null;
        }
        if (weightThread != null) {
            weightThread.interrupt();
            weightThread = null;
        }
        if (stressThread != null) {
            stressThread.interrupt();
            stressThread = null;
        }
        if (periodThread != null) {
            periodThread.interrupt();
            periodThread = null;
        }
        if (multiThread != null) {
            multiThread.interrupt();
            multiThread = null;
        }
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        if (initThread != null) {
            initThread.interrupt();
            initThread = null;
        }
        if (tempThread != null) {
            tempThread.interrupt();
            tempThread = null;
        }
        if (cThread != null) {
            cThread.interrupt();
            cThread = null;
        }
        // Cancels EasyHttp requests tagged with this string; requests under any other tag are left
        // running.
        EasyHttp.cancel("HomeFragmentModel");
        super.onCleared();
    }

    private Thread personThread;

    /**
     * queryPerson and initPerson read the same user record but post to different channels and keep
     * separate thread fields, so calling one never cancels the other.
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
                Person person = UIDataProvider.getUserInfo();
                if (personMutable != null) personMutable.postValue(person);
            }
        };
        personThread.start();
    }

    private Thread initThread;

    public void initPerson() {
        if (initThread != null) {
            initThread.interrupt();
            initThread = null;
        }

        initThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (initMutable != null) initMutable.postValue(person);
            }
        };
        initThread.start();
    }

    private Thread cThread;

    /**
     * type is echoed back unchanged beside the connection state, letting an observer tell which
     * request a status answers.
     */
    public void getConnectStatus(int type) {
        if (cThread != null) {
            cThread.interrupt();
            cThread = null;
        }

        cThread = new Thread() {
            @Override
            public void run() {
                super.run();
                boolean state = UIDataProvider.getConnectState();
                MainDeviceConnectStatus status = new MainDeviceConnectStatus();
                status.status = state;
                status.type = type;

                if (connectMutable != null) connectMutable.postValue(status);
            }
        };
        cThread.start();
    }
}
