/*
 * Asks the connected device to stop its camera and reports the outcome through mutableLiveData.
 * The result is posted only once the device answers or the exchange fails. The sendSuccess
 * callback does nothing.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleDev;
import com.pelrorel.taihe_bluetooth.model.enumeration.DevOps;

public class CustomCameraModel extends ViewModel {
    final String TAG = this.getClass().getSimpleName();

    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();


    public void stopCamera() {
        EABleDev eaBleDev = new EABleDev();
        eaBleDev.setE_ops(DevOps.stop_camera);
        EABleManager.getInstance().setDeviceOps(eaBleDev, new Channel8801Callback() {
            @Override
            public void sendSuccess() {
            }

            @Override
            public void responseData(Boolean isOk, int i1) {
                // The device's own isOk flag is posted, so observers can get false either from a
                // refusal here or from mutualFail below. postValue lets the callback run on any
                // thread.
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(isOk);
                }
            }

            @Override
            public void mutualFail(int i, String s) {
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(false);
                }
            }
        });
    }
}
