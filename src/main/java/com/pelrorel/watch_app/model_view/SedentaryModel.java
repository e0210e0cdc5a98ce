/*
 * Holds a device's sedentary setting: setSedentary sends an EABleSedentariness to the device as
 * Gson JSON, and querySedentary asks the device for its current setting.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleSedentariness;
import com.google.gson.Gson;

public class SedentaryModel extends ViewModel {

    public MutableLiveData<Boolean> setSedentary = new MutableLiveData<>();
    public MutableLiveData<EABleSedentariness> queryMutable = new MutableLiveData<>();

    /**
     * The object is serialized whole with Gson, and nothing is posted to either LiveData here.
     */
    public void setSedentary(EABleSedentariness bleSedentariness) {
        String json = new Gson().toJson(bleSedentariness);
        UiSendDeviceOrder.setSedentary(json);
    }
    public void querySedentary() {
        UiSendDeviceOrder.querySedentary();
    }
}
