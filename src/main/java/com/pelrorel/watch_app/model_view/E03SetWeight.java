/*
 * Pushes an E03WatchParam to the watch through the shared E03Manager and reports the outcome as a
 * Boolean on mutableLiveData: true from the success callback, false from mutualFail.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;

public class E03SetWeight  extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(E03WatchParam eaWatchParam){
        E03Manager.getE03Manager().setE03Param(eaWatchParam, new GeneralCallback() {
            @Override
            public void mutualFail(int errCode, String reason) {
                if(mutableLiveData != null){
                    // postValue is used because the callback may arrive off the main thread, and
                    // observers then receive the value on the main thread.
                    mutableLiveData.postValue(false);
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if(mutableLiveData != null){
                    mutableLiveData.postValue(true);
                }
            }
        });
    }
}
