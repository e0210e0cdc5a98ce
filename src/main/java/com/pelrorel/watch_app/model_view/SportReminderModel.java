/*
 * Fetches the current user's Person on a worker thread and posts it to personMutableLiveData. Each
 * getUserInfo call interrupts and replaces the prior worker, and onCleared interrupts the latest
 * one.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class SportReminderModel extends ViewModel {

    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();
    Thread mThread;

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
                    // postValue may be called from this worker thread; it delivers the value,
                    // which may be null, to observers on the main thread.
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
