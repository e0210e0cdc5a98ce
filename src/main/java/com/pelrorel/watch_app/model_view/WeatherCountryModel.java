/*
 * Loads the country list from the city_code.json asset on a background thread, sorts it by the
 * name used for the device language, and publishes it through countryMutable. getMatchCountry then
 * filters a given list by a search text on a second thread and publishes the hits through
 * matchMutable. Each entry point replaces its own worker thread, and onCleared interrupts both. In
 * a zh locale, names are compared and searched through PinyinUtils.converterToSpell of name; in
 * any other locale, through nameEn. Only match results are guarded against stale workers, because
 * postMatch and the interrupt in getMatchCountry share the model's lock.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.WatchApplication;
import com.common.lib.utils.PinyinUtils;
import com.pelrorel.watch_app.been.CountryCode;
import com.pelrorel.watch_app.been.WeatherCountry;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WeatherCountryModel extends ViewModel {
    final String TAG = getClass().toString();
    /**
     * Holds the sorted country list from getCountry, or null when the asset is empty or cannot be
     * read. It is posted from a worker thread.
     */
    public MutableLiveData<List<WeatherCountry>> countryMutable = new MutableLiveData<>();
    Thread allThread;
    Thread portThread;
    /**
     * Holds the search result from getMatchCountry. It is null for a null or empty input list, the
     * input list itself for an empty search text, and otherwise a new list of copies.
     */
    public MutableLiveData<List<WeatherCountry>> matchMutable = new MutableLiveData<>();

    public void getCountry() {
        // A call replaces any earlier load. The interrupt only sets the earlier thread's flag, and
        // this run body never tests it, so an earlier load can still post its list.
        if (allThread != null) {
            allThread.interrupt();
            allThread = null;
        }
        allThread = new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    InputStream mAssets = WatchApplication.getmContext().getAssets().open("city_code.json");
                    if (mAssets != null) {
                        InputStreamReader in = new InputStreamReader(mAssets, "UTF-8");
                        BufferedReader bufr = new BufferedReader(in);
                        String line = null;
                        // readLine strips line breaks, so the lines are joined with no separator
                        // before Gson parses the whole text.
                        String strAll = "";
                        while ((line = bufr.readLine()) != null) {
                            strAll += line;
                        }
                        mAssets.close();
                        if (!TextUtils.isEmpty(strAll)) {
                            Gson gson = new Gson();
                            CountryCode br = gson.fromJson(strAll, new TypeToken<CountryCode>() {
                            }.getType());
                            if (br != null) {
                                if (null != br.getNation() && !br.getNation().isEmpty()) {
                                    Log.e(TAG, "国家数据存在");
                                    List<WeatherCountry> weatherCountries = br.getNation();
                                    // The locale is read once per load, so every comparison in
                                    // this sort uses the same key. A language change takes effect
                                    // on the next getCountry call.
                                    String curLanCHeck = Locale.getDefault().getLanguage();
                                    boolean isChinese = !TextUtils.isEmpty(curLanCHeck) && curLanCHeck.equalsIgnoreCase("zh");
                                    Collections.sort(weatherCountries, new Comparator<WeatherCountry>() {
                                        @Override
                                        public int compare(WeatherCountry o1, WeatherCountry o2) {
                                            // A null entry or an empty name sorts first, and two
                                            // of them compare equal, so the ordering stays
                                            // symmetric.
                                            if (null == o1 || null == o2) {
                                                return null == o1 ? (null == o2 ? 0 : -1) : 1;
                                            }
                                            if (!isChinese) {
                                                if (TextUtils.isEmpty(o2.nameEn) || TextUtils.isEmpty(o1.nameEn)) {
                                                    return TextUtils.isEmpty(o1.nameEn) ? (TextUtils.isEmpty(o2.nameEn) ? 0 : -1) : 1;
                                                }
                                                // English names count as equal when they match
                                                // ignoring case and outer spaces. Otherwise the
                                                // trimmed names are ordered by String.compareTo; for
                                                // example, "Chad" comes before "Chile" because 'a' <
                                                // 'i'.
                                                if (o2.nameEn.trim().equalsIgnoreCase(o1.nameEn.trim())) {
                                                    return 0;
                                                } else {
                                                    return o1.nameEn.trim().compareTo(o2.nameEn.trim());
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(o2.name) || TextUtils.isEmpty(o1.name)) {
                                                    return TextUtils.isEmpty(o1.name) ? (TextUtils.isEmpty(o2.name) ? 0 : -1) : 1;
                                                }
                                                Log.e(TAG, "国家名字:" + o1.name + "," + o2.name);
                                                // In a zh locale the sort key is the
                                                // converterToSpell form of the trimmed name. It is
                                                // recomputed for each comparison rather than cached.
                                                String qamName = PinyinUtils.converterToSpell(o1.name.trim());
                                                String weichatName = PinyinUtils.converterToSpell(o2.name.trim());
                                                if (qamName.equalsIgnoreCase(weichatName)) {
                                                    return 0;
                                                } else {
                                                    return qamName.compareTo(weichatName);
                                                }
                                            }
                                        }
                                    });
                                    if (null != countryMutable) {
                                        countryMutable.postValue(weatherCountries);
                                    }
                                }
                            }
                            // Once a non-empty file has been parsed, the thread returns here, so
                            // nothing is posted when the file has no nation entries. The null
                            // below is posted only for an empty file or an IOException.
                            return;
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "读取国家出现异常:" + e.getMessage());
                }
                if (null != countryMutable) {
                    countryMutable.postValue(null);
                }

            }
        };
        allThread.start();
    }

    public void getMatchCountry(List<WeatherCountry> weatherCountries, String symbol) {
        if (null != portThread) {
            // The interrupt is set under the same lock that postMatch holds while checking it. So
            // once a newer search starts, the older worker has either already posted or will find
            // its flag set and post nothing. For example, typing "ch" and then "chi" leaves only
            // the "chi" result in matchMutable, unless the "ch" result was posted first.
            synchronized (this) {
                portThread.interrupt();
            }
            portThread = null;
        }
        portThread = new Thread() {

            @Override
            public void run() {
                super.run();
                if (null != weatherCountries && !weatherCountries.isEmpty()) {
                    // An empty search text posts the input list unchanged, not a copy.
                    if (TextUtils.isEmpty(symbol)) {
                        if (null != matchMutable) {
                            postMatch(this, weatherCountries);
                        }
                    } else {
                        List<WeatherCountry> mCountries = new ArrayList<>();
                        // This uses the same zh test as getCountry, so the name that is searched
                        // is the one the list was sorted by.
                        String language = Locale.getDefault().getLanguage();
                        boolean isChinese = !TextUtils.isEmpty(language) && language.equalsIgnoreCase("zh");
                        for (int index = 0; index < weatherCountries.size(); index++) {
                            WeatherCountry weatherCountry = weatherCountries.get(index);
                            if (isChinese) {
                                if (TextUtils.isEmpty(weatherCountry.name)) {
                                    continue;
                                }
                                String cnSpell = PinyinUtils.converterToSpell(weatherCountry.name.trim());
                                // A zh-locale entry matches when its trimmed name contains the
                                // text exactly as typed, or when its converterToSpell form
                                // contains the text ignoring case.
                                if (weatherCountry.name.trim().contains(symbol) || cnSpell.toUpperCase().contains(symbol.toUpperCase())) {
                                    // Each match is a new WeatherCountry carrying only nameEn,
                                    // name, isSelect and fileName, so changing isSelect on a
                                    // result leaves the source entry as it was.
                                    WeatherCountry mTmpCountry = new WeatherCountry();
                                    mTmpCountry.nameEn = weatherCountry.nameEn;
                                    mTmpCountry.name = weatherCountry.name;
                                    mTmpCountry.isSelect = weatherCountry.isSelect;
                                    mTmpCountry.fileName = weatherCountry.fileName;
                                    mCountries.add(mTmpCountry);
                                }
                            } else {
                                if (TextUtils.isEmpty(weatherCountry.nameEn)) {
                                    continue;
                                }
                                // For example, nameEn " China " with the text "hin" trims and
                                // upper-cases to "CHINA", which contains "HIN", so the entry
                                // matches. Entries with an empty nameEn are skipped.
                                if (weatherCountry.nameEn.trim().toUpperCase().contains(symbol.toUpperCase()) || weatherCountry.nameEn.trim().contains(symbol)) {
                                    WeatherCountry mTmpCountry = new WeatherCountry();
                                    mTmpCountry.nameEn = weatherCountry.nameEn;
                                    mTmpCountry.name = weatherCountry.name;
                                    mTmpCountry.isSelect = weatherCountry.isSelect;
                                    mTmpCountry.fileName = weatherCountry.fileName;
                                    mCountries.add(mTmpCountry);
                                }
                            }
                        }
                        // Both branches post mCountries, so a search with no match yields an empty
                        // list, which observers can tell apart from the null posted for a missing
                        // input list.
                        if (!mCountries.isEmpty()) {
                            if (null != matchMutable) {
                                postMatch(this, mCountries);
                            }
                        } else {
                            if (null != matchMutable) {
                                postMatch(this, mCountries);
                            }
                        }

                    }
                } else {
                    if (null != matchMutable) {
                        postMatch(this, null);
                    }
                }
            }
        };
        portThread.start();

    }

    /**
     * Synchronized on the model so that the interrupted check and the post cannot interleave with
     * the interrupt in getMatchCountry. The worker argument is the calling thread itself.
     */
    private synchronized void postMatch(Thread worker, List<WeatherCountry> list) {
        if (!worker.isInterrupted()) {
            matchMutable.postValue(list);
        }
    }

    @Override
    protected void onCleared() {
        // Interrupting portThread turns any later postMatch call from that thread into a no-op.
        if (null != portThread) {
            portThread.interrupt();
            portThread = null;
        }
        if (null != allThread) {
            allThread.interrupt();
            allThread = null;
        }
        super.onCleared();
    }
}
