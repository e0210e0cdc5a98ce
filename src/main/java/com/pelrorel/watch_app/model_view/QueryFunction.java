/*
 * Queries EABleManager for the watch's features info type and publishes the EABleFeatures reply
 * through a LiveData. Each successful reply is logged as JSON and then posted. A failure posts
 * null, which observers read as no feature data. onCleared nulls the LiveData, so callbacks
 * arriving afterwards skip the post.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.FeaturesCallback;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.google.gson.Gson;

public class QueryFunction extends ViewModel {
    protected MutableLiveData<EABleFeatures> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    public void getMutableLiveData() {
        queryEableData();
    }

    private void queryEableData() {
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.features, new FeaturesCallback() {

            @Override
            public void featuresList(EABleFeatures features) {
                // Serialises the whole features object with a new Gson instance on every reply and
                // logs it at error level, before the null check.
                Log.e(TAG, "功能列表:" + new Gson().toJson(features));
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(features);
                }
            }

            @Override
            public void mutualFail(int code, String extra) {
                if (mutableLiveData != null) {
                    // Null stands for failure; observers must handle it before reading features.
                    mutableLiveData.postValue(null);
                }
            }

            @Override
            public void sendSuccess() {
                //发送指令成功
            }
        });
    }

    @Override
    protected void onCleared() {
        mutableLiveData = null;
        super.onCleared();
    }
}
