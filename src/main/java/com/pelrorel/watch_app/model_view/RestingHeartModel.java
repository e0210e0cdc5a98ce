package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.resting.RestingRateCache;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.List;

/**
 * Loads resting heart rate records off the main thread and publishes them through restingMutable.
 */
public class RestingHeartModel extends ViewModel {

    public MutableLiveData<List<RestingRateCache>> restingMutable = new MutableLiveData<>();

    Thread mThread = null;
    /**
     * Only the latest query thread is kept. An earlier one is interrupted first, but interrupting
     * only sets its flag, so a thread posts its result only while it is still the latest one.
     */
    public synchronized void queryRestingHeart(String userId, long startTime, long endTime) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<RestingRateCache> caches = UIDataProvider.queryRestingRate(startTime, endTime, userId);
                synchronized (RestingHeartModel.this) {
                    if (mThread == this && restingMutable != null) {
                        // postValue is used because this runs on a worker thread; setValue must only
                        // be called on the main thread.
                        restingMutable.postValue(caches);
                    }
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
