/*
 * Converts a list of HabitData to and from a JSON array string for a greenDAO column. A null or
 * empty string reads back as null, and a null or empty list is stored as null, so an empty list
 * comes back as null after a round trip.
 */
package com.common.lib.green_db.habit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HabitConvert implements PropertyConverter<List<HabitData>, String> {
    @Override
    public List<HabitData> convertToEntityProperty(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return JSONArray.parseArray(s, HabitData.class);
    }

    @Override
    public String convertToDatabaseValue(List<HabitData> midList) {
        if (midList == null || midList.isEmpty()) {
            return null;
        }
        return JSONArray.toJSONString(midList);
    }
}
