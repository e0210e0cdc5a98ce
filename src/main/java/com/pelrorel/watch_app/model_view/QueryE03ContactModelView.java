/*
 * Reads the contact list stored as JSON in shared preferences and parses it with Gson. It is a
 * plain class that keeps no state between calls. The result is a non-empty list, or null when the
 * stored string is empty or missing, fails to parse, or decodes to null or an empty list, so
 * callers never receive an empty list.
 */
package com.pelrorel.watch_app.model_view;

import android.content.Context;
import android.text.TextUtils;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

public class QueryE03ContactModelView {
    protected final String TAG = getClass().getSimpleName();

    public List<EABleContact> getMutableLiveData(Context context) {
        String contactStr = SharedUtils.getString("e03_contact");
        if (TextUtils.isEmpty(contactStr)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds EABleContact objects instead of generic maps.
            List<EABleContact> mContactList = gson.fromJson(contactStr, new TypeToken<List<EABleContact>>() {
            }.getType());
            if (mContactList != null && !mContactList.isEmpty()) {
                return mContactList;
            }
        } catch (Exception ignore) {
            return null;
        }
        return null;
    }

}
