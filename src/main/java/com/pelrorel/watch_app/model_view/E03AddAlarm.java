/*
 * Sends one E03Alarm to the watch through E03Manager.addAlarm and posts to mutableLiveData when
 * the watch answers. The field is package-private, so only classes in this package can observe it.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.E03_db.E03Alarm;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

public class E03AddAlarm extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(E03Alarm eaBleDistanceGoal) {
        E03Manager.getE03Manager().addAlarm(eaBleDistanceGoal, new GeneralCallback() {
            // The send acknowledgement posts nothing; only the success and mutualFail callbacks
            // reach observers.
            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int i, String s) {
                if (mutableLiveData != null) mutableLiveData.postValue(true);
            }

            @Override
            public void success() {
                if (mutableLiveData != null) mutableLiveData.postValue(true);
            }
        });
    }
}
