/*
 * Keeps a per-user record of paired watches as one JSON string stored through SharedUtils under
 * device_list. The string holds a list of UiDeviceList entries keyed by userId, each with an
 * infoList of UideviceInfo records. Every method re-reads and re-parses that string with Gson and
 * finds the first entry whose userId matches ignoring case. It then changes the parsed objects
 * and, when it writes, serializes the whole list back, so nothing is held between calls.
 * saveDeviceList sets the isCurrentDevice flag that getCurrentDevice and getCurrentUserDevice
 * read.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.model.UideviceInfo;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.been.UiDeviceList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceListUtils {
    static final String TAG = "DeviceListUtils";

    /**
     * Updates the icon, dial limit size, device code and id of one stored device, leaving its
     * name, SN, address and current flag as they are. A device matches only when its address, name
     * and SN all equal the arguments ignoring case. Only the first match is changed and written
     * back. Nothing is written when the address is empty, no list is stored, the user has no entry
     * or no device matches.
     */
    public static void changeDeviceListParam(String deviceName, String sn, String address, String userId, String deviceCode, long deviceId, String icon, int dLimitSize) {

        if (TextUtils.isEmpty(address)) {
            return;
        }
        String str = SharedUtils.getString("device_list");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The anonymous TypeToken subclass carries the generic type List<UiDeviceList>, so Gson
        // builds UiDeviceList objects rather than untyped maps.
        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());
        UiDeviceList uiDeviceList = null;
        if (deviceList != null && !deviceList.isEmpty()) {
            for (int i = 0; i < deviceList.size(); i++) {
                UiDeviceList deviceList1 = deviceList.get(i);
                // An entry with an empty userId never matches, and only the first entry for a user
                // is used even if several share it.
                if (!TextUtils.isEmpty(deviceList1.userId) && deviceList1.userId.equalsIgnoreCase(userId)) {
                    uiDeviceList = deviceList1;
                    break;
                }
            }
        }
        if (uiDeviceList == null) {
            return;
        }
        if (uiDeviceList.infoList == null || uiDeviceList.infoList.isEmpty()) {
            return;
        }
        for (int i = 0; i < uiDeviceList.infoList.size(); i++) {
            UideviceInfo device = uiDeviceList.infoList.get(i);
            if (device.deviceAddress.equalsIgnoreCase(address)) {
                if (!TextUtils.isEmpty(device.deviceName) && device.deviceName.equalsIgnoreCase(deviceName)) {
                    if (!TextUtils.isEmpty(device.deviceSn) && device.deviceSn.equalsIgnoreCase(sn)) {
                        device.uDeviceIcon = icon;
                        device.uDialLimitSize = dLimitSize;
                        device.deviceCode = deviceCode;
                        device.deviceId = deviceId;
                        // The whole list is serialized, so the other users' entries are written
                        // back unchanged along with this edit.
                        SharedUtils.cacheString("device_list", new Gson().toJson(deviceList));
                        return;
                    }
                }
            }
        }
    }

    /**
     * 清除该用户所有设备的当前设备标记
     */
    public static void changeDeviceListCurrentStatus(String userId) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String str = SharedUtils.getString("device_list");

        if (TextUtils.isEmpty(str)) {
            return;
        }

        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());

        UiDeviceList uiDeviceList = null;

        if (deviceList != null && !deviceList.isEmpty()) {
            for (int i = 0; i < deviceList.size(); i++) {
                UiDeviceList uiDeviceList1 = deviceList.get(i);
                if (!TextUtils.isEmpty(uiDeviceList1.userId) && uiDeviceList1.userId.equalsIgnoreCase(userId)) {
                    uiDeviceList = uiDeviceList1;
                    break;
                }
            }
        }

        // Tracks whether any flag was set, so the stored string is rewritten only when something
        // changed. A user with no entry or no devices causes no write.
        boolean isChange = false;

        if (uiDeviceList != null && uiDeviceList.infoList != null && !uiDeviceList.infoList.isEmpty()) {
            for (int i = 0; i < uiDeviceList.infoList.size(); i++) {
                if (uiDeviceList.infoList.get(i).isCurrentDevice) {
                    isChange = true;
                    uiDeviceList.infoList.get(i).isCurrentDevice = false;
                }
            }
        }
        if (isChange) {
            SharedUtils.cacheString("device_list", new Gson().toJson(deviceList));
        }
    }


    /**
     * 获取该用户当前的设备
     */
    public static UideviceInfo getCurrentDevice(String userId) {

        // Returns the first of this user's devices with isCurrentDevice set. It returns null when
        // userId is empty, nothing is stored, the user has no entry or no device is flagged. The
        // object comes from a fresh parse, so changing it does not change the stored list.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        String str = SharedUtils.getString("device_list");

        if (TextUtils.isEmpty(str)) {
            return null;
        }

        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());

        UiDeviceList uiDeviceList = null;

        if (deviceList != null && !deviceList.isEmpty()) {
            for (int i = 0; i < deviceList.size(); i++) {
                UiDeviceList uiDeviceList1 = deviceList.get(i);
                if (!TextUtils.isEmpty(uiDeviceList1.userId) && uiDeviceList1.userId.equalsIgnoreCase(userId)) {
                    uiDeviceList = uiDeviceList1;
                    break;
                }
            }
        }

        if (uiDeviceList != null && uiDeviceList.infoList != null && !uiDeviceList.infoList.isEmpty()) {
            for (int i = 0; i < uiDeviceList.infoList.size(); i++) {
                if (uiDeviceList.infoList.get(i).isCurrentDevice) {
                    return uiDeviceList.infoList.get(i);
                }
            }
        }

        return null;
    }

    /**
     * Marks a device as this user's current one, adding the user entry and the device when they
     * are missing. A match needs both SN and address equal ignoring case. A matching device is
     * flagged current and every other device of the user is unflagged. An existing match keeps its
     * stored name, icon, dial size, code and id, because the arguments are copied only into a
     * newly created record. Example: with A (current) and B stored, saving B's SN and address
     * leaves A false and B true; saving a new address instead adds C as current and clears A and
     * B.
     */
    public static void saveDeviceList(String deviceName, String deviceSn, String deviceAddress, String userId, String deviceCode, long deviceId, String deviceIcon, int deviceDialSize) {
        if (TextUtils.isEmpty(deviceAddress)) {
            return;
        }
        String str = SharedUtils.getString("device_list");
        Log.e(TAG, "保存数据时的设备列表信息:" + str);
        List<UiDeviceList> deviceList = null;
        UiDeviceList uiDeviceList = null;
        if (!TextUtils.isEmpty(str)) {
            deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
            }.getType());
            if (deviceList != null && !deviceList.isEmpty()) {
                for (int i = 0; i < deviceList.size(); i++) {
                    UiDeviceList uiDeviceList1 = deviceList.get(i);
                    if (!TextUtils.isEmpty(uiDeviceList1.userId) && uiDeviceList1.userId.equalsIgnoreCase(userId)) {
                        uiDeviceList = uiDeviceList1;
                        break;
                    }
                }
            }
        }
        // When nothing is stored, or the stored JSON parses to null, a new list is started, so the
        // first save creates the string.
        if (deviceList == null) {
            deviceList = new ArrayList();
        }
        // A user without an entry gets one keyed by the given userId, which this method does not
        // check for emptiness. The new entry is appended after the existing users.
        if (uiDeviceList == null) {
            uiDeviceList = new UiDeviceList();
            uiDeviceList.userId = userId;
            deviceList.add(uiDeviceList);

        }
        if (uiDeviceList.infoList == null) {
            uiDeviceList.infoList = new ArrayList<UideviceInfo>();
        }
        UideviceInfo deviceInfo = null;
        if (!uiDeviceList.infoList.isEmpty()) {
            for (int i = 0; i < uiDeviceList.infoList.size(); i++) {
                UideviceInfo uideviceInfo = uiDeviceList.infoList.get(i);
                if (!TextUtils.isEmpty(uideviceInfo.deviceSn) && uideviceInfo.deviceSn.equalsIgnoreCase(deviceSn) && !TextUtils.isEmpty(uideviceInfo.deviceAddress) && uideviceInfo.deviceAddress.equalsIgnoreCase(deviceAddress)) {
                    // The loop does not stop at a match, so it also clears the flag on every
                    // non-matching device.
                    uideviceInfo.isCurrentDevice = true;
                    deviceInfo = uideviceInfo;
                } else {
                    uideviceInfo.isCurrentDevice = false;
                }

            }
        }
        if (deviceInfo == null) {
            deviceInfo = new UideviceInfo();
            deviceInfo.deviceAddress = deviceAddress;
            deviceInfo.deviceName = deviceName;
            deviceInfo.deviceSn = deviceSn;
            deviceInfo.isCurrentDevice = true;
            deviceInfo.uDeviceIcon = deviceIcon;
            deviceInfo.uDialLimitSize = deviceDialSize;
            deviceInfo.deviceId = deviceId;
            deviceInfo.deviceCode = deviceCode;
            uiDeviceList.infoList.add(deviceInfo);
        }
        Log.e(TAG, "最终保存时的列表信息:" + new Gson().toJson(deviceList));
        SharedUtils.cacheString("device_list", new Gson().toJson(deviceList));
    }

    /**
     * Rebuilds this user's device list. A device is kept only when sn is empty or differs from
     * the stored SN, and the stored address is non-empty and differs from address. The list
     * is written back even if no user matched.
     */
    public static void deleteDevice(String address, String sn, String userId) {
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(sn)) {
            return;
        }
        String str = SharedUtils.getString("device_list");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            // With an empty userId every entry is skipped, so the list is written back unchanged.
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            if (userId.equalsIgnoreCase(deviceList.get(i).userId)) {
                Log.e(TAG, "传递过来的userId:" + userId + ",保存的userId:" + deviceList.get(i).userId);
                UiDeviceList uiDeviceList = deviceList.get(i);
                // A matching user with no devices stops the search, but the list is still written
                // back below.
                if (uiDeviceList == null || uiDeviceList.infoList == null || uiDeviceList.infoList.isEmpty()) {
                    break;
                }
                List<UideviceInfo> temp = new ArrayList<UideviceInfo>();
                for (int j = 0; j < uiDeviceList.infoList.size(); j++) {
                    UideviceInfo deviceInfo = uiDeviceList.infoList.get(j);
                    Log.e(TAG, "传递过来的SN:" + sn + ",保存的SN:" + deviceInfo.deviceSn
                            + ",传递过来的address:" + address + ",保存的address:" + deviceInfo.deviceAddress);
                    // An empty sn makes this branch skip no device.
                    if (!TextUtils.isEmpty(sn) && sn.equalsIgnoreCase(deviceInfo.deviceSn)) {
                        continue;
                    }
                    // A stored device with no address is always dropped, as is one whose address
                    // matches. Example: with A(sn1, addrX) and B(sn2, addrY), address X and an
                    // empty sn keep only B.
                    if (TextUtils.isEmpty(deviceInfo.deviceAddress) || deviceInfo.deviceAddress.equalsIgnoreCase(address)) {
                        continue;
                    }
                    temp.add(deviceInfo);
                }
                // Replacing infoList with the new list leaves the other users' entries in place;
                // only the first entry for this user is rebuilt.
                uiDeviceList.infoList = temp;
                break;
            }
        }
        Log.e(TAG, "删除设备后,最终保存的设备信息:" + new Gson().toJson(deviceList));
        SharedUtils.cacheString("device_list", new Gson().toJson(deviceList));
    }

    /**
     * Removes only the first entry whose userId matches ignoring case, together with all its
     * devices. The list is written back only when such an entry was found.
     */
    public static void deleteUserDeviceList(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String str = SharedUtils.getString("device_list");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        int position = -1;
        for (int i = 0; i < deviceList.size(); i++) {
            if (!TextUtils.isEmpty(userId)) {
                if (userId.equalsIgnoreCase(deviceList.get(i).userId)) {
                    position = i;
                    break;
                }
            }
        }
        if (position >= 0) {
            deviceList.remove(position);
            SharedUtils.cacheString("device_list", new Gson().toJson(deviceList));
        }
    }

    /**
     * Returns the user's devices with the first current one moved to index 0, or null when there
     * is no entry or the device list is empty. The move is a swap, so other devices can change
     * order: [A, B, C] with C current becomes [C, B, A]. The reordered list is freshly parsed and
     * is not written back, so the stored order stays as saved.
     */
    public static List<UideviceInfo> getCurrentUserDevice(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        String str = SharedUtils.getString("device_list");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<UiDeviceList> deviceList = new Gson().fromJson(str, new TypeToken<List<UiDeviceList>>() {
        }.getType());
        Log.e(TAG, "获取到的设备列表数据:" + str);
        if (deviceList == null || deviceList.isEmpty()) {
            return null;
        }
        UiDeviceList uiDeviceList = null;
        for (int i = 0; i < deviceList.size(); i++) {
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            if (userId.equalsIgnoreCase(deviceList.get(i).userId)) {
                uiDeviceList = deviceList.get(i);
                break;
            }
        }
        if (uiDeviceList != null && uiDeviceList.infoList != null && !uiDeviceList.infoList.isEmpty()) {
            for (int i = 0; i < uiDeviceList.infoList.size(); i++) {
                if (uiDeviceList.infoList.get(i).isCurrentDevice) {
                    Collections.swap(uiDeviceList.infoList, i, 0);
                    break;
                }
            }
            Log.e(TAG, "有设备数据返回");
            return uiDeviceList.infoList;
        }
        return null;
    }

}
