/*
 * Loads the user's Person on a worker thread and reads which sport modes the watch supports from
 * the device feature JSON stored on that Person. It records the result in the shared static
 * AppCommon.watchSupportSportType and then posts the Person to personMutableLiveData. The static
 * is written before the post, so observers that react to the new Person already see the updated
 * value. getUserInfo interrupts and replaces any earlier worker, and onCleared interrupts the
 * current one.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

public class SportSettingModel extends ViewModel {

    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();
    Thread mThread;

    public void getUserInfo() {
        try {
            if (mThread != null) {
                mThread.interrupt();
                mThread = null;
            }
            mThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Person person = UIDataProvider.getUserInfo();
                    if (person != null) {
                        //获取手表支持的运动类型
                        String feature_info = person.getFeature_info();
                        if (!TextUtils.isEmpty(feature_info)) {
                            try {
                                Gson gson = new Gson();
                                // A parse error is caught below and leaves watchSupportSportType
                                // at its previous value, and the Person is still posted.
                                EABleFeatures eaBleFeatures = gson.fromJson(feature_info, new TypeToken<EABleFeatures>() {
                                }.getType());
                                if (eaBleFeatures != null) {
                                    int support_app_sport = eaBleFeatures.getSupport_app_sport();
                                    int app_launch_screen_sport = eaBleFeatures.getApp_launch_screen_sport();
                                    // Both flags equal to 1 give 3, only app_launch_screen_sport
                                    // gives 2, only support_app_sport gives 1, and anything else
                                    // gives 0. For example, launch 1 with app sport 0 yields 2.
                                    if (app_launch_screen_sport == 1 && support_app_sport == 1) {
                                        AppCommon.watchSupportSportType = 3;
                                    } else if (app_launch_screen_sport == 1) {
                                        AppCommon.watchSupportSportType = 2;
                                    } else if (support_app_sport == 1) {
                                        AppCommon.watchSupportSportType = 1;
                                    } else {
                                        AppCommon.watchSupportSportType = 0;
                                    }
                                }
                            } catch (Exception ex) {
                            }

                        }
                    }
                    // This runs even when person is null or feature_info is empty; in those cases
                    // watchSupportSportType is not touched.
                    personMutableLiveData.postValue(person);
                }
            };
            mThread.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
