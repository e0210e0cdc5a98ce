/*
 * Loads the user's nearest heart rate record and the stored user profile on two separate worker
 * threads, publishing each through its own LiveData. A new request interrupts the previous worker
 * of the same kind, and onCleared interrupts both. The two loads are independent and can finish in
 * either order.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

/**
 * description: loads the nearest heart rate record and the user info in the background
 */
public class RateModel extends ViewModel {
    public MutableLiveData<HeartDataCache> cacheMutable = new MutableLiveData<>();

    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    Thread mThread;

    Thread uThread;

    public void getHeartInfo(String userId) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // A null record from the query is posted unchanged, so observers of cacheMutable
                // must handle null.
                HeartDataCache heartDataCache = UIDataProvider.queryNearestHeart(userId);
                if (null != cacheMutable) cacheMutable.postValue(heartDataCache);
            }
        };

        mThread.start();
    }

    public void getUserInfo() {
        // The old thread is only interrupted, not awaited, so an earlier profile load may still
        // post before or after the new one.
        if (uThread != null) uThread.interrupt();
        uThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Person userInfo = UIDataProvider.getUserInfo();
                if (null != userMutable) userMutable.postValue(userInfo);
            }
        };

        uThread.start();
    }


    @Override
    protected void onCleared() {
        if (mThread != null) mThread.interrupt();
        mThread = null;

        if (uThread != null) uThread.interrupt();
        uThread = null;
        super.onCleared();
    }
}
