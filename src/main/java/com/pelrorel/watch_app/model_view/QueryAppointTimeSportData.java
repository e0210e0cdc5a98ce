/*
 * Reads one user's sport records for a time range from the local database on a background thread
 * and hands the list to a LiveData. Each new request replaces the volatile mThread field, and
 * getLocalData posts only while its own thread is still stored there. onCleared nulls the field
 * and the LiveData, so later completions post nothing.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.sport.SportDataCache;

import java.util.List;

public class QueryAppointTimeSportData extends ViewModel {
    protected MutableLiveData<List<SportDataCache>> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    volatile Thread mThread;

    /**
     * The previous thread is interrupted, but its query is not stopped by that; only the latest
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
        // start() runs after mThread is assigned, so the new thread's identity check sees its own
        // reference and not the one it replaced.
        mThread.start();
    }

    private void getLocalData(String userId, long startTime, long endTime) {
        List<SportDataCache> sportDataCaches = GreenDaoManager.getInstance().queryRegionSport(userId, startTime, endTime);
        // Example: a first range is requested, then a second before the first query returns. The
        // first thread now differs from mThread and skips postValue, so observers get only the
        // second range's list.
        if (Thread.currentThread() == mThread && mutableLiveData != null) {
            mutableLiveData.postValue(sportDataCaches);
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
