/*
 * Reads the drink reminder saved locally in shared preferences. It also queries and adds the
 * reminder on the device through UiSendDeviceOrder, sending the added reminder as Gson JSON.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.been.UiDrinkReminder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class DrinkReminderModel extends ViewModel {
    public MutableLiveData<UiDrinkReminder> reminderMutableLiveData = new MutableLiveData<>();

    //获取本地存储的喝水提醒
    public void getLocalData(){
        // Reads the JSON stored under the key drink_reminder.
        String remider = SharedUtils.getString("drink_reminder");

        if(!TextUtils.isEmpty(remider)){
            UiDrinkReminder drink = new Gson().fromJson(remider,new TypeToken<UiDrinkReminder>(){}.getType());
            // Only a reminder whose eaBleMonitorType is 0 is posted. An empty string, a null parse
            // or any other type posts null.
            if(drink != null && drink.eaBleMonitorType == 0){
                if(reminderMutableLiveData != null) reminderMutableLiveData.postValue(drink);
                return;
            }
        }

        if(reminderMutableLiveData != null) reminderMutableLiveData.postValue(null);
    }

    public void queryDrinkInfo() {
        UiSendDeviceOrder.getDrinkInfo();
    }

    public void addDrinkInfo(UiDrinkReminder reminder) {
        // A null reminder sends nothing.
        if (reminder != null) {
            UiSendDeviceOrder.addDrinkInfo(new Gson().toJson(reminder));
        }
    }
}
