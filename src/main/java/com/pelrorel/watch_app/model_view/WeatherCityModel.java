/*
 * Loads a city list from an app asset for weather-city selection, sorts it for the device
 * language, marks a saved city, and filters a given list by search text, each on its own
 * background thread. getCity parses the asset with Gson into CityCode and sorts its WeatherCity
 * list. It then finds the saved city's index with getSelectedCity and posts the list in a
 * one-entry map keyed by that index. getMatchCity copies the entries that contain the search text
 * and posts them through postMatch, which drops results from any thread that is no longer
 * portThread. allThread and portThread hold the latest thread of each kind, so a new call or
 * onCleared can interrupt the previous one.
 */
package com.pelrorel.watch_app.model_view;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.WatchApplication;
import com.common.lib.utils.PinyinUtils;
import com.pelrorel.watch_app.been.CityCode;
import com.pelrorel.watch_app.been.WeatherCity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherCityModel extends ViewModel {

    final String TAG = getClass().toString();
    /**
     * A map with a single key, the index of the selected city in the sorted list, mapped to that
     * list; a null value signals a missing name or a read failure.
     */
    public MutableLiveData<Map<Integer, List<WeatherCity>>> cityMutable = new MutableLiveData<>();
    /**
     * Filtered copies from getMatchCity. An empty list means nothing matched; null means the
     * source list was null or empty.
     */
    public MutableLiveData<List<WeatherCity>> matchMutable = new MutableLiveData<>();
    /**
     * Latest filter thread; postMatch compares against it so that only the newest search posts.
     */
    Thread portThread;
    Thread allThread;

    /**
     * cityName is an asset file name, and cName is matched against each city's English name,
     * Chinese name or id. A null or empty cityName, an empty file or any exception ends in a
     * posted null. A file that parses but yields no city info returns without posting anything.
     */
    public void getCity(final String cityName, final String cName) {

        if (allThread != null) {
            allThread.interrupt();
            allThread = null;
        }
        allThread = new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    if (!TextUtils.isEmpty(cityName) && !"".equalsIgnoreCase(cityName)) {
                        InputStream is = WatchApplication.getmContext().getAssets().open(cityName);

                        if (is != null) {
                            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            String line;
                            String result = "";
                            // Lines are joined with no separator between them before parsing.
                            while ((line = br.readLine()) != null) {
                                result += line;
                            }

                            is.close();
                            if (!TextUtils.isEmpty(result)) {
                                CityCode cityCode = new Gson().fromJson(result, new TypeToken<CityCode>() {
                                }.getType());
                                if (cityCode != null && cityCode.getInfo() != null && !cityCode.getInfo().isEmpty()) {
                                    List<WeatherCity> infoList = cityCode.getInfo();
                                    // Only the language code is checked, so any "zh" locale sorts
                                    // by pinyin.
                                    String lan = Locale.getDefault().getLanguage();

                                    boolean isChinese = false;
                                    if (!TextUtils.isEmpty(lan)) {
                                        if (lan.equalsIgnoreCase("zh")) {
                                            isChinese = true;
                                        }
                                    }

                                    final boolean finalIsChinese = isChinese;
                                    // Chinese locales sort by the pinyin of cityZh, others by
                                    // cityEn. Entries missing a name sort after named ones.
                                    Collections.sort(infoList, new Comparator<WeatherCity>() {
                                        @Override
                                        public int compare(WeatherCity o1, WeatherCity o2) {

                                            if (!finalIsChinese) {//英文

                                                if (!TextUtils.isEmpty(o1.cityEn) && !TextUtils.isEmpty(o2.cityEn)) {

                                                    // Names equal ignoring case return 0, while others
                                                    // use case-sensitive compareTo. For example,
                                                    // "Zurich" sorts before "amsterdam" because 'Z' (90)
                                                    // is below 'a' (97).
                                                    if (o1.cityEn.trim().equalsIgnoreCase(o2.cityEn.trim())) {
                                                        return 0;
                                                    } else {
                                                        return o1.cityEn.trim().compareTo(o2.cityEn.trim());
                                                    }

                                                } else {
                                                    // Boolean.compare puts false before true. If o1 has
                                                    // an English name and o2 does not, compare(false,
                                                    // true) is -1 and o1 sorts first; two unnamed
                                                    // entries tie.
                                                    return Boolean.compare(TextUtils.isEmpty(o1.cityEn), TextUtils.isEmpty(o2.cityEn));
                                                }

                                            } else {
                                                if (!TextUtils.isEmpty(o1.cityZh) && !TextUtils.isEmpty(o2.cityZh)) {

                                                    // Pinyin is recomputed for both entries on every
                                                    // comparison, and each unequal comparison is logged.
                                                    String city1 = PinyinUtils.converterToSpell(o1.cityZh.trim());
                                                    String city2 = PinyinUtils.converterToSpell(o2.cityZh.trim());
                                                    if (city1.equalsIgnoreCase(city2)) {
                                                        return 0;
                                                    } else {
                                                        Log.e(TAG, "开始进行比较排序,对象1:" + city1 + ",对象2:" + city2);
                                                        return city1.compareTo(city2);
                                                    }
                                                } else {
                                                    return Boolean.compare(TextUtils.isEmpty(o1.cityZh), TextUtils.isEmpty(o2.cityZh));
                                                }

                                            }

                                        }
                                    });

                                    // Stays 0 when cName is empty or nothing matches, so index 0
                                    // alone does not show a match; only the isSelect flag does.
                                    int selectPosition = 0;
                                    if (!TextUtils.isEmpty(cName) && !"".equalsIgnoreCase(cName)) {
                                        selectPosition = getSelectedCity(infoList, cName);
                                    }
                                    if (cityMutable != null) {
                                        Map<Integer, List<WeatherCity>> cityMap = new HashMap<>();
                                        cityMap.put(selectPosition, infoList);
                                        cityMutable.postValue(cityMap);
                                    }
                                }

                                // Reached whenever the file had content, whether or not a list was
                                // posted.
                                return;
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e(TAG, "读取城市出现异常:" + e.getMessage());
                }


                // Fallback for an empty name, an empty asset, or any exception.
                if (cityMutable != null) {
                    cityMutable.postValue(null);
                }

            }
        };

        allThread.start();
    }

    /**
     * Checks each city's English name, then its Chinese name, then its id against cName, trimmed
     * and ignoring case. The first hit gets isSelect = true and its index is returned. cName is
     * trimmed without a check, so it must be non-null.
     */
    private int getSelectedCity(List<WeatherCity> list, String cName) {
        Log.e(TAG, "保存的城市Id:" + cName);
        for (int i = 0; i < list.size(); i++) {
            WeatherCity city = list.get(i);

            String cityEn = city.cityEn;
            String cityZh = city.cityZh;
            String id = city.id;
            if (!TextUtils.isEmpty(cityEn) && !"".equalsIgnoreCase(cityEn) && cityEn.trim().equalsIgnoreCase(cName.trim())) {
                city.isSelect = true;
                return i;
            }

            if (!TextUtils.isEmpty(cityZh) && !"".equalsIgnoreCase(cityZh) && cityZh.trim().equalsIgnoreCase(cName.trim())) {
                city.isSelect = true;
                return i;
            }

            if (!TextUtils.isEmpty(id) && !"".equalsIgnoreCase(id) && id.trim().equalsIgnoreCase(cName.trim())) {
                city.isSelect = true;
                return i;
            }

        }
        return 0;
    }

    //查找带符合的城市
    public synchronized void getMatchCity(final List<WeatherCity> originalList, final String matchString) {

        // getMatchCity and postMatch lock the same instance, so reassigning portThread cannot
        // interleave with postMatch's identity check.
        if (portThread != null) {
            portThread.interrupt();
            portThread = null;
        }

        portThread = new Thread() {
            @Override
            public void run() {
                super.run();

                if (originalList != null && !originalList.isEmpty()) {
                    // Empty search text posts the original list object itself, not a copy.
                    if (TextUtils.isEmpty(matchString)) {
                        if (matchMutable != null) {
                            postMatch(originalList);
                        }
                        return;
                    }

                    //有值,进行筛选
                    List<WeatherCity> recordList = new ArrayList<>();
                    String language = Locale.getDefault().getLanguage();
                    boolean isChina = false;
                    if (!TextUtils.isEmpty(language)) {
                        if (language.equalsIgnoreCase("zh")) {
                            isChina = true;
                        }
                    }
                    for (int i = 0; i < originalList.size(); i++) {

                        WeatherCity data = originalList.get(i);

                        // An entry matches if its trimmed Chinese name contains the text exactly,
                        // or its pinyin contains it ignoring case. Entries without a Chinese name
                        // are skipped.
                        if (isChina) {//中文环境,同时判断中文与拼音
                            if (TextUtils.isEmpty(data.cityZh)) {
                                continue;
                            }

                            String spellCity = PinyinUtils.converterToSpell(data.cityZh.trim());//拼音

                            if (!data.cityZh.trim().contains(matchString) && !spellCity.toUpperCase().contains(matchString.toUpperCase())) {//没有找到匹配城市
                                continue;
                            }
                        } else {//英文环境

                            // The trimmed English name must contain the text, compared upper-cased
                            // on both sides. For example, "lon" matches "London" because "LONDON"
                            // contains "LON". Entries without an English name are skipped.
                            if (!TextUtils.isEmpty(data.cityEn) && (data.cityEn.trim().toUpperCase().contains(matchString.toUpperCase()) || data.cityEn.trim().contains(matchString))) {//有值,再比较,全部大小写包含

                            } else {
                                continue;
                            }


                        }

                        // Each match is a new WeatherCity with copied fields, so the posted list
                        // does not share entries with originalList.
                        WeatherCity record = new WeatherCity();
                        record.cityEn = data.cityEn;//可能为null
                        record.cityZh = data.cityZh;//可能为null
                        record.isSelect = data.isSelect;
                        record.lat = data.lat;
                        record.lon = data.lon;
                        record.id = data.id;
                        recordList.add(record);
                    }


                    // Both branches post recordList; an empty list tells observers that nothing
                    // matched.
                    if (!recordList.isEmpty()) {
                        if (matchMutable != null) {
                            postMatch(recordList);

                        }
                        return;
                    } else {//倒数第二种!没有匹配到的

                        if (matchMutable != null) {
                            postMatch(recordList);

                        }
                        return;
                    }
                }// 数据出现异常

                // Reached only when originalList is null or empty.
                if (matchMutable != null) {
                    postMatch(null);
                }

            }
        };
        portThread.start();


    }


    /**
     * Posts only when called from the current portThread, so a replaced thread's result is
     * dropped.
     */
    private synchronized void postMatch(List<WeatherCity> list) {
        if (Thread.currentThread() == portThread) {
            matchMutable.postValue(list);
        }
    }


    /**
     * Interrupting does not stop a running sort or filter; a running sort can still post after
     * the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        if (portThread != null) {
            portThread.interrupt();
        }
        // With portThread null, postMatch drops any later result from a filter thread.
        portThread = null;

        if (allThread != null) {
            allThread.interrupt();
        }
        allThread = null;
        super.onCleared();
    }
}
