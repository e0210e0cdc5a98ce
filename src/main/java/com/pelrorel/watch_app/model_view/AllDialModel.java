/*
 * Loads the user's Person record from UIDataProvider on a background thread and posts it, possibly
 * null, to personMutable. Each queryPerson call interrupts the previous thread and starts a new
 * one. onCleared interrupts any thread still tracked.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class AllDialModel extends ViewModel {
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    Thread mThread;

    public void queryPerson() {
        if (mThread != null) {
            mThread.interrupt();
            // Clears the old reference before a new thread is created, because a finished Thread
            // cannot be restarted.
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Read off the main thread, and the result is posted as it is, with no null check
                // on p.
                Person p = UIDataProvider.getUserInfo();
                if (personMutable != null) {
                    personMutable.postValue(p);
                }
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
