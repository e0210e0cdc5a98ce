/*
 * Fetches weather for a city over HTTP, keeps a short-lived JSON copy of it, turns it into one of
 * two watch payload shapes, and reports every outcome to observers through LiveData fields. The
 * types fit into one chain. A location (getLocation) or place name leads to a city-code lookup.
 * getCacheWeather may answer from the stored copy. get7DayWeather yields a day list that
 * getCurrentWeather accepts. getCurrentWeather and getHuaFengAirQuality both persist a
 * CaCheWeather and call packageData, which posts a SevenDayWeatherInfo or an EABleWeather on
 * currentMutable, and setWeather accepts either of those for sending. All callbacks report through
 * postValue, and several fields carry data, Integer codes or null on one channel, so observers
 * must check the runtime type.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.EABleFileUtils;
import com.common.lib.utils.NetUtils;
import com.pelrorel.taihe_bluetooth.model.EABleDay;
import com.pelrorel.taihe_bluetooth.model.EABleWeather;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayAir;
import com.pelrorel.taihe_bluetooth.model.enumeration.DayFormat;
import com.pelrorel.watch_app.api.LocationResultListener;
import com.pelrorel.watch_app.been.CaCheWeather;
import com.pelrorel.watch_app.been.CacheDailyWeather;
import com.pelrorel.watch_app.been.LocationResult;
import com.pelrorel.watch_app.been.UiWeather;
import com.pelrorel.watch_app.been.WeatherSerialize;
import com.pelrorel.watch_app.been.WeatherSerializeData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.LocationUtils;
import com.pelrorel.watch_app.utils.WeatherUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.CityCodeInfo;
import com.net.been.CurrentWeatherTemp;
import com.net.been.HuaFengAir;
import com.net.been.HuaFengCityCodeInfo;
import com.net.been.HuaFengCurrentTemp;
import com.net.been.HuaFengDailyTemp;
import com.net.been.HuaFengDailyWeather;
import com.net.been.HuaFengDay;
import com.net.been.HuaFengLocalSource;
import com.net.been.HuaFengNight;
import com.net.been.HuaFengSun;
import com.net.been.HuaFengWeather;
import com.net.been.HuaFengWind;
import com.net.been.NewHuaFengAir;
import com.net.request_api.GetCityCodeRequest;
import com.net.request_api.GetHuaFengAirQualityRequest;
import com.net.request_api.GetHuaFengCurrentWeatherRequest;
import com.net.request_api.GetHuaFengNewCityCodeRequest;
import com.net.request_api.GetHuafengCityCodeRequest;
import com.net.request_api.GetHuafengWeatherRequest;
import com.yc.pedometer.info.SevenDayWeatherInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extending AndroidViewModel gives the callbacks getApplication(), which the error parsing and the
 * fallback location lookup need as a Context.
 */
public class WeatherModel extends AndroidViewModel {
    public MutableLiveData<EABleWeather> mutableLiveData = new MutableLiveData<>();
    /**
     * Receives the result of getCityCode. That is the response data when the status parses to 0,
     * the parsed non-zero status as an Integer otherwise, and null for an empty body, unparsable
     * JSON or a transport failure.
     */
    public MutableLiveData<Object> codeMutable = new MutableLiveData<>();
    public MutableLiveData<String> nameMutable = new MutableLiveData<>();
    /**
     * Set only by the SevenDayWeatherInfo path of setWeather: true when the E03 sync reports
     * success, false on mutualFail.
     */
    public MutableLiveData<Boolean> setMutable = new MutableLiveData<>();
    /**
     * Receives whatever UIDataProvider.getUserInfo() returns, including null, from the background
     * thread started by queryPerson.
     */
    public MutableLiveData<Person> personMutable = new MutableLiveData<>();
    /**
     * Shared by both getHuaFengCityCode overloads, so an observer cannot tell which lookup
     * produced a value. It carries the response data, an Integer status, an Integer from
     * parseHttpException on transport failure, or null.
     */
    public MutableLiveData<Object> huaFengCityCodeMutable = new MutableLiveData<>();
    /**
     * Receives the stored CaCheWeather from getCacheWeather when it is fresh and matches the
     * requested city, and null in every other case.
     */
    public MutableLiveData<CaCheWeather> cacheMutable = new MutableLiveData<>();

    /**
     * Carries a List of up to seven CacheDailyWeather entries on success. Otherwise it carries an
     * Integer: a string resource id when offline, a parsed status, or a parsed exception code. It
     * carries null when the forecast list is empty.
     */
    public MutableLiveData<Object> dailyWeatherMutable = new MutableLiveData<>();
    /**
     * Carries the packaged watch payload from packageData, a SevenDayWeatherInfo or an
     * EABleWeather. It also carries Integer error values from getCurrentWeather, or null when
     * there is nothing to package.
     */
    public MutableLiveData<Object> currentMutable = new MutableLiveData<>();
    /**
     * Receives a UiWeather whose resultCode is 0 with coordinates and city name, or 1 or 2 without
     * them. The two location listener classes below set it.
     */
    public MutableLiveData<UiWeather> locationMutable = new MutableLiveData<>();

    final String TAG = getClass().getSimpleName();

    private Thread mThread;
    /**
     * Holds the reader thread from queryPerson so that a repeated query and onCleared can
     * interrupt it.
     */
    private Thread pThread;

    public WeatherModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Only forwards the request to the device channel. No LiveData field here is updated by this
     * call.
     */
    public void queryWeather() {
        UiSendDeviceOrder.queryWeather();
    }

    /**
     * Looks up a city code by place name and reports only through codeMutable. The caller's thread
     * returns at once and the result arrives later on the listener.
     */
    public void getCityCode(String location) {
        final GetCityCodeRequest api = new GetCityCodeRequest();
        api.setLocation(location);
        // The request is bound to the application-wide lifecycle object rather than to this
        // ViewModel. The two lookup methods use the tag "WeatherModel", while the forecast
        // requests use "SyncWeather".
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("WeatherModel")
                .api(api)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                // This TypeToken comes from the Guava reflect package, not from
                                // Gson; Gson only needs the Type it yields to deserialize the
                                // body.
                                Type type = new TypeToken<CityCodeInfo>() {
                                }.getType();
                                CityCodeInfo cityCodeInfo = new Gson().fromJson(result, type);
                                if (cityCodeInfo != null) {
                                    // A parsed value of 0 is treated as success; any other value
                                    // is forwarded to observers as an Integer so they can show the
                                    // specific failure.
                                    int code = new HttpStatusParse().parseHttpStatus(cityCodeInfo.getStatus());
                                    if (code == 0) {
                                        if (null != codeMutable) {
                                            codeMutable.postValue(cityCodeInfo.getData());
                                        }
                                    } else {
                                        if (null != codeMutable) {
                                            codeMutable.postValue(code);
                                        }
                                    }
                                } else {
                                    if (null != codeMutable) {
                                        codeMutable.postValue(null);
                                    }
                                }
                            } else {
                                if (null != codeMutable) {
                                    codeMutable.postValue(null);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing, including malformed JSON, is reported
                            // the same way as an empty body: as null.
                            if (null != codeMutable) {
                                codeMutable.postValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Transport failures also post null here, unlike the HuaFeng lookups
                        // below, which post a code from parseHttpException.
                        if (null != codeMutable) {
                            codeMutable.postValue(null);
                        }
                    }
                });
    }

    /**
     * Name-based HuaFeng city lookup. It follows the same decision tree as getCityCode, but a
     * status of 0 with missing data posts null, and a transport failure posts an error code
     * instead of null.
     */
    public void getHuaFengCityCode(String location) {
        final GetHuafengCityCodeRequest api = new GetHuafengCityCodeRequest();
        api.setLocation(location);
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("WeatherModel")
                .api(api)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                                Type type = new TypeToken<HuaFengCityCodeInfo>() {
                                }.getType();
                                HuaFengCityCodeInfo cityCodeInfo = new Gson().fromJson(result, type);
                                if (cityCodeInfo != null) {
                                    int code = new HttpStatusParse().parseHttpStatus(cityCodeInfo.getStatus());
                                    if (code == 0) {
                                        // A successful status with no data payload is still
                                        // reported as null, so observers never receive a null data
                                        // object as a success.
                                        if (cityCodeInfo.getData() != null) {
                                            if (null != huaFengCityCodeMutable) {
                                                huaFengCityCodeMutable.postValue(cityCodeInfo.getData());
                                            }
                                        } else {
                                            if (null != huaFengCityCodeMutable) {
                                                huaFengCityCodeMutable.postValue(null);
                                            }
                                        }
                                    } else {
                                        if (null != huaFengCityCodeMutable) {
                                            huaFengCityCodeMutable.postValue(code);
                                        }
                                    }
                                } else {
                                    if (null != huaFengCityCodeMutable) {
                                        huaFengCityCodeMutable.postValue(null);
                                    }
                                }
                            } else {
                                if (null != huaFengCityCodeMutable) {
                                    huaFengCityCodeMutable.postValue(null);
                                }
                            }
                        } catch (Exception e) {
                            if (null != huaFengCityCodeMutable) {
                                huaFengCityCodeMutable.postValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (null != huaFengCityCodeMutable) {
                            // parseHttpException turns the exception into an int with the
                            // application as context, and that Integer goes out on the same
                            // channel as successful data.
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            int error = httpStatusParse.parseHttpException(e, getApplication());
                            huaFengCityCodeMutable.postValue(error);
                        }
                    }
                });
    }

    /**
     * Coordinate-based variant of the HuaFeng city lookup. Latitude and longitude are passed to
     * the request as strings exactly as given, and all outcomes go to huaFengCityCodeMutable
     * exactly as in the name-based overload.
     */
    public void getHuaFengCityCode(String latitude, String longitude) {
        final GetHuaFengNewCityCodeRequest api = new GetHuaFengNewCityCodeRequest();
        api.setLatitude(latitude);
        api.setLongitude(longitude);
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("WeatherModel")
                .api(api)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                                Type type = new TypeToken<HuaFengCityCodeInfo>() {
                                }.getType();
                                HuaFengCityCodeInfo cityCodeInfo = new Gson().fromJson(result, type);
                                if (cityCodeInfo != null) {
                                    int code = new HttpStatusParse().parseHttpStatus(cityCodeInfo.getStatus());
                                    if (code == 0) {
                                        if (cityCodeInfo.getData() != null) {
                                            if (null != huaFengCityCodeMutable) {
                                                huaFengCityCodeMutable.postValue(cityCodeInfo.getData());
                                            }
                                        } else {
                                            if (null != huaFengCityCodeMutable) {
                                                huaFengCityCodeMutable.postValue(null);
                                            }
                                        }
                                    } else {
                                        if (null != huaFengCityCodeMutable) {
                                            huaFengCityCodeMutable.postValue(code);
                                        }
                                    }
                                } else {
                                    if (null != huaFengCityCodeMutable) {
                                        huaFengCityCodeMutable.postValue(null);
                                    }
                                }
                            } else {
                                if (null != huaFengCityCodeMutable) {
                                    huaFengCityCodeMutable.postValue(null);
                                }
                            }
                        } catch (Exception e) {
                            if (null != huaFengCityCodeMutable) {
                                huaFengCityCodeMutable.postValue(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (null != huaFengCityCodeMutable) {
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            int error = httpStatusParse.parseHttpException(e, getApplication());
                            huaFengCityCodeMutable.postValue(error);
                        }
                    }
                });
    }

    /**
     * Returns the stored weather only when all of these hold: the stored JSON is non-empty, it
     * parses, it has at least one daily entry, it is less than 120000 ms (two minutes) old, and
     * its city code equals cityCode ignoring case. Every other outcome, including a parse
     * exception, posts null. The result arrives through postValue even though the work is
     * synchronous.
     */
    public void getCacheWeather(String cityCode) {
        String weather = UIDataProvider.getWeather();
        if (TextUtils.isEmpty(weather) || "".equalsIgnoreCase(weather)) {
            if (null != cacheMutable) {
                cacheMutable.postValue(null);
            }
        } else {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<CaCheWeather>() {
                }.getType();
                CaCheWeather caCheWeather = gson.fromJson(weather, type);
                if (caCheWeather != null && caCheWeather.getDailyWeathers() != null && !caCheWeather.getDailyWeathers().isEmpty()) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    long cacheTime = caCheWeather.getCacheTime();
                    // Age is taken as an absolute difference, so a stored time ahead of the clock
                    // is judged by distance too. Example: stored at T and read at T+90000 ms it
                    // passes; read at T+130000 ms it gives null.
                    if (Math.abs(currentTime - cacheTime) >= 120000) {
                        if (null != cacheMutable) {
                            cacheMutable.postValue(null);
                        }
                    } else {
                        // A blank requested code or a blank stored code both reject the cache, so
                        // an entry without a code is never reused.
                        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(caCheWeather.getCityCode())) {
                            if (cityCode.equalsIgnoreCase(caCheWeather.getCityCode())) {
                                if (null != cacheMutable) {
                                    cacheMutable.postValue(caCheWeather);
                                }
                            } else {
                                if (null != cacheMutable) {
                                    cacheMutable.postValue(null);
                                }
                            }
                        } else {
                            if (null != cacheMutable) {
                                cacheMutable.postValue(null);
                            }
                        }
                    }
                } else {
                    if (null != cacheMutable) {
                        cacheMutable.postValue(null);
                    }
                }
            } catch (Exception e) {
                if (null != cacheMutable) {
                    cacheMutable.postValue(null);
                }
            }
        }
    }

    /**
     * Downloads the daily forecast for cityCode and converts it to at most seven CacheDailyWeather
     * entries ordered by date. The list goes on dailyWeatherMutable and is meant to be handed to
     * getCurrentWeather, which fills in today's live values.
     */
    public void get7DayWeather(String cityCode) {
        // When there is no active network, no request is made. The posted value is a string
        // resource id, which is also an Integer, like the status codes posted below.
        if (!new NetUtils().isActiveNet()) {
            if (null != dailyWeatherMutable) {
                dailyWeatherMutable.postValue(com.net.lib.R.string.http_network_error);
            }
            return;
        }
        final GetHuafengWeatherRequest api = new GetHuafengWeatherRequest();
        api.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncWeather")
                .api(api)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        Log.i(TAG, "result:" + result);
                        if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<HuaFengWeather>() {
                                }.getType();
                                HuaFengWeather weatherInfo = gson.fromJson(result, type);
                                if (weatherInfo != null) {
                                    int code = new HttpStatusParse().parseHttpStatus(weatherInfo.getStatus());
                                    if (code == 0) {
                                        // Only bodies whose status parses to 0 are written to the
                                        // log file; failures are not logged there.
                                        EABleFileUtils.getEaBleFileUtils().saveLog(result);

                                        HuaFengWeather.Weather weatherData = weatherInfo.getData();
                                        if (weatherData != null) {
                                            List<HuaFengDailyWeather> dailyWeathers = weatherData.getDailyForecasts();
                                            if (dailyWeathers != null && !dailyWeathers.isEmpty()) {
                                                //将天气数据按照日期从小到大排序
                                                Collections.sort(dailyWeathers, new Comparator<HuaFengDailyWeather>() {
                                                    @Override
                                                    public int compare(HuaFengDailyWeather o1, HuaFengDailyWeather o2) {
                                                        return (int) (o1.getEpochDate() - o2.getEpochDate());
                                                    }
                                                });
                                                // Caps the output at seven days; with ten forecast
                                                // entries only the earliest seven after sorting are
                                                // kept, and with three entries all three are kept.
                                                int max = dailyWeathers.size();
                                                if (dailyWeathers.size() > 7) {
                                                    max = 7;
                                                }
                                                List<CacheDailyWeather> cache = new ArrayList<>();
                                                for (int i = 0; i < max; i++) {
                                                    CacheDailyWeather dailyWeather = new CacheDailyWeather();
                                                    HuaFengDailyWeather hFDayWeather = dailyWeathers.get(i);
                                                    Calendar calendar = Calendar.getInstance();
                                                    // The epoch date is in seconds and is scaled to
                                                    // milliseconds. It is then cut to midnight in the
                                                    // device time zone, so each stamp identifies a local
                                                    // calendar day, not the forecast's exact instant.
                                                    calendar.setTimeInMillis(hFDayWeather.getEpochDate() * 1000L);
                                                    //设置时分秒为0
                                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                                    calendar.set(Calendar.MINUTE, 0);
                                                    calendar.set(Calendar.SECOND, 0);
                                                    calendar.set(Calendar.MILLISECOND, 0);

                                                    dailyWeather.setStampTime(calendar.getTimeInMillis());
                                                    // Missing temperature blocks leave the min and max
                                                    // at whatever CacheDailyWeather defaults to.
                                                    HuaFengDailyTemp temp = hFDayWeather.getTemperature();
                                                    if (null != temp) {
                                                        HuaFengDailyTemp.TempInfo tempInfo = temp.getMaximum();
                                                        if (null != tempInfo) {
                                                            dailyWeather.setMaxTemp(tempInfo.getValue());
                                                        }
                                                        tempInfo = temp.getMinimum();
                                                        if (null != tempInfo) {
                                                            dailyWeather.setMinTemp(tempInfo.getValue());
                                                        }
                                                    }
                                                    HuaFengSun sun = hFDayWeather.getSun();
                                                    if (null != sun) {
                                                        // Sun times arrive in epoch seconds and are stored
                                                        // in milliseconds. packageData divides them back by
                                                        // 1000 for the EABleWeather path and reads them as
                                                        // calendar times for the E03 path.
                                                        long sunRise = sun.getEpochRise();
                                                        long sunSet = sun.getEpochSet();
                                                        dailyWeather.setSunRise(sunRise * 1000L);
                                                        dailyWeather.setSunSet(sunSet * 1000L);
                                                    }
                                                    List<NewHuaFengAir> airList = hFDayWeather.getAirAndPollen();
                                                    if (airList != null && !airList.isEmpty()) {
                                                        for (NewHuaFengAir air : airList) {
                                                            // Only the first entry named AirQuality, compared
                                                            // ignoring case, is used, and the break stops the
                                                            // scan. Values below 50 become level 0, below 100
                                                            // level 1, and anything else level 2; for example,
                                                            // 72 gives level 1 and 100 gives level 2.
                                                            if ("AirQuality".equalsIgnoreCase(air.getName())) {
                                                                dailyWeather.setAirGrade(air.getValue());
                                                                if (air.getValue() < 50) {
                                                                    //优
                                                                    dailyWeather.setAirLevel(0);
                                                                } else if (air.getValue() < 100) {
                                                                    //良
                                                                    dailyWeather.setAirLevel(1);
                                                                } else {
                                                                    //差
                                                                    dailyWeather.setAirLevel(2);
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // Both wind levels are compared against the day
                                                    // and then the night speed after conversion by
                                                    // WeatherUtils.getWindLevel. Example: day level 3
                                                    // and night level 5 give a max of 5 and a min of 3;
                                                    // with no wind data both are stored as 0.
                                                    float minWindLevel = Float.MAX_VALUE;
                                                    float maxWindLevel = 0;
                                                    HuaFengDay day = hFDayWeather.getDay();
                                                    if (null != day) {
                                                        // Cloud cover is taken from the daytime block only;
                                                        // the night block does not contribute to it.
                                                        dailyWeather.setCloudiness(day.getCloudCover());
                                                        HuaFengLocalSource localSource = day.getLocalSource();
                                                        // Exactly one of the two daytime icons is set: the
                                                        // local-source weather code when that block exists,
                                                        // otherwise the generic icon. packageData checks the
                                                        // local-source field first and falls back to the
                                                        // generic one when it is empty.
                                                        if (null != localSource) {
                                                            dailyWeather.setChineseDayIcon(localSource.getWeatherCode());
                                                        } else {
                                                            dailyWeather.setDayIcon(day.getIcon());
                                                        }
                                                        HuaFengWind wind = day.getWind();
                                                        if (null != wind) {
                                                            HuaFengWind.Speed speed = wind.getSpeed();
                                                            if (null != speed) {
                                                                float windValue = WeatherUtils.getWindLevel(speed.getValue());
                                                                if (maxWindLevel < windValue) {
                                                                    maxWindLevel = windValue;
                                                                }

                                                                if (minWindLevel > windValue) {
                                                                    minWindLevel = windValue;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The night block mirrors the day block. It chooses
                                                    // between the local-source code and the generic
                                                    // night icon, and feeds the night wind into the same
                                                    // max and min levels.
                                                    HuaFengNight night = hFDayWeather.getNight();
                                                    if (null != night) {
                                                        HuaFengLocalSource localSource = night.getLocalSource();
                                                        if (null != localSource) {
                                                            dailyWeather.setChineseNightIcon(localSource.getWeatherCode());
                                                        } else {
                                                            dailyWeather.setNightIcon(night.getIcon());
                                                        }
                                                        HuaFengWind wind = night.getWind();
                                                        if (null != wind) {
                                                            HuaFengWind.Speed speed = wind.getSpeed();
                                                            if (null != speed) {
                                                                float windValue = WeatherUtils.getWindLevel(speed.getValue());
                                                                if (maxWindLevel < windValue) {
                                                                    maxWindLevel = windValue;
                                                                }

                                                                if (minWindLevel > windValue) {
                                                                    minWindLevel = windValue;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    dailyWeather.setMaxWindLevel(maxWindLevel);
                                                    dailyWeather.setMinWindLevel(minWindLevel == Float.MAX_VALUE ? 0 : minWindLevel);
                                                    cache.add(dailyWeather);
                                                }
                                                if (null != dailyWeatherMutable) {
                                                    // The posted list has between one and seven entries
                                                    // and is in ascending date order.
                                                    dailyWeatherMutable.postValue(cache);
                                                }
                                            } else {
                                                if (null != dailyWeatherMutable) {
                                                    // A null or empty forecast list posts null. A status
                                                    // of 0 with no data object posts nothing at all.
                                                    dailyWeatherMutable.postValue(null);
                                                }
                                            }
                                        }
                                    } else {
                                        if (null != dailyWeatherMutable) {
                                            // A non-zero parsed status is posted as an Integer,
                                            // the same channel type as the offline resource id.
                                            dailyWeatherMutable.postValue(code);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                if (null != dailyWeatherMutable) {
                                    // Exceptions thrown during parsing or conversion go through
                                    // parseHttpException, so observers receive an Integer code
                                    // rather than null.
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    int error = httpStatusParse.parseHttpException(e, getApplication());
                                    dailyWeatherMutable.postValue(error);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (null != dailyWeatherMutable) {
                            // Transport failures are turned into an Integer through
                            // parseHttpException and posted on the same field.
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            int error = httpStatusParse.parseHttpException(e, getApplication());
                            dailyWeatherMutable.postValue(error);
                        }
                    }
                });
    }

    /**
     * Combines the day list from get7DayWeather with live conditions, saves the result and
     * packages it for the watch. cacheDailyWeathers must be non-empty, with today at index 0.
     * cityName is logged and stored, and packageData sends it as the place. ePLATFORM and
     * isE03Device are passed unchanged to packageData.
     */
    public void getCurrentWeather(final String cityCode, final List<CacheDailyWeather> cacheDailyWeathers, final String cityName, final int ePLATFORM, final boolean isE03Device) {
        Log.e(TAG, "当前城市名:" + cityName);
        // Offline, no request is made and a string resource id is posted on currentMutable,
        // leaving the stored cache unchanged.
        if (!new NetUtils().isActiveNet()) {
            if (null != currentMutable) {
                currentMutable.postValue(com.net.lib.R.string.http_network_error);
            }
            return;
        }
        final GetHuaFengCurrentWeatherRequest api = new GetHuaFengCurrentWeatherRequest();
        api.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncWeather")
                .api(api)
                .request(new OnHttpListener<String>() {


                    @Override
                    public void onSucceed(String result) {
                        if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<HuaFengCurrentTemp>() {
                                }.getType();
                                HuaFengCurrentTemp weatherInfo = gson.fromJson(result, type);
                                if (weatherInfo != null) {
                                    int code = new HttpStatusParse().parseHttpStatus(weatherInfo.getStatus());
                                    if (code == 0) {
                                        EABleFileUtils.getEaBleFileUtils().saveLog(result);
                                        HuaFengCurrentTemp.Info info = weatherInfo.getData();
                                        // The cache time is set to the moment the response is
                                        // processed, so getCacheWeather accepts this entry for the
                                        // next two minutes.
                                        CaCheWeather caCheWeather = new CaCheWeather();
                                        caCheWeather.setCityName(cityName);
                                        caCheWeather.setCityCode(cityCode);
                                        caCheWeather.setCacheTime(Calendar.getInstance().getTimeInMillis());
                                        caCheWeather.setDailyWeathers(cacheDailyWeathers);
                                        if (info != null) {
                                            // Only the metric temperature reading is read; any
                                            // unit conversion happens later in packageData.
                                            CurrentWeatherTemp cwt = info.getTemperature();
                                            if (null != cwt) {
                                                CurrentWeatherTemp.CurrentTemp cTemp = cwt.getMetric();
                                                if (null != cTemp) {
                                                    caCheWeather.setCurrentTemp(cTemp.getValue());
                                                }
                                            }
                                            // Live conditions overwrite today's icon. As in
                                            // get7DayWeather, only one of the local-source and
                                            // generic icon fields is written.
                                            HuaFengLocalSource localSource = info.getLocalSource();
                                            if (null != localSource) {
                                                // An empty day list makes get(0) throw, and a null
                                                // one throws as well. The catch below then posts a
                                                // parseHttpException code on currentMutable, and
                                                // nothing is saved.
                                                cacheDailyWeathers.get(0).setChineseDayIcon(localSource.getWeatherCode());
                                            } else {
                                                cacheDailyWeathers.get(0).setDayIcon(info.getWeatherIcon());
                                            }
                                            // UV level, humidity and raw UV index are filled only
                                            // for index 0. Later days keep the values
                                            // CacheDailyWeather starts with, since the forecast
                                            // parser never sets these fields.
                                            cacheDailyWeathers.get(0).setUvIntensity(WeatherUtils.getUvLevel(info.getUVIndex()));
                                            cacheDailyWeathers.get(0).setAirHumidity(info.getRelativeHumidity());
                                            cacheDailyWeathers.get(0).setUv_index(info.getUVIndex());
                                            //保存天气到本地
                                            UIDataProvider.setWeather(new Gson().toJson(caCheWeather));
                                            packageData(caCheWeather, isE03Device, ePLATFORM);
                                        } else {
                                            // A successful status without a data object posts null
                                            // and skips both the save and packaging.
                                            if (null != currentMutable) {
                                                currentMutable.postValue(null);
                                            }
                                        }
                                    } else {
                                        if (null != currentMutable) {
                                            currentMutable.postValue(code);
                                        }
                                    }
                                }
                            } catch (Exception ee) {
                                if (null != currentMutable) {
                                    HttpStatusParse httpStatusParse = new HttpStatusParse();
                                    int error = httpStatusParse.parseHttpException(ee, getApplication());
                                    currentMutable.postValue(error);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (null != currentMutable) {
                            HttpStatusParse httpStatusParse = new HttpStatusParse();
                            int error = httpStatusParse.parseHttpException(e, getApplication());
                            currentMutable.postValue(error);
                        }
                    }
                });
    }

    /**
     * Enriches an existing CaCheWeather with one air-quality index and then always saves and
     * packages it. That happens offline, on success, on a non-zero status, on a parse exception
     * and on transport failure. A failed air lookup therefore never stops the weather from
     * reaching currentMutable.
     */
    public void getHuaFengAirQuality(final String cityCode, final CaCheWeather caCheWeather, final boolean isE03Device, final int ePLATFORM) {
        if (!new NetUtils().isActiveNet()) {
            UIDataProvider.setWeather(new Gson().toJson(caCheWeather));
            packageData(caCheWeather, isE03Device, ePLATFORM);
            return;
        }
        final GetHuaFengAirQualityRequest api = new GetHuaFengAirQualityRequest();
        api.setCityCode(cityCode);
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("SyncWeather")
                .api(api)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            if (!TextUtils.isEmpty(result) && !"".equalsIgnoreCase(result)) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<HuaFengAir>() {
                                }.getType();
                                HuaFengAir weatherInfo = gson.fromJson(result, type);
                                if (weatherInfo != null) {
                                    int code = new HttpStatusParse().parseHttpStatus(weatherInfo.getStatus());
                                    if (code == 0) {
                                        HuaFengAir.Air air = weatherInfo.getData();
                                        if (air != null) {
                                            // One current index is applied to every day,
                                            // overwriting the per-day AirQuality values from the
                                            // forecast. With the same thresholds, an index of 120
                                            // sets every day to level 2.
                                            int aq = air.getIndex();
                                            if (null != caCheWeather) {
                                                List<CacheDailyWeather> cacheDailyWeathers = caCheWeather.getDailyWeathers();
                                                if (null != cacheDailyWeathers && !cacheDailyWeathers.isEmpty()) {
                                                    for (int i = 0; i < cacheDailyWeathers.size(); i++) {
                                                        cacheDailyWeathers.get(i).setAirGrade(aq);
                                                        if (aq < 50) {
                                                            //优
                                                            cacheDailyWeathers.get(i).setAirLevel(0);
                                                        } else if (aq < 100) {
                                                            //良
                                                            cacheDailyWeathers.get(i).setAirLevel(1);
                                                        } else {
                                                            //差
                                                            cacheDailyWeathers.get(i).setAirLevel(2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs for every non-exception path inside onSucceed, including an
                            // empty body, a non-zero status or missing data, in which cases the
                            // days are saved unchanged.
                            UIDataProvider.setWeather(new Gson().toJson(caCheWeather));
                            packageData(caCheWeather, isE03Device, ePLATFORM);
                        } catch (Exception e) {
                            // A parse exception still saves and packages the weather as it was
                            // passed in.
                            UIDataProvider.setWeather(new Gson().toJson(caCheWeather));
                            packageData(caCheWeather, isE03Device, ePLATFORM);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        UIDataProvider.setWeather(new Gson().toJson(caCheWeather));
                        packageData(caCheWeather, isE03Device, ePLATFORM);
                    }
                });
    }

    /**
     * Sends a packaged payload to the watch through one of two channels, chosen by runtime type.
     * An EABleWeather is flattened to JSON for the device order channel. A SevenDayWeatherInfo
     * goes to the E03 manager. Any other object, including null, is ignored.
     */
    public void setWeather(Object data) {
        if (data instanceof EABleWeather) {
            WeatherSerialize weatherSerialize = new WeatherSerialize();
            EABleWeather eaBleWeather = (EABleWeather) data;
            // Enum fields are stored by their integer values so the payload can be serialized with
            // Gson. Unlike the per-day enums below, the format is read without a null check.
            weatherSerialize.setE_format(eaBleWeather.getE_format().getValue());
            weatherSerialize.setCurrent_temperature(eaBleWeather.getCurrent_temperature());
            weatherSerialize.setPlace(eaBleWeather.getPlace());
            List<EABleDay> eaBleDayList = eaBleWeather.getS_day();
            List<WeatherSerializeData> weatherSerializeDataList = new ArrayList<>();
            for (int i = 0; i < eaBleDayList.size(); i++) {
                WeatherSerializeData weatherSerializeData = new WeatherSerializeData();
                weatherSerializeData.setAir_grade(eaBleDayList.get(i).getAir_grade());
                weatherSerializeData.setAir_humidity(eaBleDayList.get(i).getAir_humidity());
                weatherSerializeData.setCloudiness(eaBleDayList.get(i).getCloudiness());
                // A missing enum is written as -1 so the receiver can tell an unset field from a
                // real value. The same rule applies to the day type, moon, rays and night type
                // below.
                if (null != eaBleDayList.get(i).getE_air()) {
                    weatherSerializeData.setE_air(eaBleDayList.get(i).getE_air().getValue());
                } else {
                    weatherSerializeData.setE_air(-1);
                }
                weatherSerializeData.setUv_index(eaBleDayList.get(i).getUv_index());
                if (null != eaBleDayList.get(i).getE_day_type()) {
                    weatherSerializeData.setE_day_type(eaBleDayList.get(i).getE_day_type().getValue());
                } else {
                    weatherSerializeData.setE_day_type(-1);
                }

                if (null != eaBleDayList.get(i).getE_moon()) {
                    weatherSerializeData.setE_moon(eaBleDayList.get(i).getE_moon().getValue());
                } else {
                    weatherSerializeData.setE_moon(-1);
                }

                if (null != eaBleDayList.get(i).getE_rays()) {
                    weatherSerializeData.setE_rays(eaBleDayList.get(i).getE_rays().getValue());
                } else {
                    weatherSerializeData.setE_rays(-1);
                }

                if (null != eaBleDayList.get(i).getE_night_type()) {
                    weatherSerializeData.setE_night_type(eaBleDayList.get(i).getE_night_type().getValue());
                } else {
                    weatherSerializeData.setE_night_type(-1);
                }
                weatherSerializeData.setMax_temperature(eaBleDayList.get(i).getMax_temperature());
                weatherSerializeData.setMax_wind_power(eaBleDayList.get(i).getMax_wind_power());
                weatherSerializeData.setMin_temperature(eaBleDayList.get(i).getMin_temperature());
                weatherSerializeData.setMin_wind_power(eaBleDayList.get(i).getMin_wind_power());
                weatherSerializeData.setSunrise_timestamp(eaBleDayList.get(i).getSunrise_timestamp());
                weatherSerializeData.setSunset_timestamp(eaBleDayList.get(i).getSunset_timestamp());
                weatherSerializeDataList.add(weatherSerializeData);
            }
            weatherSerialize.setS_day(weatherSerializeDataList);
            // This path reports nothing on setMutable; success or failure is not observed here.
            UiSendDeviceOrder.syncWeather(new Gson().toJson(weatherSerialize));
        } else if (data instanceof SevenDayWeatherInfo) {
            // The callbacks may run off the main thread, which is why setMutable is updated with
            // postValue.
            E03Manager.getE03Manager().syncWeather((SevenDayWeatherInfo) data, new GeneralCallback() {
                @Override
                public void mutualFail(int errorCode, String errorMsg) {
                    if (null != setMutable) {
                        setMutable.postValue(false);
                    }
                }

                @Override
                public void sendSuccess() {

                }

                @Override
                public void success() {
                    if (null != setMutable) {
                        setMutable.postValue(true);
                    }
                }
            });
        }
    }


    /**
     * Converts a CaCheWeather into the payload for one of two device families and posts it on
     * currentMutable. An empty or null day list posts null instead. The E03 form holds fixed slots
     * for up to seven days. The other form is an EABleWeather with one EABleDay per cached day.
     * With ePLATFORM 2, temperatures are converted from Celsius to Fahrenheit by rounding value
     * times 1.8 and then adding 32.
     */
    public void packageData(CaCheWeather caCheWeather, boolean isE03Device, int ePLATFORM) {
        if (isE03Device) {
            SevenDayWeatherInfo sevenDayWeatherInfo = new SevenDayWeatherInfo();
            sevenDayWeatherInfo.setCityName(caCheWeather.getCityName());
            List<CacheDailyWeather> cacheDailyWeathers = caCheWeather.getDailyWeathers();
            if (cacheDailyWeathers != null && !cacheDailyWeathers.isEmpty()) {
                for (int i = 0; i < cacheDailyWeathers.size(); i++) {
                    // All three strings are assigned before use on every iteration; only
                    // sunsetDate has an initializer.
                    String date, sunriseDate, sunsetDate = null;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(cacheDailyWeathers.get(i).getStampTime());
                    int year, month, day;
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Builds a yyyyMMdd string from the local calendar date with zero-padded month
                    // and day. For example, month 3 and day 5 append "0305" after the four-digit
                    // year.
                    date = year + "" + (month < 10 ? "0" + month : month + "") + "" + (day < 10 ? "0" + day : day + "");
                    calendar.clear();
                    calendar.setTimeInMillis(cacheDailyWeathers.get(i).getSunRise());
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // Sunrise is the day's date followed by zero-padded HHmm in local time. An
                    // hour of 6 and minute of 7 give the date plus "0607". The date part always
                    // comes from the day stamp, not from the sunrise instant.
                    sunriseDate = date + (hour < 10 ? "0" + hour : hour + "") + (minute < 10 ? "0" + minute : minute + "");
                    calendar.clear();
                    calendar.setTimeInMillis(cacheDailyWeathers.get(i).getSunSet());
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    sunsetDate = date + (hour < 10 ? "0" + hour : hour + "") + (minute < 10 ? "0" + minute : minute + "");
                    // Indexes 0 to 6 each map to their own named setters. Entries past index 6 are
                    // ignored. A shorter list leaves the later slots at whatever
                    // SevenDayWeatherInfo starts with.
                    if (i == 0) {
                        sevenDayWeatherInfo.setTodayDate(date);
                        sevenDayWeatherInfo.setTodaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setTodaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            // Conversion example for ePLATFORM 2: a minimum of 21.4 becomes
                            // round(38.52) = 39, then 39 + 32 = 71. Other platform values only
                            // round the Celsius figure, so 21.4 becomes 21.
                            sevenDayWeatherInfo.setTodayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setTodayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setTodayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setTodayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        // The local-source day icon takes priority when it is non-empty. Otherwise
                        // the generic icon is mapped, and the resulting E03 type number is sent as
                        // a string.
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setTodayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setTodayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 1) {
                        sevenDayWeatherInfo.setSecondDayDate(date);
                        sevenDayWeatherInfo.setSecondDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setSecondDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setSecondDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setSecondDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setSecondDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setSecondDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setSecondDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setSecondDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 2) {
                        sevenDayWeatherInfo.setThirdDayDate(date);
                        sevenDayWeatherInfo.setThirdDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setThirdDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setThirdDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setThirdDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setThirdDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setThirdDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setThirdDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setThirdDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 3) {
                        sevenDayWeatherInfo.setFourthDayDate(date);
                        sevenDayWeatherInfo.setFourthDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setFourthDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setFourthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setFourthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setFourthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setFourthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setFourthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setFourthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 4) {
                        sevenDayWeatherInfo.setFifthDayDate(date);
                        sevenDayWeatherInfo.setFifthDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setFifthDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setFifthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setFifthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setFifthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setFifthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setFifthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setFifthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 5) {
                        sevenDayWeatherInfo.setSixDayDate(date);
                        sevenDayWeatherInfo.setSixDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setSixDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setSixthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setSixthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setSixthDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setSixthDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setSixthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setSixthDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    } else if (i == 6) {
                        sevenDayWeatherInfo.setSeventhDayDate(date);
                        sevenDayWeatherInfo.setSeventhDaySunrise(sunriseDate);
                        sevenDayWeatherInfo.setSeventhDaySunset(sunsetDate);
                        if (ePLATFORM == 2) {
                            sevenDayWeatherInfo.setSeventhDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp() * 1.8f) + 32);
                            sevenDayWeatherInfo.setSeventhDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp() * 1.8f) + 32);
                        } else {
                            sevenDayWeatherInfo.setSeventhDayTmpMin(Math.round(cacheDailyWeathers.get(i).getMinTemp()));
                            sevenDayWeatherInfo.setSeventhDayTmpMax(Math.round(cacheDailyWeathers.get(i).getMaxTemp()));
                        }
                        if (TextUtils.isEmpty(cacheDailyWeathers.get(i).getChineseDayIcon())) {
                            sevenDayWeatherInfo.setSeventhDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFeng(cacheDailyWeathers.get(i).getDayIcon()) + "");
                        } else {
                            sevenDayWeatherInfo.setSeventhDayWeatherCode(WeatherUtils.getE03WeatherTypeFromHuaFengChinese(cacheDailyWeathers.get(i).getChineseDayIcon()) + "");
                        }
                    }


                }
                if (null != currentMutable) {
                    // Posted only after the loop, so observers receive one fully filled object.
                    currentMutable.postValue(sevenDayWeatherInfo);
                }
            } else {
                if (null != currentMutable) {
                    // With no days to send, null is posted and no E03 payload is built.
                    currentMutable.postValue(null);
                }
            }

        } else {
            EABleWeather weather = new EABleWeather();
            if (ePLATFORM == 2) {
                // Current temperature uses the same rule as the daily values: converted to
                // Fahrenheit only for ePLATFORM 2, and rounded Celsius otherwise.
                weather.setCurrent_temperature(Math.round(caCheWeather.getCurrentTemp() * 1.8f) + 32);
            } else {
                weather.setCurrent_temperature(Math.round(caCheWeather.getCurrentTemp()));
            }

            weather.setPlace(caCheWeather.getCityName());
            // The format flag is centigrade only for ePLATFORM 1 and fahrenheit for every other
            // value. The numeric conversions here are applied only for ePLATFORM 2.
            weather.setE_format(ePLATFORM == 1 ? DayFormat.centigrade : DayFormat.fahrenheit);
            List<CacheDailyWeather> cache = caCheWeather.getDailyWeathers();
            if (null == cache || cache.isEmpty()) {
                // An empty or null day list posts null even though the current temperature and
                // place were already set.
                if (null != currentMutable) {
                    currentMutable.postValue(null);
                }
            } else {
                List<EABleDay> bleDays = new ArrayList<>();
                for (int i = 0; i < cache.size(); i++) {
                    EABleDay bleDay = new EABleDay();
                    // Cloudiness, air grade and humidity are truncated by the int casts; for
                    // example, 64.9 becomes 64.
                    bleDay.setCloudiness((int) cache.get(i).getCloudiness());
                    bleDay.setAir_grade((int) cache.get(i).getAirGrade());
                    // Level 0 maps to excellent and level 1 to good. Every other value, including
                    // 2 from the thresholds used above, maps to bad.
                    int air = cache.get(i).getAirLevel();
                    if (air == 0) {
                        bleDay.setE_air(DayAir.excellent);
                    } else if (air == 1) {
                        bleDay.setE_air(DayAir.good);
                    } else {
                        //重污染
                        bleDay.setE_air(DayAir.bad);
                    }
                    bleDay.setAir_humidity((int) cache.get(i).getAirHumidity());
                    if (ePLATFORM == 2) {
                        bleDay.setMin_temperature(Math.round(cache.get(i).getMinTemp() * 1.8f) + 32);
                        bleDay.setMax_temperature(Math.round(cache.get(i).getMaxTemp() * 1.8f) + 32);
                    } else {
                        bleDay.setMin_temperature(Math.round(cache.get(i).getMinTemp()));
                        bleDay.setMax_temperature(Math.round(cache.get(i).getMaxTemp()));
                    }
                    // Wind levels are truncated too, so a max level of 4.7 is sent as 4.
                    bleDay.setMax_wind_power((int) cache.get(i).getMaxWindLevel());
                    bleDay.setMin_wind_power((int) cache.get(i).getMinWindLevel());
                    // Sun times are kept in milliseconds in the cache and sent here as epoch
                    // seconds, reversing the scaling done in get7DayWeather.
                    bleDay.setSunrise_timestamp(cache.get(i).getSunRise() / 1000L);
                    bleDay.setSunset_timestamp(cache.get(i).getSunSet() / 1000L);
                    //夜间中文图标为空时，使用普通图标
                    if (TextUtils.isEmpty(cache.get(i).getChineseNightIcon())) {
                        // The local-source night code takes priority when it is non-empty. Either
                        // code is first mapped to a weather type number and then to the device
                        // day-type enum.
                        bleDay.setE_night_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFromHuaFeng(cache.get(i).getNightIcon())));
                    } else {
                        bleDay.setE_night_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFormHuaFengChinese(cache.get(i).getChineseNightIcon())));
                    }
                    //白天中文图标为空时，使用普通图标
                    if (TextUtils.isEmpty(cache.get(i).getChineseDayIcon())) {
                        bleDay.setE_day_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFromHuaFeng(cache.get(i).getDayIcon())));
                    } else {
                        bleDay.setE_day_type(WeatherUtils.getWeatherType(WeatherUtils.getWeatherTypeFormHuaFengChinese(cache.get(i).getChineseDayIcon())));
                    }
                    // UV intensity is only filled for index 0 by getCurrentWeather, so later days
                    // pass their stored intensity through WeatherUtils.getUv.
                    bleDay.setE_rays(WeatherUtils.getUv(cache.get(i).getUvIntensity()));
                    bleDay.setUv_index(cache.get(i).getUv_index());
                    bleDays.add(bleDay);
                }
                weather.setS_day(bleDays);
                if (null != currentMutable) {
                    // Posted once the list is complete; this value is what setWeather expects for
                    // the EABleWeather path.
                    currentMutable.postValue(weather);
                }
            }
        }
    }


    /**
     * Reads the stored user on a new background thread and posts it on personMutable. Any previous
     * reader is interrupted and its reference dropped first, so pThread always points at the
     * latest query.
     */
    public void queryPerson() {
        if (null != pThread) {
            pThread.interrupt();
            pThread = null;
        }
        pThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The provider read happens on this worker thread, and postValue delivers the
                // result on the main thread.
                Person person = UIDataProvider.getUserInfo();
                if (null != personMutable) {
                    personMutable.postValue(person);
                }
            }
        };
        pThread.start();
    }

    /**
     * Starts the default location lookup. DefaultLocationResult receives the result and falls back
     * to GoogleLocationResult when it fails.
     */
    public void getLocation() {
        new LocationUtils().startDefaultLocation(new DefaultLocationResult());
    }


    /**
     * Handles the first location attempt. Only error code 0 is reported directly with coordinates
     * and city name; any other code, or a null result, starts the second lookup instead of
     * posting.
     */
    class DefaultLocationResult implements LocationResultListener {

        @Override
        public void locationResult(LocationResult locationResult) {
            if (null != locationResult) {
                if (locationResult.getErrorCode() == 0) {
                    UiWeather uiWeather = new UiWeather();
                    uiWeather.latitude = locationResult.getLatitude();
                    uiWeather.longitude = locationResult.getLongitude();
                    uiWeather.resultCode = 0;
                    uiWeather.cityName = locationResult.getCityName();
                    if (null != locationMutable) {
                        locationMutable.postValue(uiWeather);
                    }
                } else {
                    //默认定位失败，使用谷歌定位
                    new LocationUtils().startLocation(new GoogleLocationResult(), getApplication());
                }
            } else {
                // A null result starts the same fallback lookup as a non-zero error code.
                new LocationUtils().startLocation(new GoogleLocationResult(), getApplication());
            }
        }
    }

    /**
     * Handles the fallback location attempt and always posts exactly one UiWeather. Error code 0
     * gives resultCode 0 with coordinates and city. Error code 1 gives resultCode 1. Any other
     * code, or a null result, gives resultCode 2; neither of those carries coordinates.
     */
    class GoogleLocationResult implements LocationResultListener {

        @Override
        public void locationResult(LocationResult locationResult) {
            UiWeather uiWeather = new UiWeather();
            if (null != locationResult) {
                if (locationResult.getErrorCode() == 0) {
                    uiWeather.latitude = locationResult.getLatitude();
                    uiWeather.longitude = locationResult.getLongitude();
                    uiWeather.cityName = locationResult.getCityName();
                    uiWeather.resultCode = 0;
                    if (null != locationMutable) {
                        locationMutable.postValue(uiWeather);
                    }
                } else if (locationResult.getErrorCode() == 1) {
                    // Error code 1 is passed through as its own resultCode so observers can treat
                    // it differently from other failures.
                    uiWeather.resultCode = 1;
                    if (null != locationMutable) {
                        locationMutable.postValue(uiWeather);
                    }
                } else {
                    uiWeather.resultCode = 2;
                    if (null != locationMutable) {
                        locationMutable.postValue(uiWeather);
                    }
                }
            } else {
                // A null result is reported like an unrecognised error code, as resultCode 2.
                uiWeather.resultCode = 2;
                if (null != locationMutable) {
                    locationMutable.postValue(uiWeather);
                }
            }

        }
    }

    /**
     * Interrupts and drops any worker threads before the ViewModel is destroyed. Requests are
     * bound to the application lifecycle, so this method does not cancel them, and their callbacks
     * can still post to the fields afterwards.
     */
    @Override
    protected void onCleared() {
        if (null != mThread) {
            mThread.interrupt();
            mThread = null;
        }
        if (null != pThread) {
            pThread.interrupt();
            pThread = null;
        }
        super.onCleared();
    }
}
