/*
 * Sets and queries heart-rate options on the device and loads the stored user for the heart
 * screen. Each set and query method forwards its argument to a UiSendDeviceOrder command and posts
 * nothing itself. getUserInfo reads the Person on a new thread and posts it to userMutable.
 * onCleared interrupts that thread when the ViewModel is discarded.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleHr;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

public class SetHeartModel extends ViewModel {

    final String TAG = getClass().getSimpleName();
    public MutableLiveData<Boolean> freqMutable = new MutableLiveData<>();

    public MutableLiveData<Integer> queryHeartFreqMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> defaultFreqMutable = new MutableLiveData<>();

    public MutableLiveData<EABleHr> queryLimitMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> setAlertMutable = new MutableLiveData<>();

    public MutableLiveData<Person> userMutable = new MutableLiveData<>();
    /**
     * The frequency is passed through unchanged, with no range check here.
     */
    public void setHeartCheckFreq(int reqFreq) {

        UiSendDeviceOrder.setHeartFreq(reqFreq);
    }

    public void queryHeartCheckFreq()  {
        UiSendDeviceOrder.queryHeartCheck();
    }

    /**
     * Only sends setCheckHeartFreq. Despite its name, it does not post to defaultFreqMutable.
     */
    public void setDefaultFreqMutable(int freq) {

        UiSendDeviceOrder.setCheckHeartFreq(freq);
    }

    public void queryAlertHeart() {
        UiSendDeviceOrder.queryAlarmHeart();
    }


    /**
     * The EABleHr limits are serialized whole with Gson, and the command receives only the JSON
     * text.
     */
    public void setAlertHeart(EABleHr heartLimit) {
        String json = new Gson().toJson(heartLimit);
        UiSendDeviceOrder.setHeartAlarm(json);
    }

    private Thread uThread = null;
    public void getUserInfo() {
        // interrupt only sets the flag. run never checks it, so an earlier thread still posts its
        // Person when its read finishes.
        if (uThread != null) {
            uThread.interrupt();
        }

        uThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person info = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(info);
                }
            }

        };
        uThread.start();
    }

    /**
     * Interrupting does not stop a read already running in run, so that thread can still post to
     * userMutable after the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        if (uThread != null) {
            uThread.interrupt();
            uThread = null;
        }
        super.onCleared();
    }
}
