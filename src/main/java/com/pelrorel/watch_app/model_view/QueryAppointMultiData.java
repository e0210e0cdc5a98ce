/*
 * Fetches a single combined MultiDataCache for one user's time range from the local database on a
 * background thread and posts it to a LiveData. Only the thread currently stored in the volatile
 * mThread field may post. onCleared nulls that field and the LiveData, so a query that returns
 * after clearing produces no post.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.multi.MultiDataCache;

public class QueryAppointMultiData extends ViewModel {
    /**
     * Holds one object rather than a list, because queryRegionMulti returns a single
     * MultiDataCache.
     */
    protected MutableLiveData<MultiDataCache> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    volatile Thread mThread;

    /**
     * A repeat call interrupts the old thread. That thread may still complete, but only the latest
     * thread posts its result.
     */
    public void getMutableLiveData(long startTime, long endTime, String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                getLocalData(userId, startTime, endTime);
            }
        };
        mThread.start();
    }

    private void getLocalData(String userId, long startTime, long endTime) {
        MultiDataCache dataCache = GreenDaoManager.getInstance().queryRegionMulti(userId, startTime, endTime);
        // Example: calls A then B; when A's query returns, mThread is B, so A's result is
        // discarded. After onCleared, mThread is null, so neither call posts.
        if (Thread.currentThread() == mThread && mutableLiveData != null) {
            mutableLiveData.postValue(dataCache);
        }
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = null;
        mutableLiveData = null;
        super.onCleared();
    }
}
