/*
 * Fetches the current user's Person off the main thread and posts it to personMutableLiveData for
 * observers. A new getUserInfo call interrupts the previous loader before it starts another, and
 * onCleared interrupts the loader and drops the live data reference.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class SportIndoorModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    public MutableLiveData<Person> personMutableLiveData = new MutableLiveData<>();

    Thread mThread;

    public SportIndoorModel() {

    }

    public void getUserInfo() {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(TAG) {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                // The field is read into a local once because onCleared may set it to null while
                // this thread runs; the null check then skips the post instead of dereferencing
                // null.
                MutableLiveData<Person> liveData = personMutableLiveData;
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
            mThread.interrupt();
            mThread = null;
        }
        personMutableLiveData = null;
        super.onCleared();
    }
}
