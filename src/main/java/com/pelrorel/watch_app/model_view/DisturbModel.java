/*
 * Holds the do-not-disturb screen's state. Both the query and the update go out as orders through
 * UiSendDeviceOrder. Neither method here sets either LiveData field.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.google.gson.Gson;

public class DisturbModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    public MutableLiveData<EABleNotDisturb> disturbMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> setMutable = new MutableLiveData<>();

    //查询免打扰数据
    public void queryDisturbInfo(){
        UiSendDeviceOrder.queryDND();
    }

    //设置免打扰
    public void setDisturb(EABleNotDisturb disturb){
        // The settings travel as Gson JSON of the EABleNotDisturb passed in.
        UiSendDeviceOrder.setDND(new Gson().toJson(disturb));
    }
}
