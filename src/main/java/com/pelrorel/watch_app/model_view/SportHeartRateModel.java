/*
 * Loads the current user's Person on a background thread and publishes it through
 * personMutableLiveData, whose postValue hands it to observers on the main thread. Each
 * getUserInfo call interrupts and replaces the previous loader thread, and onCleared interrupts
 * the latest one when the ViewModel is destroyed.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class SportHeartRateModel extends ViewModel {

    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();
    Thread mThread;

    public SportHeartRateModel() {
    }

    /**
     * Any exception from creating or starting the thread is swallowed, and the live data then
     * keeps its old value.
     */
    public void getUserInfo() {
        try {
            if (mThread != null) {
                mThread.interrupt();
                mThread = null;
            }
            mThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Person person = UIDataProvider.getUserInfo();
                    personMutableLiveData.postValue(person);
                }
            };
            mThread.start();
        } catch (Exception e) {
        }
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
