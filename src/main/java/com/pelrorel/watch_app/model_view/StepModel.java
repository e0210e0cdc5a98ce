/*
 * Fetches the user's most recent daily sport record on a worker thread, logs it as JSON and posts
 * it to mutableLiveData; a new request interrupts the previous worker and onCleared interrupts the
 * last one.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.sport.SportDataCache;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

public class StepModel extends ViewModel {
    Thread mThread;
    final String TAG = getClass().getSimpleName();
    public MutableLiveData<SportDataCache> mutableLiveData = new MutableLiveData<>();

    /**
     * Each call interrupts and replaces the previous worker before starting a new query for
     * userId.
     */
    public void getStepInfo(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                SportDataCache dataCache = UIDataProvider.queryNearestDaily(userId);
                Log.e(TAG, "查询出来的日常数据:"+new Gson().toJson(dataCache));
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(dataCache);
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
