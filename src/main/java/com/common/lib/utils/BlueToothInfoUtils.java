/*
 * Keeps a per-user list of bound watches as a JSON array of BlueInfo under the "account_list" key
 * through SharedUtils, and looks up the entry whose userId matches the stored "user_id". A save
 * removes that user's old entries and inserts the new one at index 0, so after a save the current
 * user has exactly one entry, at the front.
 */
package com.common.lib.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.common.lib.base.been.BlueInfo;

import java.util.ArrayList;
import java.util.List;

public class BlueToothInfoUtils {
    private final String TAG = this.getClass().getSimpleName();

    public BlueInfo getBlueAccountInfo() {
        // Returns null when the list is missing or no entry's userId equals the current "user_id"
        // ignoring case, so "ab12" matches a stored "AB12"; entries with an empty userId never
        // match.
        String accountInfo = SharedUtils.getString("account_list");
        if (!TextUtils.isEmpty(accountInfo)) {
            List<BlueInfo> mBlueList = JSONArray.parseArray(accountInfo, BlueInfo.class);
            if (null != mBlueList && !mBlueList.isEmpty()) {
                for (int i = 0; i < mBlueList.size(); i++) {
                    String infoUserId = mBlueList.get(i).userId;
                    if (!TextUtils.isEmpty(infoUserId) && infoUserId.equalsIgnoreCase(SharedUtils.getString("user_id"))) {
                        return mBlueList.get(i);
                    }
                }
            }
        }
        return null;
    }

    /** Makes this watch the current user's entry of "account_list", the one getBlueAccountInfo returns. */
    public void saveBlueAccountInfo(String deviceName, String deviceAddress, String deviceSn, String deviceCode, long deviceId, int dialLimitSize, String dialImage) {
        BlueInfo blueInfo = new BlueInfo();
        blueInfo.userId = SharedUtils.getString("user_id");
        blueInfo.deviceName = deviceName;
        blueInfo.deviceAddress = deviceAddress;
        blueInfo.deviceSn = deviceSn;
        blueInfo.deviceCode = deviceCode;
        blueInfo.deviceId = deviceId;
        blueInfo.dialLimitSize = dialLimitSize;
        blueInfo.dialImage = dialImage;
        List<BlueInfo> mBlueList = new ArrayList<>();
        String accountInfo = SharedUtils.getString("account_list");
        if (!TextUtils.isEmpty(accountInfo)) {
            mBlueList.addAll(JSONArray.parseArray(accountInfo, BlueInfo.class));
        }
        // Drops every existing entry for this user, compared ignoring case, before inserting the
        // new one first.
        mBlueList.removeIf(info -> blueInfo.userId.equalsIgnoreCase(info.userId));
        mBlueList.add(0, blueInfo);
        SharedUtils.cacheString("account_list", JSONArray.toJSONString(mBlueList));
    }

    /**
     * Substring match on either spelling, so a name like "APEX E03 1234" returns true; null or
     * empty names return false.
     */
    public boolean isE03Watch(String name) {
        if (!TextUtils.isEmpty(name)) {
        if (name.contains("APEX E03") || name.contains("APEX_E03")) {
                return true;
            }
        }
        return false;
    }

}
