/*
 * Builds a new E03WatchParam on every call from values cached through SharedUtils, plus the
 * default locale and the current date. Each setter is fed from a stored key, and fixed defaults
 * are used where a stored value is 0.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib.utils.SharedUtils;
import com.e03.bluetooth.model.E03WatchParam;

import java.util.Calendar;
import java.util.Locale;

/**
 * 生成E03手表相关信息逻辑类
 */
public class CreateE03Param {

    public E03WatchParam getE03Param(Context context) {
        E03WatchParam param = new E03WatchParam();
        param.setHeight(SharedUtils.getInteger("high"));
        // The stored goal weight is divided by 1000 with integer division, so 65500 becomes 65 and
        // the remainder is dropped.
        param.setWeight(SharedUtils.getInteger("goal_weight") / 1000);
        param.setOffScreenTime(5);
        param.setStepTask(SharedUtils.getInteger("goal_steps"));
        param.setRraisbrightScreenSwitch(SharedUtils.getInteger("e03_turn_bright_screen_switch") == 1);
        // The high and the low heart-rate alarms are both switched by this one key.
        param.setHighestRateOpen(SharedUtils.getInteger("e03_heart_alarm_switch_state") == 1);
        // A stored 0 falls back to 160, as the low limit below falls back to 60.
        param.setHighestRate(SharedUtils.getInteger("e03_max_heart") == 0 ? 160 : SharedUtils.getInteger("e03_max_heart"));
        // Every stored sex value other than 1, including 0, counts as male.
        param.setMale(SharedUtils.getInteger("sex") != 1);
        param.setBandLostOpen(SharedUtils.getInteger("e03_loss_switch") == 1);
        param.setLowestRateOpen(SharedUtils.getInteger("e03_heart_alarm_switch_state") == 1);
        param.setLowestRate(SharedUtils.getInteger("e03_min_heart") == 0 ? 60 : SharedUtils.getInteger("e03_min_heart"));
        // A temperature_unit of 0 or less defers to the general unit setting. A value of 1 selects
        // 0 (Celsius), and any other positive value selects 1 (Fahrenheit).
        int e03TemperatureEscape = SharedUtils.getInteger("temperature_unit");
        if (e03TemperatureEscape <= 0) {
            int escape = SharedUtils.getInteger("unit");
            if (escape == 0) {
                //公制 摄氏度
                param.setCelsiusFahrenheitValue(0);
            } else {
                //英制 华氏度
                param.setCelsiusFahrenheitValue(1);
            }
        } else {
            if (e03TemperatureEscape == 1) {
                param.setCelsiusFahrenheitValue(0);
            } else {
                param.setCelsiusFahrenheitValue(1);
            }
        }
        // Only the language code is compared, so zh with any region counts as Chinese, and an
        // empty code counts as not Chinese.
        String language = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            //中文
            if (language.equalsIgnoreCase("zh")) {
                param.setChinese(true);
            } else {
                param.setChinese(false);
            }
        } else {
            param.setChinese(false);
        }
        // The birthday is read as year-month, with any later hyphen parts ignored: 1990-05-12
        // gives year 1990 and month 5. A non-numeric part is logged and leaves age unset.
        if (!TextUtils.isEmpty(SharedUtils.getString("tourist_birthday"))) {
            String[] temp = SharedUtils.getString("tourist_birthday").split("-");
            try {
                int year = Integer.parseInt(temp[0]);
                int month = Integer.parseInt(temp[1]);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so one is added to compare it with the stored month.
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                // Age is set only when the birth year is not in the future. Example: born 1990-05,
                // now 2024-07: 34. Before May it would be 33.
                if (currentYear >= year) {
                    int age = currentYear - year;
                    if (currentMonth < month) {
                        age--;
                    }
                    param.setAge(age);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return param;
    }

}
