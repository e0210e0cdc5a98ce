/*
 * Loads the user's Person in a background thread named after the class and posts it to
 * personLiveData. Each call to getUserInfo interrupts and discards any earlier loader thread
 * before starting a new one, and onCleared interrupts the loader and releases the live data.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class SportOutdoorModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    Thread mThread;

    public MutableLiveData<Person> personLiveData = new MutableLiveData<>();

    public SportOutdoorModel() {
    }

    public void getUserInfo() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread(TAG) {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                // The local copy keeps the check and the postValue on the same object even if
                // onCleared nulls personLiveData in between, so a cleared model just drops the
                // result.
                MutableLiveData<Person> liveData = personLiveData;
                if (liveData != null) {
                    liveData.postValue(person);
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onCleared() {
        if (mThread != null) {
            if (!mThread.isInterrupted()) {
                mThread.interrupt();
            }
            mThread = null;
        }

        personLiveData = null;
        super.onCleared();
    }
}
