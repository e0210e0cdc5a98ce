/*
 * greenDAO converter that keeps a list of RateData in one column as a JSON array string.
 */
package com.common.lib.green_db.shared_rate;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RateConvert implements PropertyConverter<List<RateData>,String>{
    @Override
    public List<RateData> convertToEntityProperty(String databaseValue) {
        // Null or empty text yields a null list.
        if(TextUtils.isEmpty(databaseValue)){
            return null;
        }
        return JSONArray.parseArray(databaseValue,RateData.class);
    }

    @Override
    public String convertToDatabaseValue(List<RateData> entityProperty) {
        if(entityProperty!=null&&!entityProperty.isEmpty()){
            // Sorts the caller's list in place by currentTime before serializing; a null or empty
            // list maps to a null column.
            Collections.sort(entityProperty);
            return JSONArray.toJSONString(entityProperty);
        }
        return null;
    }
}
