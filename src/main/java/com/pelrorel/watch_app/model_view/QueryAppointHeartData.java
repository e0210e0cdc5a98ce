/*
 * Loads one user's heart records for a time range from the GreenDao local database on a background
 * thread and publishes the list through a LiveData. getMutableLiveData stores each new thread in
 * the volatile mThread field, and getLocalData compares against that field before posting.
 * onCleared nulls both mThread and the LiveData, so a thread whose query returns after clearing
 * skips the post.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.hr.HeartDataCache;

import java.util.List;

public class QueryAppointHeartData extends ViewModel {
    /**
     * Null after onCleared, so every writer checks it before posting.
     */
    protected MutableLiveData<List<HeartDataCache>> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    volatile Thread mThread;

    /**
     * Each call interrupts the previous thread before starting a new one. Interrupting only sets a
     * flag, so the earlier query may still finish, but only the latest thread posts.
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
        List<HeartDataCache> list = GreenDaoManager.getInstance().queryRegionHeart(userId, startTime, endTime);
        // Reads the field once into a local, so the null test and postValue act on the same
        // reference even if onCleared nulls the field between them.
        MutableLiveData<List<HeartDataCache>> data = mutableLiveData;
        // A superseded thread, or any thread after onCleared, no longer matches mThread and drops
        // its list.
        if (Thread.currentThread() == mThread && data != null) {
            data.postValue(list);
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
