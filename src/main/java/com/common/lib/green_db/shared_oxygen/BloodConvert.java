/*
 * greenDAO property converter that stores a day's list of OxygenData in one column as a JSON array
 * string and parses it back when the entity is loaded.
 */
package com.common.lib.green_db.shared_oxygen;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BloodConvert implements PropertyConverter<List<OxygenData>,String>{
    @Override
    public List<OxygenData> convertToEntityProperty(String databaseValue) {
        // A null or empty column comes back as a null list, not an empty one.
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }
        return JSONArray.parseArray(databaseValue,OxygenData.class);
    }

    @Override
    public String convertToDatabaseValue(List<OxygenData> entityProperty) {
        if(entityProperty!=null&&!entityProperty.isEmpty()){
            // Sorts the entity's own list in place, earliest currentTime first, before writing; a
            // null or empty list is stored as null.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
        return null;
    }
}
