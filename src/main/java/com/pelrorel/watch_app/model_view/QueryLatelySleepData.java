/*
 * Loads one user's most recent SleepDataCache from the local database on a background thread and
 * posts it to a LiveData. Each call interrupts the previous thread and stores a new one in
 * mThread. getLocalData posts the query's result as it is. onCleared interrupts the thread and
 * nulls both fields, so a thread that finds the LiveData null after clearing skips the post.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.sleep.SleepDataCache;

public class QueryLatelySleepData extends ViewModel {
    protected MutableLiveData<SleepDataCache> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    Thread mThread;

    /**
     * Only the user id is passed; the query decides which sleep record is the latest.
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
        SleepDataCache sleepDataCache = GreenDaoManager.getInstance().queryLatelySleep(userId);
        // The null test skips posting once onCleared has nulled the LiveData.
        if (mutableLiveData != null) {
            mutableLiveData.postValue(sleepDataCache);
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
