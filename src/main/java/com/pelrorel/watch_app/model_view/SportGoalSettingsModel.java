/*
 * Works out on a background thread whether a sport type counts distance, using the list
 * SportUtils.getShowSportData builds for that type and GPS support, and posts true or false to
 * distanceMutableLiveData.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.utils.SportUtils;

import java.util.List;

public class SportGoalSettingsModel extends AndroidViewModel {
    public SportGoalSettingsModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> distanceMutableLiveData = new MutableLiveData<>();
    Thread mThread;
    final String TAG = getClass().getSimpleName();

    public void getSportTypeInfo(final int sType, int supportGps) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(TAG) {
            @Override
            public void run() {
                super.run();
                boolean distance = false;
                List<ShowSportData> datas = SportUtils.getInstance().getShowSportData(getApplication(), sType, supportGps);
                // Only types from 1 to 1999 or above 5000 are looked up; 0, 2000 to 5000 and
                // negatives post false. The last three digits pick a 1-based entry: 1003 gives
                // index 3, read from datas.get(2), and 1000 gives index 0 and is skipped.
                if (((sType < 2000) && (sType > 0)) || (sType > 5000)) {
                    // the last three digits of the type are the 1-based sport index
                    int index = sType % 1000;
                    if (datas != null && index > 0 && index <= datas.size()) {
                        distance = datas.get(index - 1).isDistance();
                    }
                }
                // The field is read into a local once because onCleared nulls it; a worker
                // finishing afterwards posts nothing.
                MutableLiveData<Boolean> liveData = distanceMutableLiveData;
                if (liveData != null) {
                    liveData.postValue(distance);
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
        distanceMutableLiveData = null;
        super.onCleared();
    }
}
