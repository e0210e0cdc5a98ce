/*
 * Stores a list of BloodData in a greenDAO column as a fastjson array string and reads it back,
 * with empty values mapping to null in both directions. Before each write the list is sorted in
 * place by BloodData's own ordering, which changes the entity's list as well.
 */
package com.common.lib.green_db.oxygen;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class OxygenConvert implements PropertyConverter<List<BloodData>,String> {
    @Override
    public List<BloodData> convertToEntityProperty(String databaseValue) {
        if(TextUtils.isEmpty(databaseValue))
            return null;
        return JSONArray.parseArray(databaseValue,BloodData.class);
    }

    @Override
    public String convertToDatabaseValue(List<BloodData> entityProperty) {
        if(entityProperty == null||entityProperty.isEmpty())
            return null;
        Collections.sort(entityProperty);
        return JSONArray.toJSONString(entityProperty);
    }
}
