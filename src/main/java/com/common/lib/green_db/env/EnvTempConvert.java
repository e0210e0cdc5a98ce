/*
 * GreenDAO column converter that stores a list of EnvTemplateData readings as one fastjson array
 * string and parses that string back into a list when a row is loaded.
 */
package com.common.lib.green_db.env;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EnvTempConvert implements PropertyConverter<List<EnvTemplateData>, String> {

    @Override
    public List<EnvTemplateData> convertToEntityProperty(String s) {
        // A null or empty column yields null, not an empty list, so callers reading the entity
        // must null-check.
        if (TextUtils.isEmpty(s)) return null;
        return JSONArray.parseArray(s, EnvTemplateData.class);
    }

    @Override
    public String convertToDatabaseValue(List<EnvTemplateData> envlist) {
        if (envlist != null && !envlist.isEmpty()) {
            // Sorts the caller's list in place by time_stamp ascending, so the stored JSON is
            // always in time order. Null or empty lists are stored as null.
            Collections.sort(envlist);
            return JSONArray.toJSONString(envlist);
        }
        return null;
    }
}
