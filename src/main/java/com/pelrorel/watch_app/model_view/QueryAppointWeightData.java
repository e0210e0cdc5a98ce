/*
 * Loads one user's weight records for a time range from the local database on a background thread
 * and posts the list to a LiveData. A request replaces the thread stored in the volatile mThread
 * field, and getLocalData posts only when the running thread still matches it. onCleared nulls the
 * field and the LiveData, so a query that returns afterwards skips the post.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.weight.WeightDataCache;

import java.util.List;

public class QueryAppointWeightData extends ViewModel {
    protected MutableLiveData<List<WeightDataCache>> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    volatile Thread mThread;

    /**
     * Same replace-and-interrupt pattern as the other range queries: an interrupted thread may
     * still complete its query, but only the latest thread posts.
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
        List<WeightDataCache> weightDataCaches = GreenDaoManager.getInstance().queryRegionWeight(userId, startTime, endTime);
        // A single read into a local keeps the null test and postValue on one reference even if
        // onCleared runs concurrently.
        MutableLiveData<List<WeightDataCache>> liveData = mutableLiveData;
        // The null test comes first, so after onCleared the thread comparison is not reached. A
        // thread replaced by a newer request fails the comparison and drops its list.
        if (liveData != null && Thread.currentThread() == mThread) {
            liveData.postValue(weightDataCaches);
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
