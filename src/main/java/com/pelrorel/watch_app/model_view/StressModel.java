/*
 * Loads the user's most recent stress record and the stored user on two separate worker threads,
 * posting each to its own LiveData. Each method interrupts its own previous worker before starting
 * a new one, and onCleared interrupts both.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class StressModel extends ViewModel {
    Thread mThread, uThread;
    public MutableLiveData<PressDataCache> stressMutable = new MutableLiveData<>();
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();
    public void getStressInfo(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The record is posted exactly as the provider returns it, with no check on its
                // content.
                PressDataCache dataCache = UIDataProvider.queryNearestStress(userId);
                if (stressMutable != null) {
                    stressMutable.postValue(dataCache);
                }
            }
        };
        mThread.start();
    }
    public void getUserInfo() {
        // The previous user worker is interrupted and the field is then overwritten with the new
        // thread.
        if (uThread != null) {
            uThread.interrupt();
        }
        uThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(person);
                }
            }
        };
        uThread.start();
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (uThread != null) {
            uThread.interrupt();
            uThread = null;
        }
        super.onCleared();
    }
}
