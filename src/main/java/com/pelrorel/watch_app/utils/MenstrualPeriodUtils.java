/*
 * Works out, from the stored period settings of the current user, the day-by-day stages of one
 * menstrual cycle, from today to the end of that cycle. getPeriod first reads the JSON settings:
 * last start stamp, cycle length and bleeding length. It moves the start day into the past, or one
 * cycle ahead when the next cycle is asked for, and keeps the result in the instance fields. It
 * then reads those fields back to find the start of the cycle that holds today. It tags each
 * remaining day as menstrual, first safe period, ovulation or second safe period, with a day count
 * for each.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.watch_app.been.PeriodInfo;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MenstrualPeriodUtils {
    protected final String TAG = getClass().getSimpleName();


    private Context mContext;
    /**
     * Stored as yyyy-MM-dd; it and the two lengths below are kept across calls, so a call made
     * while the user has no period JSON reuses the values from the previous successful call.
     */
    private String startTime = "";//月经开始时间
    private int keepTime = -1;//月经保持时间
    private int cycleTime = -1;//月经一个周期时间
    /**
     * Holds the parsed start day first, then the start of the cycle that contains today.
     */
    private long periodStartTime;

    public MenstrualPeriodUtils(Context context) {
        mContext = context;

    }

    /**
     * Returns null when there is no user info, the JSON cannot be parsed, or no valid start and
     * lengths are known; otherwise a list that may be empty.
     */
    public List<EABlePeriodData> getPeriod(boolean isNextCycle) {
        List<EABlePeriodData> mPeriodData = new ArrayList<>();
        if (UIDataProvider.getUserInfo() == null)
            return null;
        String uPeriod = UIDataProvider.getUserInfo().uPeriod;
        if (!TextUtils.isEmpty(uPeriod)) {
            try {
                PeriodInfo periodInfo = new Gson().fromJson(uPeriod, new TypeToken<PeriodInfo>() {
                }.getType());
                if (periodInfo != null) {
                    // Both today and the stored stamp are cut to local midnight, so the day
                    // differences below are whole days.
                    Calendar today_cal = Calendar.getInstance();
                    today_cal.set(Calendar.HOUR_OF_DAY, 0);
                    today_cal.set(Calendar.MINUTE, 0);
                    today_cal.set(Calendar.SECOND, 0);
                    today_cal.set(Calendar.MILLISECOND, 0);
                    long today_time = today_cal.getTimeInMillis();

                    Calendar update_cal = Calendar.getInstance();
                    update_cal.clear();
                    update_cal.setTimeInMillis(periodInfo.getStampTime());
                    update_cal.set(Calendar.HOUR_OF_DAY, 0);
                    update_cal.set(Calendar.MINUTE, 0);
                    update_cal.set(Calendar.SECOND, 0);
                    update_cal.set(Calendar.MILLISECOND, 0);
                    long update_time = update_cal.getTimeInMillis();

                    // Example with a 28-day cycle: a stamp 10 days ahead gives cycle 0 and
                    // remainder 10, so the date moves back 28 days to 18 days before today; a
                    // stamp exactly 28 days ahead has remainder 0 and moves back 28 days to today.
                    if (today_time < update_time) {//修改时间在今天之后，把时间向前推到今天之前
                        int diff_day = (int) Math.round((update_time - today_time) / 1000d / 60 / 60 / 24);
                        int cycle = diff_day / periodInfo.getPeriodCycle();
                        int cru_cycle = diff_day % periodInfo.getPeriodCycle();
                        if (cru_cycle == 0)
                            update_cal.add(Calendar.DATE, -(cycle * periodInfo.getPeriodCycle()));
                        else
                            update_cal.add(Calendar.DATE, -periodInfo.getPeriodCycle() - (cycle * periodInfo.getPeriodCycle()));
                    }
                    if (isNextCycle) {//是否需要获取下一个月经周期时间
                        update_cal.add(Calendar.DATE, periodInfo.getPeriodCycle());//把时间向后推一个周期
                        // Compares against update_time, the stamp day taken before any shift.
                        // Example: stamp 30 days ago, cycle 28, so the calendar moves to 2 days
                        // ago; diff 30 gives cycle 1, remainder 2, and 28 more days put the next
                        // start 26 days after today.
                        if (today_time > update_time) {//如果当前时间大于修改时间
                            int diff_day = (int) Math.round((today_time - update_time) / 1000d / 60 / 60 / 24);
                            int cycle = diff_day / periodInfo.getPeriodCycle();
                            int cru_cycle = diff_day % periodInfo.getPeriodCycle();
                            if (cru_cycle == 0)
                                update_cal.add(Calendar.DATE, cycle * periodInfo.getPeriodCycle());
                            else
                                update_cal.add(Calendar.DATE, cycle * periodInfo.getPeriodCycle());
                        }
                    }
                    int year = update_cal.get(Calendar.YEAR);
                    int month = update_cal.get(Calendar.MONTH) + 1;
                    int day = update_cal.get(Calendar.DAY_OF_MONTH);
                    // Month and day are zero-padded so the string parses back with the yyyy-MM-dd
                    // pattern below.
                    startTime = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                    keepTime = periodInfo.getPeriodKeepTime();
                    cycleTime = periodInfo.getPeriodCycle();
                }
            } catch (Exception e) {
                return null;
            }

        }

        if (TextUtils.isEmpty(startTime) || keepTime <= 0 || cycleTime <= 0) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
            if (null == date) {
                return null;
            }
            periodStartTime = date.getTime();
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            long now = cal.getTimeInMillis();

            // Steps back from today to the start of the current cycle: a start 40 days ago with a
            // 28-day cycle leaves 40 % 28 = 12, so the cycle began 12 days ago. A future start
            // gives a negative remainder, which moves the day forward to that start instead.
            int diffDay = (int) Math.round((now - periodStartTime) / 1000d / 60 / 60 / 24);
            diffDay = diffDay % cycleTime;
            if (0 != diffDay) {
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - diffDay);
            }
            periodStartTime = cal.getTimeInMillis();

            cal.clear();
            cal.setTimeInMillis(periodStartTime);
            // Exclusive end: with keepTime 5, offsets 0 to 4 are menstrual.
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + keepTime);
            long menstrual_end = cal.getTimeInMillis();

            cal.clear();
            cal.setTimeInMillis(periodStartTime);

            //排卵期起始时间
            int days = cycleTime - 14;
            // Ovulation window starts 5 days before cycleTime - 14 and lasts 10 days: for a 28-day
            // cycle it covers offsets 9 through 18.
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + days);
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 5);
            long ovulation_start = cal.getTimeInMillis();

            //排卵期结束时间
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 10);
            long ovulation_end = cal.getTimeInMillis();

            EABlePeriod ePeriod = new EABlePeriod();
            ePeriod.setDataList(mPeriodData);
            // One entry per remaining day of this cycle, built from the cycle start so each day
            // keeps its offset i.
            for (int i = 0; i < cycleTime; i++) {
                EABlePeriodData item = new EABlePeriodData();
                cal.clear();
                cal.setTimeInMillis(periodStartTime);
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + i);
                long cur = cal.getTimeInMillis();

                // Days before today are skipped, so only today and later are returned.
                if (cur < now) {
                    continue;
                }
                if (cur < menstrual_end) {
                    item.setPeriodType(PeriodType.menstrual);
                    item.setDays(i + 1);
                    // When bleeding reaches into the ovulation window, the window is made to begin
                    // where bleeding ends.
                    if (ovulation_start <= menstrual_end) {
                        ovulation_start = menstrual_end;
                    }
                } else if (cur < ovulation_start) {
                    item.setPeriodType(PeriodType.safety_period_1);
                    // Days left until ovulation starts: the day just before it gives 1.
                    item.setDays((int) Math.round((ovulation_start - cur) / 1000d / 3600 / 24));
                } else if (cur >= ovulation_start && cur < ovulation_end) {
                    item.setPeriodType(PeriodType.ovulation);
                    // Day number within the ovulation window, starting at 1.
                    item.setDays((int) Math.round((cur - ovulation_start) / 1000d / 3600 / 24) + 1);
                } else if (cur >= ovulation_end) {
                    item.setPeriodType(PeriodType.safety_period_2);
                    cal.clear();
                    cal.setTimeInMillis(periodStartTime);
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + cycleTime);
                    long mLast = cal.getTimeInMillis();
                    // Days left until the next cycle starts: the last day of the cycle gives 1.
                    item.setDays((int) Math.round((mLast - cur) / (24 * 3600 * 1000d)));
                }
                // Stored in seconds, not milliseconds.
                item.setTime_stamp(cur / 1000);
                mPeriodData.add(item);
            }
            LogUtils.d(TAG, new Gson().toJson(mPeriodData));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mPeriodData;
    }
}
