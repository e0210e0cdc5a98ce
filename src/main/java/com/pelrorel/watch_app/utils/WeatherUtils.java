/*
 * Converts weather codes from two input schemes, integers and two- or three-digit strings, into
 * values for the watch, and turns wind speed and UV readings into levels. There are two families
 * of weather mappers. The first pair yields small type indexes that getWeatherType turns into
 * DayType values. The E03 pair yields three-digit codes and uses 999 for anything it does not
 * match. In the same way, getUvLevel produces 0–4, the index range that getUv decodes into
 * DayRays; every method is a static lookup with no shared state.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;

import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;

public class WeatherUtils {

    /**
     * Maps an integer weather code to a type index for getWeatherType, grouping codes that share a
     * result as fall-through cases. For example, 36 lands in the group with 4–7 and returns 1,
     * which getWeatherType decodes as cloudy. Codes with no case, such as 9, 10, 27, 28 or any
     * negative number, take the default and return 0, the same as the first group.
     */
    public static int getWeatherTypeFromHuaFeng(int weathercode){
        switch (weathercode){
            case 1:
            case 2:
            case 3:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:{
                return 0;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 36:
            case 37:
            case 38:
                return 1;
            case 8:
                return 2;
            case 12:
            case 13:
            case 14:
            case 39:
            case 40:{
                return 3;
            }
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:{
                return 5;
            }
            case 18:{
                return 6;
            }
            case 26:
            case 29:
                return 7;
            case 19:
            case 20:
            case 21:
            case 24:
            case 25:
            case 44:{
                return 8;
            }
            case 22:
            case 23:
            case 43:
                return 9;
            // 14 is outside the indexes getWeatherType decodes one by one, so code 11 ends up as
            // sandstorm there.
            case 11:{
                return 14;
            }
            default:return 0;
        }

    }

    /**
     * 00 晴
     * 01 多云
     * 02 阴
     * 03 阵雨
     * 04 雷阵雨
     * 05 雷阵雨伴有冰雹
     * 06 雨夹雪
     * 07 小雨
     * 08 中雨
     * 09 大雨
     * 10 暴雨
     * 11 大暴雨
     * 12 特大暴雨
     * 13 阵雪
     * 14 小雪
     * 15 中雪
     * 16 大雪
     * 17 暴雪
     * 18 雾
     * 19 冻雨
     * 20 沙尘暴
     * 21 小雨-中雨
     * 22 中雨-大雨
     * 23 大雨-暴雨
     * 24 暴雨-大暴雨
     * 25 大暴雨-特大暴雨
     * 26 小雪-中雪
     * 27 中雪-大雪
     * 28 大雪-暴雪
     * 29 浮尘
     * 30 扬沙
     * 31 强沙尘暴
     * 53 霾
     * 99 无数据
     * 301 雨
     * 302 雪
     */
    public static int getWeatherTypeFormHuaFengChinese(String weathercode) {
        // Null or empty input returns 0, the same index as "00".
        if(TextUtils.isEmpty(weathercode)){
            return 0;
        }
        // Matching is by exact string, so the leading zero matters: "07" gives 3, while "7"
        // matches no branch and falls to 0. Because the codes are digits only, equalsIgnoreCase
        // behaves like equals here. A code with surrounding whitespace also reaches the final 0.
        if(weathercode.equalsIgnoreCase("00")){
            return 0;
        }else if(weathercode.equalsIgnoreCase("01")){
            return 1;
        }else if(weathercode.equalsIgnoreCase("02")){
            return 2;
        }else if(weathercode.equalsIgnoreCase("03")
                || weathercode.equalsIgnoreCase("07")){
            return 3;
        }else if(weathercode.equalsIgnoreCase("04")
                || weathercode.equalsIgnoreCase("05")){
            return 5;
        }else if(weathercode.equalsIgnoreCase("08")
                || weathercode.equalsIgnoreCase("09")
                || weathercode.equalsIgnoreCase("10")
                || weathercode.equalsIgnoreCase("11")
                || weathercode.equalsIgnoreCase("12")
                || weathercode.equalsIgnoreCase("21")
                || weathercode.equalsIgnoreCase("22")
                || weathercode.equalsIgnoreCase("23")
                || weathercode.equalsIgnoreCase("24")
                || weathercode.equalsIgnoreCase("25")
                || weathercode.equalsIgnoreCase("301")){
            // The eleven codes in this group, including "301", all decode through getWeatherType
            // as heavy_rain.
            return 6;
        }else if(weathercode.equalsIgnoreCase("06")
                || weathercode.equalsIgnoreCase("19")){
            return 7;
        }else if(weathercode.equalsIgnoreCase("13")
                || weathercode.equalsIgnoreCase("14")
                || weathercode.equalsIgnoreCase("33")
                || weathercode.equalsIgnoreCase("302")){
            return 8;
        }else if(weathercode.equalsIgnoreCase("15")
                || weathercode.equalsIgnoreCase("26")){
            return 9;
        }else if(weathercode.equalsIgnoreCase("16")
                || weathercode.equalsIgnoreCase("17")
                || weathercode.equalsIgnoreCase("27")
                || weathercode.equalsIgnoreCase("28")){
            return 10;
        }else if(weathercode.equalsIgnoreCase("29")){
            return 12;
        }else if(weathercode.equalsIgnoreCase("20")
                || weathercode.equalsIgnoreCase("30")
                || weathercode.equalsIgnoreCase("31")){
            // Indexes 13, 14 and 15 from this method have no branch of their own in
            // getWeatherType, so all three decode as sandstorm.
            return 13;
        }else if(weathercode.equalsIgnoreCase("18")
                || weathercode.equalsIgnoreCase("32")
                || weathercode.equalsIgnoreCase("49")
                || weathercode.equalsIgnoreCase("57")
                || weathercode.equalsIgnoreCase("58")){
            return 14;
        }else if(weathercode.equalsIgnoreCase("53")
                || weathercode.equalsIgnoreCase("54")
                || weathercode.equalsIgnoreCase("55")
                || weathercode.equalsIgnoreCase("56")){
            return 15;
        }
        // Unmatched strings, including "99" and codes with no branch such as "50", fall back to 0,
        // the same index as "00".
        return 0;
    }

    /**
     * 天气类型
     * @param dayType
     * @return
     */
    public static DayType getWeatherType(int dayType){
        // Decodes indexes 0–12 one at a time. Any other value returns sandstorm, including 13–15
        // from getWeatherTypeFormHuaFengChinese, 14 from getWeatherTypeFromHuaFeng, and negative
        // numbers.
        if(dayType == 0){
            return DayType.clear;
        }else if(dayType == 1){
            return DayType.cloudy;
        }else if(dayType == 2){
            return DayType.gloomy;
        }else if(dayType == 3){
            return DayType.drizzle;
        }else if(dayType == 4){
            return DayType.moderate_rain;
        }else if(dayType == 5){
            return DayType.thunderstorm;
        }else if(dayType == 6){
            return DayType.heavy_rain;
        }else if(dayType == 7){
            return DayType.sleet;
        }else if(dayType == 8){
            return DayType.light_snow;
        }else if(dayType == 9){
            return DayType.moderate_snow;
        }else if(dayType == 10){
            return DayType.heavy_snow;
        }else if(dayType == 11){
            return DayType.typhoon;
        }else if(dayType == 12){
            return DayType.dust;
        }
        return DayType.sandstorm;
    }


    /**
     * 紫外线
     * @param uvIndex
     * @return
     */
    public static DayRays getUv(int uvIndex){
        // Indexes 0–3 each pick their own level. Index 4, which getUvLevel returns for raw values
        // of 11 and above, gives super_strong, and so does any other value, including negatives.
        if(uvIndex == 0){
            return DayRays.weak;
        }else if(uvIndex == 1){
            return DayRays.medium;
        }else if(uvIndex == 2){
            return DayRays.strong;
        }else if(uvIndex == 3){
            return DayRays.very_strong;
        }
        return DayRays.super_strong;
    }

    /**
     * 风速等级
     * @param windSpeed
     * @return
     */
    public static int getWindLevel(float windSpeed){
        // Buckets a speed into levels 0–17 using half-open ranges [low, high). For example, 5.9
        // gives 1, 6 gives 2, and 25 falls in [20, 29) and gives 4. Negative speeds give 0. Speeds
        // of 202 and above reach the final 17, and so does NaN, because every comparison with NaN
        // is false.
        if(windSpeed < 1){
            return 0;
        }else if(windSpeed >= 1 && windSpeed < 6){
            return 1;
        }else if(windSpeed >= 6 && windSpeed < 12){
            return 2;
        }else if(windSpeed >= 12 && windSpeed < 20){
            return 3;
        }else if(windSpeed >= 20 && windSpeed < 29){
            return 4;
        }else if(windSpeed >= 29 && windSpeed < 39){
            return 5;
        }else if(windSpeed >= 39 && windSpeed < 50){
            return 6;
        }else if(windSpeed >= 50 && windSpeed < 62){
            return 7;
        }else if(windSpeed >= 62 && windSpeed < 75){
            return 8;
        }else if(windSpeed >= 75 && windSpeed < 89){
            return 9;
        }else if(windSpeed >= 89 && windSpeed < 103){
            return 10;
        }else if(windSpeed >= 103 && windSpeed < 117){
            return 11;
        }else if(windSpeed >= 117 && windSpeed < 134){
            return 12;
        }else if(windSpeed >= 134 && windSpeed < 150){
            return 13;
        }else if(windSpeed >= 150 && windSpeed < 167){
            return 14;
        }else if(windSpeed >= 167 && windSpeed < 184){
            return 15;
        }else if(windSpeed >= 184 && windSpeed < 202){
            return 16;
        }
        return 17;
    }

    /**
     * Converts a raw UV value to the 0–4 index that getUv expects. Below 3 (negatives included)
     * gives 0, 3–5 gives 1, 6–7 gives 2, 8–10 gives 3, and 11 or more gives 4. For example, 7
     * fails the <3 and <6 tests and stops at <8, giving 2.
     */
    public static int getUvLevel(int uvValue){
        if(uvValue < 3){
            return 0;
        }else if(uvValue < 6){
            return 1;
        }else if(uvValue < 8){
            return 2;
        }else if(uvValue < 11){
            return 3;
        }else {
            return 4;
        }
    }

    /**
     * Takes the same integer input as getWeatherTypeFromHuaFeng but returns three-digit codes with
     * a different grouping. Here 5 joins 1 and gives 100, while in the other method 5 sits with
     * 4–7. Codes 30–35 all give 0 in the other method, but here they split into 900, 901, 200, 100
     * and 102. Unlisted codes give 999 instead of 0, so an unknown input stays distinct from any
     * real result.
     */
    public static int getE03WeatherTypeFromHuaFeng(int weathercode){
        switch (weathercode){
            case 1:
            case 5:
            case 33:
            case 34:
            case 37:{
                return 100;
            }
            case 2:
            case 3:
            case 35:{
                return 102;
            }
            case 4:
            case 36:{
                return 103;
            }
            case 6:
            case 7:
            case 38:{
                return 101;
            }
            case 8: {
                return 104;
            }
            case 11:{
                return 501;
            }
            case 12:
            case 13:
            case 14:
            case 39:
            case 40:{
                return 300;
            }
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:{
                return 302;
            }
            case 18:
                return 305;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 44:
            case 25:{
                return 400;
            }
            case 26:{
                return 313;
            }
            case 29:
                return 405;
            case 30:
                return 900;
            case 31:
                return 901;
            case 32:{
                return 200;
            }
            case 43:{
                return 407;
            }
            // Every code with no case, negative values included, ends here.
            default:return 999;
        }

    }

    /**
     * 00 晴
     * 01 多云
     * 02 阴
     * 03 阵雨
     * 04 雷阵雨
     * 05 雷阵雨伴有冰雹
     * 06 雨夹雪
     * 07 小雨
     * 08 中雨
     * 09 大雨
     * 10 暴雨
     * 11 大暴雨
     * 12 特大暴雨
     * 13 阵雪
     * 14 小雪
     * 15 中雪
     * 16 大雪
     * 17 暴雪
     * 18 雾
     * 19 冻雨
     * 20 沙尘暴
     * 21 小雨-中雨
     * 22 中雨-大雨
     * 23 大雨-暴雨
     * 24 暴雨-大暴雨
     * 25 大暴雨-特大暴雨
     * 26 小雪-中雪
     * 27 中雪-大雪
     * 28 大雪-暴雪
     * 29 浮尘
     * 30 扬沙
     * 31 强沙尘暴
     * 53 霾
     * 99 无数据
     * 301 雨
     * 302 雪
     */
    public static int getE03WeatherTypeFromHuaFengChinese(String weathercode) {
        // Null or empty input gives 999, the same as an unmatched string at the end, unlike
        // getWeatherTypeFormHuaFengChinese, which returns 0 for such input.
        if(TextUtils.isEmpty(weathercode)){
            return 999;
        }
        // Each recognised string has its own branch, and several share a result. For example,
        // "18", "32", "49", "57" and "58" all return 501, and "53" to "56" all return 502. As in
        // the non-E03 version, codes must match exactly, so "05" gives 304 while "5" gives 999.
        if(weathercode.equalsIgnoreCase("00")){
            return 100;
        }else if(weathercode.equalsIgnoreCase("01")){
            return 101;
        }else if(weathercode.equalsIgnoreCase("02")){
            return 104;
        }else if(weathercode.equalsIgnoreCase("03")){
            return 300;
        }else if(weathercode.equalsIgnoreCase("04")){
            return 302;
        }else if(weathercode.equalsIgnoreCase("05")){
            return 304;
        }else if(weathercode.equalsIgnoreCase("06")){
            return 404;
        }else if(weathercode.equalsIgnoreCase("07")){
            return 305;
        }else if(weathercode.equalsIgnoreCase("08")){
            return 306;
        }else if(weathercode.equalsIgnoreCase("09")){
            return 307;
        }else if(weathercode.equalsIgnoreCase("10")){
            return 310;
        }else if(weathercode.equalsIgnoreCase("11")){
            return 311;
        }else if(weathercode.equalsIgnoreCase("12")){
            return 312;
        }else if(weathercode.equalsIgnoreCase("13")){
            return 407;
        }else if(weathercode.equalsIgnoreCase("14")){
            return 400;
        }else if(weathercode.equalsIgnoreCase("15")){
            return 401;
        }else if(weathercode.equalsIgnoreCase("16")){
            return 402;
        }else if(weathercode.equalsIgnoreCase("17")){
            return 403;
        }else if(weathercode.equalsIgnoreCase("18")){
            return 501;
        }else if(weathercode.equalsIgnoreCase("19")){
            return 313;
        }else if(weathercode.equalsIgnoreCase("20")){
            return 507;
        }else if(weathercode.equalsIgnoreCase("21")){
            return 306;
        }else if(weathercode.equalsIgnoreCase("22")){
            return 307;
        }else if(weathercode.equalsIgnoreCase("23")){
            return 310;
        }else if(weathercode.equalsIgnoreCase("24")){
            return 311;
        }else if(weathercode.equalsIgnoreCase("25")){
            return 312;
        }else if(weathercode.equalsIgnoreCase("26")){
            return 401;
        }else if(weathercode.equalsIgnoreCase("27")){
            return 402;
        }else if(weathercode.equalsIgnoreCase("28")){
            return 403;
        }else if(weathercode.equalsIgnoreCase("29")){
            return 504;
        }else if(weathercode.equalsIgnoreCase("30")){
            return 503;
        }else if(weathercode.equalsIgnoreCase("31")){
            return 508;
        }else if(weathercode.equalsIgnoreCase("32")){
            return 501;
        }else if(weathercode.equalsIgnoreCase("33")){
            return 400;
        }else if(weathercode.equalsIgnoreCase("49")){
            return 501;
        }else if(weathercode.equalsIgnoreCase("53")){
            return 502;
        }else if(weathercode.equalsIgnoreCase("54")){
            return 502;
        }else if(weathercode.equalsIgnoreCase("55")){
            return 502;
        }else if(weathercode.equalsIgnoreCase("56")){
            return 502;
        }else if(weathercode.equalsIgnoreCase("57")){
            return 501;
        }else if(weathercode.equalsIgnoreCase("58")){
            return 501;
        }else if(weathercode.equalsIgnoreCase("301")){
            return 305;
        }else if(weathercode.equalsIgnoreCase("302")){
            return 400;
        }
        // Unmatched codes end here, including "99", codes with no branch such as "50", and values
        // with surrounding whitespace.
        return 999;
    }
}
