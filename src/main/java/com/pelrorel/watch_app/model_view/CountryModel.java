/*
 * Loads the grouped country list on a background thread and publishes it as one flat list in which
 * each entry carries its group title. It also keeps a separate recommended copy of the entry whose
 * ISO code matches a given key. getMutableLiveData starts the load and returns the LiveData at
 * once, so the list arrives later through postValue. The shared thread field lets only one
 * background job run at a time: a call made while one is running starts nothing. onCleared
 * interrupts any running job and clears the LiveData and helper fields.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.R;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.utils.CountryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有国家数据
 */
public class CountryModel extends AndroidViewModel {
    private MutableLiveData<List<CountryData>> mutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> countryName = new MutableLiveData<>();
    Thread thread;
    CountryInfo countryInfo;
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Written by the load when an ISO code matches countryKey. It is not reset between loads, so
     * an earlier match remains when a later key matches nothing.
     */
    private CountryData recommendCountryData;

    public CountryModel(Application application) {
        super(application);
    }


    /**
     * Returns before the data is ready. If a load is already running, this call's countryKey is
     * ignored.
     */
    public MutableLiveData<List<CountryData>> getMutableLiveData(String countryKey) {
        getAllCountryInfo(countryKey);
        return mutableLiveData;
    }


    /**
     * 查询所有国家数据，并添加一个推荐的
     *
     * @param countryKey 推荐国家key
     */
    private void getAllCountryInfo(String countryKey) {
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (countryInfo == null) {
                        countryInfo = new CountryInfo();
                    }
                    // A null or empty result posts null instead of a list.
                    List<Country> countryList = countryInfo.getCountryInfo(getApplication());
                    if (countryList == null || countryList.isEmpty()) {
                        // The field is copied to a local and checked because onCleared may set it
                        // to null on another thread.
                        MutableLiveData<List<CountryData>> liveData = mutableLiveData;
                        if (liveData != null) {
                            liveData.postValue(null);
                        }
                    } else {
                        List<CountryData> needList = new ArrayList<>();
                        for (int index = 0; index < countryList.size(); index++) {
                            //单次遍历做一个查询吧
                            List<CountryData> list = countryList.get(index).getList();
                            if (list == null || list.isEmpty()) {
                                continue;
                            }
                            for (int putIndex = 0; putIndex < list.size(); putIndex++) {
                                CountryData data = list.get(putIndex);
                                // Each entry's group name is overwritten with its section title,
                                // which changes the objects CountryInfo returned.
                                data.setGroupName(countryList.get(index).getTitle());
                                //如果是推荐国家
                                if (!TextUtils.isEmpty(countryKey)) {
                                    // Matching ignores case, so key "cn" matches code "CN". A
                                    // separate copy carries the Recommend group name and the
                                    // unselected state without altering the listed entry, and when
                                    // several entries match, the last one wins.
                                    if (data.getISOcountryCode().equalsIgnoreCase(countryKey)) {
                                        recommendCountryData = new CountryData();
                                        recommendCountryData.setCountry(data.getCountry());
                                        recommendCountryData.setISOcountryCode(data.getISOcountryCode());
                                        recommendCountryData.setGroupName(getApplication().getString(R.string.Recommend));
                                        recommendCountryData.setSelect(false);
                                    }
                                }
                                needList.add(data);
                            }
                        }
                        MutableLiveData<List<CountryData>> liveData = mutableLiveData;
                        if (liveData != null) {
                            liveData.postValue(needList);
                        }
                    }
                    // Clearing the field lets the next call start a new job. Interrupting its own
                    // thread here only sets that thread's interrupt flag.
                    interrupt();
                    thread = null;
                }
            };
            thread.start();

        }


    }


    /**
     * 根据简写国家名字获取完整名字
     *
     * @param countryName 国家缩写名字
     */
    private void getCompleteCountryName(String countryName) {
        // Posts the full country name to countryName. Because it shares the thread field, it does
        // nothing while a list load is running, and a list load does nothing while it runs.
        if (thread == null) {
            thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (countryInfo == null) {
                        countryInfo = new CountryInfo();
                    }
                    String country = countryInfo.getCompleteCountryName(countryName, getApplication());
                    CountryModel.this.countryName.postValue(country);
                    thread.interrupt();
                    thread = null;
                }
            };
            thread.start();
        }

    }

    @Override
    protected void onCleared() {
        // Interrupting only sets the flag; a job already running still finishes and posts only if
        // the fields it checks are non-null.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        mutableLiveData = null;
        countryName = null;
        countryInfo = null;
        super.onCleared();
    }

    /**
     * Returns null until a load has found a match, because the field is written on the background
     * thread.
     */
    public CountryData getRecommendCountryData() {
        return recommendCountryData;
    }
}
