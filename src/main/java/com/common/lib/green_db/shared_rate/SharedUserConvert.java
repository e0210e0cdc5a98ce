/*
 * Converts a list of SharedUser to and from a fastjson array string for a greenDAO column. An
 * empty or null string reads back as null, and a null or empty list is written as null, so an
 * empty list comes back as null rather than as an empty list.
 */
package com.common.lib.green_db.shared_rate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 分享用户转换器
 */
public class SharedUserConvert implements PropertyConverter<List<SharedUser>, String> {
    @Override
    public List<SharedUser> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        return JSONArray.parseArray(databaseValue, SharedUser.class);
    }

    @Override
    public String convertToDatabaseValue(List<SharedUser> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        }
        return JSONArray.toJSONString(entityProperty);
    }
}
