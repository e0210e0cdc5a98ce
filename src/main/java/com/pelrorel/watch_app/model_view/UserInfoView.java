/*
 * Deletes all locally stored data for one user on a worker thread and posts true once the deletion
 * call returns.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.GreenDaoManager;

/**
 * @Desc: 清空指定用户数据
 */
public class UserInfoView extends ViewModel {
    final String TAG = getClass().getSimpleName();
    Thread mThread;
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    /**
     * A second call interrupts the first worker before starting; if clearAllData throws, the
     * worker ends without posting.
     */
    public void deleteDBData(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                GreenDaoManager.getInstance().clearAllData(userId);
                mutableLiveData.postValue(true);
            }
        };
        mThread.start();
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
