/*
 * ViewModel that turns automatic heart rate testing on or off through the E03Manager singleton and
 * posts true or false on mutableLiveData when the callback reports success or failure.
 */
package com.e03.bluetooth.modelview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

public class E03SetHeartSwitch extends ViewModel {
    //true成功  false 失败
    public MutableLiveData<Boolean> mutableLiveData=new MutableLiveData<>();

    public void sendEABleData(boolean isopen){
        E03Manager.getE03Manager().openOrCloseAutoHeartTest(isopen, new GeneralCallback() {
            @Override
            public void mutualFail(int mutualType, String errorMsg) {
                mutableLiveData.postValue(false);
            }
            @Override
            public void success() {
                mutableLiveData.postValue(true);
            }

            // Left empty, so observers are not notified at this stage.
            @Override
            public void sendSuccess() {

            }
        });
    }
}
