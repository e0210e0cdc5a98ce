/*
 * Asks the E03 watch to reset and reports the outcome on mutableLiveData: true once the command is
 * sent, false when the exchange fails.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

public class ResetE03Watch extends ViewModel {
    /**
     * Gets true after sendSuccess and false after mutualFail; the failure code and error text are
     * not passed on.
     */
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    public void sendEABleData(Object object){
        E03Manager.getE03Manager().resetWatch(new GeneralCallback() {
            @Override
            public void success() {

            }

            @Override
            public void sendSuccess() {
                if (mutableLiveData != null){
                    mutableLiveData.postValue(true);
                }
            }

            @Override
            public void mutualFail(int code, String error) {
                if (mutableLiveData != null){
                    mutableLiveData.postValue(false);
                }
            }
        });
    }
}
