/*
 * Reads health records from a local database query object and turns them into the EABle model
 * objects an EABleSportDataCallback receives: heart rate, step slices, sleep stages, multi-sport
 * sessions and blood oxygen. Each public parse method starts its own background thread and builds
 * a fresh result list. It fills the list either from all stored history, when syncTime is empty,
 * or day by day from the day of syncTime through today, then delivers it once, and only if it is
 * not empty. The private convert helpers share one time rule: a yyyyMMdd day string plus a
 * minute-of-day value form a yyyyMMddHHmm string, which is parsed in the default time zone and
 * stored as epoch seconds. Apart from the log tag, calls share no state.
 */
package com.e03.bluetooth.sync_data;

import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.EABleSportDataCallback;
import com.pelrorel.taihe_bluetooth.model.EABleBloodOxygen;
import com.pelrorel.taihe_bluetooth.model.EABleHeartData;
import com.pelrorel.taihe_bluetooth.model.EABleMultiData;
import com.pelrorel.taihe_bluetooth.model.EABleSleepData;
import com.pelrorel.taihe_bluetooth.model.EABleSportData;
import com.pelrorel.taihe_bluetooth.model.enumeration.MultyType;
import com.pelrorel.taihe_bluetooth.model.enumeration.SleepMode;
import com.yc.pedometer.info.OxygenInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.SportsModesInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;
import com.yc.pedometer.info.StepRunHourInfo;
import com.yc.pedometer.info.StepWalkHourInfo;
import com.yc.pedometer.sdk.UTESQLOperate;
import com.yc.pedometer.utils.MultipleSportsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no sync state, so one instance can run several parse methods at the same time; each call
 * owns its own list and formatter.
 */
public class ParseData {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 解析心率数据
     */
    public void parseHeartData(final String syncTime, final EABleSportDataCallback eaBleSportDataCallback, final UTESQLOperate mUTESQLOperate) {
        // The work runs on a new thread, so this method returns at once and getHeartData is
        // invoked on that worker thread, not on the caller's. A null query object or a null
        // callback simply means nothing is delivered.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<Rate24HourDayInfo> list;
                List<EABleHeartData> eaHeartDataList = new ArrayList<>();
                // Without a query object the list stays empty, which suppresses the callback
                // below.
                if (mUTESQLOperate != null) {
                    // Here syncTime is expanded into a range of days, from its own day through
                    // today, as in the other parse methods.
                    if (TextUtils.isEmpty(syncTime)) { //同步所有历史数据
                        list = mUTESQLOperate.query24HourRateAllInfo();
                    } else { //根据日期同步
                        list = new ArrayList<>();
                        try {
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
                            Calendar can = Calendar.getInstance();
                            can.setTime(new SimpleDateFormat("yyyyMMddHHmm").parse(syncTime));
                            String today = dayFormat.format(new Date());
                            String currD = dayFormat.format(can.getTime());
                            while (currD.compareTo(today) <= 0) {
                                List<Rate24HourDayInfo> dayList = mUTESQLOperate.query24HourRateDayInfo(currD);
                                if (dayList != null) {
                                    list.addAll(dayList);
                                }
                                can.add(Calendar.DATE, 1);
                                currD = dayFormat.format(can.getTime());
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }
                    }
                    if (list != null && !list.isEmpty()) {
                        // A new formatter per run gives each worker thread its own
                        // SimpleDateFormat, which is not safe to share between threads.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                        for (int i = 0; i < list.size(); i++) {
                            Rate24HourDayInfo rate24HourDayInfo = list.get(i);
                            String calendar = rate24HourDayInfo.getCalendar();
                            // getTime is minutes since midnight, so 545 gives hour 9 and, on the
                            // next line, minute 5.
                            int startTimeInt = rate24HourDayInfo.getTime() / 60; //单位小时
                            String startTime;
                            int startTimeIntMin = rate24HourDayInfo.getTime() % 60; //单位分钟
                            // Both parts are zero-padded to two digits so the string fits
                            // yyyyMMddHHmm; with 545 the suffix is "0905", appended after the
                            // yyyyMMdd calendar string.
                            startTime = calendar + (startTimeInt < 10 ? "0" + startTimeInt : startTimeInt + "") + (startTimeIntMin < 10 ? "0" + startTimeIntMin : startTimeIntMin + "");
                            int rate = rate24HourDayInfo.getRate();
                            try {
                                Date parse = simpleDateFormat.parse(startTime);
                                // Date milliseconds divided by 1000 give epoch seconds, the unit
                                // used by every time_stamp in this class.
                                long time = parse.getTime() / 1000;
                                EABleHeartData eaHeartData = new EABleHeartData();
                                eaHeartData.setHr_value(rate);
                                eaHeartData.setTime_stamp(time);
                                eaHeartDataList.add(eaHeartData);
                            } catch (ParseException e) {
                                // A record whose time string does not parse is skipped, and the
                                // loop goes on with the next record.
                                e.fillInStackTrace();
                            }
                        }
                    }
                }
                // Delivers the whole list in one call with 0 as the second argument; an empty
                // result produces no call at all.
                if (!eaHeartDataList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getHeartData(eaHeartDataList, 0);
                }
            }
        }.start();
    }

    /**
     * 解析运动数据
     */
    public void parseDailySteps(final String syncTime, final EABleSportDataCallback eaBleSportDataCallback, final UTESQLOperate mUTESQLOperate) {
        // Same thread model as the heart parse; the result goes to getSportData.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<StepOneDayAllInfo> list;
                List<EABleSportData> eaSportDataList = new ArrayList<>();
                if (mUTESQLOperate != null) {
                    if (TextUtils.isEmpty(syncTime)) { //同步所有历史数据
                        // All-history mode: each day record carries hourly run and walk slices
                        // plus day totals for calories, duration and distance.
                        list = mUTESQLOperate.queryRunWalkAllDay();
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                StepOneDayAllInfo stepOneDayAllInfo = list.get(i);
                                List<StepRunHourInfo> stepRunHourArrayInfo = stepOneDayAllInfo.getStepRunHourArrayInfo();
                                List<StepWalkHourInfo> stepWalkHourArrayInfo = stepOneDayAllInfo.getStepWalkHourArrayInfo();

                                // Day totals are turned into per-minute rates below and then
                                // spread over the hourly slices.
                                float runKcal = stepOneDayAllInfo.getRunCalories();
                                int runDuartion = stepOneDayAllInfo.getRunDurationTime();
                                float runMileage = stepOneDayAllInfo.getRunDistance();

                                float walkKcal = stepOneDayAllInfo.getWalkCalories();
                                int walkDuartion = stepOneDayAllInfo.getWalkDurationTime();
                                float walkMileage = stepOneDayAllInfo.getWalkDistance();

                                // The rates are day total divided by day duration. For example, 10
                                // kcal over 20 minutes gives 0.5 and a distance of 5 over 20
                                // minutes gives 0.25. Run slices are appended before walk slices
                                // for each day, so the list is grouped by day and then by type,
                                // not sorted by time.
                                convertDailyRunData(stepOneDayAllInfo.getCalendar(), stepRunHourArrayInfo, eaSportDataList, runKcal / (float) runDuartion, runMileage / (float) runDuartion);
                                convertDailyWalkData(stepOneDayAllInfo.getCalendar(), stepWalkHourArrayInfo, eaSportDataList, walkKcal / (float) walkDuartion, walkMileage / (float) walkDuartion);
                            }
                        }
                    } else {
                        try {
                            // syncTime must parse as yyyyMMddHHmm. If it does not, the
                            // ParseException skips the whole ranged sync, the list stays empty and
                            // no callback is made.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                            Date syncDate = simpleDateFormat.parse(syncTime);
                            // Truncates the current local time to today's midnight, the upper end
                            // of the day range.
                            Calendar now = Calendar.getInstance();
                            now.set(Calendar.HOUR_OF_DAY, 0);
                            now.set(Calendar.MINUTE, 0);
                            now.set(Calendar.SECOND, 0);
                            now.set(Calendar.MILLISECOND, 0);
                            long nowStartTime = now.getTimeInMillis();

                            Calendar can = Calendar.getInstance();
                            // now is cleared here because it is reused as scratch inside the loop,
                            // where it is reset from scratch on every pass.
                            now.clear();
                            can.setTime(syncDate);
                            // The sync time is truncated to its own midnight, so the hour and
                            // minute in syncTime never narrow the range.
                            can.set(Calendar.HOUR_OF_DAY, 0);
                            can.set(Calendar.MINUTE, 0);
                            can.set(Calendar.SECOND, 0);
                            can.set(Calendar.MILLISECOND, 0);
                            long time = can.getTimeInMillis();

                            // Counts whole days between the two midnights. For example, a sync
                            // time two days ago at 15:30 gives 2, and the loop visits three days:
                            // that day, yesterday and today. A sync day after today gives a
                            // negative count, and nothing is read.
                            int subDay = (int) Math.round((nowStartTime - time) / (1000.0 * 60 * 60 * 24));
                            if (subDay >= 0) {
                                for (int i = 0; i <= subDay; i++) {
                                    now.clear();
                                    // Each pass rebuilds the day from the start millis plus i
                                    // days, so Calendar handles month and year rollover; adding 1
                                    // to the last day of a month gives the first of the next.
                                    now.setTimeInMillis(time);
                                    now.add(Calendar.DATE, i);
                                    // Calendar.MONTH is zero-based, hence the +1.
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DATE);
                                    // Builds the yyyyMMdd key for the per-day query, with month
                                    // and day padded to two digits.
                                    String currD = now.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "");
                                    if (mUTESQLOperate != null) {
                                        StepOneDayAllInfo stepOneDayAllInfo = mUTESQLOperate.queryRunWalkInfo(currD);
                                        // A day with no stored record returns null here and is
                                        // skipped.
                                        if (stepOneDayAllInfo != null) {
                                            List<StepRunHourInfo> stepRunHourArrayInfo = stepOneDayAllInfo.getStepRunHourArrayInfo();
                                            List<StepWalkHourInfo> stepWalkHourArrayInfo = stepOneDayAllInfo.getStepWalkHourArrayInfo();

                                            float runKcal = stepOneDayAllInfo.getRunCalories();
                                            int runDuartion = stepOneDayAllInfo.getRunDurationTime();
                                            float runMileage = stepOneDayAllInfo.getRunDistance();

                                            float walkKcal = stepOneDayAllInfo.getWalkCalories();
                                            int walkDuartion = stepOneDayAllInfo.getWalkDurationTime();
                                            float walkMileage = stepOneDayAllInfo.getWalkDistance();

                                            convertDailyRunData(stepOneDayAllInfo.getCalendar(), stepRunHourArrayInfo, eaSportDataList, runKcal / (float) runDuartion, runMileage / (float) runDuartion);
                                            convertDailyWalkData(stepOneDayAllInfo.getCalendar(), stepWalkHourArrayInfo, eaSportDataList, walkKcal / (float) walkDuartion, walkMileage / (float) walkDuartion);
                                        }
                                    }

                                }
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }
                    }

                }
                if (!eaSportDataList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getSportData(eaSportDataList, 0);
                }
            }
        }.start();
    }

    //转化跑步数据
    private void convertDailyRunData(String calendar, List<StepRunHourInfo> stepRunHourArrayInfo, List<EABleSportData> eaSportDataList, float calorieValue, float distanceValue) {
        // A null or empty slice list adds nothing.
        if (stepRunHourArrayInfo != null && !stepRunHourArrayInfo.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            for (int i = 0; i < stepRunHourArrayInfo.size(); i++) {
                try {
                    StepRunHourInfo stepRunHourInfo = stepRunHourArrayInfo.get(i);
                    // getStartRunTime is minutes since midnight, split into hour and minute
                    // exactly as in the heart parse.
                    int startTimeInt = stepRunHourInfo.getStartRunTime() / 60;
                    String startTime;
                    int startTimeIntMin = stepRunHourInfo.getStartRunTime() % 60;
                    startTime = calendar + (startTimeInt < 10 ? "0" + startTimeInt : startTimeInt + "") + (startTimeIntMin < 10 ? "0" + startTimeIntMin : startTimeIntMin + "");
                    Date parse = simpleDateFormat.parse(startTime);
                    EABleSportData eaBleSportData = new EABleSportData();
                    // The slice start, in epoch seconds, becomes the record's time stamp.
                    eaBleSportData.setTime_stamp(parse.getTime() / 1000);
                    // Slice minutes are converted to seconds, so 10 minutes becomes 600.
                    eaBleSportData.setDuration(stepRunHourInfo.getRunDurationTime() * 60);
                    eaBleSportData.setSteps(stepRunHourInfo.getRunSteps());
                    // The per-minute rate is scaled by 1000 and truncated to int before it is
                    // multiplied by the slice minutes. With 0.5 per minute and 10 minutes this
                    // gives 500 × 10 = 5000. Because truncation comes first, a rate below 0.001
                    // becomes 0 for every slice.
                    eaBleSportData.setCalorie((int) (calorieValue * 1000) * stepRunHourInfo.getRunDurationTime());
                    // Distance is scaled by 100000 in the same way: 0.25 per minute over 10
                    // minutes gives 25000 × 10 = 250000.
                    eaBleSportData.setDistance((int) (distanceValue * 1000 * 100) * stepRunHourInfo.getRunDurationTime());
                    // With a null target list the record is still built and logged, but not kept.
                    if (eaSportDataList != null) {
                        eaSportDataList.add(eaBleSportData);
                    }
                    Log.e(TAG, "跑步数据:" + eaBleSportData.toString());
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    //转化步行数据
    private void convertDailyWalkData(String calendar, List<StepWalkHourInfo> stepWalkHourArrayInfo, List<EABleSportData> eaSportDataList, float calorieValue, float distanceValue) {
        // Mirrors the run converter for walk slices; a null or empty list adds nothing.
        if (stepWalkHourArrayInfo != null && !stepWalkHourArrayInfo.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            for (int i = 0; i < stepWalkHourArrayInfo.size(); i++) {
                try {
                    StepWalkHourInfo stepWalkHourInfo = stepWalkHourArrayInfo.get(i);
                    // getStartWalkTime is minutes since midnight; 545 becomes "0905" after the day
                    // string.
                    int startTimeInt = stepWalkHourInfo.getStartWalkTime() / 60;
                    String startTime;
                    int startTimeIntMin = stepWalkHourInfo.getStartWalkTime() % 60;
                    startTime = calendar + (startTimeInt < 10 ? "0" + startTimeInt : startTimeInt + "") + (startTimeIntMin < 10 ? "0" + startTimeIntMin : startTimeIntMin + "");
                    Date parse = simpleDateFormat.parse(startTime);
                    EABleSportData eaBleSportData = new EABleSportData();
                    eaBleSportData.setTime_stamp(parse.getTime() / 1000);
                    // Walk minutes to seconds, as for running.
                    eaBleSportData.setDuration(stepWalkHourInfo.getWalkDurationTime() * 60);
                    eaBleSportData.setSteps(stepWalkHourInfo.getWalkSteps());
                    // Calories and distance use the same truncate-then-multiply scaling as the run
                    // converter, here with the day's walk rates.
                    eaBleSportData.setCalorie((int) (calorieValue * 1000) * stepWalkHourInfo.getWalkDurationTime());
                    eaBleSportData.setDistance((int) (distanceValue * 1000 * 100) * stepWalkHourInfo.getWalkDurationTime());
                    if (eaSportDataList != null) {
                        eaSportDataList.add(eaBleSportData);
                    }
                    Log.e(TAG, "步行数据:" + eaBleSportData.toString());
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * 解析睡眠数据
     */
    public void parseSleepData(final String syncTime, final EABleSportDataCallback eaBleSportDataCallback, final UTESQLOperate mUTESQLOperate) {
        // Same thread model; the result goes to getSleepData.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<SleepTimeInfo> list;
                List<EABleSleepData> eaSleepDataList = new ArrayList<>();
                if (mUTESQLOperate != null) {
                    if (TextUtils.isEmpty(syncTime)) { //同步所有历史数据
                        // All-history mode: each record is one day holding a list of sleep
                        // segments.
                        list = mUTESQLOperate.queryAllSleepInfo();
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                SleepTimeInfo sleepTimeInfo = list.get(i);
                                List<SleepInfo> sleepInfoList = sleepTimeInfo.getSleepInfoList();
                                // Every day's nodes are appended to the same list, in the order
                                // the query returns the days.
                                convertSleepData(sleepTimeInfo.getCalendar(),sleepInfoList,eaSleepDataList);
                            }
                        }

                    } else { //根据日期同步
                        try {
                            // Ranged mode uses the same rule as steps: midnight of the sync day
                            // through midnight of today, inclusive.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                            Date syncDate = simpleDateFormat.parse(syncTime);
                            Calendar now = Calendar.getInstance();
                            now.set(Calendar.HOUR_OF_DAY, 0);
                            now.set(Calendar.MINUTE, 0);
                            now.set(Calendar.SECOND, 0);
                            now.set(Calendar.MILLISECOND, 0);
                            long nowStartTime = now.getTimeInMillis();

                            Calendar can = Calendar.getInstance();
                            now.clear();
                            can.setTime(syncDate);
                            can.set(Calendar.HOUR_OF_DAY, 0);
                            can.set(Calendar.MINUTE, 0);
                            can.set(Calendar.SECOND, 0);
                            can.set(Calendar.MILLISECOND, 0);
                            long time = can.getTimeInMillis();

                            // For example, a sync time one day ago gives 1, so yesterday and today
                            // are each queried.
                            int subDay = (int) Math.round((nowStartTime - time) / (1000.0 * 60 * 60 * 24));
                            if (subDay >= 0) {
                                for (int i = 0; i <= subDay; i++) {
                                    now.clear();
                                    now.setTimeInMillis(time);
                                    now.add(Calendar.DATE, i);
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DATE);
                                    String currD = now.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "");
                                    if (mUTESQLOperate != null) {
                                        SleepTimeInfo sleepTimeInfo = mUTESQLOperate.querySleepInfo(currD);
                                        // A day with no sleep record is skipped.
                                        if (sleepTimeInfo != null) {
                                            List<SleepInfo> sleepInfoList = sleepTimeInfo.getSleepInfoList();
                                            convertSleepData(sleepTimeInfo.getCalendar(), sleepInfoList, eaSleepDataList);
                                        }
                                    }

                                }
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }
                    }
                }
                if (!eaSleepDataList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getSleepData(eaSleepDataList, 0);
                }
            }
        }.start();
    }

    //转化睡眠数据
    private void convertSleepData(String calendar, List<SleepInfo> sleepInfoList, List<EABleSleepData> eaSleepDataList) {
        // A null or empty segment list adds no nodes, so no quit node is added either.
        if(sleepInfoList != null && !sleepInfoList.isEmpty()){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            for (int i = 0; i < sleepInfoList.size(); i++) {
                try {
                    SleepInfo sleepInfo = sleepInfoList.get(i);
                    EABleSleepData eaSleepData = new EABleSleepData();
                    // colorIndex 0, 1 and 2 map to deep, light and wake; any other value becomes
                    // unknown.
                    if (sleepInfo.getColorIndex() == 0) {
                        eaSleepData.setE_sleep_node(SleepMode.deep);
                    } else if (sleepInfo.getColorIndex() == 1) {
                        eaSleepData.setE_sleep_node(SleepMode.light);
                    } else if (sleepInfo.getColorIndex() == 2) {
                        eaSleepData.setE_sleep_node(SleepMode.wake);
                    } else {
                        eaSleepData.setE_sleep_node(SleepMode.unknown);
                    }
                    Log.e(TAG, "时间:" + sleepInfo.getStartTime());

                    // getStartTime is minutes since midnight, so 90 gives hour 1 and minute 30, or
                    // "0130".
                    int startTimeInt = sleepInfo.getStartTime() / 60; //单位小时
                    String startTime;
                    int startTimeIntMin = sleepInfo.getStartTime() % 60;
                    startTime = calendar + (startTimeInt < 10 ? "0" + startTimeInt : startTimeInt + "") + (startTimeIntMin < 10 ? "0" + startTimeIntMin : startTimeIntMin + "");

                    Date parse = simpleDateFormat.parse(startTime);
                    // Each node marks only the start of its segment; the next node's start ends
                    // it, and only the last segment's end time is used, on the quit node below.
                    eaSleepData.setTime_stamp(parse.getTime() / 1000);
                    if (eaSleepDataList != null) {
                        eaSleepDataList.add(eaSleepData);
                    }
                    //退机睡眠
                    if (i == sleepInfoList.size() - 1) {
                        // After the last segment, one extra quit node is placed at that segment's
                        // getEndTime on the same day string; for example, an end of 420 gives
                        // "0700". The quit node always follows the last segment's own node.
                        EABleSleepData quit = new EABleSleepData();
                        quit.setE_sleep_node(SleepMode.quit);
                        int endTimeInt = sleepInfo.getEndTime() / 60;
                        int endTimeIntMin = sleepInfo.getEndTime() % 60;
                        String endTime = calendar + (endTimeInt < 10 ? "0" + endTimeInt : endTimeInt + "") + (endTimeIntMin < 10 ? "0" + endTimeIntMin : endTimeIntMin + "");
                        // If the start time fails to parse, neither node of the last segment is
                        // added. If only this end time fails, the segment node is kept and the
                        // quit node is lost.
                        Date parseEndTime = simpleDateFormat.parse(endTime);
                        quit.setTime_stamp(parseEndTime.getTime() / 1000);
                        if (eaSleepDataList != null) {
                            eaSleepDataList.add(quit);
                        }
                    }
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

    /**
     * 多运动数据
     */
    public void parseMultiData(final String syncTime, final EABleSportDataCallback eaBleSportDataCallback, final UTESQLOperate mUTESQLOperate) {
        // Same thread model; the sessions go to getMultiData and their heart samples to
        // getHeartData.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<SportsModesInfo> list;
                List<EABleMultiData> eaMultiDataList = new ArrayList<>();
                // Filled by convertMultiData with one point per recorded heart-rate sample of each
                // session.
                List<EABleHeartData> eaHeartDataList = new ArrayList<>();

                if (mUTESQLOperate != null) {
                    if (TextUtils.isEmpty(syncTime)) { //同步所有历史数据
                        // All-history mode reads every session in a single query, with no loop
                        // over days.
                        list = mUTESQLOperate.querySportsModes();
                        convertMultiData(list, eaMultiDataList,eaHeartDataList);
                    } else {
                        try {
                            // Ranged mode uses the same day range as the other parse methods and
                            // queries sessions one day at a time.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                            Date syncDate = simpleDateFormat.parse(syncTime);
                            Calendar now = Calendar.getInstance();
                            now.set(Calendar.HOUR_OF_DAY, 0);
                            now.set(Calendar.MINUTE, 0);
                            now.set(Calendar.SECOND, 0);
                            now.set(Calendar.MILLISECOND, 0);
                            long nowStartTime = now.getTimeInMillis();

                            Calendar can = Calendar.getInstance();
                            now.clear();
                            can.setTime(syncDate);
                            can.set(Calendar.HOUR_OF_DAY, 0);
                            can.set(Calendar.MINUTE, 0);
                            can.set(Calendar.SECOND, 0);
                            can.set(Calendar.MILLISECOND, 0);
                            long time = can.getTimeInMillis();

                            int subDay = (int) Math.round((nowStartTime - time) / (1000.0 * 60 * 60 * 24));
                            if (subDay >= 0) {
                                for (int i = 0; i <= subDay; i++) {
                                    now.clear();
                                    now.setTimeInMillis(time);
                                    now.add(Calendar.DATE, i);
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DATE);
                                    String currD = now.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "");
                                    if (mUTESQLOperate != null) {
                                        List<SportsModesInfo> s = mUTESQLOperate.querySportsModes(currD);
                                        // convertMultiData accepts a null or empty list, so days
                                        // without sessions add nothing.
                                        convertMultiData(s, eaMultiDataList, eaHeartDataList);
                                    }

                                }
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }
                    }
                }
                if (!eaMultiDataList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getMultiData(eaMultiDataList, 0);
                }
                if (!eaHeartDataList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getHeartData(eaHeartDataList, 0);
                }
            }
        }.start();
    }

    //转化多运动数据
    private void convertMultiData(List<SportsModesInfo> sportsModesInfoList,List<EABleMultiData> eaMultiDataList,List<EABleHeartData> eaHeartDataList) {
        // Session times are full strings with seconds, parsed as yyyyMMddHHmmss, unlike the
        // minute-of-day values used elsewhere.
        if (sportsModesInfoList != null && !sportsModesInfoList.isEmpty()) {
            /** 时间转换 */
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            for (int i = 0; i < sportsModesInfoList.size(); i++) {
                try {
                    SportsModesInfo s = sportsModesInfoList.get(i);
                    EABleMultiData eaMultiData = new EABleMultiData();
                    // getMultyType returns null for codes it does not map, and the session is
                    // still kept with a null type.
                    eaMultiData.setE_type(getMultyType(s.getCurrentSportsModes()));
                    eaMultiData.setDuration(s.getDuration());
                    eaMultiData.setSteps(s.getBleStepCount());
                    // Calories are scaled by 1000.
                    eaMultiData.setCalorie(s.getBleSportsCalories() * 1000);
                    // Distance is multiplied by 100000 and only then truncated, so 1.25 gives
                    // 125000.
                    eaMultiData.setDistance((int) (s.getBleSportsDistance() * 1000 * 100));
                    eaMultiData.setAverage_heart_rate(s.getBleAverageRate());
                    eaMultiData.setAverage_heart_rate_max(s.getBleMaxRate());
                    eaMultiData.setAverage_heart_rate_min(s.getBleMinRate());
                    // Pace is multiplied by 60.
                    eaMultiData.setAverage_pace(s.getBleAveragePace() * 60);

                    String startDateTime = s.getStartDateTime();//开始时间
                    String endDateTime = s.getEndDateTime(); //结束时间
                    // A session missing either time string is dropped, together with its heart
                    // samples.
                    if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
                        Date start = simpleDateFormat.parse(startDateTime);
                        Date end = simpleDateFormat.parse(endDateTime);
                        // Both ends are stored as epoch seconds.
                        eaMultiData.setBegin_time_stamp(start.getTime() / 1000);
                        eaMultiData.setEnd_time_stamp(end.getTime() / 1000);
                        Log.e(TAG, "当前多运动:" + eaMultiData.toString());
                        if (eaMultiDataList != null) {
                            eaMultiDataList.add(eaMultiData);
                        }

                        /** 转换心率 */
                        int timeInterval = s.getBleTimeInterval(); //心率时间间隔
                        int sportsModesRateCount = s.getSportsModesRateCount(); //心率历史数
                        // Samples are read only when the count is positive and the hex string is
                        // non-empty.
                        if (sportsModesRateCount > 0) {
                            String bleAllRate = s.getBleAllRate();
                            if (!TextUtils.isEmpty(bleAllRate)) {
                                for (int j = 0; j < sportsModesRateCount; j++) {
                                    EABleHeartData eaHeartData = new EABleHeartData();
                                    // Each sample is two hex characters at offset 2j; "4B50" with
                                    // a count of 2 yields 75, then 80. The count must be at most
                                    // half the string length, because the substring must stay
                                    // inside the string.
                                    int heartRate = Integer.parseInt(bleAllRate.substring(j * 2, (j * 2) + 2), 16);
                                    // The interval is added to milliseconds, so sample j falls j ×
                                    // interval ms after the session start; with 5000, the second
                                    // sample is 5 s after the start.
                                    long time = start.getTime() + (timeInterval * j);
                                    eaHeartData.setTime_stamp(time / 1000);
                                    eaHeartData.setHr_value(heartRate);
                                    if (eaHeartDataList != null) {
                                        eaHeartDataList.add(eaHeartData);
                                    }
                                    Log.e(TAG, "当前心率:" + eaHeartData.toString());
                                }
                            }
                        }
                    }

                } catch (ParseException e) {
                }
            }
        }
    }

    /**
     * Maps a device sport-mode code to MultyType; codes with no branch, such as 18 or 34, return
     * null. Some types are reached from more than one code: indoor_running from 21 and 27, rowing
     * from 23 and 41, ourdoor_on_foot from 9 and 43, ball_rugby from 15 and 74, and ball_soccer
     * from 11, 60 and 70.
     */
    private MultyType getMultyType(int currentSportsModes) {
        MultyType type = null;
        if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RUNNING) {
            type = MultyType.ourdoor_running;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RIDING) {
            type = MultyType.ourdoor_cycling;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_JUMP_ROPE || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_JUMP_ROPE) {
            type = MultyType.other_rope;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SWIMMING || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SWIMMING) {
            type = MultyType.indoor_swimming;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BADMINTON || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BADMINTON) {
            type = MultyType.ball_badminton;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TABLE_TENNIS || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TABLE_TENNIS) {
            type = MultyType.ball_pingpong;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TENNIS || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TENNIS) {
            type = MultyType.tennis;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_CLIMBING || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_CLIMBING) {
            type = MultyType.ourdoor_on_mountaineering;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_WALKING || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_WALKING) {
            type = MultyType.ourdoor_on_foot;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BASKETBALL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BASKETBALL) {
            type = MultyType.ball_basketball;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_FOOTBALL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_FOOTBALL) {
            type = MultyType.ball_soccer;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BASEBALL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BASEBALL) {
            type = MultyType.baseball;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_VOLLEYBALL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_VOLLEYBALL) {
            type = MultyType.ball_volleyball;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_CRICKET || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_CRICKET) {
            type = MultyType.ball_cricket;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RUGBY || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RUGBY) {
            type = MultyType.ball_rugby;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HOCKEY || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HOCKEY) {
            type = MultyType.hockey;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_DANCE || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_DANCE) {
            type = MultyType.dance_dance;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_YOGA || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_YOGA) {
            type = MultyType.yoga;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SIT_UP || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SIT_UP) {
            type = MultyType.train_sit;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TREADMILL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TREADMILL) {
            type = MultyType.indoor_running;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_GYMNASTICS || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_GYMNASTICS) {
            type = MultyType.dance_gymnastics;
        }else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BOATING || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BOATING) {
            type = MultyType.rowing;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_JUMPING_JACK || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_JUMPING_JACK) {
            type = MultyType.train_jumping;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_FREE_TRAINING) {
            type = MultyType.other_free;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_INDOOR_WALK) {
            type = MultyType.indoor_walking;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_INDDOR_RUN) {
            type = MultyType.indoor_running;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_STRANGTH_TRAINING) {
            type = MultyType.train_strength;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_STEP_TRAINING) {
            type = MultyType.mark_time;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HORSE_RIDING) {
            type = MultyType.leisure_horse;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_ELLIPTICAL_TRAINER) {
            type = MultyType.elliptical;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TAI_CHI) {
            type = MultyType.fight_taichi;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SHUTTLECOCK) {
            type = MultyType.ball_shuttlecock;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TRAIL_RUNNING) {
            type = MultyType.ourdoor_trail_running;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SKIING) {
            type = MultyType.snow_skis;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_ICE_HOCKEY) {
            type = MultyType.snow_puck;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TAEKWONDO) {
            type = MultyType.fight_taekwondo;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_ROWING_MACHING) {
            type = MultyType.rowing;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_AIR_WALKER) {
            type = MultyType.walking_machine;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HIKING) {
            type = MultyType.ourdoor_on_foot;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_ATHLETICS) {
            type = MultyType.athletics;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_WAIST_TRAINING) {
            type = MultyType.lumbar_abdomen_training;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_KARATE) {
            type = MultyType.fight_karate;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_PILATES) {
            type = MultyType.train_pilates;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_LATIN_DANCE) {
            type = MultyType.latin_dance;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_STREET_DANCE) {
            type = MultyType.dance_hip_hop;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BARRE) {
            type = MultyType.ballet;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_MARTIAL_ARTS) {
            type = MultyType.fight_wushu;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_STAIRS) {
            type = MultyType.other_climb;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_AUSTRALIAN_FOOTBALL || currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_AMERICAN_FOOTBALL) {
            type = MultyType.ball_soccer;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HANDBALL) {
            type = MultyType.ball_handball;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_BOWLING) {
            type = MultyType.leisure_bowling;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RACQUETBALL) {
            type = MultyType.ball_squash;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_CURLING) {
            type = MultyType.snow_curling;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_FISHING) {
            type = MultyType.leisure_fishing;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_DISC_SPORTS) {
            type = MultyType.leisure_fribee;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_RUGBY2) {
            type = MultyType.ball_rugby;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_GOLF) {
            type = MultyType.golf;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_FOLK_DANCE) {
            type = MultyType.folk_dance;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SKATING) {
            type = MultyType.snow_skate;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_AEROBICK) {
            type = MultyType.dance_aerobics;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_LACROSSE) {
            type = MultyType.lacrosse;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SOFTBALL) {
            type = MultyType.softball;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HULA_HOOP) {
            type = MultyType.leisure_hula;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_DARTS) {
            type = MultyType.leisure_darts;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_PICKLEBALL) {
            type = MultyType.peak_ball;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_TRAMPOLINE) {
            type = MultyType.trampoline;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_SKATEBOARDING) {
            type = MultyType.od_skate;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_PARKOUR) {
            type = MultyType.parkour;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_PUSH_UP) {
            type = MultyType.push_up;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_PLANKING) {
            type = MultyType.train_plank;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_ROCK_CLIMBING) {
            type = MultyType.od_rock;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_HIGHT_JUMP) {
            type = MultyType.high_jump;
        } else if (currentSportsModes == MultipleSportsUtil.MULTIPLE_SPORTS_MODE_LONG_JUMPING) {
            type = MultyType.long_jump;
        }
        return type;
    }


    /**
     * 解析血氧数据
     */
    public void parseOxygenData(final String syncTime, final EABleSportDataCallback eaBleSportDataCallback, final UTESQLOperate mUTESQLOperate) {
        // Same thread model; the readings go to getOxygenData.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<OxygenInfo> list;
                List<EABleBloodOxygen> eaBloodOxygenList = new ArrayList<>();
                if (mUTESQLOperate != null) {
                    if (TextUtils.isEmpty(syncTime)) { //同步所有历史数据
                        // All-history mode converts every stored reading in one pass.
                        list = mUTESQLOperate.queryOxygenAll();
                        convertOxygenData(list, eaBloodOxygenList);
                    } else { //根据日期同步
                        try {
                            // Ranged mode uses the same inclusive day range, midnight of the sync
                            // day through today.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
                            Date syncDate = simpleDateFormat.parse(syncTime);
                            Calendar now = Calendar.getInstance();
                            now.set(Calendar.HOUR_OF_DAY, 0);
                            now.set(Calendar.MINUTE, 0);
                            now.set(Calendar.SECOND, 0);
                            now.set(Calendar.MILLISECOND, 0);
                            long nowStartTime = now.getTimeInMillis();

                            Calendar can = Calendar.getInstance();
                            now.clear();
                            can.setTime(syncDate);
                            can.set(Calendar.HOUR_OF_DAY, 0);
                            can.set(Calendar.MINUTE, 0);
                            can.set(Calendar.SECOND, 0);
                            can.set(Calendar.MILLISECOND, 0);
                            long time = can.getTimeInMillis();

                            int subDay = (int) Math.round((nowStartTime - time) / (1000.0 * 60 * 60 * 24));
                            if (subDay >= 0) {
                                for (int i = 0; i <= subDay; i++) {
                                    now.clear();
                                    now.setTimeInMillis(time);
                                    now.add(Calendar.DATE, i);
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DATE);
                                    String currD = now.get(Calendar.YEAR) + (month < 10 ? "0" + month : month + "") + (day < 10 ? "0" + day : day + "");
                                    if (mUTESQLOperate != null) {
                                        // Each day's readings are appended in day order;
                                        // convertOxygenData ignores a null or empty result.
                                        List<OxygenInfo> oxygenInfoList = mUTESQLOperate.queryOxygenAll(currD);
                                        convertOxygenData(oxygenInfoList, eaBloodOxygenList);
                                    }

                                }
                            }
                        } catch (ParseException e) {
                            e.fillInStackTrace();
                        }
                    }
                }
                if (!eaBloodOxygenList.isEmpty() && eaBleSportDataCallback != null) {
                    eaBleSportDataCallback.getOxygenData(eaBloodOxygenList, 0);
                }
            }
        }.start();
    }

    /**
     * Readings are added straight to eaBloodOxygenList, so it must not be null; both callers pass
     * a fresh list.
     */
    private void convertOxygenData(List<OxygenInfo> oxygenInfoList, List<EABleBloodOxygen> eaBloodOxygenList) {
        if (oxygenInfoList != null && !oxygenInfoList.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
            for (int i = 0; i < oxygenInfoList.size(); i++) {
                try {
                    OxygenInfo oxygenInfo = oxygenInfoList.get(i);
                    String calendar = oxygenInfo.getCalendar();
                    // getTime is minutes since midnight; 1439 gives 23 and 59, the last minute of
                    // the day.
                    int startTimeInt = oxygenInfo.getTime() / 60; //单位小时
                    String startTime;
                    int startTimeIntMin = oxygenInfo.getTime() % 60;
                    startTime = calendar + (startTimeInt < 10 ? "0" + startTimeInt : startTimeInt + "") + (startTimeIntMin < 10 ? "0" + startTimeIntMin : startTimeIntMin + "");
                    int value = oxygenInfo.getOxygenValue();
                    // A reading whose time string does not parse is skipped, and the loop
                    // continues with the next one.
                    Date parse = simpleDateFormat.parse(startTime);
                    EABleBloodOxygen eaBloodOxygen = new EABleBloodOxygen();
                    eaBloodOxygen.setBlood_oxygen_value(value);
                    eaBloodOxygen.setTime_stamp(parse.getTime() / 1000);
                    eaBloodOxygenList.add(eaBloodOxygen);
                } catch (ParseException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }

}
