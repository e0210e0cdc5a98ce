/*
 * Turns weather data, either freshly requested from a weather service or read from a saved JSON
 * cache, into objects for a watch. The result is either an EABleWeather holding per-day EABleDay
 * entries, or, when the E03 path is chosen, a SevenDayWeatherInfo with fixed first-to-seventh-day
 * fields. setNewWeatherAndAir is the main entry: it first tries the cache through
 * getUiWeatherInfo, and otherwise issues a tagged EasyHttp request, saves the stamped result
 * through UIDataProvider, packages it and reports through the one SyncWeatherListener. Call
 * setUnit and setCityName before packaging, because every converter reads the shared unit and
 * cityName fields at that moment. getCacheWeather and packageHuaFengWatchData form a second path
 * that starts from a CaCheWeather cache, and destroySyncWeather clears the listener and cancels
 * the tagged request.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.NetUtils;
import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayMoon;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayRays;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayType;
import com.pelrorel.watch_app.been.CaCheWeather;
import com.pelrorel.watch_app.been.CacheDailyWeather;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.WeatherInfo;
import com.net.request_api.GetWeatherRequest;
import com.yc.pedometer.info.SevenDayWeatherInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述    :同步界面天气
 */
public class SyncWeather {
    /**
     * Log tag taken from the runtime simple class name, so a subclass would log under its own
     * name.
     */
    private final String TAG = getClass().getSimpleName();
    Thread mThread;
    /**
     * Single receiver of every outcome. Each call site checks it for null, so once
     * destroySyncWeather clears it, late results are dropped without error.
     */
    private SyncWeatherListener syncWeatherListener;
    /**
     * Read at packaging time. Only 2 triggers the ×1.8 + 32 conversion, and only 1 selects
     * DayFormat.centigrade. The field holds 0 until setUnit is called.
     */
    private int unit;//1：摄氏度 2：华氏度
    /**
     * Copied into EABleWeather's place and SevenDayWeatherInfo's city name. It stays null until
     * setCityName is called and otherwise keeps the last value set.
     */
    private String cityName;
    /**
     * Icon codes the E03 bean accepts. packageE03Data replaces an empty code, or any code not in
     * this list, with "999". Matching is exact string equality through
     * Arrays.asList(...).contains, so "100" matches but " 100" or "0100" does not.
     */
    private String[] E03WEATHERTYPE = new String[]{
            "100", "101", "102", "103", "104", "300", "301", "302", "303", "304",
            "305", "306", "307", "308", "309", "310", "311", "312", "313", "400",
            "401", "402", "403", "404", "405", "406", "407", "500", "501", "502",
            "503", "504", "507", "508", "900", "901", "999",
    };

    /**
     * The listener may be null. Every callback is guarded, so the object still fetches and
     * packages data but reports nothing.
     */
    public SyncWeather(SyncWeatherListener listener) {
        syncWeatherListener = listener;
    }

    /**
     * Affects only later packaging calls. Objects already packaged keep values computed under the
     * previous unit.
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Used as given by packageWatchData and packageE03Data. Nothing here checks it for null or
     * empty.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Cache reader with a two-hour window. It parses the cached JSON into WeatherInfo and returns
     * it when requestTime lies within 7,200,000 ms (2 × 60 × 60 × 1000) of now. When isGetAir is
     * set, the data must also hold an air-quality block. An empty string, a parse error, a stale
     * entry or a missing air block all yield null.
     */
    public WeatherInfo getWeatherInfo(String cityCode, boolean isGetAir, String cache) {
        if (!TextUtils.isEmpty(cache)) {
            try {
                // The anonymous TypeToken subclass carries the full type to Gson. Malformed JSON
                // throws and ends in the ignored catch, so a corrupt cache behaves like an absent
                // one.
                WeatherInfo weatherInfo = new Gson().fromJson(cache, new TypeToken<WeatherInfo>() {
                }.getType());
                if (weatherInfo != null) {
                    Log.e(TAG, "保存的天气信息:" + cache);
                    // Math.abs also accepts a requestTime slightly in the future. Example: saved
                    // 90 minutes ago gives 5,400,000 < 7,200,000, so the entry is fresh. Saved
                    // exactly two hours ago is not strictly less, so it is rejected.
                    if (Math.abs(weatherInfo.getRequestTime() - Calendar.getInstance().getTimeInMillis()) < 2 * 60 * 60 * 1000) {
                        if (!isGetAir) {
                            return weatherInfo;
                        } else {
                            // With air requested, an entry is returned only if both its data block
                            // and the air block inside it exist. Otherwise control falls through
                            // to null.
                            WeatherInfo.Weather Weather = weatherInfo.getData();
                            if (null != Weather) {
                                WeatherInfo.AirQuality airQuality = Weather.getGetAir();
                                if (airQuality != null) {
                                    return weatherInfo;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            Log.e(TAG, "保存的天气信息不存在");
        }
        return null;
    }

    /**
     * Reader for the CaCheWeather cache. It returns the parsed object unless its cacheTime differs
     * from now by more than 7,200,000 ms. An empty string, unparsable JSON or a null parse result
     * return null.
     */
    public CaCheWeather getCacheWeather(String deviceName, String cache) {
        if (!TextUtils.isEmpty(cache)) {
            try {
                CaCheWeather weather = new Gson().fromJson(cache, new TypeToken<CaCheWeather>() {
                }.getType());
                if (weather != null) {
                    // The test is strictly greater, so exactly two hours still passes. Cached 119
                    // minutes ago gives 7,140,000, so the object is returned. Cached 121 minutes
                    // ago gives 7,260,000, so the result is null.
                    if (Math.abs(weather.getCacheTime() - Calendar.getInstance().getTimeInMillis()) > 2 * 60 * 60 * 1000) {
                        return null;
                    } else {
                        return weather;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Reports to the listener with these codes: 0 with data on success; 2 when the packager
     * returns null; 3 when NetUtils reports no active network; 1 when the server status is
     * non-zero, parsing throws or the request fails. ifE03 chooses packageE03Data over
     * packageWatchData in both the cache branch and the network branch. A cache hit reports before
     * this method returns; the network branch reports later from the EasyHttp callback.
     */
    public void setNewWeatherAndAir(Context mContext, String cityCode, boolean isGetAir, String cache, boolean ifE03) {
        // Uses the two-minute, city-matched check from getUiWeatherInfo, not the two-hour check in
        // getWeatherInfo. A cache for another cityCode, or one older than two minutes, therefore
        // leads to a network request.
        WeatherInfo weatherInfo = getUiWeatherInfo(cityCode, isGetAir, cache);
        // Cache hit: the cached data is packaged and reported without touching the network.
        if (null != weatherInfo) {
            Log.e(TAG, "天气已经存在");
            if (ifE03) {
                SevenDayWeatherInfo e03WeatherBean = packageE03Data(weatherInfo);
                // packageE03Data returns null only when the WeatherInfo or its data block is null.
                // Code 2 here therefore means the cached JSON had no data block.
                if (null == e03WeatherBean) {
                    if (null != syncWeatherListener) {
                        syncWeatherListener.syncListener(false, 2, null);
                    }
                } else {
                    if (null != syncWeatherListener) {
                        syncWeatherListener.syncListener(true, 0, e03WeatherBean);
                    }
                }
            } else {
                // packageWatchData also returns null only for missing data. It logs and skips most
                // parsing errors internally, so a partly filled EABleWeather still counts as
                // success.
                EABleWeather eaBleWeather = packageWatchData(weatherInfo);
                if (null == eaBleWeather) {
                    if (null != syncWeatherListener) {
                        syncWeatherListener.syncListener(false, 2, null);
                    }
                } else {
                    if (null != syncWeatherListener) {
                        syncWeatherListener.syncListener(true, 0, eaBleWeather);
                    }
                }
            }
            // Returning here keeps a cache hit from also issuing a request and reporting a second
            // time.
            return;
        }
        Log.e(TAG, "开始从服务器获取天气");
        // Checked before the request is built, so an offline device gets code 3 at once instead of
        // a failure from the HTTP layer.
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            if (null != syncWeatherListener) {
                syncWeatherListener.syncListener(false, 3, null);
            }
            return;
        }
        // The request object carries isGetAir and cityCode. How they become query parameters is
        // decided inside GetWeatherRequest.
        GetWeatherRequest getWeatherRequest = new GetWeatherRequest();
        getWeatherRequest.setIfGetAir(isGetAir);
        getWeatherRequest.setCityCode(cityCode);
        // Bound to ApplicationLifecycle rather than to a screen. The "SyncWeather" tag is the
        // handle destroySyncWeather cancels by.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .tag("SyncWeather")
                .api(getWeatherRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // An empty body, or JSON that parses to null, is reported to the listener
                        // with code 1.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                Log.e(TAG, "获取到的天气信息:" + result);
                                // Also kept through EABleFileUtils.saveLog, so the raw response
                                // survives beyond logcat.
                                EABleFileUtils.getEaBleFileUtils().saveLog("获取到的天气信息:" + result);
                                WeatherInfo weatherInfo = new Gson().fromJson(result, new TypeToken<WeatherInfo>() {
                                }.getType());
                                if (weatherInfo != null) {
                                    // HttpStatusParse yields 0 for a successful service status.
                                    // Any other value is passed to mContext.getString as a string
                                    // resource id for the failure log.
                                    int result1 = new HttpStatusParse().parseHttpStatus(weatherInfo.getStatus());
                                    if (result1 == 0) {
                                        //status == 0 , 对weatherInfo 对象设置requestTime
                                        weatherInfo.setCityCode(cityCode);
                                        weatherInfo.setRequestTime(Calendar.getInstance().getTimeInMillis());
                                        // Saved before packaging, so the stored cache is refreshed
                                        // even when packaging then reports code 2.
                                        UIDataProvider.setWeather(new Gson().toJson(weatherInfo));
                                        if (ifE03) {
                                            SevenDayWeatherInfo e03WeatherBean = packageE03Data(weatherInfo);
                                            if (null == e03WeatherBean) {
                                                if (null != syncWeatherListener) {
                                                    syncWeatherListener.syncListener(false, 2, null);
                                                }
                                            } else {
                                                if (null != syncWeatherListener) {
                                                    syncWeatherListener.syncListener(true, 0, e03WeatherBean);
                                                }
                                            }
                                        } else {
                                            EABleWeather eaBleWeather = packageWatchData(weatherInfo);
                                            if (null == eaBleWeather) {
                                                if (null != syncWeatherListener) {
                                                    syncWeatherListener.syncListener(false, 2, null);
                                                }
                                            } else {
                                                if (null != syncWeatherListener) {
                                                    syncWeatherListener.syncListener(true, 0, eaBleWeather);
                                                }
                                            }
                                        }
                                    } else {
                                        // getString needs result1 to be a valid resource id. If it
                                        // is not, Resources.NotFoundException is caught below and
                                        // the listener still receives code 1.
                                        EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("服务器返回天气数据失败:" + mContext.getString(result1));
                                        if (null != syncWeatherListener) {
                                            syncWeatherListener.syncListener(false, 1, null);
                                        }
                                    }
                                } else if (null != syncWeatherListener) {
                                    syncWeatherListener.syncListener(false, 1, null);
                                }
                            } catch (Exception e) {
                                // Any exception from the block above ends here and reports code 1.
                                // This includes JSON syntax errors and anything the listener
                                // throws during its success call.
                                Log.e(TAG, "解析天气信息时出现错误:" + e.getMessage());
                                if (null != syncWeatherListener) {
                                    syncWeatherListener.syncListener(false, 1, null);
                                }
                            }
                        } else if (null != syncWeatherListener) {
                            syncWeatherListener.syncListener(false, 1, null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport-level failures are written through saveWeatherProcess and
                        // reported with the same code 1 as a bad server status.
                        EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("服务器返回天气数据失败:" + e.getMessage());
                        if (null != syncWeatherListener) {
                            syncWeatherListener.syncListener(false, 1, null);
                        }
                    }
                });
    }

    /**
     * Stricter cache check than getWeatherInfo. The entry must be less than 120,000 ms (2 × 60 ×
     * 1000) from now, and its cityCode must equal the requested one ignoring case. Example: saved
     * 90 seconds ago for "ABC" and queried with "abc" returns the entry; saved three minutes ago
     * returns null. A null cityCode throws inside the try, which is swallowed, so the result is
     * null.
     */
    public WeatherInfo getUiWeatherInfo(String cityCode, boolean isGetAir, String cache) {
        if (!TextUtils.isEmpty(cache)) {
            try {
                WeatherInfo weatherInfo = new Gson().fromJson(cache, new TypeToken<WeatherInfo>() {
                }.getType());
                if (weatherInfo != null) {
                    // The full cached JSON is logged on every check, whether or not it turns out
                    // fresh.
                    Log.e(TAG, "保存的天气信息:" + cache);
                    if (Math.abs(weatherInfo.getRequestTime() - Calendar.getInstance().getTimeInMillis()) < 2 * 60 * 1000 && cityCode.equalsIgnoreCase(weatherInfo.getCityCode())) {
                        if (!isGetAir) {
                            return weatherInfo;
                        } else {
                            // Same air rule as getWeatherInfo: with isGetAir set, both the data
                            // block and its air block must be present or the result is null.
                            WeatherInfo.Weather Weather = weatherInfo.getData();
                            if (null != Weather) {
                                WeatherInfo.AirQuality airQuality = Weather.getGetAir();
                                if (airQuality != null) {
                                    return weatherInfo;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            Log.e(TAG, "保存的天气信息不存在");
        }
        return null;
    }

    /**
     * Converts WeatherInfo into EABleWeather in three passes. First, the daily forecast becomes
     * EABleDay entries. Second, current conditions set current_temperature and override the first
     * day's day type. Third, the current air reading is attached to the day whose fxDate is today.
     * Each pass has its own catch, so a bad field drops only that day or that pass. The method
     * returns null only when result or its data block is null.
     */
    public EABleWeather packageWatchData(WeatherInfo result) {
        if (null != result) {
            WeatherInfo.Weather sevenWeatherHeWeather = result.getData();
            if (null != sevenWeatherHeWeather) {
                EABleWeather eaBleWeather = new EABleWeather();
                WeatherInfo.SevenWeather sevenWeatherInfo = sevenWeatherHeWeather.getGet7d();
                WeatherInfo.CurrentWeather currentWeather = sevenWeatherHeWeather.getGetNow();
                WeatherInfo.AirQuality airQuality = sevenWeatherHeWeather.getGetAir();
                if (sevenWeatherInfo != null) {
                    List<WeatherInfo.DailyWeather> dailyWeatherList = sevenWeatherInfo.getDaily();
                    // SimpleDateFormat keeps mutable parse state, so a fresh instance per call
                    // means no instance is shared between calls. It uses the default locale and
                    // time zone, so sunrise and sunset become epoch milliseconds as seen in the
                    // device's zone.
                    SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (dailyWeatherList != null && !dailyWeatherList.isEmpty()) {
                        List<EABleDay> eaBleDays = new ArrayList<>();
                        // A day whose parsing throws is logged and not added, so eaBleDays can be
                        // shorter than dailyWeatherList. Null entries are skipped without a log.
                        for (int i = 0; i < dailyWeatherList.size(); i++) {
                            WeatherInfo.DailyWeather dailyWeather = dailyWeatherList.get(i);
                            if (dailyWeather != null) {
                                try {
                                    EABleDay eaBleDay = new EABleDay();
                                    if (!TextUtils.isEmpty(dailyWeather.getCloud())) {
                                        // Parsed as a float and then truncated, so "10.7" becomes
                                        // 10. Non-numeric text throws and drops the whole day.
                                        eaBleDay.setCloudiness((int) Float.parseFloat(dailyWeather.getCloud()));
                                    }
                                    // Fahrenheit rounds the scaled value before adding 32: 21.5 ×
                                    // 1.8 = 38.7, rounded to 39, plus 32 gives 71. In Celsius the
                                    // value is only rounded, so 21.5 becomes 22.
                                    if (unit == 2) {
                                        if (!TextUtils.isEmpty(dailyWeather.getTempMin())) {
                                            eaBleDay.setMin_temperature(Math.round(Float.valueOf(dailyWeather.getTempMin()) * 1.8f) + 32);
                                        }
                                        if (!TextUtils.isEmpty(dailyWeather.getTempMax())) {
                                            eaBleDay.setMax_temperature(Math.round(Float.valueOf(dailyWeather.getTempMax()) * 1.8f) + 32);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(dailyWeather.getTempMin())) {
                                            eaBleDay.setMin_temperature(Math.round(Float.valueOf(dailyWeather.getTempMin())));
                                        }
                                        if (!TextUtils.isEmpty(dailyWeather.getTempMax())) {
                                            eaBleDay.setMax_temperature(Math.round(Float.valueOf(dailyWeather.getTempMax())));
                                        }
                                    }
                                    // A nested try, so a bad sunrise or sunset string leaves the
                                    // timestamps unset without losing the day. Both share the try,
                                    // so a failed sunrise also skips sunset. Appending ":00"
                                    // supplies the seconds the pattern requires, turning "06:30"
                                    // into "06:30:00". The stored value is Date.getTime() in
                                    // milliseconds.
                                    try {
                                        if (!TextUtils.isEmpty(dailyWeather.getFxDate()) && !TextUtils.isEmpty(dailyWeather.getSunrise())) {
                                            eaBleDay.setSunrise_timestamp(SDF.parse(dailyWeather.getFxDate() + " " + dailyWeather.getSunrise() + ":00").getTime());
                                        }
                                        if (!TextUtils.isEmpty(dailyWeather.getFxDate()) && !TextUtils.isEmpty(dailyWeather.getSunset())) {
                                            eaBleDay.setSunset_timestamp(SDF.parse(dailyWeather.getFxDate() + " " + dailyWeather.getSunset() + ":00").getTime());
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // A wind scale arrives as a single number or a "low-high"
                                    // range; each becomes a min and a max, with 0 when the field
                                    // is empty. Day and night are then merged: day "3-4" with
                                    // night "1-2" gives min 1 and max 4. An empty side contributes
                                    // 0, so day "3-4" with an empty night gives min 0 and max 4.
                                    String windScaleDay = dailyWeather.getWindScaleDay();
                                    String windScaleNight = dailyWeather.getWindScaleNight();
                                    int windMaxDay = 0;
                                    int windMinDay = 0;
                                    int windMaxNight = 0;
                                    int windMinNight = 0;
                                    if (!TextUtils.isEmpty(windScaleDay)) {
                                        if (windScaleDay.contains("-")) {
                                            // Math.max and Math.min make the order inside the
                                            // range irrelevant, so "4-3" equals "3-4". "3-" splits
                                            // into a single element, and reading the second
                                            // element throws, which drops the day.
                                            String[] splite = windScaleDay.split("-");
                                            windMaxDay = (int) Math.max(Float.parseFloat(splite[0]), Float.parseFloat(splite[1]));
                                            windMinDay = (int) Math.min(Float.parseFloat(splite[0]), Float.parseFloat(splite[1]));
                                        } else {
                                            // Without a dash, one value serves as both min and
                                            // max: "5" gives 5 and 5, and "5.9" truncates to 5.
                                            windMaxDay = (int) Float.parseFloat(windScaleDay);
                                            windMinDay = (int) Float.parseFloat(windScaleDay);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(windScaleNight)) {
                                        if (windScaleNight.contains("-")) {
                                            String[] splite = windScaleNight.split("-");
                                            windMaxNight = (int) Math.max(Float.parseFloat(splite[0]), Float.parseFloat(splite[1]));
                                            windMinNight = (int) Math.min(Float.parseFloat(splite[0]), Float.parseFloat(splite[1]));
                                        } else {
                                            windMaxNight = (int) Float.parseFloat(windScaleNight);
                                            windMinNight = (int) Float.parseFloat(windScaleNight);
                                        }
                                    }
                                    // Min of the two mins and max of the two maxes, so the day's
                                    // range covers both the day and night readings.
                                    eaBleDay.setMin_wind_power(Math.min(windMinDay, windMinNight));
                                    eaBleDay.setMax_wind_power(Math.max(windMaxDay, windMaxNight));
                                    //白天天气
                                    Log.e(TAG, "添加白天天气");
                                    // Icon codes are mapped through an explicit case table. A code
                                    // not listed leaves the day type as EABleDay set it, and a
                                    // non-numeric icon throws and drops the whole day.
                                    if (!TextUtils.isEmpty(dailyWeather.getIconDay())) {
                                        int weatherCode = Integer.parseInt(dailyWeather.getIconDay());
                                        switch (weatherCode) {
                                            case 100:
                                            case 150:
                                            case 102:
                                            case 152: {
                                                eaBleDay.setE_day_type(DayType.clear);
                                                break;
                                            }
                                            case 101:
                                            case 103:
                                            case 151:
                                            case 153:
                                            case 502:
                                            case 503:
                                            case 504:
                                            case 505:
                                            case 506:
                                            case 507:
                                            case 508:
                                            case 509:
                                            case 510:
                                            case 511:
                                            case 512:
                                            case 513:
                                            case 514:
                                            case 515: {
                                                eaBleDay.setE_day_type(DayType.cloudy);
                                                break;
                                            }
                                            case 104:
                                            case 154:
                                            case 500:
                                            case 501:
                                            case 999: {
                                                eaBleDay.setE_day_type(DayType.gloomy);
                                                break;
                                            }
                                            case 300:
                                            case 305:
                                            case 309:
                                            case 350: {
                                                eaBleDay.setE_day_type(DayType.drizzle);
                                                break;
                                            }
                                            case 301:
                                            case 306:
                                            case 314:
                                            case 399:
                                            case 351: {
                                                eaBleDay.setE_day_type(DayType.moderate_rain);
                                                break;
                                            }
                                            case 302:
                                            case 303:
                                            case 304: {
                                                eaBleDay.setE_day_type(DayType.thunderstorm);
                                                break;
                                            }
                                            case 307:
                                            case 308:
                                            case 310:
                                            case 311:
                                            case 312:
                                            case 315:
                                            case 316:
                                            case 317:
                                            case 318: {
                                                eaBleDay.setE_day_type(DayType.heavy_rain);
                                                break;
                                            }
                                            case 313:
                                            case 404:
                                            case 405:
                                            case 406:
                                            case 456: {
                                                eaBleDay.setE_day_type(DayType.sleet);
                                                break;
                                            }
                                            case 400:
                                            case 407:
                                            case 457: {
                                                eaBleDay.setE_day_type(DayType.light_snow);
                                                break;
                                            }
                                            case 401:
                                            case 408:
                                            case 499: {
                                                eaBleDay.setE_day_type(DayType.moderate_snow);
                                                break;
                                            }
                                            case 402:
                                            case 403:
                                            case 409:
                                            case 410: {
                                                eaBleDay.setE_day_type(DayType.heavy_snow);
                                                break;
                                            }
                                        }
                                    }
                                    //夜晚天气
                                    Log.e(TAG, "添加夜晚天气");
                                    // Same case table as the day icon, applied to the night icon.
                                    // The table also appears for current conditions, so all three
                                    // copies must change together.
                                    if (!TextUtils.isEmpty(dailyWeather.getIconNight())) {
                                        int weatherCode = Integer.parseInt(dailyWeather.getIconNight());
                                        switch (weatherCode) {
                                            case 100:
                                            case 150:
                                            case 102:
                                            case 152: {
                                                eaBleDay.setE_night_type(DayType.clear);
                                                break;
                                            }
                                            case 101:
                                            case 103:
                                            case 151:
                                            case 153:
                                            case 502:
                                            case 503:
                                            case 504:
                                            case 505:
                                            case 506:
                                            case 507:
                                            case 508:
                                            case 509:
                                            case 510:
                                            case 511:
                                            case 512:
                                            case 513:
                                            case 514:
                                            case 515: {
                                                eaBleDay.setE_night_type(DayType.cloudy);
                                                break;
                                            }
                                            case 104:
                                            case 154:
                                            case 500:
                                            case 501:
                                            case 999: {
                                                eaBleDay.setE_night_type(DayType.gloomy);
                                                break;
                                            }
                                            case 300:
                                            case 305:
                                            case 309:
                                            case 350: {
                                                eaBleDay.setE_night_type(DayType.drizzle);
                                                break;
                                            }
                                            case 301:
                                            case 306:
                                            case 314:
                                            case 399:
                                            case 351: {
                                                eaBleDay.setE_night_type(DayType.moderate_rain);
                                                break;
                                            }
                                            case 302:
                                            case 303:
                                            case 304: {
                                                eaBleDay.setE_night_type(DayType.thunderstorm);
                                                break;
                                            }
                                            case 307:
                                            case 308:
                                            case 310:
                                            case 311:
                                            case 312:
                                            case 315:
                                            case 316:
                                            case 317:
                                            case 318: {
                                                eaBleDay.setE_night_type(DayType.heavy_rain);
                                                break;
                                            }
                                            case 313:
                                            case 404:
                                            case 405:
                                            case 406:
                                            case 456: {
                                                eaBleDay.setE_night_type(DayType.sleet);
                                                break;
                                            }
                                            case 400:
                                            case 407:
                                            case 457: {
                                                eaBleDay.setE_night_type(DayType.light_snow);
                                                break;
                                            }
                                            case 401:
                                            case 408:
                                            case 499: {
                                                eaBleDay.setE_night_type(DayType.moderate_snow);
                                                break;
                                            }
                                            case 402:
                                            case 403:
                                            case 409:
                                            case 410: {
                                                eaBleDay.setE_night_type(DayType.heavy_snow);
                                                break;
                                            }
                                        }
                                    }
                                    //紫外线
                                    Log.e(TAG, "添加紫外线");
                                    // The UV index is truncated and then bucketed: below 2 weak,
                                    // 2–4 medium, 5–6 strong, 7–9 very strong, 10 and above super
                                    // strong. "6.8" becomes 6 and then strong; "1.9" becomes 1 and
                                    // then weak.
                                    if (!TextUtils.isEmpty(dailyWeather.getUvIndex())) {
                                        int rays = (int) Float.parseFloat(dailyWeather.getUvIndex());
                                        if (rays < 2) {
                                            eaBleDay.setE_rays(DayRays.weak);
                                        } else if (rays < 5) {
                                            eaBleDay.setE_rays(DayRays.medium);
                                        } else if (rays < 7) {
                                            eaBleDay.setE_rays(DayRays.strong);
                                        } else if (rays < 10) {
                                            eaBleDay.setE_rays(DayRays.very_strong);
                                        } else {
                                            eaBleDay.setE_rays(DayRays.super_strong);
                                        }
                                    }
                                    //月相
                                    String moonPhase = dailyWeather.getMoonPhaseIcon();
                                    // Eight exact codes are compared ignoring case. Any other
                                    // value leaves the moon phase unset without failing the day.
                                    if (!TextUtils.isEmpty(moonPhase)) {
                                        if (moonPhase.equalsIgnoreCase("800")) {
                                            eaBleDay.setE_moon(DayMoon.new_moon);
                                        } else if (moonPhase.equalsIgnoreCase("801")) {
                                            eaBleDay.setE_moon(DayMoon.waxing_crescent_moon);
                                        } else if (moonPhase.equalsIgnoreCase("802")) {
                                            eaBleDay.setE_moon(DayMoon.quarter_moon);
                                        } else if (moonPhase.equalsIgnoreCase("803")) {
                                            eaBleDay.setE_moon(DayMoon.waxing_gibbous_moon);
                                        } else if (moonPhase.equalsIgnoreCase("804")) {
                                            eaBleDay.setE_moon(DayMoon.full_moon);
                                        } else if (moonPhase.equalsIgnoreCase("805")) {
                                            eaBleDay.setE_moon(DayMoon.waning_gibbous_moon);
                                        } else if (moonPhase.equalsIgnoreCase("806")) {
                                            eaBleDay.setE_moon(DayMoon.last_quarter_moon);
                                        } else if (moonPhase.equalsIgnoreCase("807")) {
                                            eaBleDay.setE_moon(DayMoon.waning_crescent_moon);
                                        }
                                    }
                                    // Humidity is truncated like cloudiness. Because this parse
                                    // comes last, a day is added only if every unguarded parse
                                    // above it succeeded.
                                    if (!TextUtils.isEmpty(dailyWeather.getHumidity())) {
                                        eaBleDay.setAir_humidity((int) Float.parseFloat(dailyWeather.getHumidity()));
                                    }
                                    eaBleDays.add(eaBleDay);
                                } catch (Exception e) {
                                    EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("7天天气解析时出现异常:" + e.getMessage());
                                }
                            }
                        }
                        // Set even when every day failed, giving an empty list. When the forecast
                        // or its list is missing, s_day is not set here at all.
                        eaBleWeather.setS_day(eaBleDays);
                    }
                }
                if (currentWeather != null) {
                    WeatherInfo.NowWeather now = currentWeather.getNow();
                    if (now != null) {
                        // The current icon overwrites the first day's day type taken from the
                        // forecast. When no daily entry exists, that lookup throws, the error is
                        // logged here, and the temperature set just before it stays.
                        try {
                            if (unit == 2) {
                                if (!TextUtils.isEmpty(now.getTemp())) {
                                    // The current temperature stays a float without rounding, so
                                    // 21.5 becomes 70.7, unlike the daily values, which are
                                    // rounded to whole degrees.
                                    eaBleWeather.setCurrent_temperature(Float.parseFloat(now.getTemp()) * 1.8f + 32);
                                }
                            } else {
                                if (!TextUtils.isEmpty(now.getTemp())) {
                                    eaBleWeather.setCurrent_temperature(Float.parseFloat(now.getTemp()));
                                }
                            }
                            if (!TextUtils.isEmpty(now.getIcon())) {
                                int weatherCode = Integer.parseInt(now.getIcon());
                                switch (weatherCode) {
                                    case 100:
                                    case 150:
                                    case 102:
                                    case 152: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.clear);
                                        break;
                                    }
                                    case 101:
                                    case 103:
                                    case 151:
                                    case 153:
                                    case 502:
                                    case 503:
                                    case 504:
                                    case 505:
                                    case 506:
                                    case 507:
                                    case 508:
                                    case 509:
                                    case 510:
                                    case 511:
                                    case 512:
                                    case 513:
                                    case 514:
                                    case 515: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.cloudy);
                                        break;
                                    }
                                    case 104:
                                    case 154:
                                    case 500:
                                    case 501:
                                    case 999: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.gloomy);
                                        break;
                                    }
                                    case 300:
                                    case 305:
                                    case 309:
                                    case 350: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.drizzle);
                                        break;
                                    }
                                    case 301:
                                    case 306:
                                    case 314:
                                    case 399:
                                    case 351: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.moderate_rain);
                                        break;
                                    }
                                    case 302:
                                    case 303:
                                    case 304: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.thunderstorm);
                                        break;
                                    }
                                    case 307:
                                    case 308:
                                    case 310:
                                    case 311:
                                    case 312:
                                    case 315:
                                    case 316:
                                    case 317:
                                    case 318: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.heavy_rain);
                                        break;
                                    }
                                    case 313:
                                    case 404:
                                    case 405:
                                    case 406:
                                    case 456: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.sleet);
                                        break;
                                    }
                                    case 400:
                                    case 407:
                                    case 457: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.light_snow);
                                        break;
                                    }
                                    case 401:
                                    case 408:
                                    case 499: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.moderate_snow);
                                        break;
                                    }
                                    case 402:
                                    case 403:
                                    case 409:
                                    case 410: {
                                        eaBleWeather.getS_day().get(0).setE_day_type(DayType.heavy_snow);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("当前天气解析时出现异常:" + e.getMessage());
                        }
                    }
                }
                // Only unit 1 marks the data as centigrade. Every other value, including the
                // initial 0, marks it fahrenheit.
                eaBleWeather.setE_format(unit == 1 ? DayFormat.centigrade : DayFormat.fahrenheit);
                eaBleWeather.setPlace(cityName);
                // Air data is attached only when both the current air reading and the forecast
                // exist, because the reading is placed on the forecast day dated today.
                if (null != airQuality) {
                    WeatherInfo.Air air = airQuality.getNow();
                    if (air != null && sevenWeatherInfo != null) {
                        List<WeatherInfo.DailyWeather> dailyWeatherList = sevenWeatherInfo.getDaily();
                        if (dailyWeatherList != null && !dailyWeatherList.isEmpty()) {
                            // Today's local midnight is compared with fxDate parsed at local
                            // midnight in the same zone. Only an exact match receives air values,
                            // so if no entry carries today's date, no day gets air data.
                            SimpleDateFormat SDF1 = new SimpleDateFormat("yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            for (int i = 0; i < dailyWeatherList.size(); i++) {
                                WeatherInfo.DailyWeather dailyWeather = dailyWeatherList.get(i);
                                // Entries without fxDate are skipped. Parse errors and index
                                // errors are caught per entry and logged, so later entries are
                                // still checked.
                                if (dailyWeather != null && !TextUtils.isEmpty(dailyWeather.getFxDate())) {
                                    try {
                                        Date date = SDF1.parse(dailyWeather.getFxDate());
                                        if (calendar.getTimeInMillis() == date.getTime()) {
                                            // getAqi feeds the DayAir bucket and is also stored
                                            // as the numeric air grade. It must be an integer
                                            // string for Integer.parseInt.
                                            String aqi = air.getAqi();
                                            if (!TextUtils.isEmpty(air.getAqi())) {
                                                // Indexes s_day with the same i used for the
                                                // forecast list, so this assumes the two lists line
                                                // up entry for entry.
                                                eaBleWeather.getS_day().get(i).setAir_grade(Integer.parseInt(air.getAqi()));
                                            }
                                            if (!TextUtils.isEmpty(aqi)) {
                                                // Thresholds: 50 or less is excellent, 100 or less
                                                // is good, anything higher is bad. For example, 75
                                                // gives good and 101 gives bad.
                                                int airLevel = Integer.parseInt(aqi);
                                                if (airLevel <= 50) {
                                                    eaBleWeather.getS_day().get(i).setE_air(DayAir.excellent);
                                                } else if (airLevel <= 100) {
                                                    eaBleWeather.getS_day().get(i).setE_air(DayAir.good);
                                                } else {
                                                    eaBleWeather.getS_day().get(i).setE_air(DayAir.bad);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        EABleFileUtils.getEaBleFileUtils().saveWeatherProcess("空气质量解析时出现异常:" + e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
                return eaBleWeather;
            }
        }
        return null;
    }

    /**
     * Builds EABleWeather from a CaCheWeather cache rather than from WeatherInfo. caCheWeather
     * must be non-null because it is used at once. Returns null when the cached daily list is
     * missing or empty, even though current temperature and format were already set on the
     * discarded object.
     */
    public EABleWeather packageHuaFengWatchData(CaCheWeather caCheWeather) {
        EABleWeather eaBleWeather = new EABleWeather();
        if (unit == 2) {
            // Rounded before adding 32, as in the other converters: 20.4 × 1.8 = 36.72, rounded to
            // 37, gives 69. In Celsius, 20.4 rounds to 20.
            eaBleWeather.setCurrent_temperature(Math.round(caCheWeather.getCurrentTemp() * 1.8f) + 32);
        } else {
            eaBleWeather.setCurrent_temperature(Math.round(caCheWeather.getCurrentTemp()));
        }
        eaBleWeather.setE_format(unit == 1 ? DayFormat.centigrade : DayFormat.fahrenheit);
        List<CacheDailyWeather> cacheDailyWeathers = caCheWeather.getDailyWeathers();
        if (cacheDailyWeathers != null && !cacheDailyWeathers.isEmpty()) {
            List<EABleDay> eaBleDays = new ArrayList<>();
            for (int i = 0; i < cacheDailyWeathers.size(); i++) {
                EABleDay eaBleDay = new EABleDay();
                // Numeric cached fields are cast to int, which truncates fractions; a humidity of
                // 55.9 becomes 55.
                eaBleDay.setCloudiness((int) cacheDailyWeathers.get(i).getCloudiness());
                eaBleDay.setAir_grade((int) cacheDailyWeathers.get(i).getAirGrade());
                eaBleDay.setAir_humidity((int) cacheDailyWeathers.get(i).getAirHumidity());
                // Here the cached level is already an index: 0 is excellent, 1 is good, and every
                // other value is bad. This differs from packageWatchData, which buckets a raw
                // number against 50 and 100.
                int airLevel = cacheDailyWeathers.get(i).getAirLevel();
                if (airLevel == 0) {
                    eaBleDay.setE_air(DayAir.excellent);
                } else if (airLevel == 1) {
                    eaBleDay.setE_air(DayAir.good);
                } else {
                    eaBleDay.setE_air(DayAir.bad);
                }
                // The raw UV index is copied as is. The DayRays bucket is derived separately from
                // the cached intensity through WeatherUtils.getUv further down.
                eaBleDay.setUv_index(cacheDailyWeathers.get(i).getUv_index());
                if (unit == 2) {
                    eaBleDay.setMin_temperature(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                    eaBleDay.setMax_temperature(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                } else {
                    eaBleDay.setMin_temperature(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                    eaBleDay.setMax_temperature(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                }
                eaBleDay.setMax_wind_power((int) cacheDailyWeathers.get(i).getMaxWindLevel());
                eaBleDay.setMin_wind_power((int) cacheDailyWeathers.get(i).getMinWindLevel());
                // Divided by 1000, whereas packageWatchData stores Date.getTime() milliseconds
                // directly. The two paths therefore hand the watch sunrise and sunset values on
                // different scales.
                eaBleDay.setSunrise_timestamp(cacheDailyWeathers.get(i).getSunRise() / 1000);
                eaBleDay.setSunset_timestamp(cacheDailyWeathers.get(i).getSunSet() / 1000);
                // A Chinese-text icon wins when present; otherwise the numeric icon is looked up.
                // Either result passes through WeatherUtils.getWeatherType to become a DayType.
                if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseNightIcon())) {
                    eaBleDay.setE_night_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getNightIcon())));
                } else {
                    eaBleDay.setE_night_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFormHuaFengChinese(cacheDailyWeathers.get(i).getChineseNightIcon())));
                }
                // Day type follows the same preference as the night type above, Chinese text first
                // and then the numeric icon.
                if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                    eaBleDay.setE_day_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon())));
                } else {
                    eaBleDay.setE_day_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFormHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon())));
                }
                //紫外线
                eaBleDay.setE_rays(WeatherUtils.getUv(cacheDailyWeathers.get(i).getUvIntensity()));
                eaBleDays.add(eaBleDay);
            }
            eaBleWeather.setS_day(eaBleDays);
            // The whole packaged object is logged as JSON, which shows exactly what this path
            // produced.
            Log.e(TAG, "后台封装的天气数据:" + new Gson().toJson(eaBleWeather));
            return eaBleWeather;
        }
        return null;
    }

    /**
     * Fills the fixed seven-slot SevenDayWeatherInfo. Forecast entry i fills slot i + 1, from
     * index 0 for today to index 6, and the switch ignores entries beyond seven. Current
     * temperature and air readings are then added for today. Returns null only when result or its
     * data block is null; errors inside a day are swallowed, leaving that slot as the bean had it.
     */
    public SevenDayWeatherInfo packageE03Data(WeatherInfo result) {
        if (null != result) {
            WeatherInfo.Weather weather = result.getData();
            if (null != weather) {
                SevenDayWeatherInfo e03WeatherBean = new SevenDayWeatherInfo();
                // The city name is set before any day parsing, so it is present even when every
                // day fails.
                e03WeatherBean.setCityName(cityName);
                WeatherInfo.SevenWeather sevenWeather = weather.getGet7d();
                if (null != sevenWeather) {
                    List<WeatherInfo.DailyWeather> dailyWeathers = sevenWeather.getDaily();
                    // A missing or empty forecast leaves all day slots unset, but the bean is
                    // still returned with whatever current and air values follow.
                    if (null != dailyWeathers && !dailyWeathers.isEmpty()) {
                        for (int i = 0; i < dailyWeathers.size(); i++) {
                            WeatherInfo.DailyWeather dailyWeather = dailyWeathers.get(i);
                            if (null != dailyWeather) {
                                try {
                                    String weatherCode = dailyWeather.getIconDay();
                                    String date = dailyWeather.getFxDate();
                                    String sunrise = dailyWeather.getSunrise();
                                    String sunset = dailyWeather.getSunset();
                                    String temMax;
                                    String temMin;
                                    if (!TextUtils.isEmpty(date)) {
                                        // Separators are stripped: a dashed date becomes eight
                                        // digits, and "06:30" becomes "0630". Sunrise and sunset
                                        // are stored as the date followed by HHmm, twelve digits
                                        // in all. If either part is null, Java string
                                        // concatenation inserts the text "null".
                                        date = (date.replace("-", ""));
                                    }
                                    if (!TextUtils.isEmpty(sunrise)) {
                                        sunrise = (sunrise.replace(":", ""));
                                    }
                                    if (!TextUtils.isEmpty(sunset)) {
                                        sunset = (sunset.replace(":", ""));
                                    }
                                    temMax = dailyWeather.getTempMax();
                                    temMin = dailyWeather.getTempMin();
                                    // Applied before the switch, so every slot that uses
                                    // weatherCode receives either a whitelisted code or "999".
                                    if (TextUtils.isEmpty(weatherCode) || !Arrays.asList(E03WEATHERTYPE).contains(weatherCode)) {
                                        weatherCode = ("999");
                                    }
                                    // The seven cases differ only in which setters they call. When
                                    // changing date or temperature handling, all seven must stay
                                    // alike.
                                    switch (i) {
                                        case 0:
                                            e03WeatherBean.setTodayDate(date);
                                            e03WeatherBean.setTodaySunrise(date + sunrise);
                                            e03WeatherBean.setTodaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setTodayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setTodayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setTodayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setTodayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            // Like the other six slots, the first slot uses the
                                            // checked weatherCode.
                                            e03WeatherBean.setTodayWeatherCode(weatherCode);
                                            break;
                                        case 1:
                                            e03WeatherBean.setSecondDayDate(date);
                                            e03WeatherBean.setSecondDaySunrise(date + sunrise);
                                            e03WeatherBean.setSecondDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSecondDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSecondDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSecondDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSecondDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setSecondDayWeatherCode(weatherCode);
                                            break;
                                        case 2:
                                            e03WeatherBean.setThirdDayDate(date);
                                            e03WeatherBean.setThirdDaySunrise(date + sunrise);
                                            e03WeatherBean.setThirdDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setThirdDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setThirdDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setThirdDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setThirdDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setThirdDayWeatherCode(weatherCode);
                                            break;
                                        case 3:
                                            e03WeatherBean.setFourthDayDate(date);
                                            e03WeatherBean.setFourthDaySunrise(date + sunrise);
                                            e03WeatherBean.setFourthDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setFourthDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setFourthDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setFourthDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setFourthDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setFourthDayWeatherCode(weatherCode);
                                            break;
                                        case 4:
                                            e03WeatherBean.setFifthDayDate(date);
                                            e03WeatherBean.setFifthDaySunrise(date + sunrise);
                                            e03WeatherBean.setFifthDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setFifthDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setFifthDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setFifthDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setFifthDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setFifthDayWeatherCode(weatherCode);
                                            break;
                                        case 5:
                                            e03WeatherBean.setSixDayDate(date);
                                            e03WeatherBean.setSixDaySunrise(date + sunrise);
                                            e03WeatherBean.setSixDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSixthDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSixthDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSixthDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSixthDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setSixthDayWeatherCode(weatherCode);
                                            break;
                                        case 6:
                                            e03WeatherBean.setSeventhDayDate(date);
                                            e03WeatherBean.setSeventhDaySunrise(date + sunrise);
                                            e03WeatherBean.setSeventhDaySunset(date + sunset);
                                            if (unit == 2) {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSeventhDayTmpMin(Math.round(Float.valueOf(temMin) * 1.8f) + 32);
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSeventhDayTmpMax(Math.round(Float.valueOf(temMax) * 1.8f) + 32);
                                                }
                                            } else {
                                                if (!TextUtils.isEmpty(temMin)) {
                                                    e03WeatherBean.setSeventhDayTmpMin(Math.round(Float.valueOf(temMin)));
                                                }
                                                if (!TextUtils.isEmpty(temMax)) {
                                                    e03WeatherBean.setSeventhDayTmpMax(Math.round(Float.valueOf(temMax)));
                                                }
                                            }
                                            e03WeatherBean.setSeventhDayWeatherCode(weatherCode);
                                            break;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                WeatherInfo.CurrentWeather currentWeather = weather.getGetNow();
                if (null != currentWeather) {
                    WeatherInfo.NowWeather current = currentWeather.getNow();
                    if (null != current) {
                        try {
                            if (unit == 2) {
                                if (!TextUtils.isEmpty(current.getTemp())) {
                                    // Rounded to whole degrees: 21.5 in Fahrenheit mode gives
                                    // 70.7, which rounds to 71. Math.round on a float already
                                    // returns an int, so the cast does not change the value.
                                    e03WeatherBean.setTodayTmpCurrent(Math.round(Float.parseFloat(current.getTemp()) * 1.8f + 32));
                                }
                            } else {
                                // The Celsius branch only rounds, so 21.5 becomes 22. A
                                // non-numeric temperature throws NumberFormatException, which is
                                // printed and leaves the current temperature unset.
                                if (!TextUtils.isEmpty(current.getTemp()))
                                    e03WeatherBean.setTodayTmpCurrent(Math.round(Float.parseFloat(current.getTemp())));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Today's aqi and pm2p5 are parsed with Integer.parseInt, so a decimal such as
                // "12.5" throws. Both share one try, so a bad aqi also skips pm2p5, while a bad
                // pm2p5 keeps the aqi already set.
                WeatherInfo.AirQuality airQuality = weather.getGetAir();
                if (null != airQuality) {
                    WeatherInfo.Air airNow = airQuality.getNow();
                    if (null != airNow) {
                        try {
                            if (!TextUtils.isEmpty(airNow.getAqi()))
                                e03WeatherBean.setTodayAqi(Integer.parseInt(airNow.getAqi()));
                            if (!TextUtils.isEmpty(airNow.getPm2p5()))
                                e03WeatherBean.setTodayPm25(Integer.parseInt(airNow.getPm2p5()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return e03WeatherBean;
            }
        }
        return null;
    }

    /**
     * Clearing the listener turns any callback still on its way into a no-op. EasyHttp.cancel then
     * drops requests carrying the "SyncWeather" tag, a fixed string shared by every instance of
     * this class.
     */
    public void destroySyncWeather() {
        syncWeatherListener = null;
        EasyHttp.cancel("SyncWeather");
    }

    /**
     * error is 0 on success, 1 for a server, parse or transport failure, 2 when packaging yields
     * null, and 3 without an active network. data is an EABleWeather or a SevenDayWeatherInfo,
     * depending on ifE03, and null on failure.
     */
    public interface SyncWeatherListener {
        void syncListener(boolean isSuccess, int error, Object data);
    }
}
