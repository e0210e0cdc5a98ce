/*
 * Lets the user pick the watch's temperature unit and send local weather to a connected watch. It
 * loads the saved user record and sets the Celsius/Fahrenheit switch from it for E03 watches, or
 * from a watch query answer for other watches, and every unit change is saved back to that record.
 * After location permission is granted it fetches the position, and the submit button then starts
 * a chain of LiveData observers. The chain runs city code lookup, then cached weather, then the
 * seven-day forecast when there is no cache, then current weather, and finally the model's
 * setWeather, with the sync_weather event reporting the outcome. Failures along the way, and a
 * disconnect broadcast, dismiss the waiting dialog and show a hint dialog.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.been.CaCheWeather;
import com.pelrorel.watch_app.been.UiWeather;
import com.pelrorel.watch_app.dailog.WeatherHintDialog;
import com.pelrorel.watch_app.databinding.ActivityWeatherBinding;
import com.pelrorel.watch_app.model_view.WeatherModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CreateE03Param;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.hjq.http.EasyHttp;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.net.been.HuaFengCityCodeInfo;

import java.util.List;

public class WeatherActivity extends BaseActivity<ActivityWeatherBinding> {

    /**
     * City code from the latest successful city lookup; it is passed to the cache, seven-day and
     * current weather requests.
     */
    String cityCode;
    /**
     * User record from personMutable; it stays null until that observer runs, so every write to
     * uTEMPERATURE is guarded. uTEMPERATURE uses 1 for Celsius and 2 for Fahrenheit.
     */
    Person person;
    /**
     * Saved watch name, checked with BlueToothInfoUtils to choose the E03 paths.
     */
    String wName;
    WeatherModel weatherModel;
    WeatherHintDialog weatherHintDialog;
    private BluetoothStateRecv bluetoothStateRecv;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What 1 ends the wait with a weather-fetch failure hint.
            if (msg.what == 1) {
                waitingDialog.dismiss();
                showHintInfo(getString(R.string.Get_weather_fail));

            } else if (msg.what == 44) {
                // What 44 forwards msg.obj to setWeather only while the watch is connected;
                // otherwise it ends the wait with a disconnect hint.
                if (UIDataProvider.getConnectState()) {
                    weatherModel.setWeather(msg.obj);
                } else {
                    waitingDialog.dismiss();
                    showHintInfo(getString(R.string.DisconnectedAgain));
                }
            } else if (msg.what == 45) {
                // What 45 is posted by the location observer after a successful fix, so submit is
                // shown once coordinates exist.
                dataBinding.submit.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Holds "latitude,longitude" text; the submit handler only tests whether it is empty, while
     * the numbers travel through lating and loting.
     */
    private String locationPosition;
    private double lating, loting;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_weather;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        wName = SharedUtils.getString("watch_name");
        // AndroidViewModelFactory scoped to this activity, so the same model instance is returned
        // across configuration changes.
        weatherModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WeatherModel.class);
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // On Android 14 (API 34), apps targeting it must state whether a runtime-registered
        // receiver is exported, and omitting the flag there throws.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }
        Drawable drawable = getDrawable(R.mipmap.temperature);
        // setCompoundDrawablesRelative draws a drawable with the bounds it already has, so each
        // icon gets a 16dp square first or it would not show.
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(16, this), (int) SizeTransform.dp2px(16, this));
        dataBinding.unitSet.setCompoundDrawablesRelative(drawable, null, null, null);
        Drawable drawable1 = getDrawable(R.mipmap.location_icon);
        drawable1.setBounds(0, 0, (int) SizeTransform.dp2px(16, this), (int) SizeTransform.dp2px(16, this));
        dataBinding.area.setCompoundDrawablesRelative(drawable1, null, null, null);
        // Answer to queryWeather, which is sent for non-E03 watches. resultCode 0 with mess "0"
        // means Celsius and any other non-empty mess means Fahrenheit; the choice is stored as 1
        // or 2 and saved. An empty mess changes nothing.
        LiveEventBus.get("query_weather", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                waitingDialog.dismiss();
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        if (TextUtils.isEmpty(uiOrderInfo.mess)) {

                        } else {
                            if (uiOrderInfo.mess.equalsIgnoreCase("0")) {
                                // check() fires the unit switch listener when the selection
                                // actually changes, and that listener also saves person; the save
                                // below covers the case where the selection was already right.
                                dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.celsius);
                                if (person != null) {
                                    person.uTEMPERATURE = 1;
                                }
                            } else {
                                dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.fahrenheit);
                                if (person != null) {
                                    person.uTEMPERATURE = 2;
                                }
                            }
                            if (person != null) {
                                UIDataProvider.saveUserInfo(person);
                            }
                        }
                    }
                }

            }
        });
        // Result of sending weather to the watch; a null event and a non-zero resultCode both
        // count as failure.
        LiveEventBus.get("sync_weather", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                waitingDialog.dismiss();
                if (uiOrderInfo != null) {
                    if (uiOrderInfo.resultCode == 0) {
                        showToast(getString(R.string.Sync_success));
                    } else {
                        showToast(getString(R.string.Sync_failed));
                    }
                } else {
                    showToast(getString(R.string.Sync_failed));
                }
            }
        });
        // Cached weather for cityCode. Without a cache, the seven-day forecast is fetched. With
        // one, the cache is packed for the watch type and the unit on the switch, 1 for Celsius
        // and 2 for Fahrenheit.
        weatherModel.cacheMutable.observe(this, new Observer<CaCheWeather>() {
            @Override
            public void onChanged(CaCheWeather caCheWeather) {
                if (caCheWeather == null) {
                    //去查询7天的天气预报数据
                    weatherModel.get7DayWeather(cityCode);
                } else {
                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    boolean isE03Watch = blueToothInfoUtils.isE03Watch(wName);
                    int mTemperature = dataBinding.unitSwitch.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.celsius ? 1 : 2;
                    weatherModel.packageData(caCheWeather, isE03Watch, mTemperature);
                }
            }
        });

        // Current weather result: null, or an Integer string resource id, ends the wait with a
        // hint. Anything else is handed to setWeather for sending.
        weatherModel.currentMutable.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o == null) {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    showHintInfo(getString(R.string.Get_weather_fail));
                } else {
                    if (o instanceof Integer) {
                        if (waitingDialog != null) {
                            waitingDialog.dismiss();
                        }
                        int resultId = (Integer) o;
                        showHintInfo(getString(resultId));
                    } else {
                        weatherModel.setWeather(o);
                    }
                }
            }
        });

        // Seven-day forecast result, handled like the current-weather result, except that a list
        // is used to request current weather. The unit and the E03 check are read fresh from the
        // switch and the saved watch name at that moment.
        weatherModel.dailyWeatherMutable.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o == null) {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                    showHintInfo(getString(R.string.Get_weather_fail));
                } else {
                    if (o instanceof Integer) {
                        if (waitingDialog != null) {
                            waitingDialog.dismiss();
                        }
                        int resultId = (Integer) o;
                        showHintInfo(getString(resultId));
                    } else {
                        //根据数据包装数据；
                        weatherModel.getCurrentWeather(cityCode, (List) o, dataBinding.address.getText().toString(), dataBinding.unitSwitch.getCheckedRadioButtonId() == com.pelrorel.watch_app.R.id.celsius ? 1 : 2,
                                new BlueToothInfoUtils().isE03Watch(SharedUtils.getString("watch_name")));
                    }
                }
            }
        });

        // City lookup from coordinates. An Integer is a string resource id for the error. A
        // CityInfo supplies cityCode and the place name, and the cache lookup starts only when the
        // code is non-empty.
        weatherModel.huaFengCityCodeMutable.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o == null) {
                    waitingDialog.dismiss();
                    showHintInfo(getString(R.string.Get_weather_fail));
                } else {
                    if (o instanceof Integer) {
                        //异常数据
                        waitingDialog.dismiss();
                        int resultId = (Integer) o;
                        showHintInfo(getString(resultId));
                    } else if (o instanceof HuaFengCityCodeInfo.CityInfo) {
                        //获取城市编码成功
                        Log.e(TAG, "获取到城市码");
                        HuaFengCityCodeInfo.CityInfo cityInfo = (HuaFengCityCodeInfo.CityInfo) o;
                        cityCode = cityInfo.getCityCode();
                        String cityName = cityInfo.getCityName();
                        // The place shown here is the name the daily observer sends with the weather.
                        dataBinding.address.setText(cityName);
                        if (!TextUtils.isEmpty(cityCode) && !"".equalsIgnoreCase(cityCode)) {
                            Log.e(TAG, "开始获取缓存数据");
                            weatherModel.getCacheWeather(cityCode);
                        } else {
                            //未获取到城市编码
                            waitingDialog.dismiss();
                            showHintInfo(getString(R.string.Get_weather_fail));
                        }
                    }
                }
            }
        });

        // Location result: resultCode 0 stores the coordinates and shows submit through message
        // 45, 1 means missing permission (toast), and any other code shows a location-failure
        // hint. A null result is ignored.
        weatherModel.locationMutable.observe(this, new Observer<UiWeather>() {
            @Override
            public void onChanged(UiWeather uiWeather) {
                if (uiWeather != null) {
                    if (uiWeather.resultCode == 0) {
                        locationPosition = uiWeather.latitude + "," + uiWeather.longitude;
                        lating = uiWeather.latitude;
                        loting = uiWeather.longitude;
                        // mHandler is null after onDestroy, so a late location result is dropped
                        // instead of throwing.
                        if (mHandler != null) {
                            Message message = new Message();
                            message.what = 45;
                            message.obj = uiWeather.cityName;
                            mHandler.sendMessage(message);
                        }
                    } else if (uiWeather.resultCode == 1) {
                        showToast(getString(R.string.Location_permission));
                    } else {
                        showHintInfo(getString(R.string.Location_fail));
                    }
                }
            }
        });
        // The unit buttons follow the connection state only once, at creation.
        if (!UIDataProvider.getConnectState()) {
            for (int i = 0; i < dataBinding.unitSwitch.getChildCount(); i++) {
                dataBinding.unitSwitch.getChildAt(i).setEnabled(false);
            }
        } else {
            for (int i = 0; i < dataBinding.unitSwitch.getChildCount(); i++) {
                dataBinding.unitSwitch.getChildAt(i).setEnabled(true);
            }
        }
        // Checks run in order: watch connected, coordinates known, network up. Only then is the
        // waiting dialog shown and the city lookup started. Coordinates go as strings, e.g. 31.2
        // and 121.5 become "31.2" and "121.5".
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIDataProvider.getConnectState()) {
                    showHintInfo(getString(R.string.DisconnectedAgain));
                    return;
                }
                if (!TextUtils.isEmpty(locationPosition)) {
                    NetUtils netUtils = new NetUtils();
                    if (netUtils.isActiveNet()) {
                        waitingDialog.show();
                        weatherModel.getHuaFengCityCode("" + lating, "" + loting);
                    } else {
                        // 网络未连接
                        showHintInfo(getString(R.string.Network_unreachable));
                    }
                } else {
                    showHintInfo(getString(R.string.Location_fail));
                }
            }
        });
        // Saves the picked unit as 1 or 2 on the user record, and for a connected E03 watch also
        // pushes the settings to the watch. It fires on user taps and on the check() calls made by
        // the observers.
        dataBinding.unitSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.pelrorel.watch_app.R.id.celsius) {
                    //摄氏度
                    if (person != null) {
                        person.uTEMPERATURE = 1;
                        UIDataProvider.saveUserInfo(person);
                    }
                } else {
                    //华氏度
                    if (person != null) {
                        person.uTEMPERATURE = 2;
                        UIDataProvider.saveUserInfo(person);
                    }
                }
                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                boolean isE03Watch = blueToothInfoUtils.isE03Watch(wName);
                if (isE03Watch) {
                    //如果是E03 且以连接就设置单位
                    if (UIDataProvider.getConnectState()) {
                        sendParamToWatch();
                    }
                }

            }
        });
        // Loaded by queryPerson below. For E03 watches the switch follows uTEMPERATURE: 0 or 1
        // gives Celsius, 2 gives Fahrenheit, and any other value falls back to uUnit. For example,
        // uTEMPERATURE 3 with uUnit 0 gives Celsius and rewrites uTEMPERATURE to 1. Other watches
        // are asked for their unit instead, behind the waiting dialog.
        weatherModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person p) {
                if (p != null) {
                    // Assigned before check() so that the switch listener, which check() can fire,
                    // already sees the record.
                    person = p;
                    BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                    boolean isE03Watch = blueToothInfoUtils.isE03Watch(wName);
                    if (isE03Watch) {
                        int mTemperature = person.uTEMPERATURE;
                        if (mTemperature <= 1) {
                            dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.celsius);
                        } else if (mTemperature == 2) {
                            dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.fahrenheit);
                        } else {
                            if (person.uUnit <= 0) {
                                dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.celsius);
                                person.uTEMPERATURE = 1;
                                UIDataProvider.saveUserInfo(person);
                            } else {
                                dataBinding.unitSwitch.check(com.pelrorel.watch_app.R.id.fahrenheit);
                                person.uTEMPERATURE = 2;
                                UIDataProvider.saveUserInfo(person);
                            }
                        }
                    } else {
                        waitingDialog.show();
                        weatherModel.queryWeather();
                    }
                }
            }
        });
        weatherModel.queryPerson();
        // Request code 224 is matched in onRequestPermissionsResult, where the location is fetched
        // only when all three permissions are granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 224);
    }

    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.titleTxt.setText(getString(R.string.WeatherSetting));
        setSupportActionBar(dataBinding.tooBar);
        // The default action bar title is cleared because titleTxt shows the page title.
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void initViewObservable() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 224:
                // The first denied permission stops handling. When the system will no longer show
                // a rationale, as after a "don't ask again" denial, the hint points the user to
                // the settings page. In both cases no location is fetched.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // 被拒绝了
                        boolean isShouldDeny = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        if (!isShouldDeny) {
                            // 没有权限弹窗，引导至设置页开启
                            showHintInfo(getString(R.string.Please_turn_on_location_permission) + "\n" + getString(R.string.Setting_Privacy_Location));
                            return;
                        }
                        return;
                    }
                }
                // 请求成功
                weatherModel.getLocation();
                break;
        }
    }

    /**
     * Unregisters the receiver and drops pending handler messages. It nulls the handler so later
     * observer callbacks skip it, and cancels HTTP requests tagged "WeatherModel" so their
     * responses are not handled after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        locationPosition = null;
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EasyHttp.cancel("WeatherModel");
        super.onDestroy();

    }

    /**
     * Keeps one hint dialog at a time: an attached previous dialog is dismissed before the new one
     * is added. The state-loss variants let this run from callbacks after the activity state is
     * saved, where a plain commit throws IllegalStateException.
     */
    void showHintInfo(String content) {
        if (weatherHintDialog != null) {
            if (weatherHintDialog.isAdded()) {
                weatherHintDialog.dismissAllowingStateLoss();
            }
        }
        weatherHintDialog = new WeatherHintDialog();
        weatherHintDialog.setTxt(content);
        getSupportFragmentManager().beginTransaction().add(weatherHintDialog, null).commitAllowingStateLoss();
    }


    /**
     * Reacts to the app's disconnect action by closing an open waiting dialog and showing the
     * disconnected hint.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    if (waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    showHintInfo(getString(R.string.DisconnectedAgain));
                }
            }
        }
    }

    /**
     * Sends the parameter set built by CreateE03Param from this activity to the watch through
     * E03Manager. The outcome is only logged, and no waiting dialog is involved.
     */
    private void sendParamToWatch() {
        E03Manager.getE03Manager().setE03Param(new CreateE03Param().getE03Param(WeatherActivity.this), new GeneralCallback() {
            @Override
            public void mutualFail(int i, String s) {
                Log.e(TAG, "设置天气单位失败");
            }

            @Override
            public void success() {
                Log.e(TAG, "设置天气单位成功");
            }

            @Override
            public void sendSuccess() {

            }
        });
    }
}
