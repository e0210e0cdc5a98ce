/*
 * Provides Celsius and Fahrenheit conversions rounded to one decimal, plus the same half-up
 * rounding helpers as TemperatureUtil. It also has small device helpers: the phone's current
 * minute of the day, a short language code chosen from the default locale, and parsing of an "H:m"
 * string into minutes. getPhoneCurrentMinute and timeStringToMinite both return minutes since
 * midnight, so their results can be compared directly. The class keeps no state and logs straight
 * to android.util.Log under its own name.
 */
package com.yc.pedometer.utils;

import android.util.Log;

import java.util.Calendar;
import java.util.Locale;

public class TempratureUtils {
    private static TempratureUtils instance;
    private TempratureUtils(){
    }
    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static TempratureUtils getInstance(){
        if(instance == null){
            instance = new TempratureUtils();
        }
        return instance;
    }

    public static void printLog(String msg){
        Log.d("TempratureUtils", msg);
    }

    /**
     * 保留0位小数
     */
    public final static int ROUNDING_0 = 0;
    /**
     * 保留一位小数
     */
    public final static int ROUNDING_1 = 1;
    /**
     * 保留两位小数
     */
    public final static int ROUNDING_2 = 2;
    /**
     * 保留三位小数
     */
    public final static int ROUNDING_3 = 3;

    /**
     * 摄氏度转华氏度
     * @param c
     * @return
     */
    public int celsiusToFahrenheit(int c){
        float f = c*9f/5f + 32f;
        // The cast truncates toward zero: 37 gives 98.6 and then 98.
        return (int)f;
    }

    /**
     * 摄氏度转华氏度
     * @param c
     * @return
     */
    public float celsiusToFahrenheitF(float c){
        float f = c*9f/5f + 32f;
        // Rounded to one decimal: 36.6 gives 97.88 and then 97.9.
        return roundingToFloat(ROUNDING_1,f);
    }

    /**
     * 华氏度转摄氏度
     * @param f
     * @return
     */
    public int fahrenheitToCelsius(int f){
        float c = (f-32)*(5f/9f);

        // Rounded half up instead of truncated: 100 gives 37.78 and then 38.
        return roundingToInt(c);
    }

    /**
     * 华氏度转摄氏度
     * @param f
     * @return
     */
    public float fahrenheitToCelsiusF(float f){
        float c = (f-32f)*(5f/9f);
        // Rounded to one decimal: 98.6 gives 37.0.
        return roundingToFloat(ROUNDING_1,c);
    }

    /**
     * 获取本地时间的分钟数
     * @return
     */
    public int getPhoneCurrentMinute(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Minutes since midnight on a 24-hour clock in the device's default time zone: 14:05 gives
        // 845.
        return (hour*60+min);
    }

    public String getPhoneLanguage(){
        String language = "en";
        String locale = Locale.getDefault().toString();
        printLog("locale = judgeLanguage ="+locale);
        // The checks run in order and test substrings of the whole locale text, such as "en_US",
        // so the first match wins. zh_CN is tested before the three other Chinese regions, which
        // all map to "hk".
        if(locale.contains("zh_CN")){
            language = "zh";
        }
        else if(locale.contains("zh_TW") || locale.contains("zh_MO") || locale.contains("zh_HK")){
            language = "hk";
        }
        else if(locale.contains("es")){
            language = "es";
        }
        else if(locale.contains("ru")){
            language = "ru";
        }
        else if(locale.contains("in")){
            language = "in";
        }
        else if(locale.contains("fr")){
            language = "fr";
        }
        else if(locale.contains("it")){
            language = "it";
        }
        else if(locale.contains("de")){
            language = "de";
        }
        else if(locale.contains("ja")){
            language = "ja";
        }
        else if(locale.contains("ko")){
            language = "ko";
        }
        else if(locale.contains("th")){
            language = "th";
        }
        else if(locale.contains("ar")){
            language = "ar";
        }
        else if(locale.contains("pt")){
            language = "pt";
        }
        // Locale text that matches none of the checks stays "en".
        return language;
    }



    /**
     * 按指定位数保留小数并四舍五入
     * @param roundingToType 0表示保留0位小数，1表示保留一位小数，2表示保留两位小数，3表示保留3位小数，4表示保留4位小数
     * @param temperature 需要处理的浮点
     * @return
     */
    public float roundingToFloat(int roundingToType, double temperature){
        // Types outside 0–10 keep this whole-number format, and only types 0–3 add the 0.000005
        // offset before formatting.
        String format = "%.0f";
        float number = 0.000005f;
        switch (roundingToType){
            case 0:
                format = "%.0f";
                number = 0.000005f;
                break;
            case 1:
                format = "%.1f";
                number = 0.000005f;
                break;
            case 2:
                format = "%.2f";
                number = 0.000005f;
                break;
            case 3:
                format = "%.3f";
                number = 0.000005f;
                break;
            case 4:
                format = "%.4f";
                number = 0.00000f;
                break;
            case 5:
                format = "%.5f";
                number = 0.00000f;
                break;
            case 6:
                format = "%.6f";
                number = 0.00000f;
                break;
            case 7:
                format = "%.7f";
                number = 0.00000f;
                break;
            case 8:
                format = "%.8f";
                number = 0.00000f;
                break;
            case 9:
                format = "%.9f";
                number = 0.00000f;
                break;
            case 10:
                format = "%.10f";
                number = 0.00000f;
                break;
            default:
                number = 0.00000f;
                break;
        }
        double temperature0 = temperature + number;

        // Locale.US keeps a dot as the decimal separator so Float.valueOf can parse the text: type
        // 1 with 36.65 becomes 36.650005, then "36.7", then 36.7f.
        return Float.valueOf(String.format(Locale.US,format,temperature0));
    }

    /**
     * 按指定位数保留小数并四舍五入
     * @param roundingToType 0表示保留0位小数，1表示保留一位小数，2表示保留两位小数，3表示保留3位小数
     * @param temperature 需要处理的浮点
     * @return
     */
    public String roundingToFloatString(int roundingToType, double temperature){
        String format = "%.0f";
        float number = 0.000005f;
        switch (roundingToType){
            case 0:
                format = "%.0f";
                number = 0.000005f;
                break;
            case 1:
                format = "%.1f";
                number = 0.000005f;
                break;
            case 2:
                format = "%.2f";
                number = 0.000005f;
                break;
            case 3:
                format = "%.3f";
                number = 0.000005f;
                break;
            case 4:
                format = "%.4f";
                number = 0.00000f;
                break;
            case 5:
                format = "%.5f";
                number = 0.00000f;
                break;
            case 6:
                format = "%.6f";
                number = 0.00000f;
                break;
            case 7:
                format = "%.7f";
                number = 0.00000f;
                break;
            case 8:
                format = "%.8f";
                number = 0.00000f;
                break;
            case 9:
                format = "%.9f";
                number = 0.00000f;
                break;
            case 10:
                format = "%.10f";
                number = 0.00000f;
                break;
            default:
                number = 0.00000f;
                break;
        }
        double temperature0 = temperature + number;

        // Returns the text itself, so trailing zeros are kept: 37.0 at type 1 gives "37.0".
        return String.format(Locale.US,format,temperature0);
    }

    public int roundingToInt(double temperature){
        String tempting = String.format(Locale.US,"%.0f",temperature + 0.000005f);
        // 36.5 rounds to 37. A result outside the int range, or NaN, makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(tempting);
    }

    public String roundingToIntString(double temperature){
        // Uses the same rounding without parsing, so no int range limit applies.
        String tempting = String.format(Locale.US,"%.0f",temperature + 0.000005f);
        return tempting;

    }

    /**
     * 把时间字符串先通过":"分割成小时和分钟，然后通过换算，把小时转换成分钟，
     * 在把分钟加起来，
     * 在返回最终分钟值
     * 注意：返回的是分钟
     * @param timeString 格式必须是几点：几分
     * @return
     */
    public int timeStringToMinite(String timeString){
        // Null and empty input both count as zero minutes.
        if(timeString == null){
            return 0;
        }
        if(timeString.equals("")){
            return 0;
        }
        // A limit of 2 splits only at the first colon: "8:30" gives 8*60 + 30 = 510, while "1:2:3"
        // leaves "2:3" for parseInt, which throws.
        String[] Hm = timeString.split(":",2);
        printLog("Hm ="+Hm);
        if(Hm == null){
            return 0;
        }
        // Text with no colon yields a single piece, so the method returns 0.
        if(Hm.length != 2){
            return 0;
        }
        printLog("Hm.length ="+Hm.length+",Hm[0] ="+Hm[0]+",Hm[1] ="+Hm[1]);
        // The pieces are parsed without trimming, so spaces or non-digits throw
        // NumberFormatException. Minutes above 59 are added as given.
        return (Integer.parseInt(Hm[0])*60 + Integer.parseInt(Hm[1]));
    }

}
