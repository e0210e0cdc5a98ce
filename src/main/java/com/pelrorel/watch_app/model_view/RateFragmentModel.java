/*
 * Loads heart rate records for day, week, month and year ranges on worker threads and publishes
 * each range through its own LiveData. It also asks a connected watch for its max/min heart rate
 * display when the user's stored feature flags allow it. Week, month and year loads each own a
 * volatile thread field, and a load posts only while it is still the latest request for its range.
 * Day loads and the four max/min requests all share mThread, so starting any one of them
 * interrupts whichever of them was started last.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.hr.HeartDataCache;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

/**
 * description: heartRate weekRate monthRate yearRate
 */
public class RateFragmentModel extends ViewModel {
    public MutableLiveData<List<HeartDataCache>> heartMutable = new MutableLiveData<>();
    public MutableLiveData<List<HeartDataCache>> weekHeartMutable = new MutableLiveData<>();
    public MutableLiveData<List<HeartDataCache>> monthHeartMutable = new MutableLiveData<>();
    public MutableLiveData<List<HeartDataCache>> yearHeartMutable = new MutableLiveData<>();
    /**
     * This thread is shared by getLastHeartInfo and the four max/min request methods.
     */
    Thread mThread;

    /**
     * The field is volatile so that the worker's identity check in run() sees it replaced by a
     * newer request, or nulled by onCleared, from another thread.
     */
    volatile Thread weekThread;

    volatile Thread monthThread;

    volatile Thread yearThread;

    /**
     * This caches the feature check. Once it is true it is never recomputed, while false leads to
     * a fresh lookup on the next max/min request.
     */
    boolean isSupportMaxHr;


    public void getLastHeartInfo(String userId, long startTime, long endTime) {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<HeartDataCache> heartDataCaches
                        = UIDataProvider.queryHeart(startTime, endTime, userId);
                if (null != heartMutable) heartMutable.postValue(heartDataCaches);
            }
        };

        mThread.start();
    }

    /**
     * Runs on a worker because the feature check parses stored user info. The order goes out only
     * when the feature is supported and the watch is connected; otherwise the call does nothing.
     */
    public void getWatchShowMaxMinHr() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (!isSupportMaxHr) isSupportMaxHr = isSupportGetMaxMin();
                if (isSupportMaxHr && UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.getShowMaxMinHr();
                }
            }
        };
        mThread.start();
    }

    /**
     * Same flow as getWatchShowMaxMinHr, sending the week-range order instead.
     */
    public void getWeekWatchShowMaxMinHr() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (!isSupportMaxHr) isSupportMaxHr = isSupportGetMaxMin();
                if (isSupportMaxHr && UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.getWeekShowMaxMinHr();
                }
            }
        };
        mThread.start();
    }

    /**
     * Same flow as getWatchShowMaxMinHr, sending the month-range order instead.
     */
    public void getMonthWatchShowMaxMinHr() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (!isSupportMaxHr) isSupportMaxHr = isSupportGetMaxMin();
                if (isSupportMaxHr && UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.getMonthShowMaxMinHr();
                }
            }
        };
        mThread.start();
    }

    /**
     * Same flow as getWatchShowMaxMinHr, sending the year-range order instead.
     */
    public void getYearWatchShowMaxMinHr() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                if (!isSupportMaxHr) isSupportMaxHr = isSupportGetMaxMin();
                if (isSupportMaxHr && UIDataProvider.getConnectState()) {
                    UiSendDeviceOrder.getYearShowMaxMinHr();
                }
            }
        };
        mThread.start();
    }


    /**
     * Parses the stored user's feature_info JSON with Gson into EABleFeatures. Only a flag value
     * of exactly 1 counts as supported. A missing user, an empty string or a null parse result all
     * give false.
     */
    private boolean isSupportGetMaxMin() {
        Person userInfo = UIDataProvider.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.feature_info)) {
            EABleFeatures ef = new Gson().fromJson(userInfo.feature_info,
                    new TypeToken<EABleFeatures>() {
                    }.getType());
            if (ef != null && ef.getHr_max_min_show_support() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The old thread is interrupted and the field is pointed at the new one before it starts, so
     * the old thread fails its identity check and its result is dropped. For example, with two
     * quick calls for different weeks where the first query finishes last, weekThread already
     * refers to the second thread, so only the second list reaches weekHeartMutable.
     */
    public void getWeekHeartInfo(String userId, long startTime, long endTime) {
        if (weekThread != null) {
            weekThread.interrupt();
            weekThread = null;
        }

        weekThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<HeartDataCache> heartDataCaches
                        = UIDataProvider.queryHeart(startTime, endTime, userId);
                // Only the thread still stored in weekThread may post; after onCleared the field
                // is null, so nothing is posted.
                if (Thread.currentThread() == weekThread && null != weekHeartMutable) weekHeartMutable.postValue(heartDataCaches);
            }
        };

        weekThread.start();
    }

    public void getMonthHeartInfo(String userId, long startTime, long endTime) {
        if (monthThread != null) {
            monthThread.interrupt();
            monthThread = null;
        }

        monthThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<HeartDataCache> heartDataCaches
                        = UIDataProvider.queryHeart(startTime, endTime, userId);
                // Same latest-request guard as the week load, checked against monthThread.
                if (Thread.currentThread() == monthThread && null != monthHeartMutable) monthHeartMutable.postValue(heartDataCaches);
            }
        };

        monthThread.start();
    }


    public void getYearHeartInfo(String userId, long startTime, long endTime) {
        if (yearThread != null) {
            yearThread.interrupt();
            yearThread = null;
        }

        yearThread = new Thread() {
            @Override
            public void run() {
                super.run();
                List<HeartDataCache> heartDataCaches
                        = UIDataProvider.queryHeart(startTime, endTime, userId);
                // Same latest-request guard as the week load, checked against yearThread.
                if (Thread.currentThread() == yearThread && null != yearHeartMutable) yearHeartMutable.postValue(heartDataCaches);
            }
        };

        yearThread.start();
    }


    /**
     * Interrupts every running loader; a day query already in progress may still finish and post
     * its result.
     */
    @Override
    protected void onCleared() {
        if (mThread != null) mThread.interrupt();
        mThread = null;

        if (weekThread != null) weekThread.interrupt();
        weekThread = null;

        if (monthThread != null) monthThread.interrupt();
        monthThread = null;

        if (yearThread != null) yearThread.interrupt();
        yearThread = null;
        super.onCleared();
    }
}
