/*
 * ViewModel that sends a sedentary reminder setting through the E03Manager singleton and posts
 * true on mutableLiveData when it succeeds and false when it fails.
 */
package com.e03.bluetooth.modelview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03Remind;

public class SetE03Sedentary extends ViewModel {
    //true成功  false 失败
    public MutableLiveData<Boolean> mutableLiveData=new MutableLiveData<>();

    public void sendEABleData(E03Remind sedentaryRemind){
        E03Manager.getE03Manager().setSedentaryReminder(sedentaryRemind, new GeneralCallback() {
            @Override
            public void mutualFail(int mutualType, String errorMsg) {
                mutableLiveData.postValue(false);
            }

            @Override
            public void success() {
                mutableLiveData.postValue(true);
            }

            // Left empty, so only the final outcome reaches the LiveData.
            @Override
            public void sendSuccess() {

            }
        });
    }
}
