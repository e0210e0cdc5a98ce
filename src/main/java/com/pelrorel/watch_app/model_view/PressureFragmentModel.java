/*
 * Runs stress-record queries for four separate ranges on background threads and exposes each
 * result through its own LiveData, alongside a person LiveData that nothing in this class writes.
 * Each range pairs one LiveData with one volatile thread field. A getter replaces that field with
 * a new thread, and the thread posts only if it is still the stored one when its query returns.
 * Ranges never share a field, so a week request leaves a pending month request running. onCleared
 * nulls all four fields, so a thread that finishes afterwards fails its check.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.pressure.PressDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.List;

public class PressureFragmentModel extends ViewModel {

    /**
     * Filled by getLastPressInfo. postValue hands the list to the main thread, and if several
     * posts land before that thread runs, observers see only the last list.
     */
    public MutableLiveData<List<PressDataCache>> pressMutable = new MutableLiveData<>();
    /**
     * volatile so the worker's identity check sees the reference the calling thread last wrote. It
     * is null before the first call and after onCleared; a finished thread stays stored until it
     * is replaced.
     */
    volatile Thread mThread;

    public MutableLiveData<List<PressDataCache>> weekPressMutable = new MutableLiveData<>();
    volatile Thread weekThread;

    public MutableLiveData<List<PressDataCache>> monthPressMutable = new MutableLiveData<>();
    volatile Thread monthThread;

    public MutableLiveData<List<PressDataCache>> yearPressMutable = new MutableLiveData<>();
    volatile Thread yearThread;

    /**
     * Callers set this themselves; no method here posts to it.
     */
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();

    /**
     * Starts a background query for the given range and posts the result to pressMutable. A repeat
     * call interrupts the previous thread; the query ignores the interrupt, but only the latest
     * thread posts its result.
     */
    public void getLastPressInfo(String userId, long startTime, long endTime) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<PressDataCache> list = UIDataProvider.queryStress(startTime, endTime, userId);
                // If getLastPressInfo ran again meanwhile, mThread holds the newer thread and this
                // list is dropped. Example: call A, then call B; A's query returns after B starts,
                // mThread == B, so A posts nothing and only B's list reaches observers.
                if (Thread.currentThread() == mThread && pressMutable != null) {
                    pressMutable.postValue(list);
                }
            }
        };
        mThread.start();
    }

    /**
     * Same replace-and-check scheme as getLastPressInfo, but tied to weekThread and
     * weekPressMutable, so it cancels only an earlier week request.
     */
    public void getWeekPressInfo(String userId, long startTime, long endTime) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }
        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<PressDataCache> list = UIDataProvider.queryStress(startTime, endTime, userId);
                if (Thread.currentThread() == weekThread && weekPressMutable != null) {
                    weekPressMutable.postValue(list);
                }
            }
        };
        weekThread.start();
    }

    /**
     * Month counterpart: uses monthThread and monthPressMutable, independent of the other ranges.
     */
    public void getMonthPressInfo(String userId, long startTime, long endTime) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }
        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<PressDataCache> list = UIDataProvider.queryStress(startTime, endTime, userId);
                if (Thread.currentThread() == monthThread && monthPressMutable != null) {
                    monthPressMutable.postValue(list);
                }
            }
        };
        monthThread.start();
    }

    /**
     * Year counterpart: uses yearThread and yearPressMutable, independent of the other ranges.
     */
    public void getYearPressInfo(String userId, long startTime, long endTime) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }
        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<PressDataCache> list = UIDataProvider.queryStress(startTime, endTime, userId);
                if (Thread.currentThread() == yearThread && yearPressMutable != null) {
                    yearPressMutable.postValue(list);
                }
            }
        };
        yearThread.start();
    }

    /**
     * Interrupts every range's thread and drops the references, so a thread that ignores the
     * interrupt no longer posts after clearing.
     */
    @Override
    protected void onCleared() {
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
        // The fields are cleared before the base class runs its own cleanup.
        super.onCleared();
    }
}
