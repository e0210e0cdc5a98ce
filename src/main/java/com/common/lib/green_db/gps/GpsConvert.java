/*
 * A greenDAO column converter that stores a GpsData list as one fastjson array string and parses
 * it back.
 */
package com.common.lib.green_db.gps;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GpsConvert implements PropertyConverter<List<GpsData>,String>{

    //数据库底层值转换成实体属性
    @Override
    public List<GpsData> convertToEntityProperty(String completeRemindRecords) {
        // Null or empty column text yields a null list, not an empty one.
        if(TextUtils.isEmpty(completeRemindRecords)){
            return null;
        }
        List<GpsData> completeRemindRecordsList = JSONArray.parseArray(completeRemindRecords, GpsData.class);
        return completeRemindRecordsList;
    }
    //实体属性转换成数据库底层值，存到数据库
    @Override
    public String convertToDatabaseValue(List<GpsData> completeRemindRecordsList) {
        // An empty list is stored as null and so reads back as null. A non-empty list is sorted in
        // place by GpsData's natural order before serializing, which also reorders the caller's
        // list.
        if (completeRemindRecordsList == null || completeRemindRecordsList.isEmpty()){
            return null;
        }
        //按照时间戳排序
        Collections.sort(completeRemindRecordsList);
        return JSONArray.toJSONString(completeRemindRecordsList);
    }
}
