/*
 * Converts between bit strings and arrays of 0/1 bytes, and counts how many days in an inclusive
 * yyyyMMdd date range fall on weekdays marked active in a seven-slot cycle array. cycleDaysCount
 * reads slot 6 as Sunday and slot 0 as Saturday. That matches byte2String output, where the last
 * character of a seven-character bit string lands in slot 6.
 */
package com.yc.pedometer.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TrainUtil {
    private Context context;
    private static TrainUtil instance;

    public static void printLog(String msg){
        LogUtils.d("TrainUtil", msg);
    }

    public TrainUtil(Context context){
        this.context = context;
    }
    public static TrainUtil getInstance(Context context){
        // The first Context passed is kept; later calls return that instance and ignore their
        // argument.
        if(instance == null){
            instance = new TrainUtil(context);
        }
        return instance;
    }

    /**
     * 把二进制字符串右对齐放入7个字节，每位一个字节
     */
    public static byte[] byte2String(String binString){
        byte[] bytes = new byte[7];
        // Right-aligns the string into seven slots: "101" gives [0,0,0,0,1,0,1]. More than seven
        // characters makes the first index negative and throws.
        int sub = 7-binString.length();
        for (int i=7-binString.length();i<7;i++){
            String m = binString.substring(i-sub,i-sub+1);
            bytes[i] = (byte) parse(m);
        }
        return bytes;
    }

    public static byte[] byte2String2(String binString){
        byte[] bytes = new byte[binString.length()];
        int index = 0;
        // Reverses the order, so index 0 holds the last character: "110" gives [0,1,1].
        for (int i=binString.length();i>=1;i--){
            String m = binString.substring(i-1,i);
            bytes[index] = (byte) parse(m);
            index++;
        }
        return bytes;
    }

    /**
     * 得到字符串二进制的值
     * @param string
     * @return
     */
    public static int parse(String string)  {
        String m = string;
        if (32 == string.length() && string.charAt(0) == '1') {
            // A 32-character string starting with 1 drops its first character, parses the other 31 bits as a
            // negative number, adds -(Integer.MIN_VALUE) and negates, with int overflow along the
            // way. For example, 32 ones give -(2^31-1), then 1, then -1.
            m = "-" + string.substring(1);

            int value = Integer.parseInt(m, 2);
            int base=-(Integer.MIN_VALUE);
            value+=base;
            return -value;
        } else {
            return Integer.parseInt(m, 2);
        }
    }

    public static final int bytes2HexString(byte[] b) {
        int ret = 0;
        for (int i = 0; i < b.length; i++) {
            // Weights each entry by a power of two, most significant first: [1,0,1] gives 4 + 0 +
            // 1 = 5.
            ret += b[i] * (int) Math.pow(2, b.length - i - 1);
        }
        return ret;
    }

    /**
     * 返回两个日期之间（含首尾两天）周期内需要执行的天数
     * @param startDate 开始日期
     * @param endDate 結束日期
     * @param cycleByte 一周内每天是否有效，1表示有效
     * @return 周期时间内的天数
     */
    public static int cycleDaysCount(String startDate, String endDate, byte[] cycleByte) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date date = sdf.parse(startDate);
        Date endDate2 = sdf.parse(endDate);
        long dateLong = endDate2.getTime()-date.getTime();
        int dayCount = (int) Math.round(dateLong/(60*60*24*1000.0));

        int startWeek = 0;//开始的那一周有效星期
        int endWeek = 0;//结束的那一周有效星期
        // Date.getDay counts 0 for Sunday through 6 for Saturday, in the default time zone.
        int startDay =  date.getDay();//开始是星期几
        int endDay =  endDate2.getDay();//结束是星期几
        int cycleCount = 0;
        printLog(" startDay ="+startDay+",endDay ="+endDay);

        for(int i = 0;i<cycleByte.length;i++){
            printLog("cycleByte["+i+"] ="+cycleByte[i]);
            if(cycleByte[i] == 1){
                cycleCount++;
            }
        }

        //先从开始日期算到星期六，统计有效的天数
        if(startDay == 0){//表示开始时间是星期天
            startWeek = 0;
        }
        else{
            for(int i = startDay;i<cycleByte.length;i++){
                int b = 6 - i;
                printLog("cycleByte["+b+"] ="+cycleByte[b]);
                if(cycleByte[b] == 1){
                    startWeek++;
                    printLog("startWeek ="+startWeek);
                }

            }
        }

        //然后再从星期天到结束日期，统计有效的天数
        if(endDay == 6){
            endWeek = cycleCount;
        }
        else{
            for(int i = 0;i<=endDay;i++){
                int b = 6 - i;
                printLog("cycleByte["+b+"] ="+cycleByte[b]);
                if(cycleByte[b] == 1){
                    endWeek++;
                    printLog("endWeek ="+endWeek);
                }
            }
        }

        printLog(" startWeek ="+startWeek+",endWeek ="+endWeek);
        int count = 0;

        int startEndWeek = startWeek+endWeek;

        if(startDay == 0){//表示开始时间是星期天
            // A Sunday start has no partial first week, so only the partial last week is
            // subtracted before dividing by seven.
            count = (dayCount + 1 - (endDay+1));
            int count1 = (count / 7) * cycleCount+endWeek;
            printLog("完整星期的天数 ="+count);
            return count1;
        }
        else{
            // Whole weeks are the inclusive day count minus the partial first week (start day to
            // Saturday) and the partial last week (Sunday to end day). Wednesday to the Tuesday 13
            // days later gives 14 - 4 - 3 = 7, so with every day active the result is 7 + 4 + 3 =
            // 14.
            count = (dayCount + 1 - (7-startDay) - (endDay+1));
            int count1 = (count / 7) * cycleCount+startEndWeek;
            printLog("完整星期的天数 ="+count);
            return count1;
        }
    }

}
