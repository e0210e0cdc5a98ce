/*
 * Loads weight records for a user and time range on background threads and publishes each result
 * through LiveData, with separate channels for a free range, a week, a month and a year, plus one
 * for the user profile. Every weight getter keeps its own thread field. It swaps in a new worker
 * before starting it, and the worker posts only while it is still the one stored in that field, so
 * the newest call for a channel wins. The four weight getters run the same query with the bounds
 * the caller passes; only the receiving LiveData tells the spans apart. onCleared interrupts and
 * clears every stored worker.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.green_db.weight.WeightDataCache;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

import java.util.List;

public class BMIFragmentModel extends ViewModel {

    /**
     * Log tag taken from the runtime class's simple name, so a subclass would log under its own
     * name.
     */
    final String TAG = getClass().getSimpleName();

    /*
    指定时间段的记录
     */
    volatile Thread mThread;
    /**
     * Written from worker threads, so it is only ever set with postValue, which delivers on the
     * main thread.
     */
    public MutableLiveData<List<WeightDataCache>> weightMutable = new MutableLiveData<>();

    /**
     * 获取指定时间段的体重数据
     */
    public void getLastWeightInfo(String userId, long startTime, long endTime) {
        // Starting a new query first interrupts the previous thread for the same kind. The query
        // never checks the interrupt flag, so the old thread may still finish, but only the
        // latest thread posts its list.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<WeightDataCache> weightData = UIDataProvider.queryWeight(startTime, endTime, userId);
                // Serialises the whole result list to JSON on every query, so the cost of this log
                // line grows with the number of records.
                Log.e(TAG, "查询出来的体重数据:" + new Gson().toJson(weightData));
                // mThread is volatile, so the worker sees the newest assignment. Example: call A
                // starts, then call B replaces it. When A finishes, mThread is B, so A's list is
                // dropped. After onCleared the field is null, so the check also fails.
                if (Thread.currentThread() == mThread && weightMutable != null) {
                    // If several lists are posted before the main thread runs, LiveData delivers
                    // only the last one.
                    weightMutable.postValue(weightData);
                }
            }
        };
        mThread.start();
    }

    //-----------------------------------------------------------------------------------------------------------
    //--------------------------------------------------体重数据-------------------------------------------------
    /*
    周的体重记录
     */
    volatile Thread weekThread;
    public MutableLiveData<List<WeightDataCache>> weekWeightMutable = new MutableLiveData<>();

    /**
     * Same flow as getLastWeightInfo, but with its own field and LiveData, so a week query never
     * cancels or overwrites a month, year or free-range query.
     */
    public void getWeekWeightInfo(String userId, long startTime, long endTime) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }

        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<WeightDataCache> weightData = UIDataProvider.queryWeight(startTime, endTime, userId);
                Log.e(TAG, "查询出来的体重数据:" + new Gson().toJson(weightData));
                // Posts only if this worker is still the latest week query.
                if (Thread.currentThread() == weekThread && weekWeightMutable != null) {
                    weekWeightMutable.postValue(weightData);
                }
            }
        };
        weekThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------


    /*
    月的体重记录
     */
    volatile Thread monthThread;
    public MutableLiveData<List<WeightDataCache>> monthWeightMutable = new MutableLiveData<>();

    /**
     * Month channel; it follows the same replace-then-check steps as the week channel.
     */
    public void getMonthWeightInfo(String userId, long startTime, long endTime) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }

        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<WeightDataCache> weightData = UIDataProvider.queryWeight(startTime, endTime, userId);
                Log.e(TAG, "查询出来的体重数据:" + new Gson().toJson(weightData));
                if (Thread.currentThread() == monthThread && monthWeightMutable != null) {
                    monthWeightMutable.postValue(weightData);
                }
            }
        };
        monthThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------

    /*
    年的体重记录
     */
    volatile Thread yearThread;
    public MutableLiveData<List<WeightDataCache>> yearWeightMutable = new MutableLiveData<>();

    /**
     * Year channel; the caller chooses the bounds, and the query is the same as for the other
     * spans.
     */
    public void getYearWeightInfo(String userId, long startTime, long endTime) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }

        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<WeightDataCache> weightData = UIDataProvider.queryWeight(startTime, endTime, userId);
                Log.e(TAG, "查询出来的体重数据:" + new Gson().toJson(weightData));
                if (Thread.currentThread() == yearThread && yearWeightMutable != null) {
                    yearWeightMutable.postValue(weightData);
                }
            }
        };
        yearThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------

    /**
     * 查询个人信息
     */
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    /**
     * Unlike the weight fields, this one is not volatile, and its worker does not compare itself
     * with it before posting.
     */
    Thread personThread;

    public void queryPerson() {
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }

        personThread = new Thread() {
            @Override
            public void run() {
                super.run();

                // Whatever the provider returns is posted, even if a newer queryPerson call or
                // onCleared has already replaced or cleared this worker.
                Person person = UIDataProvider.getUserInfo();
                if (personMutable != null) {
                    personMutable.postValue(person);
                }
            }
        };

        personThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------

    @Override
    protected void onCleared() {
        // Interrupting only signals each worker. A query already under way finishes, but its
        // thread is no longer the latest one, so it does not post.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }
        if (personThread != null) {
            personThread.interrupt();
            personThread = null;
        }
        // The workers are signalled before the superclass clean-up runs.
        super.onCleared();
    }
}
