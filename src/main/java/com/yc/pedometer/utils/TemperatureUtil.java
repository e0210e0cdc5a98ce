/*
 * Decodes temperature, alarm-limit and timestamp fields from raw device byte frames, and converts
 * and rounds temperatures between Celsius and Fahrenheit. Two-byte fields are read as big-endian
 * unsigned values at fixed offsets. Temperatures arrive in hundredths of a degree, so
 * getBodyTemperature and the alarm getters divide by 100 and pass the result to roundingToFloat.
 * getStartDate appends time digits to the date string built by getCalendar, and no state is kept
 * between calls.
 */
package com.yc.pedometer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class TemperatureUtil {
    private static TemperatureUtil instance;
    private TemperatureUtil(){
    }
    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static TemperatureUtil getInstance(){
        if(instance == null){
            instance = new TemperatureUtil();
        }
        return instance;
    }

    /**
     * 打印
     * @param value
     */
    public static void LogI(String value){
        LogUtils.i("TemperatureUtil",value);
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
     * 体温计样品采集类型：不支持
     */
    public final static int TYPE_NOT_SUPPORT_SAMPLING = 0;
    /**
     * 体温计样品采集类型：支持采样方式一
     */
    public final static int TYPE_SUPPORT_SAMPLING_MODE_1 = 1;
    /**
     *  体温计样品采集类型：支持采样方式二
     */
    public final static int TYPE_SUPPORT_SAMPLING_MODE_2 = 2;

    /**
     * 摄氏度转华氏度
     * @param c
     * @return
     */
    public int celsiusToFahrenheit(int c){
        // The cast truncates toward zero instead of rounding: 37 gives 98.6 and then 98, and -18
        // gives -0.4 and then 0.
        float f = c*9f/5f + 32f;
        return (int)f;
    }

    /**
     * 摄氏度转华氏度
     * @param c
     * @return
     */
    public float celsiusToFahrenheitF(float c){
        float f = c*9f/5f + 32f;
        return roundingToFloat(ROUNDING_2,f);
    }

    /**
     * 华氏度转摄氏度
     * @param f
     * @return
     */
    public int fahrenheitToCelsius(int f){
        // The int subtraction happens before the float multiply, and the result is rounded half
        // up, unlike celsiusToFahrenheit, which truncates: 100 gives 37.78 and then 38.
        float c = (f-32)*(5f/9f);
        return roundingToInt(c);
    }

    /**
     * 华氏度转摄氏度
     * @param f
     * @return
     */
    public float fahrenheitToCelsiusF(float f){
        float c = (f-32f)*(5f/9f);
        return roundingToFloat(ROUNDING_2,c);
    }

    /**
     * 获取环境温度
     * @param value
     * @return
     */
    public float getAmbientTemperature(byte[] value){
        // The ambient reading sits at offsets 11–12, so the frame must hold at least 13 bytes or
        // indexing throws.
        return getBodyTemperature(true,value);
    }

    public float getBodySurfaceTemperature(byte[] value){
        // The body-surface reading sits at offsets 9–10.
        return getBodyTemperature(false,value);
    }

    public float getBodyTemperature(boolean isAmbient, byte[] value){
        int data = 0;
        if(isAmbient){
            // Shifting a negative byte sign-extends it, so the mask keeps only the high byte. With
            // the low byte masked too, the pair reads as an unsigned big-endian value from 0 to
            // 65535.
            int temper0 = value[11] << 8;
            temper0 = temper0&0x0000FF00;
            int temper1 = value[12] & 0x000000FF;
            data = (temper0|temper1);
        }
        else {
            int temper0 = value[9] << 8;
            temper0 = temper0&0x0000FF00;
            int temper1 = value[10] & 0x000000FF;
            data = (temper0|temper1);
        }
        // The raw value is in hundredths of a degree: bytes 0x0E and 0x74 give 3584 + 116 = 3700,
        // which becomes 37.00.
        float bodyTemp = data/100f;
        return roundingToFloat(2,bodyTemp);
    }

    /**
     * 获取采样日期
     * @param value
     * @return
     */
    public String getCalendar(byte[] value){
        // Day is byte 5, month is byte 4 and year is the big-endian pair at offsets 2–3. Month and
        // day are zero-padded to two digits, but the year is not padded.
        int day = value[5]&0x000000FF;
        int month = value[4]&0x000000FF;
        int temper0 = value[2] << 8;
        temper0 = temper0&0x0000FF00;
        int temper1 = value[3] & 0x000000FF;
        int year = (temper0|temper1);
        String dayStr = String.valueOf(day);
        String monthStr = String.valueOf(month);
        if(day<10){
            dayStr = "0"+day;
        }
        if(month<10){
            monthStr = "0"+month;
        }
        return (year+monthStr+dayStr);
    }

    public String getCalendarTime(String calendar, int time){
        // time is minutes since midnight: 545 gives hour 9 and minute 5, appended as "0905".
        // Values of 1440 or more are not wrapped, so the hour part can exceed 23.
        int hour = time/60;
        int min = time%60;
        String hourStr = String.valueOf(hour);
        String minStr = String.valueOf(min);
        if(hour<10){
            hourStr = "0"+hour;
        }
        if(min<10){
            minStr = "0"+min;
        }
        return (calendar+hourStr+minStr);
    }

    /**
     * 获取小时
     * @param value
     * @return
     */
    public int getHour(byte[] value){
        // Reads byte 6 as unsigned 0–255; getSecondTime and getStartDate read the same byte as the
        // hour.
        int hour = value[6] & 0x000000FF;
        return hour;
    }

    /**
     * 获取温度报警上限
     * @param value
     * @return
     */
    public float getMaxAlarmTemperature(byte[] value){
        // Uses the same hundredths encoding as getBodyTemperature, read from offsets 3–4; the
        // lower limit below uses offsets 5–6.
        int temper0 = value[3] << 8;
        temper0 = temper0&0x0000FF00;
        int temper1 = value[4] & 0x000000FF;
        int data = (temper0|temper1);
        float alarmTemp = data/100f;
        return roundingToFloat(2,alarmTemp);
    }

    /**
     * 获取温度报警下限
     * @param value
     * @return
     */
    public float getMinAlarmTemperature(byte[] value){
        int temper0 = value[5] << 8;
        temper0 = temper0&0x0000FF00;
        int temper1 = value[6] & 0x000000FF;
        int data = (temper0|temper1);
        float alarmTemp = data/100f;
        return roundingToFloat(2,alarmTemp);
    }

    public int getSecondTime(byte[] value){
        int hour = value[6] & 0x000000FF;
        int min = value[7] & 0x000000FF;
        int sec = value[8] & 0x000000FF;
        // Gives seconds since midnight from the hour, minute and second bytes at offsets 6–8: 8,
        // 30 and 15 give 28800 + 1800 + 15 = 30615.
        int time = (hour*3600+min*60+sec);
        return time;
    }

    /**
     * 获取开始时间
     * @param value
     * @return
     */
    public String getStartDate(byte[] value){
        int hour = value[6] & 0x000000FF;
        int min = value[7] & 0x000000FF;
        int sec = value[8] & 0x000000FF;
        String hourStr = String.valueOf(hour);
        String minStr = String.valueOf(min);
        String secStr = String.valueOf(sec);
        if(hour<10){
            hourStr = "0"+hour;
        }
        if(min<10){
            minStr = "0"+min;
        }
        if(sec<10){
            secStr = "0"+sec;
        }
        // Prepends the year-month-day digits that getCalendar reads from the same array, giving
        // fourteen characters when the year has four digits. The frame must hold at least 9 bytes.
        return (getCalendar(value)+hourStr+minStr+secStr);
    }

    /**
     * 按指定位数保留小数并四舍五入
     * @param roundingToType 0表示保留0位小数，1表示保留一位小数，2表示保留两位小数，3表示保留3位小数，4表示保留4位小数
     * @param temperature 需要处理的浮点
     * @return
     */
    public float roundingToFloat(int roundingToType, double temperature){
        String format = "%.0f";
        float number = 0.000005f;
        // Types outside 0–10 keep the default "%.0f" and round to a whole number. Only types 0–3
        // add the 0.000005 offset; types 4–10 add nothing.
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
        // The offset nudges values that sit just below a halfway point upward before %f rounds
        // half up. For example, type 2 with 36.666 becomes 36.666005, formats as "36.67" and
        // returns 36.67f.
        double temperature0 = temperature + number;
        // Locale.US fixes the decimal separator as a dot, so Float.valueOf can parse the text in
        // any device locale. The returned float may not hold the decimal exactly.
        return Float.valueOf(String.format(Locale.US,format,temperature0));
    }

    /**
     * 按指定位数截断小数（不四舍五入）
     * @param roundingToType 保留的小数位数
     * @param temperature 需要处理的浮点
     * @return
     */
    public float roundingToFloatDisplay(int roundingToType, double temperature){
        // The BigDecimal is built from the double's exact binary value, and RoundingMode.DOWN cuts
        // toward zero: 36.679 at scale 2 gives 36.67, and -1.239 gives -1.23.
        return Float.valueOf(new BigDecimal(temperature).setScale(roundingToType, RoundingMode.DOWN).toString());
    }

    /**
     * 按指定位数保留小数并四舍五入
     * @param roundingToType 0表示保留0位小数，1表示保留一位小数，2表示保留两位小数，3表示保留3位小数
     * @param temperature 需要处理的浮点
     * @return
     */
    public String roundingToFloatString(int roundingToType, double temperature){
        // Chooses the format and offset the same way as roundingToFloat, but returns the formatted
        // text, so trailing zeros survive: 37.0 at type 2 gives "37.00".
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
        return String.format(Locale.US,format,temperature0);
    }

    public int roundingToInt(double temperature){
        // Rounds half up to a whole number after the same offset: 36.5 gives "37" and -2.5 gives
        // "-2". A value outside the int range, or NaN, makes parseInt throw NumberFormatException.
        String tempting = String.format(Locale.US,"%.0f",temperature + 0.000005f);
        return Integer.parseInt(tempting);
    }

    public String roundingToIntString(double temperature){
        // Uses the same rounding as roundingToInt, but returns the text, so no int range limit
        // applies.
        return String.format(Locale.US,"%.0f",temperature + 0.000005f);
    }
}
