/*
 * Sends the unit and hour-system setting to the watch through E03Manager. The result is posted on
 * the package-private mutableLiveData.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

public class E03SetUnitAndSystem extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(int type) {
        // The caller's type goes first, and the second argument is always 1. A failure posts false
        // and success posts true.
        E03Manager.getE03Manager().setUnitAndHourSystem(type,1, new GeneralCallback() {
            @Override
            public void sendSuccess() {

            }

            @Override
            public void mutualFail(int i, String s) {
                if (mutableLiveData != null) mutableLiveData.postValue(false);
            }

            @Override
            public void success() {
                if (mutableLiveData != null) mutableLiveData.postValue(true);
            }
        });
    }
}
