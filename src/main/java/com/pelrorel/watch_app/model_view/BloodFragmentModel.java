/*
 * Loads blood-oxygen records for a user and time range on background threads and posts them
 * through four LiveData channels: a free range, a week, a month and a year. Each getter replaces
 * its channel's worker before starting a new one, and a worker posts only if it is still the one
 * stored in that channel's volatile field, so the newest call for each channel wins. All four run
 * the same provider query; which span it is depends only on the bounds the caller passes and the
 * LiveData that receives the result. onCleared interrupts all four workers and clears their
 * fields.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.oxygen.BloodOxygenCache;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.List;

public class BloodFragmentModel extends ViewModel {

    /*
    指定时间段的记录
     */
    volatile Thread mThread;
    /**
     * Set only through postValue from a worker, so observers receive it on the main thread.
     */
    public MutableLiveData<List<BloodOxygenCache>> bloodMutable = new MutableLiveData<>();

    /**
     * 获取指定时间段的血氧数据
     */
    public void getLastBloodInfo(String userId, long startTime, long endTime) {
        // The previous thread is interrupted and dropped, but the query does not check for
        // interruption; only the latest thread posts, so an older result is not shown.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<BloodOxygenCache> bloodData = UIDataProvider.queryOxygen(startTime,endTime,userId);
                // Example: if a free-range call is replaced before its query returns, mThread now
                // points to the newer worker, so the older list is dropped.
                if (Thread.currentThread() == mThread && bloodMutable != null) {
                    bloodMutable.postValue(bloodData);
                }
            }
        };
        mThread.start();
    }

    //-----------------------------------------------------------------------------------------------------------

    /*
    周的血氧记录
     */
    volatile Thread weekThread;
    public MutableLiveData<List<BloodOxygenCache>> weekBloodMutable = new MutableLiveData<>();
    /**
     * Same steps as getLastBloodInfo on a separate field, so a week query does not affect the
     * other channels.
     */
    public void getWeekBloodInfo(String userId, long startTime, long endTime) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }

        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<BloodOxygenCache> bloodData = UIDataProvider.queryOxygen(startTime, endTime,userId);
                // Posts only while this worker is still the latest week query.
                if (Thread.currentThread() == weekThread && weekBloodMutable != null) {
                    weekBloodMutable.postValue(bloodData);
                }
            }
        };
        weekThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------


    /*
    月的血氧记录
     */
    volatile Thread monthThread;
    public MutableLiveData<List<BloodOxygenCache>> monthBloodMutable = new MutableLiveData<>();

    /**
     * Month channel; an older month query that finishes late does not post.
     */
    public void getMonthBloodInfo(String userId, long startTime, long endTime) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }

        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<BloodOxygenCache> bloodData = UIDataProvider.queryOxygen(startTime, endTime,userId);
                if (Thread.currentThread() == monthThread && monthBloodMutable != null) {
                    monthBloodMutable.postValue(bloodData);
                }
            }
        };
        monthThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------

    /*
    年的血氧记录
     */
    volatile Thread yearThread;
    public MutableLiveData<List<BloodOxygenCache>> yearBloodMutable = new MutableLiveData<>();

    /**
     * Year channel; the bounds come from the caller, and this class does not check that startTime
     * is before endTime.
     */
    public void getYearBloodInfo(String userId, long startTime, long endTime) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }

        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();

                List<BloodOxygenCache> bloodData = UIDataProvider.queryOxygen(startTime, endTime, userId);
                if (Thread.currentThread() == yearThread && yearBloodMutable != null) {
                    yearBloodMutable.postValue(bloodData);
                }
            }
        };
        yearThread.start();
    }
    //-----------------------------------------------------------------------------------------------------------


    @Override
    protected void onCleared() {
        // Clearing the fields makes the identity check fail in any worker still running, so
        // nothing is posted after clearing.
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
        super.onCleared();
    }
}
