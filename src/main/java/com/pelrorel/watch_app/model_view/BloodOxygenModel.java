/*
 * Fetches a user's most recent blood-oxygen record and the user profile on background threads and
 * posts them through two LiveData fields. The record lookup runs in CustomThread, which posts only
 * while it is still the thread stored in mThread, so the newest request wins. The profile lookup
 * posts whatever it reads, with no such check. onCleared interrupts both workers.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class BloodOxygenModel extends ViewModel {


    final String TAG = getClass().getSimpleName();

    /**
     * Volatile, so CustomThread sees the newest assignment when it checks whether it was replaced.
     */
    volatile Thread mThread;

    public MutableLiveData<BloodOxygenCache> mutableLiveData = new MutableLiveData<>();

    /**
     * Each call replaces any earlier lookup thread. A lookup that is already running does not
     * post its record once it has been replaced.
     */
    public void getLastlyBlood(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new CustomThread(userId);
        mThread.start();
    }


    /**
     * The older thread is interrupted but the field is then simply overwritten; its worker still
     * posts when it finishes.
     */
    Thread uThread;
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    public void getUserInfo() {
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

    /**
     * A named class instead of an anonymous one, so the user id is held in a field and run() can
     * compare itself with mThread.
     */
    class CustomThread extends Thread {

        String userId;

        public CustomThread(String userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            super.run();

            BloodOxygenCache bloodOxygenCache = UIDataProvider.queryNearestOxygen(userId);
            // Example: calls for "a" and then "b". If the lookup for "a" finishes last, mThread is
            // the "b" worker, so the record for "a" is not posted.
            if (mutableLiveData != null && mThread == this) {
                mutableLiveData.postValue(bloodOxygenCache);
            }
        }
    }
}
