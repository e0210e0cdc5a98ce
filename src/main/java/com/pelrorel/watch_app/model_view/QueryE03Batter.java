/*
 * Requests the battery level from the E03Manager singleton and relays each reply to a LiveData.
 * The request and its callback contain no thread handling of their own. postValue lets the
 * callback deliver from any thread, with observers notified on the main thread. onCleared nulls
 * the LiveData so replies arriving afterwards are dropped.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.e03.bluetooth.callback.BatterCallback;
import com.e03.bluetooth.core.E03Manager;

public class QueryE03Batter extends ViewModel {
    protected MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
    protected final String TAG = getClass().getSimpleName();

    /**
     * Each call sends a fresh request; overlapping calls each post their own reply.
     */
    public void getMutableLiveData() {
        queryBatter();
    }

    private void queryBatter() {
        E03Manager.getE03Manager().getBatterInfo(new BatterCallback() {
            @Override
            public void batterLevel(int status) {
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(status);
                }
            }

            @Override
            public void mutualFail(int code, String extra) {
                if (mutableLiveData != null) {
                    // Failure posts -1, so observers get a value for every reply and must treat -1
                    // as failure rather than as a level.
                    mutableLiveData.postValue(-1);
                }
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    @Override
    protected void onCleared() {
        // The callback checks this field on each reply, so nulling it stops later posts.
        mutableLiveData = null;
        super.onCleared();
    }
}
