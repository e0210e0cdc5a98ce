/*
 * Loads one user's most recent combined MultiDataCache from the local database on a background
 * thread and posts it to a LiveData. Each call interrupts and replaces the thread stored in
 * mThread. getLocalData posts whatever queryLatelyMulti returns. onCleared interrupts the thread
 * and nulls both fields, so a thread reading the LiveData after clearing skips the post.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.multi.MultiDataCache;

public class QueryLatelyMultiData extends ViewModel {
    protected MutableLiveData<MultiDataCache> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    Thread mThread;

    /**
     * Takes no time range; the query picks the latest record for the user.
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
        MultiDataCache dataCache = GreenDaoManager.getInstance().queryLatelyMulti(userId);
        // A local copy keeps the null test and postValue on one reference if onCleared nulls the
        // field in between.
        MutableLiveData<MultiDataCache> liveData = mutableLiveData;
        if (liveData != null) {
            liveData.postValue(dataCache);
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
