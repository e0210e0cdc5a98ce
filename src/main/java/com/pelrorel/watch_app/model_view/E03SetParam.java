/*
 * Sends an E03WatchParam to the watch through E03Manager.setE03Param and posts to mutableLiveData
 * when the watch answers. The field is package-private, so only this package can observe it.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;

public class E03SetParam extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(E03WatchParam eaBleDistanceGoal) {
        E03Manager.getE03Manager().setE03Param(eaBleDistanceGoal, new GeneralCallback() {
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
