/*
 * Connects the user-profile screens to the watch, the local database and the stored profile, and
 * reports each outcome through a LiveData field that the UI observes. Profile edits take one of
 * two routes. EABlePersonInfo values are packed into a User object, serialized with Gson and
 * handed to UiSendDeviceOrder. E03WatchParam values go through E03Manager, whose callback posts
 * true or false. Database clearing, profile loading and country lookup run on background threads
 * and deliver their results with postValue. mThread and uThread hold the latest clearing and
 * loading threads, so a new request or onCleared can interrupt them.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleDevUnit;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.been.User;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CountryInfo;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;
import com.google.gson.Gson;

import java.util.List;

public class UserModel extends AndroidViewModel {

    /**
     * Latest database-clearing thread started by deleteDBData; it is replaced on each call and
     * interrupted by onCleared.
     */
    Thread mThread;
    /**
     * Latest profile-loading thread started by getUserInfo; a new load interrupts it and then
     * reassigns it.
     */
    Thread uThread;
    public MutableLiveData<Boolean> birthdayMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> unitMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> highMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> weightMutable = new MutableLiveData<>();
    /**
     * Receives true once GreenDaoManager.clearAllData has returned on the background thread.
     */
    public MutableLiveData<Boolean> deleteMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> sexMutable = new MutableLiveData<>();
    /**
     * Each e03 field receives true from the success callback of its E03 setter and false from
     * mutualFail.
     */
    public MutableLiveData<Boolean> e03SexMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> e03AgeMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> e03UnitMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> e03HighMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> e03WightMutable = new MutableLiveData<>();
    /**
     * Echoes the Person passed to saveUserInfo, posted after it has been stored.
     */
    public MutableLiveData<Person> saveUserMutable = new MutableLiveData<>();
    /**
     * Holds the entry found by getArea; nothing is posted when no entry matches.
     */
    public MutableLiveData<CountryData> areaMutable = new MutableLiveData<>();
    /**
     * Receives whatever UIDataProvider.getUserInfo returns, posted without a null check.
     */
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    public UserModel(Application application) {
        super(application);
    }

    /**
     * Weight, age and height are copied directly. The hand, sex and skin-colour enums are copied
     * as getValue() only when present, so an absent enum leaves that User field at its default.
     * The Gson JSON goes to UiSendDeviceOrder.setAge. setHigh, setWeight and setGender build the
     * identical JSON and differ only in which UiSendDeviceOrder method they call.
     */
    public void setBirthday(EABlePersonInfo info) {

        User user = new User();
        user.setWeight(info.getWeight());
        user.setAge(info.getAge());
        user.setHeight(info.getHeight());
        if (info.getE_hand_info() != null) {
            user.setE_hand_info(info.getE_hand_info().getValue());
        }
        if (info.getE_sex_info() != null) {
            user.setE_sex_info(info.getE_sex_info().getValue());
        }
        if (info.getE_skin_color() != null) {
            user.setE_skin_color(info.getE_skin_color().getValue());
        }
        UiSendDeviceOrder.setAge(new Gson().toJson(user));

    }

    /**
     * Sends only the numeric value of the unit format; getE_format() must be non-null because its
     * result is dereferenced without a check.
     */
    public void setUnit(EABleDevUnit eaBleDevUnit) {
        UiSendDeviceOrder.setUnit(eaBleDevUnit.getE_format().getValue());
    }

    /**
     * Same User JSON as setBirthday, sent through UiSendDeviceOrder.setHigh, so the whole profile
     * goes out and not just the height.
     */
    public void setHigh(EABlePersonInfo info) {

        User user = new User();
        user.setWeight(info.getWeight());
        user.setAge(info.getAge());
        user.setHeight(info.getHeight());
        if (info.getE_hand_info() != null) {
            user.setE_hand_info(info.getE_hand_info().getValue());
        }
        if (info.getE_sex_info() != null) {
            user.setE_sex_info(info.getE_sex_info().getValue());
        }
        if (info.getE_skin_color() != null) {
            user.setE_skin_color(info.getE_skin_color().getValue());
        }
        UiSendDeviceOrder.setHigh(new Gson().toJson(user));

    }

    /**
     * Same User JSON as setBirthday, sent through UiSendDeviceOrder.setWeight.
     */
    public void setWeight(EABlePersonInfo info) {

        User user = new User();
        user.setWeight(info.getWeight());
        user.setAge(info.getAge());
        user.setHeight(info.getHeight());
        if (info.getE_hand_info() != null) {
            user.setE_hand_info(info.getE_hand_info().getValue());
        }
        if (info.getE_sex_info() != null) {
            user.setE_sex_info(info.getE_sex_info().getValue());
        }
        if (info.getE_skin_color() != null) {
            user.setE_skin_color(info.getE_skin_color().getValue());
        }
        UiSendDeviceOrder.setWeight(new Gson().toJson(user));

    }

    /**
     * Interrupts any earlier clearing thread before starting a new one. Interruption is only a
     * signal, so clearAllData in the earlier thread is not guaranteed to stop. deleteMutable gets
     * true only after clearAllData returns for userId.
     */
    public void deleteDBData(final String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                GreenDaoManager.getInstance().clearAllData(userId);
                deleteMutable.postValue(true);
            }
        };
        mThread.start();
    }

    /**
     * Same User JSON as setBirthday, sent through UiSendDeviceOrder.setSex.
     */
    public void setGender(EABlePersonInfo info) {

        User user = new User();
        user.setWeight(info.getWeight());
        user.setAge(info.getAge());
        user.setHeight(info.getHeight());
        if (info.getE_hand_info() != null) {
            user.setE_hand_info(info.getE_hand_info().getValue());
        }
        if (info.getE_sex_info() != null) {
            user.setE_sex_info(info.getE_sex_info().getValue());
        }
        if (info.getE_skin_color() != null) {
            user.setE_skin_color(info.getE_skin_color().getValue());
        }
        UiSendDeviceOrder.setSex(new Gson().toJson(user));

    }

    /**
     * Like the other E03 setters, posts true on success and false on mutualFail, so observers of
     * e03SexMutable can tell failure from success.
     */
    public void setE03Gender(E03WatchParam param) {
        // sendSuccess is left empty, so only the final success or mutualFail reaches the LiveData.
        // postValue works from whichever thread E03Manager calls back on.
        E03Manager.getE03Manager().setE03Param(param, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (e03SexMutable != null) {
                    e03SexMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int type, String msg) {
                if (e03SexMutable != null) {
                    e03SexMutable.postValue(false);
                }
            }
        });

    }

    /**
     * Same callback pattern as setE03Gender, reporting on e03AgeMutable.
     */
    public void setE03Age(E03WatchParam param) {
        E03Manager.getE03Manager().setE03Param(param, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (e03AgeMutable != null) {
                    e03AgeMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int type, String msg) {
                if (e03AgeMutable != null) {
                    e03AgeMutable.postValue(false);
                }
            }
        });

    }

    /**
     * Uses setUnitAndHourSystem rather than setE03Param, always passing 1 as the second argument
     * alongside the given unit. The result goes to e03UnitMutable.
     */
    public void setE03Unit(int unit) {
        E03Manager.getE03Manager().setUnitAndHourSystem(unit, 1, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (e03UnitMutable != null) {
                    e03UnitMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int i, String s) {
                if (e03UnitMutable != null) {
                    e03UnitMutable.postValue(false);
                }
            }
        });
    }

    /**
     * Same callback pattern as setE03Gender, reporting on e03HighMutable.
     */
    public void setE03High(E03WatchParam param) {
        E03Manager.getE03Manager().setE03Param(param, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (e03HighMutable != null) {
                    e03HighMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int type, String msg) {
                if (e03HighMutable != null) {
                    e03HighMutable.postValue(false);
                }
            }
        });

    }

    /**
     * Same callback pattern as setE03Gender, reporting on e03WightMutable.
     */
    public void setE03Weight(E03WatchParam param) {
        E03Manager.getE03Manager().setE03Param(param, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if (e03WightMutable != null) {
                    e03WightMutable.postValue(true);
                }
            }

            @Override
            public void mutualFail(int type, String msg) {
                if (e03WightMutable != null) {
                    e03WightMutable.postValue(false);
                }
            }
        });
    }

    /**
     * Stores the person synchronously on the caller's thread through UIDataProvider, then posts
     * the same object, so observers see it only after the save call has returned.
     */
    public void saveUserInfo(Person person) {
        UIDataProvider.saveUserInfo(person);
        if (saveUserMutable != null) {
            saveUserMutable.postValue(person);
        }
    }


    /**
     * Does nothing for a null or empty cCode. Otherwise a background thread scans every
     * CountryData in every Country group loaded by CountryInfo. The first hit posts a new
     * CountryData holding only the country name and ISO code, then ends the thread. For example,
     * "cn" matches an entry whose ISO code is "CN". "China" in any case instead posts the fixed
     * "中国"/"CN" pair as soon as the first entry is reached, so it needs at least one non-empty
     * group. No match posts nothing.
     */
    public void getArea(String cCode) {

        if (!TextUtils.isEmpty(cCode)) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    CountryInfo info = new CountryInfo();
                    List<Country> list = info.getCountryInfo(getApplication());
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            List<CountryData> listData = list.get(i).getList();
                            if (listData != null && !listData.isEmpty()) {
                                for (int k = 0; k < listData.size(); k++) {
                                    CountryData countryData = listData.get(k);
                                    if (!TextUtils.isEmpty(cCode)) {

                                        if (cCode.equalsIgnoreCase("China")) {
                                            CountryData data = new CountryData();
                                            data.setCountry("中国");
                                            data.setISOcountryCode("CN");
                                            if (areaMutable != null) {
                                                areaMutable.postValue(data);
                                            }

                                            return;
                                        } else {

                                            // Case-insensitive match against either the ISO code
                                            // or the country name.
                                            if (countryData.getISOcountryCode().equalsIgnoreCase(cCode) ||
                                                    countryData.getCountry().equalsIgnoreCase(cCode)) {
                                                CountryData data = new CountryData();
                                                data.setCountry(countryData.getCountry());
                                                data.setISOcountryCode(countryData.getISOcountryCode());
                                                if (areaMutable != null) {
                                                    areaMutable.postValue(data);
                                                }
                                                return;
                                            }
                                        }

                                    }
                                }

                            }

                        }
                    }
                }
            }.start();

        }


    }

    /**
     * Same scan as getArea, but synchronous on the caller's thread and without the China shortcut.
     * Returns the ISO code of the first entry whose code or name equals cCode ignoring case, or
     * null when cCode is empty or nothing matches.
     */
    private String getIsoCountryCode(String cCode) {
        CountryInfo info = new CountryInfo();
        List<Country> list = info.getCountryInfo(getApplication());
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                List<CountryData> listData = list.get(i).getList();
                if (listData != null && !listData.isEmpty()) {
                    for (int k = 0; k < listData.size(); k++) {
                        CountryData data = listData.get(k);
                        if (!TextUtils.isEmpty(cCode)) {
                            if (data.getISOcountryCode().equalsIgnoreCase(cCode) ||
                                    data.getCountry().equalsIgnoreCase(cCode)) {
                                return data.getISOcountryCode();
                            }
                        }
                    }

                }

            }
        }
        return null;
    }

    /**
     * Interrupts the previous load thread and starts a new one that reads the stored Person and
     * posts it. The new thread does not check for interruption, so an earlier thread can still
     * finish and post, and observers may receive more than one value.
     */
    public void getUserInfo() {
        if (uThread != null) {
            uThread.interrupt();
        }
        uThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(person);
                }
            }
        };
        uThread.start();
    }

    /**
     * Only the two tracked threads are interrupted; getArea threads are not stored and run to
     * completion.
     */
    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (uThread != null) {
            uThread.interrupt();
            uThread = null;
        }
        super.onCleared();
    }
}
