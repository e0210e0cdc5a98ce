/*
 * Stores a list of sleep scores as one JSON text column and parses it back. Missing or empty text
 * reads as null, and a null or empty list is written as null.
 */
package com.common.lib.green_db.sleep_score;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * @file 用于睡眠健康得分
 */
public class ScoreConvert implements PropertyConverter<List<ScoreData>, String> {
    @Override
    public List<ScoreData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return com.alibaba.fastjson.JSONArray.parseArray(databaseValue, ScoreData.class);
    }

    @Override
    public String convertToDatabaseValue(List<ScoreData> entityProperty) {
        if(entityProperty == null || entityProperty.isEmpty()){
            return null;
        }else {
            // Sorts the caller's own list in place by start time before serializing, so the
            // entity's list order changes too; duplicates are kept.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
    }
}
