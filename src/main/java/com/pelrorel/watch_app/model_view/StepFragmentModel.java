/*
 * Loads daily step records for four independent date windows (day, week, month and year views)
 * plus the stored user, each on its own worker thread with its own LiveData. The four step methods
 * run the same queryDaily call and differ only in which thread field and LiveData they use, so
 * requests for different windows never cancel one another. The window bounds come entirely from
 * the caller.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.sport.SportDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.List;

public class StepFragmentModel extends ViewModel {

    public MutableLiveData<List<SportDataCache>> sportMutable = new MutableLiveData<>();
    public MutableLiveData<List<SportDataCache>> weekSportMutable = new MutableLiveData<>();
    public MutableLiveData<List<SportDataCache>> monthSportMutable = new MutableLiveData<>();
    public MutableLiveData<List<SportDataCache>> yearSportMutable = new MutableLiveData<>();
    public MutableLiveData<Person> userMutable = new MutableLiveData<>();
    /**
     * volatile so each worker sees the newest assignment when it compares itself with the field
     * before posting.
     */
    volatile Thread mThread, weekThread, monthThread, uThread, yearThread;

    /**
     * Replaces any running daily query; the old thread is interrupted and the field cleared before
     * the new one is created.
     */
    public void getLastStepInfo(String userId, long startTime, long endTime) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SportDataCache> dataCacheList = UIDataProvider.queryDaily(startTime, endTime, userId);
                // A superseded worker finds the field pointing at a newer thread or at null and
                // drops its list, so only the most recent request's result reaches observers.
                if (Thread.currentThread() == mThread && sportMutable != null) {
                    sportMutable.postValue(dataCacheList);
                }
            }
        };
        mThread.start();
    }
    /**
     * Same flow as getLastStepInfo, with its own thread and LiveData so week results never compete
     * with day, month or year results.
     */
    public void getWeekStepInfo(String userId, long startTime, long endTime) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }
        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SportDataCache> dataCacheList = UIDataProvider.queryDaily(startTime, endTime, userId);
                if (Thread.currentThread() == weekThread && weekSportMutable != null) {
                    weekSportMutable.postValue(dataCacheList);
                }
            }
        };
        weekThread.start();
    }
    public void getMonthStepInfo(String userId, long startTime, long endTime) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }
        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SportDataCache> dataCacheList = UIDataProvider.queryDaily(startTime, endTime, userId);
                if (Thread.currentThread() == monthThread && monthSportMutable != null) {
                    monthSportMutable.postValue(dataCacheList);
                }
            }
        };
        monthThread.start();
    }
    public void getYearStepInfo(String userId, long startTime, long endTime) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }
        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SportDataCache> dataCacheList = UIDataProvider.queryDaily(startTime, endTime, userId);
                if (Thread.currentThread() == yearThread && yearSportMutable != null) {
                    yearSportMutable.postValue(dataCacheList);
                }
            }
        };
        yearThread.start();
    }
    /**
     * Reads the stored user off the main thread and posts it to userMutable.
     */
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
        // Clearing mThread also makes a still-running daily worker fail its identity check, so its
        // result is discarded once the ViewModel is cleared.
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
