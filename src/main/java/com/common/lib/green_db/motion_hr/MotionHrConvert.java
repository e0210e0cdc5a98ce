/*
 * Converts a list of heart-rate samples to a JSON array string for one database column and parses
 * it back. Null or empty values map to null both ways, so an empty list reads back as null.
 */
package com.common.lib.green_db.motion_hr;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 将心率的详细数据保存为String
 *
 */
public class MotionHrConvert implements PropertyConverter<List<MotionHrData>, String> {

    @Override
    public List<MotionHrData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JSONArray.parseArray(databaseValue,MotionHrData.class);
    }

    @Override
    public String convertToDatabaseValue(List<MotionHrData> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        }
        // Sorts the entity's own list in place by currentTime before writing.
        Collections.sort(entityProperty);
        return JSONArray.toJSONString(entityProperty);
    }
}
