/*
 * Fetches the newest stored weight for a user on a background CustomThread and posts it, null
 * included, to mutableLiveData. Each call interrupts and replaces the previous thread, and
 * onCleared interrupts the current one.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.weight.WeightDataCache;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

public class WeightModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    Thread mThread;
    public MutableLiveData<WeightDataCache> mutableLiveData = new MutableLiveData<>();

    public void getLastlyWeight(String userId) {
        if (null != mThread) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new CustomThread(userId);
        mThread.start();
    }

    @Override
    protected void onCleared() {
        if (null != mThread) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }

    /**
     * An inner class, so run can reach TAG and mutableLiveData. The userId is fixed when the
     * thread is built.
     */
    class CustomThread extends Thread {
        String userId;

        public CustomThread(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            super.run();
            WeightDataCache br = UIDataProvider.queryNearestWeight(userId);
            Log.e(TAG, "查询出来的体重:" + new Gson().toJson(br));
            mutableLiveData.postValue(br);
        }
    }
}
