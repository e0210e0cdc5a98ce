/*
 * Works out day numbers, within a span of totalDay days, for menstrual periods, ovulation days,
 * danger windows and two kinds of safe windows around one known period start, using a fixed cycle
 * length and period length. getPeriodData walks backward from the given start one cycle at a time
 * with calculateMonthStart, then forward with calculateMonthEnd. Each walk recurses until it
 * leaves the span and appends day ranges to five lists held as fields. getStartPeriodResult and
 * getEndPeriodResult instead fill the same lists from two given start days, without recursion.
 * Every result object is given those shared lists, which nothing clears, so an instance collects
 * entries across all its calls.
 */
package com.pelrorel.watch_app.utils;

import com.pelrorel.watch_app.been.DangerousLevel;
import com.pelrorel.watch_app.been.FirstSafeData;
import com.pelrorel.watch_app.been.PeriodData;
import com.pelrorel.watch_app.been.PeriodResult;
import com.pelrorel.watch_app.been.SecondSafeData;

import java.util.ArrayList;
import java.util.List;

public class PeriodUitls {
    private  final String TAG = this.getClass().getSimpleName();
    private int cycleTime; //周期时间
    private int keepTime; //经期保持时间
    private int totalDay; //总天数
    private PeriodResult periodResult; //对像结果
    /**
     * These lists are created once in the constructor and only ever appended to; each PeriodResult
     * built here is handed these same lists.
     */
    private List<Integer> ovulationList; //排卵日/易孕日 List
    private List<DangerousLevel> dangerousLevelList; //危险受孕期
    private List<FirstSafeData> firstSafeDataList; //首安全期 List
    private List<SecondSafeData> secondSafeDataList; //次安全期 List
    private List<PeriodData> periodDataList;  //月经期 List

    /**
     *
     * @param cycleTime 周期时间
     * @param totalDay 总天数
     * @param period 保持时间
     */
    public PeriodUitls(int cycleTime, int totalDay, int period) {
        // No values are checked. The backward walk ends only for a positive cycleTime, and the
        // forward walk moves cycleTime - 1 days per step, so it ends only when cycleTime is above
        // 1.
        this.cycleTime = cycleTime;
        this.totalDay = totalDay;
        this.keepTime = period;
        ovulationList = new ArrayList<>();
        dangerousLevelList = new ArrayList<>();
        firstSafeDataList = new ArrayList<>();
        secondSafeDataList = new ArrayList<>();
        periodDataList = new ArrayList<>();
    }

    public PeriodResult getPeriodData(int cyclePeriod) {
        // The backward walk runs first, so periodDataList starts with the period at cyclePeriod
        // and then earlier ones, with later ones after. Both walks add a danger window for
        // cyclePeriod itself when it exceeds both cycleTime and 10, so the lists can hold repeats.
        calculateMonthStart(cyclePeriod);
        calculateMonthEnd(cyclePeriod);
        periodResult = new PeriodResult();
        periodResult.setSecondSafeDataList(secondSafeDataList);
        periodResult.setDangerousLevelList(dangerousLevelList);
        periodResult.setFirstSafeDataList(firstSafeDataList);
        periodResult.setOvulationList(ovulationList);
        periodResult.setPeriodDataList(periodDataList);
        return periodResult;
    }


    /**
     * 计算月终点
     */
    private void calculateMonthEnd(int cyclePeriod) {
        //下一个经期起点
        int nextPeriod = cyclePeriod + cycleTime;
        //下一个经期终点
        int nextEndPeriod = nextPeriod - 1;
        // Ovulation is taken as 14 days before a period start; a start on day 20 gives day 6.
        if (cyclePeriod > 14 && cyclePeriod <= totalDay) ovulationList.add(cyclePeriod - 14);
        // The danger window runs from 19 to 10 days before the start, with its first day raised to
        // 1 when it would fall at or below 0; a start on day 15 gives days 1 to 5.
        if (cyclePeriod > 10) {
            DangerousLevel dangerousLevel = new DangerousLevel();
            dangerousLevel.setEndDangerousDay(cyclePeriod - 10);
            if (cyclePeriod - 19 <= 0) {
                dangerousLevel.setStartDangerousDay(1);
            } else {
                dangerousLevel.setStartDangerousDay(cyclePeriod - 19);
            }

            dangerousLevelList.add(dangerousLevel);
        }
        // Within the span, the first safe window runs from the day after this period to 20 days
        // before the next start, and is only added when it is non-empty. For example, start 1,
        // keepTime 5, cycleTime 30 and totalDay at least 30 give days 7 to 11.
        if (nextEndPeriod <= totalDay) {//起点小于总天数
            //正常下次首安全期起点=经期开始+经期保持时间+1
            //正常下次首安全期=经期开始+周期-19
            if ((cyclePeriod + keepTime + 1) < nextPeriod - 20 && nextEndPeriod > 19) {
                FirstSafeData firstSafeData = new FirstSafeData();
                firstSafeData.setStartFirstSafeDay(cyclePeriod + keepTime + 1);
                firstSafeData.setEndFirstSafeDay(nextPeriod - 20);
                firstSafeDataList.add(firstSafeData);
            }
        }
        // When the next start overshoots totalDay by under 20 days, the abs term is totalDay + 20
        // - nextEndPeriod, so the end reduces to nextEndPeriod - 20. With cycleTime 28, keepTime
        // 5, totalDay 31 and start 10, the next start is 37 and the window is days 16 to 17.
        if (nextEndPeriod > totalDay && nextEndPeriod < totalDay + 20 && (cyclePeriod + keepTime + 1) <= totalDay) {
            FirstSafeData firstSafeData = new FirstSafeData();
            firstSafeData.setStartFirstSafeDay(cyclePeriod + keepTime + 1);
            firstSafeData.setEndFirstSafeDay(totalDay - Math.abs(nextEndPeriod - totalDay - 20));
            firstSafeDataList.add(firstSafeData);
        }

        // nextEndPeriod, one day before cyclePeriod + cycleTime, serves as the next period start
        // from here on, including as the argument of the recursive call.
        if (nextEndPeriod < totalDay) {//结束时间小于总天数
            if (nextEndPeriod > 14) //下一个易孕期起点=经期开始-14
                ovulationList.add(nextEndPeriod - 14);
            if (nextEndPeriod > 10) {
                //危险期起点结束日
                DangerousLevel dangerousLevel = new DangerousLevel();
                dangerousLevel.setEndDangerousDay(nextEndPeriod - 10);
                //考虑特殊情况当下次危险期小于0时，截取1
                if (nextPeriod - 20 <= 0) {
                    dangerousLevel.setStartDangerousDay(1);
                } else {
                    dangerousLevel.setStartDangerousDay(nextPeriod - 20);
                }
                dangerousLevelList.add(dangerousLevel);
            }
            //换算下一个经期计算结果
            PeriodData periodData = new PeriodData();
            // The next period is recorded first. If it ends before totalDay, the walk continues
            // from it; otherwise its end is capped at totalDay + 1 and the walk stops.
            periodData.setStartPeriodDay(nextEndPeriod);
            if (nextEndPeriod + keepTime < totalDay) {
                periodData.setEndPeriodDay(nextEndPeriod + keepTime);
                periodDataList.add(periodData);
                calculateMonthEnd(nextEndPeriod);
            } else {
                periodData.setEndPeriodDay(totalDay + 1);
                periodDataList.add(periodData);
            }
            // This is added after the recursive call returns, so secondSafeDataList receives later
            // cycles first.
            if (nextEndPeriod >= 9) {
                SecondSafeData secondSafeData = new SecondSafeData();
                secondSafeData.setStartSecondSafeDay(nextPeriod - 10);
                secondSafeData.setEndSecondSafeDay(nextPeriod - 2);
                secondSafeDataList.add(secondSafeData);
            }
        } else if (nextEndPeriod == totalDay) {//结束时间等于总天数
            ovulationList.add(nextEndPeriod - 14);
            DangerousLevel dangerousLevel = new DangerousLevel();
            dangerousLevel.setEndDangerousDay(nextEndPeriod - 10);
            dangerousLevel.setStartDangerousDay(nextEndPeriod - 19);
            dangerousLevelList.add(dangerousLevel);
            PeriodData periodData = new PeriodData();
            periodData.setStartPeriodDay(totalDay);
            periodData.setEndPeriodDay(totalDay + 1);
            periodDataList.add(periodData);
            SecondSafeData secondSafeData = new SecondSafeData();
            secondSafeData.setStartSecondSafeDay(dangerousLevel.getEndDangerousDay() + 1);
            secondSafeData.setEndSecondSafeDay(totalDay - 1);
            secondSafeDataList.add(secondSafeData);
        } else {

            // The next start is past the span here. While the overshoot is at most 14, the abs
            // expression equals nextEndPeriod - 14; in the example above, 37 - 14 = 23.
            if ((nextEndPeriod - totalDay) <= 14) {
                ovulationList.add(totalDay - Math.abs(nextEndPeriod - totalDay - 14));
            }

            if ((nextEndPeriod - totalDay) <= 19) {
                DangerousLevel dangerousLevel = new DangerousLevel();
                // The danger window runs from 5 days before to 4 days after that day, capped at
                // totalDay + 1. For day 23 this gives 18 to 27, which leaves a second safe window
                // from 28 to 32 when totalDay is 31.
                dangerousLevel.setEndDangerousDay(totalDay - Math.abs((nextEndPeriod - totalDay - 14)) + 4 > totalDay ? totalDay + 1 : totalDay - Math.abs((nextEndPeriod - totalDay - 14)) + 4);
                dangerousLevel.setStartDangerousDay(totalDay - Math.abs((nextEndPeriod - totalDay - 14)) - 5);
                dangerousLevelList.add(dangerousLevel);

                //设置次安全期
                SecondSafeData secondSafeData = new SecondSafeData();
                int nextStartPeriod = dangerousLevel.getEndDangerousDay();
                if (nextStartPeriod <= totalDay) {
                    secondSafeData.setStartSecondSafeDay(nextStartPeriod + 1);
                    secondSafeData.setEndSecondSafeDay(totalDay + 1);
                    secondSafeDataList.add(secondSafeData);
                }
            }
        }
    }

    /**
     * 计算月起点
     */
    private void calculateMonthStart(int cyclePeriod) {
        //上一个经期起点
        int prePeriod = cyclePeriod - cycleTime;
        //经期开始
        PeriodData periodData = new PeriodData();
        // The end of the current period is capped at totalDay + 1 when it would run past the span.
        periodData.setStartPeriodDay(cyclePeriod);
        periodData.setEndPeriodDay(cyclePeriod + keepTime > totalDay ? totalDay + 1 : cyclePeriod + keepTime);
        periodDataList.add(periodData);
        // This is a base case: prePeriod is at or below 0. If that period still runs past day 0,
        // its tail is kept from day 1; cycleTime 28, keepTime 5 and start 25 give prePeriod -3 and
        // days 1 to 3. Otherwise the days before the start become a second safe window.
        if (cyclePeriod < cycleTime) {//经期开始在周期起点之前
            if (prePeriod + keepTime > 0) {//上个经期结束方法在起点之后，
                PeriodData prePeriodData = new PeriodData();
                prePeriodData.setStartPeriodDay(1);//经期起点
                prePeriodData.setEndPeriodDay(prePeriod + keepTime + 1);
                periodDataList.add(prePeriodData);
            } else {//上个经期结束放在起点之前
                SecondSafeData secondSafeData = new SecondSafeData();
                secondSafeData.setEndSecondSafeDay(cyclePeriod - 1);
                secondSafeData.setStartSecondSafeDay(1);
                secondSafeDataList.add(secondSafeData);
            }
        } else if (cyclePeriod == cycleTime) {//经期开始在周期之内
            PeriodData prePeriodData = new PeriodData();
            prePeriodData.setStartPeriodDay(1);//经期起点
            prePeriodData.setEndPeriodDay(keepTime + 1);
            periodDataList.add(prePeriodData);
        } else {
            // The ovulation day of the previous cycle, prePeriod - 14, is added when it is above 0.
            if (prePeriod > 14) {

                ovulationList.add(prePeriod - 14);

            }

            if (cyclePeriod > 10) {

                DangerousLevel dangerousLevel = new DangerousLevel();
                dangerousLevel.setEndDangerousDay(cyclePeriod - 10);
                if (cyclePeriod - 19 <= 0) {//考虑特殊情况当下次危险期小于0时，截取1
                    dangerousLevel.setStartDangerousDay(1);
                } else {
                    dangerousLevel.setStartDangerousDay(cyclePeriod - 19);
                }
                dangerousLevelList.add(dangerousLevel);

            }
            // With cycleTime 28, keepTime 5 and start 40, prePeriod is 12; since 20 >= 18, the
            // window covers days 17 to 20.
            if ((cyclePeriod - 20) >= prePeriod + keepTime + 1) {//首安全期
                FirstSafeData firstSafeData = new FirstSafeData();
                firstSafeData.setStartFirstSafeDay(prePeriod + keepTime);
                firstSafeData.setEndFirstSafeDay(cyclePeriod - 20);
                firstSafeDataList.add(firstSafeData);
            }

            // Each step lowers the start by cycleTime until one of the base cases above is
            // reached.
            calculateMonthStart(prePeriod);
        }
    }


    //注意：方法是基于同一天排卵日，所以需要就算易孕日去掉重复
    public PeriodResult getStartPeriodResult(int prePeriod, int cyclePeriod) {
        // Neither walk runs here. One set of windows for the cycle from prePeriod to cyclePeriod
        // is appended to whatever the lists already hold.
        FirstSafeData firstSafeData = new FirstSafeData();
        if (prePeriod + keepTime + 1 > 0) {
            firstSafeData.setStartFirstSafeDay(prePeriod + keepTime + 1);
        } else {
            firstSafeData.setStartFirstSafeDay(1);
        }

        // Below totalDay + 20 this reduces to cyclePeriod - 20. With totalDay 30, prePeriod 10,
        // cyclePeriod 38 and keepTime 5, the results are first safe 16 to 18, ovulation 24, danger
        // 19 to 28 and second safe 29 to 31.
        if (cyclePeriod < totalDay + 20) {
            firstSafeData.setEndFirstSafeDay(totalDay - Math.abs(cyclePeriod - totalDay - 20));
        } else {
            firstSafeData.setEndFirstSafeDay(totalDay + 1);
        }
        firstSafeDataList.add(firstSafeData);

        if (cyclePeriod < totalDay + 14) {
            ovulationList.add(totalDay - Math.abs(cyclePeriod - totalDay - 14));
        }

        if (cyclePeriod < totalDay + 19) {
            DangerousLevel dangerousLevel = new DangerousLevel();
            // Under this guard the start reduces to cyclePeriod - 19, and the end is the start +
            // 9, capped at totalDay + 1.
            dangerousLevel.setStartDangerousDay(totalDay - Math.abs((cyclePeriod - totalDay - 19)));
            dangerousLevel.setEndDangerousDay(totalDay - Math.abs((cyclePeriod - totalDay - 19)) + 9 > totalDay ? totalDay + 1 : totalDay - Math.abs((cyclePeriod - totalDay - 19)) + 9);
            dangerousLevelList.add(dangerousLevel);

            int nextStartPeriod = dangerousLevel.getEndDangerousDay();
            if (nextStartPeriod <= totalDay) {
                SecondSafeData secondSafeData = new SecondSafeData();
                secondSafeData.setStartSecondSafeDay(nextStartPeriod + 1);
                secondSafeData.setEndSecondSafeDay(totalDay + 1);
                secondSafeDataList.add(secondSafeData);
            }

        }
        periodResult = new PeriodResult();
        periodResult.setSecondSafeDataList(secondSafeDataList);
        periodResult.setDangerousLevelList(dangerousLevelList);
        periodResult.setFirstSafeDataList(firstSafeDataList);
        periodResult.setOvulationList(ovulationList);
        periodResult.setPeriodDataList(periodDataList);
        return periodResult;
    }

    /**
     * For the same two days this gives the same entries as getStartPeriodResult, but its
     * parameters come in the reverse order.
     */
    public PeriodResult getEndPeriodResult(int cyclePeriod, int prePeriod) {
        FirstSafeData firstSafeData = new FirstSafeData();
        if (prePeriod + keepTime + 1 <= 0) {
            firstSafeData.setStartFirstSafeDay(1);
        } else {
            firstSafeData.setStartFirstSafeDay(prePeriod + keepTime + 1);
        }

        if (cyclePeriod < totalDay + 20) {
            firstSafeData.setEndFirstSafeDay(totalDay - Math.abs(cyclePeriod - totalDay - 20));
        } else {
            firstSafeData.setEndFirstSafeDay(totalDay + 1);
        }
        firstSafeDataList.add(firstSafeData);
        if (cyclePeriod < totalDay + 14) {
            ovulationList.add(totalDay - Math.abs(cyclePeriod - totalDay - 14));
        }
        if (cyclePeriod < totalDay + 19) {
            DangerousLevel dangerousLevel = new DangerousLevel();
            dangerousLevel.setStartDangerousDay((cyclePeriod - 19));
            dangerousLevel.setEndDangerousDay((cyclePeriod - 10) > totalDay ? totalDay + 1 : (cyclePeriod - 10));
            dangerousLevelList.add(dangerousLevel);

            int nextStartPeriod = dangerousLevel.getEndDangerousDay();
            if (nextStartPeriod <= totalDay) {
                SecondSafeData secondSafeData = new SecondSafeData();
                secondSafeData.setStartSecondSafeDay(nextStartPeriod + 1);
                secondSafeData.setEndSecondSafeDay(totalDay + 1);
                secondSafeDataList.add(secondSafeData);
            }
        }
        periodResult = new PeriodResult();
        periodResult.setSecondSafeDataList(secondSafeDataList);
        periodResult.setDangerousLevelList(dangerousLevelList);
        periodResult.setFirstSafeDataList(firstSafeDataList);
        periodResult.setOvulationList(ovulationList);
        periodResult.setPeriodDataList(periodDataList);
        return periodResult;
    }
}
