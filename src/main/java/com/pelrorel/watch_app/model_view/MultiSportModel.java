/*
 * Feeds a list of workout records: queryMultiSport reads every workout for a user on a background
 * thread, orders it newest first and posts it, while getUserInfo posts the stored Person the same
 * way.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiSportModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    public MutableLiveData<List<MultiDataCache>> queryMutable = new MutableLiveData<>();

    public MutableLiveData<Person> userMutable = new MutableLiveData<>();

    public void queryMultiSport(final String userId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<MultiDataCache> caches = UIDataProvider.queryAllMulti(userId);
                if (caches != null) {
                    // Descending by end timestamp, so the workout that ended latest comes first;
                    // Long.compare avoids the overflow that subtracting two longs could cause.
                    Collections.sort(caches, new Comparator<MultiDataCache>() {
                        @Override
                        public int compare(MultiDataCache o1, MultiDataCache o2) {
                            /**
                             * 依据时间降序排列记录
                             * */
                            return Long.compare(o2.getEnd_time_stamp(), o1.getEnd_time_stamp());
                        }
                    });
                }
                // Posted even when the query returns null, so observers receive null as well as
                // possibly an empty list.
                queryMutable.postValue(caches);
            }
        }.start();
    }

    /**
     * Posts the Person from UIDataProvider, possibly null, from a fresh thread.
     */
    public void getUserInfo() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if (userMutable != null) {
                    userMutable.postValue(person);
                }
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
