/*
 * Converts a list of HeartData to and from a JSON array string for a greenDAO column. An empty
 * string reads as null, and a null or empty list is stored as null.
 */
package com.common.lib.green_db.hr;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HeartConvert implements PropertyConverter<List<HeartData>, String> {
    @Override
    public List<HeartData> convertToEntityProperty(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        return JSONArray.parseArray(s, HeartData.class);
    }

    @Override
    public String convertToDatabaseValue(List<HeartData> midList) {
        if (midList == null || midList.isEmpty()) {
            return null;
        }
        // Sorts the entity's own list in place before writing, so the stored JSON follows
        // HeartData's natural order and the in-memory list is reordered as well.
        Collections.sort(midList);
        return JSONArray.toJSONString(midList);
    }
}
