/*
 * Computes, for one displayed month, which days fall in a period, a danger window, an ovulation
 * day and two safe windows, then publishes a calendar grid and per-run period day counters through
 * LiveData. getDayInfo aligns the recorded period start to the month in whole cycles and seeds a
 * backward walk (calculateMonthStart) and a forward walk (calculateMonthEnd). Both walks recurse
 * in steps of cTime and append day ranges to shared list fields. getMonthShowData turns those
 * lists into one typed MonthDay per day. showPeriodCount reads the monthInitTime and
 * startPeriodTime that getDayInfo stored, so it must run after it; all work runs on new threads
 * and is delivered with postValue.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.watch_app.been.DangerousLevel;
import com.pelrorel.watch_app.been.FirstSafeData;
import com.pelrorel.watch_app.been.MonthDay;
import com.pelrorel.watch_app.been.PeriodCount;
import com.pelrorel.watch_app.been.PeriodData;
import com.pelrorel.watch_app.been.SecondSafeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PeriodFragmentModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    /**
     * Period spans as day-of-month numbers, with inclusive ends. A start of 0 means the span began
     * before the first day of the month. An end equal to maxDay means it runs past the last day.
     * The same span may be added by both walks; readers only test membership, so a repeated span
     * changes nothing.
     */
    List<PeriodData> periodDataList;
    /**
     * Ovulation days as day-of-month numbers. Only dates inside [monthInitTime, monthEndTime) are
     * added.
     */
    List<Integer> ovulationList;
    /**
     * Danger windows, each ten days long before clipping: from ovulation minus 5 to ovulation plus
     * 4. They are clipped to 0 or maxDay in the same way as the period spans.
     */
    List<DangerousLevel> dangerousLevelList;
    /**
     * Windows that end the day before a danger window: from the day after the previous period to
     * the start of the next period minus 20. They are clipped to 0 or maxDay.
     */
    List<FirstSafeData> firstSafeDataList;
    /**
     * Windows from the day after a danger window to the day before the next period start, which is
     * next start minus 9 to next start minus 1.
     */
    List<SecondSafeData> secondSafeDataList;
    /**
     * Month bounds in epoch milliseconds, used as a half-open range [monthInitTime, monthEndTime)
     * by every in-month test. The worker thread in getDayInfo overwrites monthInitTime with
     * midnight of currentTime before any calculation runs.
     */
    long monthInitTime, monthEndTime;
    /**
     * The code treats kTime as the number of days a period lasts (end = start + kTime - 1) and
     * cTime as the distance in days between two consecutive starts. cTime must be positive: zero
     * makes the modulo in getDayInfo throw, and the recursive walks never end.
     */
    int kTime, cTime;

    /**
     * Midnight of the caller's periodTime, written by the getDayInfo thread. showPeriodCount reads
     * it again to find how far into a cycle the month begins.
     */
    long startPeriodTime;
    /**
     * Number of days in the displayed month. It is the end sentinel for clipped ranges and the
     * length of the grid.
     */
    int maxDay;

    /**
     * Receives the whole month grid, with leading placeholders, each time getMonthShowData
     * finishes.
     */
    public MutableLiveData<List<MonthDay>> mutableLiveData = new MutableLiveData<>();
    /**
     * Receives the runs of consecutive period days, each day numbered, from showPeriodCount.
     */
    public MutableLiveData<List<List<PeriodCount>>> countMutable = new MutableLiveData<>();

    /**
     * Stores the month parameters, then on a new thread normalises both timestamps to midnight and
     * decides, from where periodTime sits relative to the month, which walks to seed. The result
     * arrives asynchronously on mutableLiveData. startWeek is the Calendar weekday constant of the
     * month's first day and controls how many placeholder cells come first.
     */
    public void getDayInfo(long periodTime, long currentTime,  int cTime,
                           int kTime, long currentMonthInitTime, long currentMonthEndTime, int maxDay, int startWeek) {


        // A plain thread is used, so the helpers below run off the caller's thread. Results reach
        // observers only through postValue.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();

                synchronized (PeriodFragmentModel.this) {
                // These fields are written by the thread while it holds the lock, so the recursive
                // helpers and a later showPeriodCount all read the same values.
                PeriodFragmentModel.this.kTime = kTime;
                PeriodFragmentModel.this.cTime = cTime;
                PeriodFragmentModel.this.monthInitTime = currentMonthInitTime;
                PeriodFragmentModel.this.monthEndTime = currentMonthEndTime;
                PeriodFragmentModel.this.maxDay = maxDay;

                // Clears the previous run's results so that a second call does not accumulate
                // ranges. The lists stay null until a calculate method first creates them, hence
                // the null checks.
                if (ovulationList != null)
                    ovulationList.clear();

                if (firstSafeDataList != null)
                    firstSafeDataList.clear();

                if (secondSafeDataList != null)
                    secondSafeDataList.clear();

                if (dangerousLevelList != null)
                    dangerousLevelList.clear();

                if (periodDataList != null)
                    periodDataList.clear();

                // clear() followed by setTimeInMillis and zeroing every field below the day makes
                // the value midnight in the default time zone. Equal dates then compare equal as
                // longs.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.setTimeInMillis(periodTime);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                startPeriodTime = calendar.getTimeInMillis();//经期开始时间

                // The same normalisation applied to currentTime. From here monthInitTime holds
                // midnight of that day, and every in-month test uses it as its lower bound.
                calendar.clear();
                calendar.setTimeInMillis(currentTime);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                monthInitTime = calendar.getTimeInMillis();

                // Three cases are handled: the period starts exactly on monthInitTime, it started
                // earlier, or it starts later. Each case ends in getMonthShowData, so a grid is
                // always posted.
                if (startPeriodTime == monthInitTime) {
                    //计算过去一个月的经期,排卵日,安全期,危险期
                    calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                    // With the start on monthInitTime, the same date seeds both walks. The
                    // backward walk records this cycle and earlier ones; the forward walk records
                    // the following ones.
                    calculateMonthStart(monthInitTime);

                    //计算下一个月的经期,排卵日,安全期,危险期
                    calculateMonthEnd(monthInitTime);

                    //拼装显示数据
                    getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);

                } else if (startPeriodTime < monthInitTime) {

                    // Whole days from the recorded start to monthInitTime, taken modulo the cycle
                    // length, gives how far the month start sits into the current cycle. Example:
                    // 40 days elapsed with cTime 28 gives day = 12.
                    int day = (int) (Math.round((monthInitTime - startPeriodTime) / 1000d / 60 / 60 / 24) % cTime);

                    // The calendar still holds monthInitTime. curr becomes the latest
                    // cycle-aligned start on or before it, and last becomes the start one cycle
                    // later. Example: day 12 and cTime 28 put curr 12 days before monthInitTime
                    // and last 16 days after it.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
                    long curr = calendar.getTimeInMillis();
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cTime);
                    long last = calendar.getTimeInMillis();

                    // A positive day puts curr before the month. Only the next start, last, can
                    // then place a period inside the month.
                    if (curr < monthInitTime) {

                        // If even the next start lies before the month, nothing is calculated. The
                        // lists are cleared and every day shows as type 0.
                        if (last < monthInitTime) {

                            if (periodDataList != null)
                                periodDataList.clear();

                            if (dangerousLevelList != null)
                                dangerousLevelList.clear();

                            if (ovulationList != null)
                                ovulationList.clear();

                            if (firstSafeDataList != null)
                                firstSafeDataList.clear();

                            if (secondSafeDataList != null)
                                secondSafeDataList.clear();

                            //拼装显示数据
                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);

                        } else if (last >= monthInitTime && last < monthEndTime) {
                            // The calendar still holds last. That start, inside the month, seeds
                            // both walks so that cycles before and after it are covered.
                            long lastTime = calendar.getTimeInMillis();
                            calculateMonthStart(lastTime);
                            //计算下一个月的经期,排卵日,安全期,危险期
                            calculateMonthEnd(lastTime);
                            //拼装显示数据
                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        } else {
                            //计算下一个月的经期,排卵日,安全期,危险期
                            calculateMonthEnd(curr);
                            //拼装显示数据
                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        }
                        // Returning keeps the in-month and fallback branches below from running a
                        // second time for this case.
                        return;
                    }

                    // Reached when day is 0: curr equals monthInitTime, so a period starts on the
                    // first calculated day.
                    if (curr >= monthInitTime && curr < monthEndTime) {
                        calculateMonthStart(curr);
                        calculateMonthEnd(curr);
                        getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        return;
                    }

                    // Fallback when curr is at or past monthEndTime. The month gets no ranges and
                    // shows all type 0.
                    if (periodDataList != null)
                        periodDataList.clear();

                    if (dangerousLevelList != null)
                        dangerousLevelList.clear();

                    if (ovulationList != null)
                        ovulationList.clear();

                    if (firstSafeDataList != null)
                        firstSafeDataList.clear();

                    if (secondSafeDataList != null)
                        secondSafeDataList.clear();

                    //拼装显示数据
                    getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);

                } else {

                    // Mirror of the earlier case for a start that is still in the future. Example:
                    // a start 10 days ahead with cTime 28 gives day = 10.
                    int day = (int) (Math.round((startPeriodTime - monthInitTime) / 1000d / 60 / 60 / 24)
                            % PeriodFragmentModel.this.cTime);

                    // curr moves forward by day to a cycle-aligned start, and last moves back one
                    // whole cycle from it. With day 10 and cTime 28, curr is monthInitTime plus 10
                    // days and last is monthInitTime minus 18 days.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + day);
                    long curr = calendar.getTimeInMillis();
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.get(Calendar.DAY_OF_MONTH) - PeriodFragmentModel.this.cTime);
                    long last = calendar.getTimeInMillis();

                    // The previous start falls before the month, so the in-month start, if any, is
                    // curr.
                    if (last < monthInitTime) {
                        if (curr < monthInitTime) {
                            // Reached only when curr is also before the month. The lists are
                            // cleared and an all-type-0 grid is posted.
                            Log.e(TAG, "数据不对,经期开始时间大于当前时间");
                            if (periodDataList != null)
                                periodDataList.clear();

                            if (dangerousLevelList != null)
                                dangerousLevelList.clear();

                            if (ovulationList != null)
                                ovulationList.clear();

                            if (firstSafeDataList != null)
                                firstSafeDataList.clear();

                            if (secondSafeDataList != null)
                                secondSafeDataList.clear();
                            //拼装显示数据
                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);

                        } else if (curr >= monthInitTime && curr < monthEndTime) {
                            // curr lies inside the month and seeds both walks, as in the
                            // past-start case.
                            calculateMonthStart(curr);
                            calculateMonthEnd(curr);

                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        } else {
                            //计算下一个月的经期,排卵日,安全期,危险期
                            calculateMonthEnd(last);
                            //拼装显示数据
                            getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        }

                        // Ends the thread here so the branches that follow do not post a second
                        // grid.
                        return;
                    }

                    // The calendar still holds last, which lies inside the month. It seeds both
                    // walks.
                    if (last >= monthInitTime && last < monthEndTime) {
                        long lastTime = calendar.getTimeInMillis();
                        calculateMonthStart(lastTime);
                        //计算下一个月的经期,排卵日,安全期,危险期
                        calculateMonthEnd(lastTime);
                        //拼装显示数据
                        getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);
                        return;
                    }
                    // Neither start falls in a usable position. The lists are cleared and an
                    // all-type-0 grid is posted.
                    Log.e(TAG, "经期开始时间大于当前时间,数据不对");

                    if (periodDataList != null)
                        periodDataList.clear();

                    if (dangerousLevelList != null)
                        dangerousLevelList.clear();

                    if (ovulationList != null)
                        ovulationList.clear();

                    if (firstSafeDataList != null)
                        firstSafeDataList.clear();

                    if (secondSafeDataList != null)
                        secondSafeDataList.clear();
                    //拼装显示数据
                    getMonthShowData(PeriodFragmentModel.this.maxDay, startWeek);

                }
                }
            }
        };
        thread.start();
    }

    //从给定的经期开始时间往前递推,计算本月内的经期,排卵日,安全期,危险期
    private void calculateMonthStart(long startTime) {
        // Walks backwards from a period start, one cycle per recursive call, and appends every
        // range that touches the month to the shared lists. The lists are created on first use and
        // are never replaced afterwards, so later clear() calls in getDayInfo empty the same
        // instances.
        if (periodDataList == null)
            periodDataList = new ArrayList<>();

        if (ovulationList == null)
            ovulationList = new ArrayList<>();

        if (dangerousLevelList == null)
            dangerousLevelList = new ArrayList<>();

        if (firstSafeDataList == null)
            firstSafeDataList = new ArrayList<>();

        if (secondSafeDataList == null)
            secondSafeDataList = new ArrayList<>();

        // The first branch handles a start before the month and ends the recursion. The second
        // handles a start inside the month and records every window. The last handles a start
        // after the month, records only the ovulation day and the danger window, and keeps walking
        // back.
        Calendar calendar = Calendar.getInstance();
        // A start before the month only matters if its period runs into the month. This branch
        // does not recurse, which ends the backward walk.
        if (startTime < monthInitTime) {
            //开始时间不在本月,但经期结束时间可能在本月
            calendar.clear();//先清除所有属性为0,防止取值错误
            calendar.setTimeInMillis(startTime);
            // Calendar is lenient, so adding past the end of a month rolls over. Example: a start
            // on the 29th of a 30-day month with kTime 5 gives an end on day 3 of the next month,
            // so kEnd = 3.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + kTime - 1);
            int kEnd = calendar.get(Calendar.DAY_OF_MONTH);
            long kEndTime = calendar.getTimeInMillis();
            if (kEndTime >= monthInitTime && kEndTime < monthEndTime) {
                PeriodData periodData = new PeriodData();
                periodData.setStartPeriodDay(0);
                periodData.setEndPeriodDay(kEnd);
                periodDataList.add(periodData);
            } else if (kEndTime >= monthEndTime) {
                //经期覆盖整个本月
                PeriodData periodData = new PeriodData();
                // The period began before the month and ends after it, so it covers every day from
                // 0 through maxDay.
                periodData.setStartPeriodDay(0);
                periodData.setEndPeriodDay(maxDay);
                periodDataList.add(periodData);
            }
        } else if (startTime >= monthInitTime && startTime < monthEndTime) {

            // calendar1 is not cleared first. setTimeInMillis replaces the whole instant, so the
            // result is the same.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(startTime);
            int kStart = calendar1.get(Calendar.DAY_OF_MONTH);
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + kTime - 1);
            int kEnd = calendar1.get(Calendar.DAY_OF_MONTH);
            long kEndTime = calendar1.getTimeInMillis();

            //经期起始日期判断
            if (kEndTime >= monthEndTime) {
                //1.经期大于本月天数情况下的开始和结束日期显示
                PeriodData periodData = new PeriodData();
                // The period starts in the month but ends after it, so it is clipped at maxDay.
                periodData.setStartPeriodDay(kStart);
                periodData.setEndPeriodDay(maxDay);
                periodDataList.add(periodData);
            } else if (kEndTime >= monthInitTime && kEndTime < monthEndTime) {
                //2.经期小于本月天数情况下的开始和结束日期显示
                PeriodData periodData = new PeriodData();
                // The period fits inside the month. Both ends are day-of-month numbers from the
                // same calendar.
                periodData.setStartPeriodDay(kStart);
                periodData.setEndPeriodDay(kEnd);
                periodDataList.add(periodData);
            }

            //排卵日判断
            //开始时间前推14天就是排卵日
            Calendar calendar2 = Calendar.getInstance();
            // Ovulation is placed 14 days before this start. Example: a start on day 25 gives
            // ovulation on day 11.
            calendar2.setTimeInMillis(startTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 14);
            int ovulationDay = calendar2.get(Calendar.DAY_OF_MONTH);
            long ovulationDayLong = calendar2.getTimeInMillis();

            // The ovulation date is checked separately from the start, because 14 days back can
            // cross into the previous month.
            if (ovulationDayLong >= monthInitTime && ovulationDayLong < monthEndTime) {
                ovulationList.add(ovulationDay);
            }
            //二级危险期1开始时间为前14-5天
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 5);
            // calendar2 keeps moving from the ovulation date. Going back 5 and then forward 9
            // covers start-19 through start-10. With a start on day 25, that is days 6 through 15.
            int dangerousStartDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousStartDay1Long = calendar2.getTimeInMillis();
            //二级危险期1的结束天数
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 9);
            int dangerousEndDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousEndDay1Long = calendar2.getTimeInMillis();

            // The window began before the month. It is recorded from 0 only if its end reaches
            // into the month; otherwise it is dropped.
            if (dangerousStartDay1Long < monthInitTime) {
                //起始
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(0);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                }

            } else if (dangerousStartDay1Long >= monthInitTime && dangerousStartDay1Long < monthEndTime) {
                // The window starts inside the month. It is kept whole, or clipped to maxDay if
                // its end passes the month.
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                } else if (dangerousEndDay1Long >= monthEndTime) {
                    // The end lies past monthEndTime, so maxDay stands in as the last shown day.
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(maxDay);
                    dangerousLevelList.add(dangerousLevel);
                }
            }

            //二级安全期1开始时间为结束时间+1
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 1);
            // The second safe window starts the day after the danger window ends, at start-9. With
            // a start on day 25, that is day 16.
            int secondStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondStartSDay1Long = calendar2.getTimeInMillis();

            // A fresh calendar gives the window's end as the day before the period start, which is
            // day 24 in the same example.
            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(startTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 1);
            int secondEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondEndSDay1Long = calendar2.getTimeInMillis();

            // These are the same clip rules as for the danger window: 0 for a window that began
            // earlier, maxDay for one that ends later.
            if (secondStartSDay1Long < monthInitTime) {
                //起始的安全期
                if (secondEndSDay1Long >= monthInitTime && secondEndSDay1Long < monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setEndSecondSafeDay(secondEndSDay1);
                    secondSafeData.setStartSecondSafeDay(0);
                    secondSafeDataList.add(secondSafeData);
                }

            } else if (secondStartSDay1Long >= monthInitTime && secondStartSDay1Long < monthEndTime) {
                if (secondEndSDay1Long >= monthInitTime && secondEndSDay1Long < monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setEndSecondSafeDay(secondEndSDay1);
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeDataList.add(secondSafeData);
                } else if (secondEndSDay1Long >= monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setEndSecondSafeDay(maxDay);
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeDataList.add(secondSafeData);
                }
            }

            //一级安全期
            //一级安全期的开始时间为结束时间+1
            calendar2 = Calendar.getInstance();
            // The first safe window runs from start - cTime + kTime, the day after the previous
            // period ends, to start-20, the day before the danger window. With cTime 28, kTime 5
            // and a start on day 25, that is days 2 through 5.
            calendar2.setTimeInMillis(startTime);
            calendar2.set(Calendar.DAY_OF_MONTH,
                    calendar2.get(Calendar.DAY_OF_MONTH) - cTime + kTime);
            int firstStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstStartSDay1Long = calendar2.getTimeInMillis();

            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(startTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 20);
            int firstEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstEndSDay1Long = calendar2.getTimeInMillis();

            // An earlier start is clipped to 0. A window that starts inside the month is clipped
            // to maxDay if it runs past the end.
            if (firstStartSDay1Long < monthInitTime) {
                //起始的安全期
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(0);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                }

            } else if (firstStartSDay1Long >= monthInitTime && firstStartSDay1Long < monthEndTime) {
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                } else if (firstEndSDay1Long >= monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(maxDay);
                    firstSafeDataList.add(firstSafeData);
                }
            }


            //3.前推经期
            calendar = Calendar.getInstance();
            // Steps back one whole cycle and recurses. The walk stops at the first start that
            // lands before monthInitTime, so its depth is about the number of cycles between this
            // start and the month start.
            calendar.setTimeInMillis(startTime);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - cTime);
            long pastStartLongTime = calendar.getTimeInMillis();
            //递归计算上个月的所有经期,排卵日,安全期,危险期
            calculateMonthStart(pastStartLongTime);
        } else {
            //周期开始日期在本月之后,只需判断排卵日和危险期
            //排卵日判断
            //开始时间前推14天就是排卵日
            Calendar calendar2 = Calendar.getInstance();
            // A start after the month can still pull its ovulation day and danger window into the
            // month's last days. The safe windows are not calculated in this branch.
            calendar2.setTimeInMillis(startTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 14);
            int ovulationDay = calendar2.get(Calendar.DAY_OF_MONTH);
            long ovulationDayLong = calendar2.getTimeInMillis();

            if (ovulationDayLong >= monthInitTime && ovulationDayLong < monthEndTime) {
                ovulationList.add(ovulationDay);
            }

            //二级危险期1开始时间为前14-5天
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 5);
            int dangerousStartDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousStartDay1Long = calendar2.getTimeInMillis();
            //二级危险期1的结束天数
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 9);
            int dangerousEndDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousEndDay1Long = calendar2.getTimeInMillis();

            // Only a danger window that starts inside the month is recorded here. It is clipped to
            // maxDay if it runs past the end.
            if (dangerousStartDay1Long >= monthInitTime && dangerousStartDay1Long < monthEndTime) {
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                } else if (dangerousEndDay1Long >= monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(maxDay);
                    dangerousLevelList.add(dangerousLevel);
                }
            }

            //3.前推经期
            calendar = Calendar.getInstance();
            // Recurses one cycle back. That start may fall inside the month, and the full in-month
            // branch then records its windows.
            calendar.setTimeInMillis(startTime);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - cTime);
            long pastStartLongTime = calendar.getTimeInMillis();
            //递归计算上个月的所有经期,排卵日,安全期,危险期
            calculateMonthStart(pastStartLongTime);

        }
    }


    /**
     * Walks forwards from a period start, endTime, one cycle per recursive call. Each call records
     * the next start's period and the windows of the cycle that leads up to it. The walk ends when
     * a next start falls before the month, which records only a spilled-over period, or after it.
     * In the after case, the period starting at endTime and that cycle's windows are recorded
     * without recursing. The lists are created on first use, as in calculateMonthStart.
     */
    private void calculateMonthEnd(long endTime) {
        if (periodDataList == null)
            periodDataList = new ArrayList<>();

        if (ovulationList == null)
            ovulationList = new ArrayList<>();

        if (dangerousLevelList == null)
            dangerousLevelList = new ArrayList<>();

        if (firstSafeDataList == null)
            firstSafeDataList = new ArrayList<>();

        if (secondSafeDataList == null)
            secondSafeDataList = new ArrayList<>();

        //4.前推下一个月经期

        Calendar calendar = Calendar.getInstance();
        // The next start is endTime plus one cycle, and its period ends kTime-1 days later.
        // Example: endTime on day 3 of a 31-day month with cTime 28 and kTime 5 gives a next start
        // on day 31 and an end on day 4 of the following month.
        calendar.setTimeInMillis(endTime);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cTime);
        int nextStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        long nextStartDayLong = calendar.getTimeInMillis();

        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + kTime - 1);
        int nextEndDay = calendar.get(Calendar.DAY_OF_MONTH);
        long nextEndDayLong = calendar.getTimeInMillis();

        // The next start lies before the month, so only the tail of its period can show. This
        // branch does not recurse.
        if (nextStartDayLong < monthInitTime) {
            //开始时间不在本月,但经期结束时间可能在本月
            if (nextEndDayLong >= monthInitTime && nextEndDayLong < monthEndTime) {
                PeriodData periodData = new PeriodData();
                periodData.setStartPeriodDay(0);
                periodData.setEndPeriodDay(nextEndDay);
                periodDataList.add(periodData);
            } else if (nextEndDayLong >= monthEndTime) {
                //经期覆盖整个本月
                PeriodData periodData = new PeriodData();
                periodData.setStartPeriodDay(0);
                periodData.setEndPeriodDay(maxDay);
                periodDataList.add(periodData);
            }
        } else if (nextStartDayLong >= monthInitTime && nextStartDayLong < monthEndTime) {
            // The next start is inside the month. Its period is kept whole, or clipped to maxDay
            // as in the example, where it gives start 31 and end 31.
            if (nextEndDayLong >= monthInitTime && nextEndDayLong < monthEndTime) {
                PeriodData periodData = new PeriodData();
                periodData.setStartPeriodDay(nextStartDay);
                periodData.setEndPeriodDay(nextEndDay);
                periodDataList.add(periodData);
            } else if (nextEndDayLong >= monthEndTime) {
                PeriodData periodData = new PeriodData();
                periodData.setStartPeriodDay(nextStartDay);
                periodData.setEndPeriodDay(maxDay);
                periodDataList.add(periodData);
            }

            //排卵日判断
            //开始时间前推14天就是排卵日
            Calendar calendar2 = Calendar.getInstance();
            // Ovulation is placed 14 days before the next start. In the example that is day 17.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH)
                    + cTime - 14);
            int ovulationDay = calendar2.get(Calendar.DAY_OF_MONTH);
            long ovulationDayLong = calendar2.getTimeInMillis();

            if (ovulationDayLong >= monthInitTime && ovulationDayLong < monthEndTime) {
                ovulationList.add(ovulationDay);
            }

            //二级危险期1开始时间为前14-5天
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 5);
            // calendar2 continues from the ovulation date, so the window covers ovulation-5
            // through ovulation+4. In the example that is days 12 through 21.
            int dangerousStartDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousStartDay1Long = calendar2.getTimeInMillis();

            //二级危险期1的结束天数
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 9);
            int dangerousEndDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousEndDay1Long = calendar2.getTimeInMillis();

            // The window began before the month, so it is recorded from 0 if its end reaches into
            // the month.
            if (dangerousStartDay1Long < monthInitTime) {
                //起始
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(0);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                }
            } else if (dangerousStartDay1Long >= monthInitTime && dangerousStartDay1Long < monthEndTime) {
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                } else if (dangerousEndDay1Long >= monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(maxDay);
                    dangerousLevelList.add(dangerousLevel);
                }
            } else if (dangerousEndDay1Long >= monthEndTime) {
                // Only reached when the window starts at or after monthEndTime. Nothing is
                // recorded.
                Log.e(TAG, "危险期全在当前月的下个月");
            }

            //一级安全期
            //一级安全期的开始时间为结束时间+1

            calendar2 = Calendar.getInstance();
            // The first safe window runs from the day after the current period, endTime + kTime,
            // to the next start minus 20. In the example that is days 8 through 11.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + kTime);
            int firstStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstStartSDay1Long = calendar2.getTimeInMillis();

            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH,
                    calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 20);
            int firstEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstEndSDay1Long = calendar2.getTimeInMillis();

            // Unlike the backward walk, a window that began earlier and also ends after the month
            // is recorded as the full month from 0 to maxDay.
            if (firstStartSDay1Long < monthInitTime) {
                //起始的安全期
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(0);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                } else if (firstEndSDay1Long >= monthEndTime) {
                    // The window covers the whole month.
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(0);
                    firstSafeData.setEndFirstSafeDay(maxDay);
                    firstSafeDataList.add(firstSafeData);
                }

            } else if (firstStartSDay1Long >= monthInitTime && firstStartSDay1Long < monthEndTime) {
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                } else if (firstEndSDay1Long >= monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(maxDay);
                    firstSafeDataList.add(firstSafeData);
                }
            }

            //二级安全期:下个经期开始前9天到前1天
            calendar2 = Calendar.getInstance();
            // The second safe window ends the day before the next start, which is days 22 through
            // 30 in the example.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 9);
            int secondStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondStartSDay1Long = calendar2.getTimeInMillis();

            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 1);
            int secondEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondEndSDay1Long = calendar2.getTimeInMillis();

            // The same four-way clipping as the first safe window. A window that lies wholly
            // before or after the month is dropped.
            if (secondStartSDay1Long < monthInitTime) {
                if (secondEndSDay1Long >= monthInitTime && secondEndSDay1Long < monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(0);
                    secondSafeData.setEndSecondSafeDay(secondEndSDay1);
                    secondSafeDataList.add(secondSafeData);
                } else if (secondEndSDay1Long >= monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(0);
                    secondSafeData.setEndSecondSafeDay(maxDay);
                    secondSafeDataList.add(secondSafeData);
                }

            } else if (secondStartSDay1Long >= monthInitTime && secondStartSDay1Long < monthEndTime) {
                if (secondEndSDay1Long >= monthInitTime && secondEndSDay1Long < monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeData.setEndSecondSafeDay(secondEndSDay1);
                    secondSafeDataList.add(secondSafeData);
                } else if (secondEndSDay1Long >= monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeData.setEndSecondSafeDay(maxDay);
                    secondSafeDataList.add(secondSafeData);
                }
            }

            //5.前推下一个经期
            calendar = Calendar.getInstance();
            // Recurses with the next start as the new endTime. The period at that start was just
            // recorded, and the next call may record it again in its else branch.
            calendar.setTimeInMillis(endTime);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + cTime);
            long nextNextStartLongTime = calendar.getTimeInMillis();
            //递归调用
            calculateMonthEnd(nextNextStartLongTime);
        } else {
            //下一个经期已在本月之后,只计算当前这一个周期

            Calendar calendar1 = Calendar.getInstance();
            // The next start is after the month, so this call records the period starting at
            // endTime and the windows that lead up to the next start, then stops.
            calendar1.setTimeInMillis(endTime);
            int kStart = calendar1.get(Calendar.DAY_OF_MONTH);
            calendar1.set(Calendar.DAY_OF_MONTH, calendar1.get(Calendar.DAY_OF_MONTH) + kTime - 1);
            long kEndTime = calendar1.getTimeInMillis();
            int kEnd = calendar1.get(Calendar.DAY_OF_MONTH);

            // endTime before the month: only a period that spills into it is recorded, from day 0.
            if (endTime < monthInitTime) {
                if (kEndTime >= monthInitTime && kEndTime < monthEndTime) {
                    PeriodData periodData = new PeriodData();
                    periodData.setStartPeriodDay(0);
                    periodData.setEndPeriodDay(kEnd);
                    periodDataList.add(periodData);
                } else if (kEndTime >= monthEndTime) {
                    PeriodData periodData = new PeriodData();
                    periodData.setStartPeriodDay(0);
                    periodData.setEndPeriodDay(maxDay);
                    periodDataList.add(periodData);
                }
            } else if (endTime >= monthInitTime && endTime < monthEndTime) {
                // endTime inside the month: the period is kept whole, or clipped to maxDay.
                if (kEndTime >= monthInitTime && kEndTime < monthEndTime) {
                    PeriodData periodData = new PeriodData();
                    periodData.setStartPeriodDay(kStart);
                    periodData.setEndPeriodDay(kEnd);
                    periodDataList.add(periodData);
                } else if (kEndTime >= monthEndTime) {
                    PeriodData periodData = new PeriodData();
                    periodData.setStartPeriodDay(kStart);
                    periodData.setEndPeriodDay(maxDay);
                    periodDataList.add(periodData);
                }
            }

            //排卵日判断
            Calendar calendar2 = Calendar.getInstance();
            // Ovulation is again the next start minus 14. Because the next start lies after the
            // month, this date may still fall on the month's last days.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 14);
            int ovulationDay = calendar2.get(Calendar.DAY_OF_MONTH);
            long ovulationDayLong = calendar2.getTimeInMillis();

            if (ovulationDayLong >= monthInitTime && ovulationDayLong < monthEndTime) {
                ovulationList.add(ovulationDay);
            }

            //二级危险期1开始时间为前14-5天
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 5);
            int dangerousStartDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousStartDay1Long = calendar2.getTimeInMillis();

            //二级危险期1的结束天数
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + 9);
            int dangerousEndDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long dangerousEndDay1Long = calendar2.getTimeInMillis();

            // Only a danger window that starts inside the month is recorded. A window that started
            // earlier is dropped in this branch.
            if (dangerousStartDay1Long >= monthInitTime && dangerousStartDay1Long < monthEndTime) {
                if (dangerousEndDay1Long >= monthInitTime && dangerousEndDay1Long < monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(dangerousEndDay1);
                    dangerousLevelList.add(dangerousLevel);
                } else if (dangerousEndDay1Long >= monthEndTime) {
                    DangerousLevel dangerousLevel = new DangerousLevel();
                    dangerousLevel.setStartDangerousDay(dangerousStartDay1);
                    dangerousLevel.setEndDangerousDay(maxDay);
                    dangerousLevelList.add(dangerousLevel);
                }
            } else {
                // Logged for any window that does not start inside the month, including one that
                // started before it.
                Log.e(TAG, "危险期全在当前月的下个月");
            }

            //一级安全期
            calendar2 = Calendar.getInstance();
            // The first safe window uses the same bounds as above: endTime + kTime through endTime
            // + cTime - 20.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + kTime);
            int firstStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstStartSDay1Long = calendar2.getTimeInMillis();

            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 20);
            int firstEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long firstEndSDay1Long = calendar2.getTimeInMillis();

            // The four clipping cases match the in-month branch, so a window spanning the whole
            // month becomes 0 through maxDay.
            if (firstStartSDay1Long < monthInitTime) {
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(0);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                } else if (firstEndSDay1Long >= monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(0);
                    firstSafeData.setEndFirstSafeDay(maxDay);
                    firstSafeDataList.add(firstSafeData);
                }
            } else if (firstStartSDay1Long >= monthInitTime && firstStartSDay1Long < monthEndTime) {
                if (firstEndSDay1Long >= monthInitTime && firstEndSDay1Long < monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(firstEndSDay1);
                    firstSafeDataList.add(firstSafeData);
                } else if (firstEndSDay1Long >= monthEndTime) {
                    FirstSafeData firstSafeData = new FirstSafeData();
                    firstSafeData.setStartFirstSafeDay(firstStartSDay1);
                    firstSafeData.setEndFirstSafeDay(maxDay);
                    firstSafeDataList.add(firstSafeData);
                }
            }

            //二级安全期
            calendar2 = Calendar.getInstance();
            // The second safe window runs from the next start minus 9 to the next start minus 1.
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 9);
            int secondStartSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondStartSDay1Long = calendar2.getTimeInMillis();

            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(endTime);
            calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) + cTime - 1);
            int secondEndSDay1 = calendar2.get(Calendar.DAY_OF_MONTH);
            long secondEndSDay1Long = calendar2.getTimeInMillis();

            // Only a window that starts inside the month is recorded, clipped to maxDay if it runs
            // past the end.
            if (secondStartSDay1Long >= monthInitTime && secondStartSDay1Long < monthEndTime) {
                if (secondEndSDay1Long >= monthInitTime && secondEndSDay1Long < monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeData.setEndSecondSafeDay(secondEndSDay1);
                    secondSafeDataList.add(secondSafeData);
                } else if (secondEndSDay1Long >= monthEndTime) {
                    SecondSafeData secondSafeData = new SecondSafeData();
                    secondSafeData.setStartSecondSafeDay(secondStartSDay1);
                    secondSafeData.setEndSecondSafeDay(maxDay);
                    secondSafeDataList.add(secondSafeData);
                }
            }

        }
    }

    /**
     * 为日历控件提供当月的 天,用处:展示红线,安全期,危险期,排卵期
     * 1.经期 2.危险期 3.排卵期 4.经期和排卵期交集 5.危险期和排卵期的交集
     * MonthDay  currentDay:显示的日期,type:1.经期 2.危险期 3.排卵期 4.经期和排卵期交集5.危险期和排卵期的交集
     */
    private void getMonthShowData(int maxDay, int firstDay) {

        // A new list is built and posted each time, so observers never share a list with a later
        // call.
        List<MonthDay> monthDayList = new ArrayList<>();
        //占位数据,不显示
        if (firstDay == Calendar.MONDAY) {
            //周一
            MonthDay monthDay2 = new MonthDay();
            // The number of placeholder cells equals the weekday constant minus one: MONDAY adds 1
            // and SATURDAY adds 6. SUNDAY, or any other value, adds none, so the grid's first
            // column is Sunday.
            monthDay2.setPlaceHolder(true);
            monthDayList.add(monthDay2);
        } else if (firstDay == Calendar.TUESDAY) {
            for (int i = 0; i < 2; i++) {
                MonthDay monthDay2 = new MonthDay();
                monthDay2.setPlaceHolder(true);
                monthDayList.add(monthDay2);
            }

        } else if (firstDay == Calendar.WEDNESDAY) {
            for (int i = 0; i < 3; i++) {
                MonthDay monthDay2 = new MonthDay();
                monthDay2.setPlaceHolder(true);
                monthDayList.add(monthDay2);
            }

        } else if (firstDay == Calendar.THURSDAY) {
            for (int i = 0; i < 4; i++) {
                MonthDay monthDay2 = new MonthDay();
                monthDay2.setPlaceHolder(true);
                monthDayList.add(monthDay2);
            }

        } else if (firstDay == Calendar.FRIDAY) {
            for (int i = 0; i < 5; i++) {
                MonthDay monthDay2 = new MonthDay();
                monthDay2.setPlaceHolder(true);
                monthDayList.add(monthDay2);
            }

        } else if (firstDay == Calendar.SATURDAY) {
            for (int i = 0; i < 6; i++) {
                MonthDay monthDay2 = new MonthDay();
                monthDay2.setPlaceHolder(true);
                monthDayList.add(monthDay2);
            }

        }

        // Day i+1 is compared with the stored day-of-month numbers. A stored start of 0 therefore
        // matches from day 1 on, and an end of maxDay matches through the last day.
        for (int i = 0; i < maxDay; i++) {
            MonthDay monthDay = new MonthDay();
            monthDay.setPlaceHolder(false);
            monthDay.setCurrentDay("" + (i + 1));

            int type = -1; //1.经期 2.危险期 3.排卵期 4.经期和排卵期交集 5.危险期和排卵期的交集

            // Priority is period first, then danger window, then ovulation alone, then 0. The
            // safe-window lists do not change the type.
            if (periodDataList != null && !periodDataList.isEmpty()) {

                for (int j = 0; j < periodDataList.size(); j++) {

                    // The range test is inclusive at both ends. A span that does not contain this
                    // day is skipped.
                    if (i + 1 < periodDataList.get(j).getStartPeriodDay() || i + 1 > periodDataList.get(j).getEndPeriodDay()) {
                        continue;
                    }
                    // A period day that is also an ovulation day gets type 4 instead of 1.
                    if (ovulationList != null && !ovulationList.isEmpty()) {

                        for (int k = 0; k < ovulationList.size(); k++) {
                            if (i + 1 == ovulationList.get(k)) {
                                type = 4; //排卵日和经期
                                break;
                            }
                        }
                        // Leaves the span loop at once so that type 4 is not overwritten by the
                        // type 1 below.
                        if (type != -1) {
                            break;
                        }
                    }
                    type = 1;  //正常经期
                    break;
                }
            }

            // Only days not already marked as period days are tested against the danger windows.
            if (type == -1) {
                if (dangerousLevelList != null && !dangerousLevelList.isEmpty()) {
                    for (int j = 0; j < dangerousLevelList.size(); j++) {
                        if (i + 1 < dangerousLevelList.get(j).getStartDangerousDay()
                                || i + 1 > dangerousLevelList.get(j).getEndDangerousDay()) {
                            continue;
                        }

                        // A danger day that is also an ovulation day gets type 5 instead of 2.
                        if (ovulationList != null && !ovulationList.isEmpty()) {

                            for (int k = 0; k < ovulationList.size(); k++) {
                                if (i + 1 == ovulationList.get(k)) {
                                    type = 5; //排卵日和危险期
                                    break;
                                }
                            }
                            if (type != -1) {
                                break;
                            }
                        }

                        type = 2;
                        break;
                    }
                }
            }

            // Ovulation alone, outside any period or danger window, gives type 3.
            if (type == -1) {
                if (ovulationList != null && !ovulationList.isEmpty()) {
                    for (int j = 0; j < ovulationList.size(); j++) {
                        if (i + 1 == ovulationList.get(j)) {
                            type = 3; //正常的排卵日
                            break;
                        }
                    }
                }
            }

            // Any day that matched nothing is shown as type 0.
            if (type == -1) {
                type = 0;  //安全期
            }

            monthDay.setType(type);
            monthDayList.add(monthDay);
        }

        // postValue is needed because this runs on the worker thread. If several values are posted
        // before the main thread runs, observers may see only the latest.
        if (mutableLiveData != null)
            mutableLiveData.postValue(monthDayList);

    }

    /**
     * Groups the grid's period days (types 1 and 4) into runs of consecutive day numbers, then
     * gives every day a running day-of-period counter in cDay. On a new thread it posts the list
     * of runs to countMutable. The kTime and cTime parameters hide the fields with the same names.
     * monthInitTime, startPeriodTime and maxDay come from the last getDayInfo call.
     */
    public void showPeriodCount(List<MonthDay> monthDays, int kTime, int cTime, int sYear, int sMonth) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Each inner list is one run of consecutive period days in ascending order.
                List<List<PeriodCount>> countList = new ArrayList<>();

                for (int i = 0; i < monthDays.size(); i++) {
                    MonthDay monthDay = monthDays.get(i);
                    // Placeholders and every non-period type are skipped. Only types 1 and 4 form
                    // runs.
                    if (monthDay.isPlaceHolder() || (monthDay.getType() != 1 && monthDay.getType() != 4))
                        continue;

                    if (countList == null)
                        countList = new ArrayList<>();

                    // The first period day found always opens the first run.
                    if (countList.isEmpty()) {
                        List<PeriodCount> periodCountList = new ArrayList<>();
                        PeriodCount periodCount = new PeriodCount();
                        periodCount.day = Integer.valueOf(monthDay.getCurrentDay());
                        periodCountList.add(periodCount);
                        countList.add(periodCountList);
                        continue;
                    }

                    // Looks for a run whose last day plus one equals this day. Runs never overlap,
                    // so at most one can match.
                    List<PeriodCount> matchedPeriodCountList = null;
                    for (int k = 0; k < countList.size(); k++) {
                        List<PeriodCount> periodCountList = countList.get(k);

                        if (periodCountList == null || periodCountList.isEmpty())
                            continue;

                        // Sorting makes the last element the largest day, so the +1 test below
                        // checks adjacency. Days arrive in ascending order, so the runs are
                        // normally sorted already.
                        Collections.sort(periodCountList, new Comparator<PeriodCount>() {
                            @Override
                            public int compare(PeriodCount firstPeriodCount, PeriodCount secondPeriodCount) {
                                return firstPeriodCount.day - secondPeriodCount.day;
                            }
                        });

                        // Example: a run holding days 3 and 4 gives matchedDay 5, which extends it
                        // when the current day is "5". The comparison is between strings, since
                        // MonthDay stores the day as text.
                        int matchedDay = periodCountList.get(periodCountList.size() - 1).day + 1;
                        if (String.valueOf(matchedDay).equalsIgnoreCase(monthDay.getCurrentDay())) {
                            matchedPeriodCountList = periodCountList;
                        }
                    }

                    // Adjacent to an existing run: the day is appended to it.
                    if (matchedPeriodCountList != null) {
                        PeriodCount periodCount = new PeriodCount();
                        periodCount.day = Integer.valueOf(monthDay.getCurrentDay());
                        matchedPeriodCountList.add(periodCount);
                    } else {
                        // Not adjacent to any run: a new run starts. Example: days 1 to 3 and 29
                        // to 31 form two separate runs.
                        matchedPeriodCountList = new ArrayList<>();
                        PeriodCount periodCount = new PeriodCount();
                        periodCount.day = Integer.valueOf(monthDay.getCurrentDay());
                        matchedPeriodCountList.add(periodCount);
                        countList.add(matchedPeriodCountList);
                    }
                }


                if (countList != null && !countList.isEmpty()) {
                    for (int i = 0; i < countList.size(); i++) {
                        List<PeriodCount> periodCountList = countList.get(i);
                        if (periodCountList != null && !periodCountList.isEmpty()) {

                            Log.e(TAG, Arrays.toString(periodCountList.toArray()));

                            // cDay is the counter given to the run's first day. Each later day in
                            // the run gets cDay plus its offset.
                            int size = periodCountList.size();
                            int cDay = 0;

                            // A run of exactly kTime days is a whole period, so it is numbered
                            // from 1.
                            if (size != kTime) {

                                // A short run that does not start on day 1 was cut off by the
                                // month end, so it still starts at 1. Example: kTime 5 in a 30-day
                                // month with days 28 to 30 gives the counters 1, 2, 3.
                                if (periodCountList.get(0).day != 1) {
                                    cDay = 1;
                                } else {

                                    // A period longer than the month must be traced back to where
                                    // it began in an earlier month.
                                    if (kTime > maxDay) {
                                        Calendar calendar = Calendar.getInstance();
                                        // Same cycle offset as in getDayInfo. Java's % keeps the
                                        // sign of the dividend, so the result is negative when
                                        // startPeriodTime is later than monthInitTime.
                                        int days = (int) (Math.round((monthInitTime - startPeriodTime) / 1000d / 60 / 60 / 24) % cTime);
                                        // A zero offset means a cycle starts on monthInitTime. The
                                        // code steps back one cycle and looks at that earlier
                                        // start.
                                        if (days == 0) {
                                            //整除
                                            calendar.setTimeInMillis(monthInitTime);
                                            calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                                            int monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                            Log.e(TAG, "生理期刚好等于当前天,开始日期:" + day + ",当月天数:" + monthMaxDay);
                                            // Days from that start through the end of its month,
                                            // inclusive. Example: a start on day 20 of a 31-day
                                            // month gives cDay = 12.
                                            cDay = monthMaxDay - day + 1;

                                        } else if (days > 0) {

                                            // The month start sits days into a cycle, so stepping
                                            // back by days lands on that cycle's start.
                                            calendar.clear();
                                            calendar.setTimeInMillis(monthInitTime);
                                            calendar.add(Calendar.DAY_OF_MONTH, -days);

                                            int year = calendar.get(Calendar.YEAR);
                                            int month = calendar.get(Calendar.MONTH) + 1;
                                            int monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                            // sYear and sMonth are compared with a one-based
                                            // month, which is why MONTH gets +1 above. When the
                                            // start lands in that month, the code steps back one
                                            // more cycle.
                                            if (year == sYear) {
                                                if (month == sMonth) {
                                                    calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                    currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                                    monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                                }

                                                Log.e(TAG, "生理期小于当前天,转换之后开始日期:" + currentDay + ",当月天数:" + monthMaxDay + "!!!!!");
                                            } else {
                                                Log.e(TAG, "生理期小于当前天,转换之后开始日期:" + currentDay + ",当月天数:" + monthMaxDay);
                                            }
                                            // The counter comes from the days remaining in the
                                            // start's month after this step back.
                                            cDay = monthMaxDay - currentDay + 1;

                                        } else {

                                            // A negative offset, so subtracting days moves the
                                            // calendar forward from monthInitTime. The cycle steps
                                            // below then bring it back.
                                            calendar.clear();
                                            calendar.setTimeInMillis(monthInitTime);
                                            calendar.add(Calendar.DAY_OF_MONTH, -days);
                                            int year = calendar.get(Calendar.YEAR);
                                            int month = calendar.get(Calendar.MONTH) + 1;
                                            int monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                            if (year == sYear) {
                                                if (month == sMonth) {
                                                    calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                    currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                                    monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                                } else {
                                                    // After one cycle back, if the date is in the
                                                    // sYear/sMonth month, the code steps back another
                                                    // cycle. The day and month length are re-read only
                                                    // when the year matches sYear.
                                                    calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                    year = calendar.get(Calendar.YEAR);
                                                    month = calendar.get(Calendar.MONTH) + 1;
                                                    if (year == sYear) {
                                                        if (month == sMonth) {
                                                            calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                        }
                                                        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                                        monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                                    }

                                                }

                                                Log.e(TAG, "生理期大于当前天,转换之后开始日期:" + currentDay + ",当月天数:" + monthMaxDay + "!!!!!");

                                            } else {
                                                // Different year: the calendar steps back one cycle,
                                                // and a second time if that lands in the
                                                // sYear/sMonth month. The values are re-read only
                                                // when the year matches.
                                                calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                year = calendar.get(Calendar.YEAR);
                                                month = calendar.get(Calendar.MONTH) + 1;
                                                if (year == sYear) {
                                                    if (month == sMonth) {
                                                        calendar.add(Calendar.DAY_OF_MONTH, -cTime);
                                                    }
                                                    currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                                                    monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
                                                }
                                                Log.e(TAG, "生理期大于当前天,转换之后开始日期:" + currentDay + ",当月天数:" + monthMaxDay);
                                            }
                                            // The counter is the remaining day count of whichever
                                            // month the steps above settled on.
                                            cDay = monthMaxDay - currentDay + 1;
                                        }

                                    } else {
                                        Log.e(TAG, "第一天,在当月结束:");
                                        // The run starts on day 1 but is shorter than kTime, so it
                                        // is the tail of a period that began earlier. Example:
                                        // kTime 5 with days 1 to 3 gives cDay 3, so the days are
                                        // numbered 3, 4, 5.
                                        cDay = kTime - size + 1;
                                    }
                                }
                            } else {
                                // Size equals kTime, so cDay is 1.
                                cDay = kTime - size + 1;
                            }

                            // Numbers the days of the run consecutively from cDay, writing into
                            // the PeriodCount objects that are posted below.
                            for (int j = 0; j < size; j++) {

                                PeriodCount periodCount = periodCountList.get(j);
                                periodCount.cDay = cDay + j;
                            }
                        }
                    }
                }

                // The runs are posted from the worker thread, so postValue is used, as in
                // getMonthShowData.
                if (countMutable != null)
                    countMutable.postValue(countList);
            }
        };

        thread.start();
    }
}
