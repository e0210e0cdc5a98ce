/*
 * Stores a list of SleepShared as a fastjson array string in a greenDAO column and parses it back.
 * Null or empty strings read as null, and null or empty lists are written as null.
 */
package com.common.lib.green_db.shared_sleep;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 分享睡眠数据转换器
 */
public class SharedSleepConvert implements PropertyConverter<List<SleepShared>, String> {

    @Override
    public List<SleepShared> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JSONArray.parseArray(databaseValue, SleepShared.class);
    }

    @Override
    public String convertToDatabaseValue(List<SleepShared> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        } else {
            // Sorts the caller's list in place by currentTime before serializing, so the stored
            // JSON is always in ascending time order.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
    }
}
