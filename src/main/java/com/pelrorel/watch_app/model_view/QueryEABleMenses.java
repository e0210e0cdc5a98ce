/*
 * Asks EABleManager for the menstrual_cycle info type and publishes the returned EABlePeriod
 * through a LiveData. A successful reply posts the period object. A failure of any status or extra
 * posts null, so observers receive a value for each reply and read null as failure. onCleared
 * nulls the LiveData, after which callbacks skip posting.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.PeriodCallback;
import com.pelrorel.taihe_bluetooth.model.EABlePeriod;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;

public class QueryEABleMenses extends ViewModel {
    protected MutableLiveData<EABlePeriod> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    public void getMutableLiveData() {
        queryEableData();
    }

    private void queryEableData() {
        // The PeriodCallback passed with the info type receives the reply. The call itself returns
        // nothing, so the result arrives only through the callback.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.menstrual_cycle, new PeriodCallback() {

            @Override
            public void periodInfo(EABlePeriod period) {
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(period);
                }
            }

            @Override
            public void mutualFail(int status, String extra) {
                if (status == 4 && TextUtils.isEmpty(extra)) {
                }
                // Posting happens whatever the status, so every failure, whatever its status or
                // extra, reaches observers as null.
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(null);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    @Override
    protected void onCleared() {
        mutableLiveData = null;
        super.onCleared();
    }
}
