/*
 * Starts a sync of watch data through SyncE03DataFromWatch and reports the outcome as one Boolean
 * on mutableLiveData: true when every part synced, false otherwise.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.watch_app.callback.e03.E03SyncMultiResultListener;
import com.pelrorel.watch_app.utils.SyncE03DataFromWatch;

public class SyncE03Data extends ViewModel {
    final String TAG = getClass().getSimpleName();
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    /**
     * Each call builds a fresh syncer for content; postValue works from whichever thread invokes
     * the listener, and repeated calls each post their own result.
     */
    public void sendEABleData(String content) {
        new SyncE03DataFromWatch(new E03SyncMultiResultListener() {
            @Override
            public void syncSuccess() {
                Log.e(TAG, "E03数据全部同步成功");
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(true);
                }
            }

            @Override
            public void syncFailed() {
                Log.e(TAG, "E03数据未完全同步成功");
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(false);
                }
            }
        }).syncData(content);
    }
}
