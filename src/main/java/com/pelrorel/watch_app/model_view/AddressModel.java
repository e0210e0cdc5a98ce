/*
 * Builds a flat country list for a picker on a background thread and posts it as one AddressBeen.
 * The grouped data from CountryInfo is flattened in group order, and each entry is tagged with its
 * group's title. Matching against bCCode gives a separate reduced copy in cData, and matching
 * against bSCode sets the select flag on entries in the list. mThread is shared by
 * getAllCountryInfo and onCleared so that work can be interrupted.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelrorel.watch_app.been.AddressBeen;
import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.utils.CountryInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressModel extends AndroidViewModel {
    final String TAG = getClass().getSimpleName();

    Thread mThread;
    public MutableLiveData<AddressBeen> mutableLiveData = new MutableLiveData<>();

    public AddressModel(Application application) {
        super(application);
    }

    /**
     * bCCode picks the entry copied into cData and bSCode marks entries as selected. Either may be
     * empty to skip that match, and both are compared against ISO country codes without regard to
     * case.
     */
    public void getAllCountryInfo(String bCCode, String bSCode) {
        if (mThread != null) {
            // The earlier thread is interrupted but its reference is then overwritten, so only the
            // newest thread is reachable from onCleared.
            mThread.interrupt();
        }
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                AddressBeen b = new AddressBeen();
                CountryInfo c = new CountryInfo();
                List<Country> list = c.getCountryInfo(getApplication());
                if (list != null && !list.isEmpty()) {
                    List<CountryData> countryList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        List<CountryData> list1 = list.get(i).getList();
                        if (list1 != null && !list1.isEmpty()) {
                            for (int j = 0; j < list1.size(); j++) {
                                CountryData data = list1.get(j);
                                // Changes the CountryData objects that CountryInfo returned,
                                // setting each one's group name to its section title.
                                data.setGroupName(list.get(i).getTitle());
                                if (!TextUtils.isEmpty(bCCode)) {
                                    // When a code is given, each entry's ISO code is dereferenced,
                                    // so CountryInfo must not return entries without one. Matching
                                    // is case-insensitive: a bCCode of "us" matches an entry coded
                                    // "US".
                                    if (data.getISOcountryCode().equalsIgnoreCase(bCCode)) {
                                        // cData is a new object with only the country name and ISO
                                        // code, so it carries no group name or select flag. If
                                        // several entries match, the last one scanned wins.
                                        CountryData data1 = new CountryData();
                                        data1.setCountry(data.getCountry());
                                        data1.setISOcountryCode(data.getISOcountryCode());

                                        b.cData = data1;
                                    }
                                }
                                if (!TextUtils.isEmpty(bSCode)) {
                                    if (data.getISOcountryCode().equalsIgnoreCase(bSCode)) {
                                        // Sets the flag on the shared list entry itself, and more
                                        // than one entry can be marked if codes repeat.
                                        data.setSelect(true);
                                    }
                                }
                                countryList.add(data);
                            }
                        }
                    }
                    // Set only when CountryInfo returned data. Otherwise an AddressBeen without
                    // dataList is still posted, so observers always get a value.
                    b.dataList = countryList;
                }
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(b);
                }
            }
        };
        mThread.start();
    }


    @Override
    protected void onCleared() {
        // Interrupts the current loading thread, if any, before the model is cleared.
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
