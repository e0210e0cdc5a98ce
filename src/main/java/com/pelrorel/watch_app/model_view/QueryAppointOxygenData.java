package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.oxygen.BloodOxygenCache;

import java.util.List;

/**
 * Loads one user's blood-oxygen records for a time range from the local database on a background
 * thread and publishes the list through a LiveData. getMutableLiveData and getLocalData coordinate
 * through the volatile mThread field, and only the thread stored there when its query returns
 * posts. onCleared nulls both the field and the LiveData.
 */
public class QueryAppointOxygenData extends ViewModel {
    protected MutableLiveData<List<BloodOxygenCache>> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    volatile Thread mThread;

    /**
     * Interrupting the old thread only sets its flag; the query inside keeps running. Clearing and
     * reassigning mThread is what makes the old thread fail the identity check in getLocalData.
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
        List<BloodOxygenCache> bloodOxygenCaches = GreenDaoManager.getInstance().queryRegionOxygen(userId, startTime, endTime);
        // The identity check drops results from superseded threads and from any thread that
        // finishes after onCleared has nulled mThread.
        if (Thread.currentThread() == mThread && mutableLiveData != null) {
            mutableLiveData.postValue(bloodOxygenCaches);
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
