/*
 * ViewModel that sends a do-not-disturb setting through the E03Manager singleton and reports the
 * outcome on mutableLiveData: true on success, false on failure. postValue can be called from the
 * callback's thread; if several posts land before the main thread runs, observers see only the
 * last one.
 */
package com.e03.bluetooth.modelview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03DonDisturb;

public class E03SetDonDisturb extends ViewModel {
    //true成功  false 失败
    public MutableLiveData<Boolean> mutableLiveData=new MutableLiveData<>();

    public void sendEABleData(E03DonDisturb doNotDisturb){
        E03Manager.getE03Manager().setDonDisturb(doNotDisturb, new GeneralCallback() {
            @Override
            public void mutualFail(int mutualType, String errorMsg) {
                mutableLiveData.postValue(false);
            }

            @Override
            public void success() {
                mutableLiveData.postValue(true);
            }

            // Left empty, so the LiveData changes only on the final success or failure callback.
            @Override
            public void sendSuccess() {

            }
        });
    }
}
