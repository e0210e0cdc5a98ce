/*
 * Loads a country list, grouped by title, from the country.json asset, and looks up country
 * entries by ISO code. getCountryInfo reads and parses the whole file on every call.
 * getCompleteCountryName calls it and scans only the group whose title matches the code's first
 * letter. setDefaultSelectCountry marks the first entry with a matching ISO code as selected,
 * directly in the given list.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.watch_app.been.Country;
import com.pelrorel.watch_app.been.CountryData;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class CountryInfo {
    private final String TAG = getClass().getSimpleName();

    /**
     * Returns null when the asset cannot be read; the IOException is logged.
     */
    public List<Country> getCountryInfo(Context context) {
        List<Country> items = null;
        InputStream inputStream;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open("country.json");
            if (null == inputStream) return null;
            InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(reader);
            String line = "";
            String result = "";
            while ((line = bufferedReader.readLine()) != null) {
                // Line breaks are dropped while joining lines, which does not affect JSON parsing.
                result = result + line;
            }
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Country> type, so Gson
            // builds Country objects rather than plain maps.
            items = gson.fromJson(result, new TypeToken<List<Country>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG,e.getMessage());
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }

    public String getCompleteCountryName(String condeN,Context context) {
        if (TextUtils.isEmpty(condeN)) return null;
        List<Country> items = getCountryInfo(context);
        if (items == null || items.isEmpty()) return null;
        for (int i = 0;i<items.size();i++){
            Country country = items.get(i);
            // A code's first character, compared ignoring case, selects its group; for example,
            // code "fr" is matched only inside a group titled "f" or "F".
            if (country.getTitle().equalsIgnoreCase(condeN.substring(0,1))){
                List<CountryData> data = country.getList();
                for (int k = 0;k<data.size();k++){
                    CountryData countryData = data.get(k);
                    if (condeN.equalsIgnoreCase(countryData.getISOcountryCode())){
                        return countryData.getCountry();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Stops at the first match, so only one entry is marked. An empty code or empty list changes
     * nothing.
     */
    private void setDefaultSelectCountry(String isoCNC,List<Country> items) {
        if (TextUtils.isEmpty(isoCNC)) return;
        if (items.isEmpty()) return;
        for (int i = 0;i<items.size();i++) {
            List<CountryData> data = items.get(i).getList();
            for (int k = 0; k < data.size(); k++) {
                CountryData data1 = data.get(k);
                if (data1.getISOcountryCode().equalsIgnoreCase(isoCNC)) {
                    data1.setSelect(true);
                    return;
                }
            }
        }
    }
}
