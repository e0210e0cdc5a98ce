/*
 * Loads one user's most recent PressDataCache from the local database on a background thread and
 * posts it to a LiveData. Each call interrupts the thread in mThread and starts a replacement.
 * getLocalData posts the query's result, whatever it returns. onCleared interrupts the thread and
 * nulls both fields, so a thread reading the LiveData after clearing posts nothing.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.pressure.PressDataCache;

public class QueryLatelyPressureData extends ViewModel {
    protected MutableLiveData<PressDataCache> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    Thread mThread;

    /**
     * No time range is passed; the query alone decides which record counts as the latest.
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
        PressDataCache stressDataCache = GreenDaoManager.getInstance().queryLatelyPressure(userId);
        // A single read of the field keeps the null test and postValue on one reference while
        // onCleared may run on another thread.
        MutableLiveData<PressDataCache> liveData = mutableLiveData;
        if (liveData != null) {
            liveData.postValue(stressDataCache);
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
