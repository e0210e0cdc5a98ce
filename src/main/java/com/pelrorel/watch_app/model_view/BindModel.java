/*
 * Records a newly bound watch. On a background thread it merges the device's name, address and
 * identifier into the stored user profile, derives a six-character device code, and fills in id,
 * icon and dial size limit from a JSON list of watch models. saveDeviceInfo builds the Person,
 * calls saveDeviceId to match it against the parsed list, writes the result to three stores and
 * then posts it on saveMutable. saveDeviceId tries a code match first, then a name match, and
 * resets the three fields when neither matches. getWatchFunction only forwards a request to the
 * device channel.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.net.been.WatchIdInfo;

import java.lang.reflect.Type;
import java.util.List;

public class BindModel extends ViewModel {

    public MutableLiveData<Person> mutableLiveData = new MutableLiveData<>();

    /**
     * Only sends the request; this method posts nothing to any LiveData.
     */
    public void getWatchFunction() {
        UiSendDeviceOrder.getFunctionList();
    }


    /**
     * Each save overwrites this reference without interrupting the earlier worker, so overlapping
     * saves all run to the end and each one posts.
     */
    Thread mThread;
    public MutableLiveData<Person> saveMutable = new MutableLiveData<>();
    final String TAG = getClass().getSimpleName();

    public void saveDeviceInfo(String deviceName, String deviceAddress, String deviceSign, String deviceInfo) {
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                //保存手表名称
                SharedUtils.cacheString("watch_name", deviceName);

                // Starts from the stored profile, so fields this method does not set are kept; a
                // new Person is used only when none is stored.
                Person p = UIDataProvider.getUserInfo();
                // Every step below sits in this try. Any exception skips all persistence, but p,
                // with whatever was already changed, is still posted.
                try {
                    if (p == null) {
                        p = new Person();
                    }

                    Log.e(TAG, "判断是否存在44协议,并保存基本的蓝牙信息");
                    EABleFileUtils.getEaBleFileUtils().saveLog("判断是否存在44协议");
                    //根据设备名称去判断是否在,44和03'协议之间
                    boolean isExistE03 = new BlueToothInfoUtils().isE03Watch(deviceName);
                    // A device code is derived only for names that the E03 check rejects; for E03
                    // watches uDeviceCode keeps its stored value.
                    if (!isExistE03) {
                        EABleFileUtils.getEaBleFileUtils().saveLog("判断是否存在44协议");
                        // A sign without a colon becomes the code by its first six characters or
                        // by left-padding with zeros. Example: "1234" gives "001234", and
                        // "1234567" gives "123456".
                        if (!TextUtils.isEmpty(deviceSign) && !deviceSign.contains(":")) {
                            if (deviceSign.length() >= 6) {
                                p.uDeviceCode = deviceSign.substring(0, 6);
                            } else {
                                // 不足6位时在前面补0
                                int offset = 6 - deviceSign.length();
                                String zero = "";
                                for (int i = 0; i < offset; i++) {
                                    zero += "0";
                                }
                                p.uDeviceCode = zero + deviceSign;
                            }
                        }
                        //没有有效的绑定标识时,根据设备名称确定设备编码
                        if (TextUtils.isEmpty(deviceSign) || deviceSign.contains(":")) {
                            if (deviceName.equalsIgnoreCase("QCY Watch GTR")) {
                                p.uDeviceCode = "011022";
                            }
                            else if (deviceName.equalsIgnoreCase("Solar Lite")) {
                                p.uDeviceCode = "012026";
                            }
                            else if (deviceName.equalsIgnoreCase("TRUEFREE Watch")) {
                                p.uDeviceCode = "014010";
                            }
                            else if (deviceName.equalsIgnoreCase("HAYLOU Solar Neo")) {
                                p.uDeviceCode = "012057";
                            }else if (deviceName.equalsIgnoreCase("Filwans GTR Lite")){
                                p.uDeviceCode = "012065";
                            }  else {
                                p.uDeviceCode = "999999";
                            }
                        }
                    }

                    //保存snNo
                    if (!TextUtils.isEmpty(deviceSign)) {
                        p.uSnNo = deviceSign;
                    } else {
                        p.uSnNo = deviceAddress;
                    }

                    p.uDeviceAddress = deviceAddress;
                    p.uDeviceName = deviceName;


                    //判断是否有网络请求的信息
                    if (!TextUtils.isEmpty(deviceInfo) && !"".equalsIgnoreCase(deviceInfo)) {
                        // Gson needs the full generic type to build List<WatchInfo>. Malformed
                        // JSON throws and ends up in the catch, so nothing is saved.
                        Type type = new TypeToken<List<WatchIdInfo.WatchInfo>>() {
                        }.getType();
                        List<WatchIdInfo.WatchInfo> inFoList = new Gson().fromJson(deviceInfo, type);
                        if (inFoList != null && !inFoList.isEmpty()) {
                            Log.e(TAG, "手表信息存在,开始解析并保存");
                            EABleFileUtils.getEaBleFileUtils().saveLog("从网络获取的手表信息存在,开始解析并保存");
                            // Changes p in place; its fields must be final before the three saves
                            // below.
                            saveDeviceId(inFoList, p);
                        }
                    }

                    // The profile, the device list and the Bluetooth account are written from the
                    // same Person fields, in this order.
                    UIDataProvider.saveUserInfo(p);
                    DeviceListUtils.saveDeviceList(p.uDeviceName, p.uSnNo, p.uDeviceAddress, p.uId, p.uDeviceCode, p.uDeviceId,p.uDeviceIcon,p.uDialLimitSize);
                    new BlueToothInfoUtils().saveBlueAccountInfo(p.uDeviceName, p.uDeviceAddress, p.uSnNo, p.uDeviceCode, p.uDeviceId, p.uDialLimitSize, p.uDeviceIcon);
                } catch (Exception e) {
                    Log.e(TAG, "保存设备信息时出现错误:" + e.getMessage());
                    EABleFileUtils.getEaBleFileUtils().saveLog("保存设备时出现错误:" + e.getMessage());
                }
                EABleFileUtils.getEaBleFileUtils().saveLog("进入下一个环节");
                // Posted on success and on failure alike, so observers cannot tell from this value
                // whether the save worked.
                if (saveMutable != null) {
                    saveMutable.postValue(p);
                }
            }
        };
        mThread.start();
    }


    /**
     * Two passes, so a code match always beats a name match even when the name match comes earlier
     * in the list. Example: person code "C", name "N", list [{code "X", name "N"}, {code "C"}]
     * picks the second entry.
     */
    public void saveDeviceId(List<WatchIdInfo.WatchInfo> list, Person person) {
        for (int i = 0; i < list.size(); i++) {
            WatchIdInfo.WatchInfo watchInfo = list.get(i);
            String code = watchInfo.getCode();
            String name = watchInfo.getName();
            // Entries with neither code nor name are skipped; the second pass skips them too,
            // because it needs a name.
            if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
                continue;
            }

            // A person with an empty code never matches here and goes straight to the name pass.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(person.uDeviceCode)) {
                if (code.equalsIgnoreCase(person.uDeviceCode)) {
                    person.uDeviceId = watchInfo.getId();
                    person.uDeviceIcon = watchInfo.getImage();
                    person.uDialLimitSize =watchInfo.getDialFileSizeLimit();
                    EABleFileUtils.getEaBleFileUtils().saveLog("code相同,保存ID,icon等信息");
                    Log.e(TAG, "code相同,保存ID,icon等信息");
                    return;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            WatchIdInfo.WatchInfo watchInfo = list.get(i);
            String code = watchInfo.getCode();
            String name = watchInfo.getName();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(person.uDeviceName)) {
                if (name.equalsIgnoreCase(person.uDeviceName)) {
                    person.uDeviceId = watchInfo.getId();
                    person.uDeviceIcon = watchInfo.getImage();
                    person.uDialLimitSize = watchInfo.getDialFileSizeLimit();
                    EABleFileUtils.getEaBleFileUtils().saveLog("name相同,保存ID,ICON等信息");
                    Log.e(TAG, "name相同,保存ID,icon等信息");
                    // On a name match the entry's code is taken only if the person has no code
                    // yet; an existing code is kept.
                    if (TextUtils.isEmpty(person.uDeviceCode)) {
                        if (!TextUtils.isEmpty(code)) {
                            person.uDeviceCode = code;
                        }
                    }
                    return;
                }
            }
        }

        // Reached only when nothing matched. Values from an earlier binding are cleared so they
        // cannot carry over to this device.
        person.uDeviceId = 0L;
        person.uDeviceIcon = "";
        person.uDialLimitSize = -1;
    }
}
