/*
 * Maps a list of PressData to a JSON array string for a greenDAO column and back, and turns empty
 * values into null in both directions.
 */
package com.common.lib.green_db.pressure;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 描述:数据转换
 **/
public class PressConvert implements PropertyConverter<List<PressData>,String> {
    @Override
    public List<PressData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }
        List<PressData> data_list = JSONArray.parseArray(databaseValue,PressData.class);
        return data_list;
    }

    @Override
    public String convertToDatabaseValue(List<PressData> entityProperty) {
        if (entityProperty != null && !entityProperty.isEmpty()){
            // Sorts the caller's own list in place using PressData's ordering, so the stored JSON
            // keeps that order.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
        return null;
    }
}
