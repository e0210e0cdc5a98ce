/*
 * Sends the user's period settings to the watch as JSON and loads the stored profile for the
 * settings screen. The conversion runs on the caller's thread, and the profile lookup runs on a
 * background thread.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.watch_app.been.PeriodSerialize;
import com.pelrorel.watch_app.been.PeriodSerializeData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PeriodSetModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    /**
     * periodMutable is never posted by this class's own methods.
     */
    public MutableLiveData<Boolean> periodMutable = new MutableLiveData<>();
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    /**
     * Copies each period entry into PeriodSerializeData, serializes the wrapper with Gson and
     * sends it as a sync order. An empty list still sends a wrapper with an empty dataList.
     */
    public void setPeriod(EABlePeriod period) {
        PeriodSerialize serialize = new PeriodSerialize();
        List<EABlePeriodData> periodlist = period.getDataList();
        List<PeriodSerializeData> dataList = new ArrayList<>();
        for (int i = 0; i < periodlist.size(); i++) {
            PeriodSerializeData data = new PeriodSerializeData();
            data.setDays(periodlist.get(i).getDays());
            // The period type is stored as its numeric value, so the JSON carries a number rather
            // than the enum name.
            data.setPeriodType(periodlist.get(i).getPeriodType().getValue());
            data.setTime_stamp(periodlist.get(i).getTime_stamp());
            dataList.add(data);
        }
        serialize.setDataList(dataList);
        String json = new Gson().toJson(serialize);
        UiSendDeviceOrder.syncPeriod(json);
    }

    public void queryPerson() {
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                // The stored profile is read on a worker thread and posted, even when null.
                Person person = UIDataProvider.getUserInfo();
                if (personMutable != null) {
                    personMutable.postValue(person);
                }
            }
        };
        t.start();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
