/*
 * greenDAO property converter that stores a list of PaceData as one JSON array string in a single
 * column. A null or empty list is stored as null, and an empty column reads back as null. Before
 * writing, the list is sorted in place by currentTime, so the entity's own list is reordered too.
 */
package com.common.lib.green_db.pace;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 配速对应的实体数据转换类
 */
public class PaceConvert implements PropertyConverter<List<PaceData>, String> {

    @Override
    public List<PaceData> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return JSONArray.parseArray(databaseValue, PaceData.class);
        }
    }

    @Override
    public String convertToDatabaseValue(List<PaceData> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        } else {

            Collections.sort(entityProperty);

            return JSONArray.toJSONString(entityProperty);
        }
    }


}
