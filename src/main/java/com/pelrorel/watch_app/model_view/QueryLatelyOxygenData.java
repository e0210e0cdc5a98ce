/*
 * Loads one user's most recent BloodOxygenCache from the local database on a background thread and
 * posts it to a LiveData. Each call interrupts the thread held in mThread and starts a new one.
 * getLocalData posts the query's result, and onCleared nulls the LiveData so a thread reading it
 * after clearing posts nothing.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.oxygen.BloodOxygenCache;

public class QueryLatelyOxygenData extends ViewModel {
    protected MutableLiveData<BloodOxygenCache> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    Thread mThread;

    /**
     * Interrupt only sets a flag on the old thread; its query is not stopped by it.
     */
    public void getMutableLiveData(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                getLocalData(userId);
            }
        };
        mThread.start();
    }

    private void getLocalData(String userId) {
        BloodOxygenCache bloodOxygenCache = GreenDaoManager.getInstance().queryLatelyOxygen(userId);
        // Reads the field once, so the null test and postValue use one reference even if onCleared
        // runs between them.
        MutableLiveData<BloodOxygenCache> liveData = mutableLiveData;
        if (liveData != null) {
            liveData.postValue(bloodOxygenCache);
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
