/*
 * Requests the version string from the E03Manager singleton and relays the reply to a LiveData.
 * Success posts the string. Failure posts null, so observers receive a value either way and must
 * treat null as failure. postValue lets the callback deliver from any thread. onCleared nulls the
 * LiveData, and later replies are then dropped.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.VersionCallback;
import com.e03.bluetooth.core.E03Manager;

public class QueryE03Version extends ViewModel {
    protected MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    /**
     * Every call issues a new request; nothing deduplicates overlapping calls.
     */
    public void getMutableLiveData() {
        queryVersion();
    }

    private void queryVersion() {
        E03Manager.getE03Manager().getVersionInfo(new VersionCallback() {
            @Override
            public void versionInfo(String status) {
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(status);
                }
            }

            @Override
            public void mutualFail(int code, String extra) {
                if (mutableLiveData != null) {
                    // Null marks failure; an observer cannot tell a failed query from a successful
                    // reply carrying a null string.
                    mutableLiveData.postValue(null);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    @Override
    protected void onCleared() {
        mutableLiveData = null;
        super.onCleared();
    }
}
