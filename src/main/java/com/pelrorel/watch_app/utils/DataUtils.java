/*
 * Turns timestamps and second counts into display values. descriptiveData and descriptiveSleepData
 * compare a millisecond timestamp with the current time in the default time zone and return one of
 * the DATA_ codes. The remaining methods split a count of seconds into hours, minutes and seconds,
 * either as a padded HH:MM:SS string or one part at a time.
 */
package com.pelrorel.watch_app.utils;

import java.util.Calendar;

public class DataUtils {


    /**
     * 判断日期是昨天,今天还是明天等
     *
     * @param dateL 日期时间戳
     * @return 0 -> 今天  1 -> 昨天 2 -> 明天 3 -> 年内 4 -> 跨年
     */
    public static final int DATA_DAY = 0x00;
    public static final int DATA_YESTERDAY = 0x01;
    public static final int DATA_TOMORROW = 0x02;
    public static final int DATA_YEAR = 0x03;
    public static final int DATA_DIFFERENT_YEARS = 0x04;


    /**
     * Counts calendar days by DAY_OF_YEAR difference, not by elapsed hours, so 23:59 yesterday
     * checked at 00:01 today gives DATA_YESTERDAY. Only differences of 0 and 1 get their own code.
     * Later days in the same year give a negative difference and land in DATA_YEAR along with
     * older days. Different years always give DATA_DIFFERENT_YEARS, so 31 December seen on 1
     * January is not yesterday.
     */
    public static int descriptiveData(long dateL) {

        Calendar left = Calendar.getInstance();
        Calendar right = Calendar.getInstance();
        right.setTimeInMillis(dateL);

        if (left.get(Calendar.YEAR) == right.get(Calendar.YEAR)) {
            int days = left.get(Calendar.DAY_OF_YEAR) - right.get(Calendar.DAY_OF_YEAR);
            switch (days) {
                case 0:
                    return DATA_DAY;
                case 1:
                    return DATA_YESTERDAY;
                default:
                    return DATA_YEAR;
            }
        } else {
            return DATA_DIFFERENT_YEARS;
        }
    }

    /**
     * Uses the same day comparison as descriptiveData, but from 18:00 local time onward the labels
     * move one day forward. A timestamp from today then returns DATA_YEAR, and one from yesterday
     * returns DATA_DAY. Example: at 20:00 last night's timestamp gives DATA_DAY, while at 09:00 it
     * gives DATA_YESTERDAY.
     */
    public static int descriptiveSleepData(long dateL) {

        Calendar left = Calendar.getInstance();
        Calendar right = Calendar.getInstance();
        right.setTimeInMillis(dateL);

        if (left.get(Calendar.YEAR) == right.get(Calendar.YEAR)) {
            int days = left.get(Calendar.DAY_OF_YEAR) - right.get(Calendar.DAY_OF_YEAR);
            int now = left.get(Calendar.HOUR_OF_DAY);
            switch (days) {
                case 0:
                    if (now >= 18) {
                        return DATA_YEAR;
                    }
                    return DATA_DAY;
                case 1:
                    if (now >= 18) {
                        // 今天
                        return DATA_DAY;
                    }
                    return DATA_YESTERDAY;
                default:
                    return DATA_YEAR;
            }
        } else {
            return DATA_DIFFERENT_YEARS;
        }
    }


    //秒转为00:00:00格式
    public static String timeConversion(long value) {
        // Each part is zero-padded to two digits, but hours are not capped: 3725 gives 01:02:05,
        // 125 gives 00:02:05 and 360000 gives 100:00:00.
        String SHH = "", SMM = "", SSS = "";
        long temp, HH, MM, SS;
        //大于等于一个小时
        if (value >= 3600) {
            HH = value / 3600;
            //余数
            temp = value % 3600;
            //余数为0时
            if (temp == 0) {
                //计算分钟以及秒均为0
                MM = 0;
                SS = 0;
            } else {
                //当余数大于等于60时,计算分钟
                if (temp >= 60) {
                    MM = temp / 60;
                    //对余下的秒继续取余
                    temp = temp % 60;
                    //余数为0时,秒均为0
                    if (temp == 0) {
                        SS = 0;

                    } else {
                        SS = temp;
                    }
                } else {
                    //余数小于60时,分钟=0,秒=余数
                    MM = 0;
                    SS = temp;
                }
            }
            //小时位数判断
            if (HH < 10) {
                SHH = "0" + HH;

            } else {
                SHH = HH + "";
            }
            //分钟位数判断
            if (MM < 10) {
                SMM = "0" + MM;

            } else {
                SMM = MM + "";
            }
            //秒位数判断
            if (SS < 10) {
                SSS = "0" + SS;

            } else {
                SSS = SS + "";
            }
            return SHH + ":" + SMM + ":" + SSS;
        }
        //小于一个小时
        else {
            SHH = "00";
            //计算分钟
            MM = value / 60;
            //余数为秒
            temp = value % 60;
            //余数为0 秒均为0
            if (temp == 0) {
                SS = 0;

            } else {
                SS = temp;
            }
            if (MM < 10) {
                SMM = "0" + MM;

            } else {
                SMM = MM + "";
            }
            if (SS < 10) {
                SSS = "0" + SS;

            } else {
                SSS = SS + "";
            }
            return SHH + ":" + SMM + ":" + SSS;
        }

    }

    /**
     * Equals value / 3600 for non-negative input, so 7300 gives 2, and anything under an hour
     * gives 0.
     */
    public static long getHour(long value) {
        long HH;
        //大于等于一个小时
        if (value >= 3600) {
            HH = value / 3600;
            return HH;
        }
        return 0L;
    }

    /**
     * Returns the minutes within the current hour: 3725 gives 2 and 3600 gives 0. Under an hour
     * the result is value / 60, which is at most 59.
     */
    public static long getMinutes(long value) {
        long MM;
        long temp;
        //大于等于一个小时
        if (value >= 3600) {
            //余数
            temp = value % 3600;
            //余数为0时
            if (temp == 0) {
                //计算分钟以及秒均为0
                MM = 0;
            } else {
                //当余数大于等于60时,计算分钟
                if (temp >= 60) {
                    MM = temp / 60;
                } else {
                    //余数小于60时,分钟=0,秒=余数
                    MM = 0;
                }
            }
            return MM;
        }
        //小于一个小时
        else {
            MM = value / 60;
            return MM;
        }

    }

    /**
     * Returns the seconds left after whole minutes, the same as value % 60 for non-negative input:
     * 3725 gives 5.
     */
    public static long getSeconds(long value) {
        long temp;
        //大于等于一个小时
        if (value >= 3600) {
            //余数
            temp = value % 3600;
            //余数为0时
            if (temp == 0) {
                //计算分钟以及秒均为0
                return 0;
            } else {
                //当余数大于等于60时,计算分钟
                if (temp >= 60) {
                    temp = temp % 60;
                    //余数为0时,秒均为0
                    if (temp == 0) {
                        return 0;
                    } else {
                        return temp;
                    }
                } else {
                    return temp;
                }
            }
        }
        //小于一个小时
        else {
            //余数为秒
            temp = value % 60;
            //余数为0 秒均为0
            if (temp == 0) {
                return 0;
            } else {
                return temp;
            }
        }

    }

    /**
     * Gives the whole minutes in a count of seconds with no cap at 59: 3725 gives 62, where
     * getMinutes gives 2.
     */
    public static long getSecondsForMinutes(long value) {
        return value / 60;
    }
}
