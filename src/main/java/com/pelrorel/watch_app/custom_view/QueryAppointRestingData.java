/*
 * A ViewModel that loads RestingRateCache rows for one user and time range from the GreenDao
 * database on a background thread, then posts them to mutableLiveData. Each new request replaces
 * the running thread, and only the thread that is still current may post its result.
 */
package com.pelrorel.watch_app.custom_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.resting.RestingRateCache;

import java.util.List;

public class QueryAppointRestingData extends ViewModel {

    /**
     * volatile so the worker thread sees the latest thread reference written by the caller or by
     * onCleared.
     */
    volatile Thread mThread;
    protected final String TAG = getClass().getSimpleName();
    protected MutableLiveData<List<RestingRateCache>> mutableLiveData = new MutableLiveData<>();

    public void getMutableLiveData(long startTime, long endTime, String userId) {
        if (mThread != null){
            // Interrupting only flags the old thread, so its query may still finish. The identity
            // check in getLocalData then discards that stale result.
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread(){
            @Override
            public void run() {
                super.run();
                getLocalData(userId,startTime, endTime);
            }
        };
        mThread.start();
    }

    private void getLocalData(String userId, long startTime, long endTime) {
        List<RestingRateCache> restingRateCacheList = GreenDaoManager.getInstance().queryRegionResting(userId, startTime, endTime);
        MutableLiveData<List<RestingRateCache>> liveData = mutableLiveData;
        // Results are posted only while this thread is still mThread and the live data still
        // exists. postValue is used because this runs off the main thread.
        if (Thread.currentThread() == mThread && liveData != null) {
            liveData.postValue(restingRateCacheList);
        }
    }

    @Override
    protected void onCleared() {
        if (mThread != null)
            mThread.interrupt();
        mThread = null;
        // After clearing, the live data is null, so a query still running skips posting its result.
        mutableLiveData = null;
        super.onCleared();
    }
}
