/*
 * greenDAO converter between a day's sample list and a JSON array text column; an empty value on
 * either side becomes null on the other. The list is sorted in place by time before it is
 * serialized.
 */
package com.common.lib.green_db.freq;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StepFreqConvert implements PropertyConverter<List<StepFreqData>,String> {

    @Override
    public List<StepFreqData> convertToEntityProperty(String s) {
        if (TextUtils.isEmpty(s)){
            return null;
        }
        return JSONArray.parseArray(s, StepFreqData.class);
    }

    @Override
    public String convertToDatabaseValue(List<StepFreqData> list) {
        if (list==null||list.isEmpty()){
            return null;
        }
        Collections.sort(list);
        return JSONArray.toJSONString(list);
    }
}
