/*
 * Loads a user's most recent weight record from the GreenDao store on a worker thread and
 * publishes it through mutableLiveData on the main thread. A new request interrupts and replaces
 * the previous worker. Clearing the model drops the LiveData so that late results are not posted.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.weight.WeightDataCache;

/**
 * description: loads the latest weight record of a user in the background
 */
public class QueryLatelyWeightData extends ViewModel {
    protected final String TAG = this.getClass().getSimpleName();

    protected MutableLiveData<WeightDataCache> mutableLiveData = new MutableLiveData<>();

    Thread mThread;

    /**
     * This returns nothing despite the getter-like name, so observe mutableLiveData for the
     * result; a null record from the query is posted as is.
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
        WeightDataCache weightDataCache = GreenDaoManager.getInstance().queryLatelyWeight(userId);
        // The null check skips posting once onCleared has set mutableLiveData to null.
        if (mutableLiveData != null) mutableLiveData.postValue(weightDataCache);
    }

    @Override
    protected void onCleared() {
        if (mThread != null) mThread.interrupt();
        mThread = null;
        mutableLiveData = null;
        super.onCleared();
    }
}
