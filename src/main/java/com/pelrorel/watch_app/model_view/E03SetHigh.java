/*
 * Sends an E03WatchParam to the watch through E03Manager.setE03Param. The result is posted on the
 * package-private mutableLiveData.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;

public class E03SetHigh extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(E03WatchParam eaBleDistanceGoal) {
        E03Manager.getE03Manager().setE03Param(eaBleDistanceGoal, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int i, String s) {
                // A failure posts false and success posts true. The send acknowledgement above
                // posts nothing, so observers see only the final outcome.
                if (mutableLiveData != null) mutableLiveData.postValue(false);
            }

            @Override
            public void success() {
                if (mutableLiveData != null) mutableLiveData.postValue(true);
            }
        });
    }
}
