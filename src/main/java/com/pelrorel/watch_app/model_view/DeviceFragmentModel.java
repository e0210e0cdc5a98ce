/*
 * Backs the device screen. Most methods forward a setting or query to the watch through
 * UiSendDeviceOrder, and complex settings are sent as their Gson JSON form. The E03 methods call
 * E03Manager and turn its callbacks into values posted on the matching LiveData. Status, user and
 * device-list queries read UIDataProvider on a fresh thread and post the result. saveDeviceId
 * matches the current device against a server watch list and stores the matched id, icon and dial
 * size limit on the user record and in the device list.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.model.UideviceInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.been.DeviceFunction;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.been.User;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.e03.bluetooth.callback.BatterCallback;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.callback.VersionCallback;
import com.e03.bluetooth.core.E03Manager;
import com.google.gson.Gson;
import com.net.been.WatchIdInfo;
import com.yc.pedometer.utils.LogUtils;

import java.util.List;

public class DeviceFragmentModel extends ViewModel {
    final String TAG = this.getClass().getSimpleName();

    public MutableLiveData<Boolean> e03ResetMutable = new MutableLiveData<>();
    /**
     * Receives the battery level, or -1 when the request fails, so observers must treat -1 as no
     * reading.
     */
    public MutableLiveData<Integer> e03BatterMutable = new MutableLiveData<>();
    /**
     * Receives the version string, or null when the request fails.
     */
    public MutableLiveData<String> e03VersionMutable = new MutableLiveData<>();
    public MutableLiveData<Person> saveDeviceId = new MutableLiveData<>();
    public MutableLiveData<List<WatchIdInfo.WatchInfo>> watchInfo = new MutableLiveData<>();
    public MutableLiveData<DeviceFunction> personMutable = new MutableLiveData<>();
    public MutableLiveData<List<UideviceInfo>> deviceDataList = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteDevice = new MutableLiveData<>();
    public MutableLiveData<MainDeviceConnectStatus> connectMutable = new MutableLiveData<>();

    public void unbindDevice() {
        UiSendDeviceOrder.unBindDevice();
    }

    public void setStress(int open, int times) {
        EABleAutoStressDetection eaBleAutoStressDetection = new EABleAutoStressDetection();
        // Any positive open turns detection on and zero or a negative value turns it off. times is
        // passed on unchanged as the interval.
        eaBleAutoStressDetection.setSw(open > 0 ? 1 : 0);
        eaBleAutoStressDetection.setIntervalTime(times);

        UiSendDeviceOrder.setStressSwitch(new Gson().toJson(eaBleAutoStressDetection), 1);
    }

    /**
     * 船只自定义多屏、表盘组合
     */
    public void setCombination(Combination combination) {
        UiSendDeviceOrder.setCombination(new Gson().toJson(combination));
    }

    /**
     * 船只自定义
     */
    public void setCombinationStressSwitch(Combination combination) {
        UiSendDeviceOrder.setCombinationStress(new Gson().toJson(combination));
    }

    /**
     * 设置亮屏时长
     */
    public void setLightScreen(int second) {
        UiSendDeviceOrder.setRaiseLightScreen(second);
    }

    /**
     * 设置佩戴手环的模式
     */
    public void setWearMode(EABlePersonInfo eaBlePersonInfo) {
        User user = new User();
        user.setHeight(eaBlePersonInfo.getHeight());
        user.setWeight(eaBlePersonInfo.getWeight());
        user.setAge(eaBlePersonInfo.getAge());
        // Sex, hand and skin colour are copied as their numeric values. A null one is skipped, so
        // it stays at whatever User holds by default rather than failing on getValue.
        if (eaBlePersonInfo.getE_sex_info() != null) {
            user.setE_sex_info(eaBlePersonInfo.getE_sex_info().getValue());
        }
        if (eaBlePersonInfo.getE_hand_info() != null) {
            user.setE_hand_info(eaBlePersonInfo.getE_hand_info().getValue());
        }
        if (eaBlePersonInfo.getE_skin_color() != null) {
            user.setE_skin_color(eaBlePersonInfo.getE_skin_color().getValue());
        }
        UiSendDeviceOrder.setWearMode(new Gson().toJson(user));
    }

    /**
     * 找手表
     */
    public void findWatch(int status) {
        UiSendDeviceOrder.findDevice(status);
    }


    public void queryInfo() {
        UiSendDeviceOrder.getDeviceAllStatusInfo();
    }

    public void queryWatchInfo() {
        UiSendDeviceOrder.getDeviceInfo();
    }

    /**
     * Looks through the server watch list for the current device and saves its id, icon and dial
     * size limit into person. The first entry whose code matches wins, and failing that the first
     * whose name matches.
     */
    public void saveDeviceId(List<WatchIdInfo.WatchInfo> list, Person person) {
        // list must not be null, because size() is called outside the try. This first pass tries
        // only code matches. An exception within one entry is swallowed, and the loop moves on to
        // the next entry.
        for (int i = 0; i < list.size(); i++) {
            try {
                WatchIdInfo.WatchInfo watchInfo = list.get(i);
                String code = watchInfo.getCode();
                String name = watchInfo.getName();
                if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
                    continue;
                } else {
                    if (!TextUtils.isEmpty(code)) {
                        if (
                            //解决设备编码问题
                                TextUtils.isEmpty(person.uDeviceCode)) {
                            if (!TextUtils.isEmpty(person.uSnNo) && !(person.uSnNo.contains(":"))) {
                                String deviceCode = null;
                                //如果以前的设备号的长度小于6，改动部分加0
                                if (person.uSnNo.length() >= 6) {
                                    deviceCode = person.uSnNo.substring(0, 6);
                                } else {
                                    String zeroNumber = "";
                                    int sn = 6 - person.uSnNo.length();
                                    for (int j = 0; j < sn; j++) {
                                        zeroNumber = zeroNumber + "0";
                                    }
                                    deviceCode = zeroNumber + person.uSnNo;
                                }
                                person.uDeviceCode = deviceCode;
                            }
                        }
                        // A code match wins over any name match, because all codes are checked
                        // before any name and a match ends the method.
                        if (!TextUtils.isEmpty(person.uDeviceCode) && code.equalsIgnoreCase(person.uDeviceCode)) {
                            person.uDeviceId = watchInfo.getId();
                            person.uDeviceIcon = watchInfo.getImage();
                            person.uDialLimitSize = watchInfo.getDialFileSizeLimit();
                            LogUtils.d(TAG, "保存：" + person.uDeviceCode + "  " + person.uDeviceIcon + " " + person.uDeviceId);
                            // The user record is saved first. The same name, serial, address, user
                            // id, code, id, icon and size limit are then written into the device
                            // list, so both stores hold the matched values.
                            UIDataProvider.saveUserInfo(person);
                            //绑定解绑设备的逻辑
                            DeviceListUtils.changeDeviceListParam(person.uDeviceName, person.uSnNo, person.uDeviceAddress, person.uId, person.uDeviceCode, person.uDeviceId, person.uDeviceIcon, person.uDialLimitSize);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        for (int i = 0; i < list.size(); i++) {
            try {
                WatchIdInfo.WatchInfo watchInfo = list.get(i);
                String code = watchInfo.getCode();
                String name = watchInfo.getName();
                if (TextUtils.isEmpty(code) && TextUtils.isEmpty(name)) {
                    continue;
                } else {
                    // The name match runs only when no entry matched by code, so a same-named
                    // entry can still be chosen when the code is unknown to the list.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(person.uDeviceName) && name.equalsIgnoreCase(person.uDeviceName)) {
                        person.uDeviceId = watchInfo.getId();
                        person.uDeviceIcon = watchInfo.getImage();
                        person.uDialLimitSize = watchInfo.getDialFileSizeLimit();
                        // On a name match, a missing device code is taken from the entry's own
                        // code first. It is derived from the serial number, in the same
                        // six-character way as above, only when the entry has no code.
                        if (TextUtils.isEmpty(person.uDeviceCode)) {
                            if (!TextUtils.isEmpty(code)) {
                                person.uDeviceCode = code;
                            } else if (!TextUtils.isEmpty(person.uSnNo) && !(person.uSnNo.contains(":"))) {
                                String deviceCode = null;
                                //如果以前的设备号的长度小于6，改动部分加0
                                if (person.uSnNo.length() >= 6) {
                                    deviceCode = person.uSnNo.substring(0, 6);
                                } else {
                                    String zeroNumber = "";
                                    int sn = 6 - person.uSnNo.length();
                                    for (int j = 0; j < sn; j++) {
                                        zeroNumber = zeroNumber + "0";
                                    }
                                    deviceCode = zeroNumber + person.uSnNo;
                                }
                                person.uDeviceCode = deviceCode;
                            }
                        }
                        LogUtils.d(TAG, "保存：" + person.uDeviceName + "  " + person.uDeviceIcon);
                        UIDataProvider.saveUserInfo(person);
                        //绑定解绑设备的逻辑
                        DeviceListUtils.changeDeviceListParam(person.uDeviceName, person.uSnNo, person.uDeviceAddress, person.uId, person.uDeviceCode, person.uDeviceId, person.uDeviceIcon, person.uDialLimitSize);
                        return;
                    }
                }
            } catch (Exception e) {
            }
            // This sits inside the loop. It runs for each entry that has a code or a name but did
            // not match by name, so observers can receive person more than once. Entries with
            // neither code nor name skip it through continue, a match returns before reaching it,
            // and an empty list posts nothing.
            if (saveDeviceId != null) {
                saveDeviceId.postValue(person);
            }
        }
    }

    public void setSystemDial(int id) {
        UiSendDeviceOrder.setSystemDial(id);
    }

    public void resetE03() {
        E03Manager.getE03Manager().resetWatch(new GeneralCallback() {
            @Override
            public void sendSuccess() {
                // true is posted as soon as the reset command is sent, because success() below
                // does nothing. Observers are therefore told of dispatch, not of a completed
                // reset.
                if (e03ResetMutable != null) {
                    e03ResetMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int i, String s) {
                if (e03ResetMutable != null) {
                    e03ResetMutable.postValue(false);
                }
            }

            @Override
            public void success() {

            }
        });
    }

    public void getE03Batter() {
        E03Manager.getE03Manager().getBatterInfo(new BatterCallback() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void batterLevel(int i) {
                if (e03BatterMutable != null) {
                    e03BatterMutable.postValue(i);
                }
            }

            @Override
            public void mutualFail(int i, String s) {
                if (e03BatterMutable != null) {
                    e03BatterMutable.postValue(-1);
                }
            }
        });
    }

    public void getE03Version() {
        E03Manager.getE03Manager().getVersionInfo(new VersionCallback() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void versionInfo(String s) {
                if (e03VersionMutable != null) {
                    e03VersionMutable.postValue(s);
                }
            }

            @Override
            public void mutualFail(int i, String s) {
                if (e03VersionMutable != null) {
                    e03VersionMutable.postValue(null);
                }
            }
        });
    }

    public void getConnectStatus(int type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                boolean status = UIDataProvider.getConnectState();
                MainDeviceConnectStatus mainDeviceConnectStatus = new MainDeviceConnectStatus();
                // type is echoed back with the state so an observer can tell which caller's
                // request this answer belongs to.
                mainDeviceConnectStatus.type = type;
                mainDeviceConnectStatus.status = status;
                if (connectMutable != null) {
                    connectMutable.postValue(mainDeviceConnectStatus);
                }
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void queryPerson() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The user and the language-support flag are read together and posted as one
                // DeviceFunction, so observers never see one without the other.
                Person person = UIDataProvider.getUserInfo();
                boolean isSupportLanguageSet = UIDataProvider.isSupportLanguageSet();
                DeviceFunction deviceFunction = new DeviceFunction();
                deviceFunction.person = person;
                deviceFunction.isSupportLanguageSet = isSupportLanguageSet;
                if (personMutable != null) {
                    personMutable.postValue(deviceFunction);
                }
            }
        }.start();
    }

    public void getDeviceDataList() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                //设备信息
                List<UideviceInfo> uideviceInfoList = DeviceListUtils.getCurrentUserDevice(UIDataProvider.getUserId());
                if (deviceDataList != null) {
                    deviceDataList.postValue(uideviceInfoList);
                }
            }
        }.start();
    }
}
