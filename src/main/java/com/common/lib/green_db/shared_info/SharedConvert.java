/*
 * Converts an AppToken to fastjson JSON text for a greenDAO string column and back. Null or empty
 * text reads back as a null token, and a null token is stored as a null column value.
 */
package com.common.lib.green_db.shared_info;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.base.been.AppToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SharedConvert implements PropertyConverter<AppToken,String> {

    @Override
    public AppToken convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)){
            return null;
        }else {
            return JSONObject.parseObject(databaseValue,AppToken.class);
        }
    }

    @Override
    public String convertToDatabaseValue(AppToken entityProperty) {
        if (entityProperty==null){
            return null;
        }else {
            return JSONObject.toJSONString(entityProperty);
        }
    }
}
