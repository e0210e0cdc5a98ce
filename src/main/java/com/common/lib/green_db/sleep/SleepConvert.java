/*
 * Converts a list of sleep samples to and from one JSON text column for greenDAO. Reading parses
 * the stored array back into SleepData objects. Writing keeps one sample per currentTime, sorts
 * the rest and serializes them.
 */
package com.common.lib.green_db.sleep;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * @file 用于将实体类转为数据库存储的数据转换类（也可以用于反过来转还原）
 */
public class SleepConvert implements PropertyConverter<List<SleepData>, String> {
    @Override
    public List<SleepData> convertToEntityProperty(String databaseValue) {
        // Null or empty column text reads back as a null list, not an empty one, so callers must
        // check for null.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        }
        List<SleepData> list = com.alibaba.fastjson.JSONArray.parseArray(databaseValue, SleepData.class);
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<SleepData> entityProperty) {
        if (entityProperty == null || entityProperty.isEmpty()) {
            return null;
        } else {
            //按时间去重
            Map<Long, SleepData> map = new HashMap<>();
            for (SleepData data : entityProperty) {
                // A later sample with the same currentTime replaces an earlier one, so the last
                // duplicate wins; e.g. two samples at 1000 keep only the second.
                map.put(data.getCurrentTime(), data);
            }
            List<SleepData> sleepDataList = new ArrayList<>();
            if (!map.isEmpty()) {
                Iterator<Long> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    sleepDataList.add(map.get(iterator.next()));
                }
            }
            if (sleepDataList.isEmpty()) {
                return null;
            }
            // HashMap iteration order is arbitrary, so the list is sorted with SleepData's own
            // compareTo before serializing, giving a stable stored order.
            Collections.sort(sleepDataList);
            return JSONArray.toJSONString(sleepDataList);
        }
    }
}
