package com.pelrorel.watch_app.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.common.AppCommon;
import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.taihe_bluetooth.model.EABleAutoStressDetection;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABlePersonInfo;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonHand;
import com.pelrorel.taihe_bluetooth.model.enumeration.PersonSex;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.been.DeviceFunction;
import com.pelrorel.watch_app.been.MainDeviceConnectStatus;
import com.pelrorel.watch_app.been.WatchStatusSw;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.CreateE03Param;
import com.pelrorel.watch_app.utils.DeviceListUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.e03.bluetooth.model.E03WatchParam;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.net.HttpStatusParse;
import com.net.been.InnerDialInfo;
import com.net.request_api.InnerDialRequest;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {

    private DeviceFragmentModel deviceFragmentModel;

    private String lastSno;
    /**
     * 设备是否解绑
     */
    private boolean isUnbind;
    /**
     * 当前表盘
     */
    private int currentDial;
    /**
     * 设备MAC地址
     */
    private String deviceAddress;
    /**
     * A value of -1 means no system dial is assigned to that slot. The server dial list fills
     * these from each dial's sort value.
     */
    int universeId = -1;
    int classicId = -1;
    int mountainId = -1;

    /**
     * 特征信息
     */
    private String featureInfo;

    /**
     * 是否设置表盘
     */
    private boolean isSetDial;

    /**
     * Holds the requested dial until set_system_dial reports the result. It is copied into
     * currentDial only on success.
     */
    private int tempDial = -1;

    /**
     * 手表组合信息
     */
    private Combination mBleCombination;

    /**
     * 震动模式ID
     */
    private int mVibrationId = 0;

    @Override
    public void initView() {
        Log.e(TAG, "初始化设备页面视图");

        LiveEventBus.get("get_function_list", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                Log.e(TAG, "收到44协议回调");
                updateUI();
            }
        });
        LiveEventBus.get("watch_status_param", WatchStatusSw.class).observe(this, new Observer<WatchStatusSw>() {
            @Override
            public void onChanged(WatchStatusSw watchStatusSw) {
                if (watchStatusSw != null) {
                    // Code 0 carries the do-not-disturb state and code 1 the raise-to-wake state.
                    // Any sw above 0 counts as on.
                    if (watchStatusSw.code == 0) { //勿扰打开和关闭
                        if (layoutDataBinding != null && layoutDataBinding.disturbSwitch != null) {
                            layoutDataBinding.disturbSwitch.setText(watchStatusSw.sw > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            // The cached combination is kept in step. Later combination writes
                            // then send the watch's current value instead of an old one.
                            if (mBleCombination != null) {
                                mBleCombination.setNot_disturb_sw(watchStatusSw.sw);
                            }
                        }
                    } else if (watchStatusSw.code == 1) { //抬手亮屏
                        if (layoutDataBinding != null && layoutDataBinding.turnSwitch != null) {
                            // The listener is detached before setChecked and re-attached after it.
                            // Otherwise this update from the watch would fire RaiseListener and
                            // send the same value straight back to the watch.
                            layoutDataBinding.turnSwitch.setOnCheckedChangeListener(null);
                            layoutDataBinding.turnSwitch.setChecked(watchStatusSw.sw > 0);
                            layoutDataBinding.turnSwitch.setOnCheckedChangeListener(new RaiseListener());
                            if (mBleCombination != null) {
                                mBleCombination.setGestures_sw(watchStatusSw.sw);
                            }
                        }
                    }
                }
            }
        });
        LiveEventBus.get("agps_complete", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Re-querying watch info after AGPS finishes refreshes the AGPS update time shown
                // on this page.
                if (deviceFragmentModel != null) {
                    deviceFragmentModel.queryWatchInfo();
                }
            }
        });

        // The observers inside this block are registered only on the first initView for this
        // instance, because nothing shown sets the model back to null. The three observers above
        // it are registered on every call.
        if (deviceFragmentModel == null) {
            deviceFragmentModel = new ViewModelProvider(this).get(DeviceFragmentModel.class);
            LiveEventBus.get("unbind", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null) {
                        if (uiOrderInfo.resultCode == 0) {
                            // All values to keep are read before clearAllData. Reading them
                            // afterwards would return empty values and lose the login, token, user
                            // and device list.
                            long login_time = SharedUtils.getLong("login_time");
                            String userName = SharedUtils.getString("user_name");
                            String device_info = SharedUtils.getString("device_info");
                            String fixed_sport = SharedUtils.getString("fixed_sport");
                            String device_list = SharedUtils.getString("device_list");
                            String token = SharedUtils.getString("token");
                            String id = SharedUtils.getString("user_id");
                            int sync = SharedUtils.getInteger("consent_service");
                            // Only the keys restored below survive the wipe. isFirst is forced to
                            // false and agree_user_privacy to true, so the user is not sent
                            // through first-run or privacy screens again. Any other preference is
                            // gone after an unbind.
                            SharedUtils.clearAllData();
                            SharedUtils.cacheBoolean("isFirst", false);
                            SharedUtils.cacheLong("login_time", login_time);
                            SharedUtils.cacheBoolean("agree_user_privacy", true);
                            if (!TextUtils.isEmpty(device_info) && !"".equalsIgnoreCase(device_info)) {
                                SharedUtils.cacheString("device_info", device_info);
                            }
                            if (!TextUtils.isEmpty(userName)) {
                                SharedUtils.cacheString("user_name", userName);
                            }
                            if (!TextUtils.isEmpty(fixed_sport)) {
                                SharedUtils.cacheString("fixed_sport", fixed_sport);
                            }
                            if (!TextUtils.isEmpty(token)) {
                                SharedUtils.cacheString("token", token);
                            }
                            if (!TextUtils.isEmpty(id)) {
                                SharedUtils.cacheString("user_id", id);
                            }
                            SharedUtils.cacheInteger("consent_service", sync);
                            // The device is removed from the cached list only when a list existed.
                            // The serial is taken from the text shown on screen, so it must still
                            // hold the unbound watch's serial at this point.
                            if (!TextUtils.isEmpty(device_list)) {
                                SharedUtils.cacheString("device_list", device_list);
                                DeviceListUtils.deleteDevice(deviceAddress, layoutDataBinding.watchSerial.getText().toString(), id);
                            }
                            UiSendDeviceOrder.closeFindPhone();
                            Log.e(TAG, "解绑设备");
                            isUnbind = true;
                            lastSno = null;
                            // The dial slot ids go back to -1 and the current dial to 0. This
                            // stops a later dial tap from sending an id that belonged to the
                            // unbound watch.
                            currentDial = 0;
                            universeId = -1;
                            classicId = -1;
                            mountainId = -1;
                            AppCommon.watchSupportSportType = 0;
                            UIDataProvider.deleteDevice();
                            return;
                        } else if (uiOrderInfo.resultCode == -2) {
                            showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                            return;
                        }
                    }
                    showToast(getString(com.common.lib.R.string.DeleteFail));
                }
            });
            LiveEventBus.get("find_device", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                }
            });
            LiveEventBus.get("get_watch_status_info", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                        Combination combination = JSONObject.parseObject(uiOrderInfo.mess, Combination.class);
                        if (combination != null) {
                            mBleCombination = combination;
                            // In the combination every switch counts as on when non-zero.
                            initPressureUI(combination.getAuto_pressure_sw() != 0);
                            initTurnUI(combination.getGestures_sw() != 0);
                            initVibrationModeUI(combination.getE_vibrate_intensity());
                            initWearUI(combination.getE_hand_info());
                            layoutDataBinding.rateSwitch.setText(combination.getAuto_check_hr_sw() > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            layoutDataBinding.disturbSwitch.setText(combination.getNot_disturb_sw() > 0 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                            // The sedentary switch uses 0 or 10 for off and 1 or 11 for on. Any
                            // other value leaves the label as it was.
                            if (combination.getAuto_sedentariness_sw() == 0 || combination.getAuto_sedentariness_sw() == 10) {
                                layoutDataBinding.sitTxt.setText(getString(com.common.lib.R.string.Shut));
                            } else if (combination.getAuto_sedentariness_sw() == 1 || combination.getAuto_sedentariness_sw() == 11) {
                                layoutDataBinding.sitTxt.setText(getString(com.common.lib.R.string.Open));
                            }

                            int bat_level = combination.getBat_level();
                            Log.e(TAG, "电池电量:" + bat_level);
                            layoutDataBinding.batterStatus.setText(bat_level + "%");
                            setBatterIcon(bat_level);
                            layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
                            // Click handling is set up only after a combination has been received.
                            setViewClick();
                        }
                    } else {
                        Log.e(TAG, "组合信息结果不存在");
                    }
                }
            });
            LiveEventBus.get("get_pressure", UiOrderInfo.class).observe(this, uiOrderInfo -> {
                LogUtils.e(TAG, "获取压力检测:" + uiOrderInfo.toString());
                // The result is dereferenced without a null check. Only a zero code with a
                // non-empty message updates the stress switch.
                if (uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    EABleAutoStressDetection eaBleAutoStressDetection = JSONObject.parseObject(uiOrderInfo.mess, EABleAutoStressDetection.class);
                    if (eaBleAutoStressDetection != null) {
                        initPressureUI(eaBleAutoStressDetection.getSw() != 0);
                    }
                }
            });

            LiveEventBus.get("get_watch_info", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                        EABleWatchInfo eaBleWatchInfo = JSONObject.parseObject(uiOrderInfo.mess, EABleWatchInfo.class);
                        if (eaBleWatchInfo != null) {

                            String custom_firmware_version = eaBleWatchInfo.getCustom_firmware_version();
                            // A custom firmware version, when present, is shown as-is. The plain
                            // firmware version is cached and shown only when there is no custom
                            // one.
                            if (!TextUtils.isEmpty(custom_firmware_version) && !"".equalsIgnoreCase(custom_firmware_version)) {
                                layoutDataBinding.versionDescription.setText(custom_firmware_version);
                            } else {
                                String firmware_version = eaBleWatchInfo.getFirmwareVersion();
                                SharedUtils.cacheString("firmware_version", firmware_version);
                                // The display cuts at the first "T", so "V1.2.3T45" shows as
                                // "V1.2.3". The cached value keeps the full string because it is
                                // stored before the cut.
                                if (firmware_version.contains("T")) {
                                    firmware_version = firmware_version.substring(0, firmware_version.indexOf("T"));
                                }
                                layoutDataBinding.versionDescription.setText(firmware_version);
                            }

                            Log.e(TAG, "AGPS更新时间:" + eaBleWatchInfo.getAgps_update_timestamp());
                            if (eaBleWatchInfo.getAgps_update_timestamp() != 0) {
                                Calendar calendar = Calendar.getInstance();
                                // The timestamp is in seconds. The 1000L makes the multiply run in
                                // long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
                                // overflowing an int.
                                calendar.setTimeInMillis(eaBleWatchInfo.getAgps_update_timestamp() * 1000L);
                                int year = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH counts from 0, so January gives 0 and becomes 1
                                // here.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DAY_OF_MONTH);
                                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                                int minute = calendar.get(Calendar.MINUTE);
                                //检测到中文，显示中文版
                                if (LanguageUtils.isChinese()) {
                                    // Chinese locales show year first, as 2024-03-07 09:05. Others
                                    // show day first, as 07-03-2024 09:05. Every field below 10 is
                                    // zero-padded by hand.
                                    layoutDataBinding.versionGps.setText(year + "-" + ((month < 10) ? "0" + month : month) + "-" + ((day < 10) ? "0" + day : day) + " " + ((hour < 10) ? "0" + hour : hour) + ":" + ((minute < 10) ? "0" + minute : minute));
                                    //非中文显示非中文版
                                } else {
                                    layoutDataBinding.versionGps.setText(((day < 10) ? "0" + day : day) + "-" + ((month < 10) ? "0" + month : month) + "-" + year + " " + ((hour < 10) ? "0" + hour : hour) + ":" + ((minute < 10) ? "0" + minute : minute));
                                }
                            } else {
                                // A zero timestamp means the watch reports no AGPS update, so
                                // dashes are shown.
                                layoutDataBinding.versionGps.setText("---");
                            }
                        }
                    }
                }
            });

            LiveEventBus.get("auto_stress_monitor", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "压力了检测:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("raise_hand_bright_screen", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "抬手亮屏:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("vibrate_mode", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "id=53震动模式:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination_stress", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "组合设置压力:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "id=30震动模式:" + uiOrderInfo.toString());
                }
            });
            LiveEventBus.get("set_combination_stress", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    Log.e(TAG, "组合设置自动压力检测");
                }
            });


            deviceFragmentModel.saveDeviceId.observe(this, new Observer<Person>() {
                @Override
                public void onChanged(Person person) {
                    // A person without a positive device id is ignored. The id is passed to the
                    // server as the model-customer mapping id for the dial list.
                    if (person != null && person.uDeviceId > 0) {
                        deviceAddress = person.uDeviceAddress;
                        uBirthday = person.uBirthday;
                        uWeight = person.uWeight;
                        uHigh = person.uHigh;
                        uSex = person.uSex;
                        featureInfo = person.feature_info;
                        InnerDialRequest request = new InnerDialRequest();
                        request.setModelCustomerMappingId(person.uDeviceId);
                        EasyHttp.get(CurrentDeviceFragment.this)
                                .tag(CurrentDeviceFragment.this)
                                .api(request)
                                .request(new OnHttpListener<String>() {
                                    @Override
                                    public void onSucceed(String s) {
                                        try {
                                            if (!TextUtils.isEmpty(s)) {
                                                InnerDialInfo dialInfo = JSONObject.parseObject(s, InnerDialInfo.class);
                                                if (dialInfo != null) {
                                                    HttpStatusParse parse = new HttpStatusParse();
                                                    // Only a parsed status of 0 shows the system dials.
                                                    // Any other status, or a body that fails to parse,
                                                    // hides the section.
                                                    if (parse.parseHttpStatus(dialInfo.getStatus()) == 0) {
                                                        List<InnerDialInfo.InnerDial> dialList = dialInfo.getData();
                                                        Log.e(TAG, "系统表盘信息:" + JSONObject.toJSONString(dialList));
                                                        if (dialList != null && !dialList.isEmpty()) {
                                                            // The list is put in InnerDial's natural order. The
                                                            // first three entries then fill the universe,
                                                            // classic and mountain slots in that order, and
                                                            // entries past the third are ignored.
                                                            Collections.sort(dialList);
                                                            layoutDataBinding.systemDial.setVisibility(View.VISIBLE);
                                                            if (dialList.size() >= 3) {
                                                                // Glide falls back to the application context when
                                                                // the fragment is no longer attached to an activity.
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(1).getImage()).into(layoutDataBinding.classic);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(2).getImage()).into(layoutDataBinding.mountain);
                                                                // The slot ids come from each dial's sort value, not
                                                                // from its list position.
                                                                universeId = dialList.get(0).getSort();
                                                                classicId = dialList.get(1).getSort();
                                                                mountainId = dialList.get(2).getSort();
                                                                Log.e(TAG, "获取到的表盘ID:" + universeId + "," + classicId + "," + mountainId);
                                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                                layoutDataBinding.mountainLayout.setVisibility(View.VISIBLE);
                                                            } else if (dialList.size() == 2) {
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(1).getImage()).into(layoutDataBinding.classic);
                                                                universeId = dialList.get(0).getSort();
                                                                classicId = dialList.get(1).getSort();
                                                                // Unused slots are made INVISIBLE rather than GONE,
                                                                // so they keep their space in the row.
                                                                layoutDataBinding.mountainLayout.setVisibility(View.INVISIBLE);
                                                                layoutDataBinding.classicLayout.setVisibility(View.VISIBLE);
                                                            } else {
                                                                Glide.with(getActivity() == null ? WatchApplication.getmContext() : getActivity()).load(dialList.get(0).getImage()).into(layoutDataBinding.universe);
                                                                universeId = dialList.get(0).getSort();
                                                                layoutDataBinding.classicLayout.setVisibility(View.INVISIBLE);
                                                                layoutDataBinding.mountainLayout.setVisibility(View.INVISIBLE);
                                                            }
                                                        } else {
                                                            layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                        }
                                                    } else {
                                                        layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    layoutDataBinding.systemDial.setVisibility(View.GONE);
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e(TAG, e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {

                                    }
                                });
                    }
                }
            });
            LiveEventBus.get("set_system_dial", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                    // The dial views are re-enabled and isSetDial is cleared whether the change
                    // worked or not. currentDial takes the requested dial only on success.
                    isSetDial = false;
                    layoutDataBinding.mountain.setEnabled(true);
                    layoutDataBinding.classic.setEnabled(true);
                    layoutDataBinding.universe.setEnabled(true);
                    if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                        currentDial = tempDial;
                        showToast(getString(com.common.lib.R.string.ChangeSucc));
                    } else {
                        showToast(getString(com.common.lib.R.string.ChangeFail));
                    }
                }
            });
            LiveEventBus.get("wear_method", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
                @Override
                public void onChanged(UiOrderInfo uiOrderInfo) {
                }
            });

            deviceFragmentModel.e03ResetMutable.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean reset) {
                    if (reset) {
                        Log.e(TAG, "解绑设备");
                        isUnbind = true;
                        layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
                        layoutDataBinding.deviceInfo.setVisibility(View.GONE);
                        UIDataProvider.deleteDevice();
                    }
                }
            });
            deviceFragmentModel.e03BatterMutable.observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Negative battery values are ignored and leave the last shown level in place.
                    if (integer >= 0) {
                        layoutDataBinding.batterStatus.setText(integer + "%");
                        setBatterIcon(integer);
                        layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
                    }
                }
            });
            deviceFragmentModel.e03VersionMutable.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // An empty version string leaves the shown version unchanged.
                    if (!TextUtils.isEmpty(s)) {
                        layoutDataBinding.versionDescription.setText(s);
                    }
                }
            });

            deviceFragmentModel.personMutable.observe(this, new Observer<DeviceFunction>() {
                @Override
                public void onChanged(DeviceFunction function) {
                    if (function != null) {
                        if (function.person != null) {
                            uWeight = function.person.uWeight;
                            uSex = function.person.uSex;
                            uHigh = function.person.uHigh;
                            uBirthday = function.person.uBirthday;
                            featureInfo = function.person.feature_info;
                            deviceAddress = function.person.uDeviceAddress;
                        }
                        // The body fields are updated only when a person is present, but setUI is
                        // called even when person is null.
                        setUI(function.person, function.isSupportLanguageSet);

                    }
                }
            });
            deviceFragmentModel.connectMutable.observe(this, new Observer<MainDeviceConnectStatus>() {
                @Override
                public void onChanged(MainDeviceConnectStatus status) {
                    if (status != null) {
                        // The type tells which request this status answers. Dial view ids change
                        // the dial. 0 is the connection check after connecting. 1 is a change in
                        // connection state. Any other id is a tapped action that needs a connected
                        // watch.
                        if (status.type == R.id.universe) {
                            setUniverseDial(status.status);
                        } else if (status.type == R.id.classic) {
                            setClassicDial(status.status);
                        } else if (status.type == R.id.mountain) {
                            setMountainDial(status.status);
                        } else if (status.type == 0) {
                            if (status.status) {
                                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                                // Watches that are not E03 are queried over the protocol for their
                                // info and version. E03 watches show switches cached as 1 or 0 in
                                // preferences, where any value other than 1 reads as off, and then
                                // ask for battery and version.
                                if (!blueToothInfoUtils.isE03Watch(SharedUtils.getString("watch_name"))) {
                                    if (deviceFragmentModel == null) {
                                        deviceFragmentModel = new DeviceFragmentModel();
                                    }
                                    deviceFragmentModel.queryInfo();
                                    Log.e(TAG, "查询手表版本");
                                    deviceFragmentModel.queryWatchInfo();
                                } else {
                                    layoutDataBinding.rateSwitch.setText(SharedUtils.getInteger("e03_heart_auto_check_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    layoutDataBinding.sitTxt.setText(SharedUtils.getInteger("e03_sedentary_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    initTurnUI(SharedUtils.getInteger("e03_turn_bright_screen_switch") == 1);
                                    layoutDataBinding.disturbSwitch.setText(SharedUtils.getInteger("e03_don_DISTURB_switch") == 1 ? getString(com.common.lib.R.string.Open) : getString(com.common.lib.R.string.Shut));
                                    Log.e(TAG, "查询电池电量");
                                    deviceFragmentModel.getE03Batter();
                                    Log.e(TAG, "插叙固件版本");
                                    deviceFragmentModel.getE03Version();
                                }

                            }
                        } else if (status.type == 1) { //手表是否连接
                            setEAbleConnectState(status.status);
                            if (!status.status) {
                                // On disconnect the pending dial change is dropped and the dial
                                // views are re-enabled. No set_system_dial result may ever arrive
                                // to unlock them.
                                isSetDial = false;
                                layoutDataBinding.mountain.setEnabled(true);
                                layoutDataBinding.classic.setEnabled(true);
                                layoutDataBinding.universe.setEnabled(true);
                            }
                            // The person is queried again after every connection change, so device
                            // address, body data and features come from the latest stored record.
                            deviceFragmentModel.queryPerson();
                        } else {
                            // Every action below needs a connected watch. When disconnected the
                            // user sees a toast and nothing is sent.
                            if (!status.status) {
                                showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                                return;
                            }
                            if (status.type == R.id.more) {
                                goMoreDialPage();
                            } else if (status.type == R.id.drink_layout) {
                                goDrinkPage();
                            } else if (status.type == R.id.search_watch) {
                                findWatch();
                            } else if (status.type == R.id.rate_switch) {
                                goHeartRateMonitorPage();
                            } else if (status.type == R.id.notify_reminder) {
                                goNotifySwitchPage();
                            } else if (status.type == R.id.disturb_switch) {
                                goDisturbPage();

                            } else if (status.type == R.id.sit_txt) {
                                goSitMonitorPage();
                            } else if (status.type == R.id.press_txt) {
                                goPressMonitorPage();
                            } else if (status.type == R.id.sos) {
                                goSos();
                            } else if (status.type == R.id.device_pass) {
                                goPass();
                            } else if (status.type == R.id.alarm_setting) {
                                goReminderPage();
                            } else if (status.type == R.id.weather_switch) {
                                goWeatherPage();
                            } else if (status.type == R.id.menu_setting) {
                                goMenuPage();
                            } else if (status.type == R.id.shake_take) {
                                goTakePage();
                            } else if (status.type == R.id.book_list) {
                                goBookAddress();
                            } else if (status.type == R.id.habit_setting) {
                                goHabitPage();
                            } else if (status.type == R.id.body_check) {
                                setBodyCheck();
                            } else if (status.type == R.id.env_check) {
                                setEnvCheck();
                            } else if (status.type == R.id.music) {
                                goMusic();
                            } else if (status.type == R.id.language) {
                                goLanguage();
                            } else if (status.type == R.id.wear_switch) {
                                EABlePersonInfo person = new EABlePersonInfo();
                                // Missing height or weight falls back to 170 and 60000, the same
                                // defaults the fields start with. Math.round turns the float into
                                // an int.
                                if (uHigh > 0) {
                                    person.setHeight(Math.round(uHigh));
                                } else {
                                    person.setHeight(170);
                                }
                                // A sex value of 1 maps to female. Every other value maps to male.
                                person.setE_sex_info(uSex == 1 ? PersonSex.female : PersonSex.male);
                                if (uWeight > 0) {
                                    person.setWeight(Math.round(uWeight));
                                } else {
                                    person.setWeight(60000);
                                }
                                String birthday = uBirthday;
                                // An empty birthday falls back to "1996-08", the same default as
                                // the field. Age is set only when both parts parse and the birth
                                // year is not in the future. Otherwise the age stays unset.
                                if (TextUtils.isEmpty(birthday)) {
                                    birthday = "1996-08";
                                }
                                String[] array = birthday.split("-");
                                try {
                                    int year = Integer.parseInt(array[0]);
                                    int month = Integer.parseInt(array[1]);
                                    Calendar calendar = Calendar.getInstance();
                                    int currentYear = calendar.get(Calendar.YEAR);
                                    int currentMonth = calendar.get(Calendar.MONTH);
                                    if (currentYear >= year) {
                                        int age = currentYear - year;
                                        if (currentMonth > month) {
                                            age += 1;
                                        } else {
                                            age -= 1;
                                        }
                                        person.setAge(age);
                                    }
                                } catch (NumberFormatException e) {
                                    // 捕获异常：处理格式化异常
                                    e.printStackTrace();
                                    Log.e(TAG, "格式化错误");
                                }
                                // The wear hand is left only when the left radio button is
                                // checked. Any other state, including none, sends right.
                                if (layoutDataBinding.wearSwitch.getCheckedRadioButtonId() == R.id.wear_left) {
                                    person.setE_hand_info(PersonHand.left);
                                } else {
                                    person.setE_hand_info(PersonHand.right);
                                }
                                deviceFragmentModel.setWearMode(person);
                            } else if (status.type == R.id.mode_layout) {
                                goVibrate(mVibrationId, new Gson().toJson(mBleCombination));
                            } else if (status.type == R.id.turn_switch) {
                                BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                                if (!blueToothInfoUtils.isE03Watch(SharedUtils.getString("watch_name"))) {
                                    deviceFragmentModel.setLightScreen(layoutDataBinding.turnSwitch.isChecked() ? 1 : 0);
                                } else {
                                    // The E03 path reads the whole current parameter set, changes
                                    // only the raise-to-wake flag and writes the set back. This
                                    // keeps the other E03 settings unchanged.
                                    E03WatchParam oldParam = new CreateE03Param().getE03Param(getActivity() == null ? WatchApplication.getmContext() : getActivity());
                                    oldParam.setRraisbrightScreenSwitch(layoutDataBinding.turnSwitch.isChecked());
                                    E03Manager.getE03Manager().setE03Param(oldParam, new GeneralCallback() {
                                        @Override
                                        public void success() {
                                            Log.e(TAG, "参数设置成功");
                                            // The cached switch is written only on success and
                                            // takes the switch state at callback time. If the
                                            // switch changed while the write was pending, the
                                            // cache holds the newer state.
                                            SharedUtils.cacheInteger("e03_turn_bright_screen_switch", layoutDataBinding.turnSwitch.isChecked() ? 1 : 0);
                                        }

                                        @Override
                                        public void mutualFail(int i, String s) {

                                        }

                                        @Override
                                        public void sendSuccess() {

                                        }
                                    });
                                }
                            } else if (status.type == R.id.press_switch) {
                                // This local copy shadows the field. Empty feature info sends the
                                // stress switch inside the combination. A watch whose features
                                // report stress_monitor_setting == 1 gets the dedicated stress
                                // command instead.
                                String featureInfo = CurrentDeviceFragment.this.featureInfo;
                                if (TextUtils.isEmpty(featureInfo)) {
                                    // 设置震动
                                    // 压感开关
                                    mBleCombination.setSet_vibrate_intensity(1);
                                    // Stress and auto-pressure flags are both set from the one
                                    // switch, 1 for on and 0 for off. The combination then carries
                                    // both when it is sent.
                                    mBleCombination.setStress_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                    mBleCombination.setAuto_pressure_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                    deviceFragmentModel.setCombinationStressSwitch(mBleCombination);
                                } else {
                                    EABleFeatures eaBleFeatures = JSONObject.parseObject(featureInfo, EABleFeatures.class);
                                    if (eaBleFeatures.getStress_monitor_setting() == 1) {
                                        deviceFragmentModel.setStress(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0, 60);
                                    } else {
                                        // 设置震动
                                        // 压感开关
                                        mBleCombination.setSet_vibrate_intensity(1);
                                        mBleCombination.setStress_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                        mBleCombination.setAuto_pressure_sw(layoutDataBinding.pressSwitch.isChecked() ? 1 : 0);
                                        deviceFragmentModel.setCombinationStressSwitch(mBleCombination);
                                    }
                                }
                            } else if (status.type == R.id.device_submit) {
                                //解绑手表
                                unbindDevice();
                            }
                        }
                    }
                }
            });
        }
        // The base UI and function list are drawn only after all observers are registered. Replies
        // to queries made here then have a listener to reach.
        setBaseUi();
        updateUI();
        // Every view below routes through this fragment's onClick.
        layoutDataBinding.more.setOnClickListener(this);
        layoutDataBinding.drinkLayout.setOnClickListener(this);
        layoutDataBinding.searchWatch.setOnClickListener(this);
        layoutDataBinding.rateSwitch.setOnClickListener(this);
        layoutDataBinding.notifyReminder.setOnClickListener(this);
        layoutDataBinding.disturbSwitch.setOnClickListener(this);
        layoutDataBinding.sitTxt.setOnClickListener(this);
        layoutDataBinding.pressTxt.setOnClickListener(this);
        layoutDataBinding.sos.setOnClickListener(this);
        layoutDataBinding.devicePass.setOnClickListener(this);
        layoutDataBinding.alarmSetting.setOnClickListener(this);
        layoutDataBinding.weatherSwitch.setOnClickListener(this);
        layoutDataBinding.menuSetting.setOnClickListener(this);
        layoutDataBinding.shakeTake.setOnClickListener(this);
        layoutDataBinding.bookList.setOnClickListener(this);
        layoutDataBinding.versionDescription.setOnClickListener(this);
        layoutDataBinding.versionGps.setOnClickListener(this);
        layoutDataBinding.universe.setOnClickListener(this);
        layoutDataBinding.classic.setOnClickListener(this);
        layoutDataBinding.mountain.setOnClickListener(this);
        layoutDataBinding.rlAddDevice.setOnClickListener(this);
        layoutDataBinding.habitSetting.setOnClickListener(this);
        layoutDataBinding.bodyCheck.setOnClickListener(this);
        layoutDataBinding.envCheck.setOnClickListener(this);
        layoutDataBinding.deviceSubmit.setOnClickListener(this);
        layoutDataBinding.deviceDelete.setOnClickListener(this);
        layoutDataBinding.music.setOnClickListener(this);
        layoutDataBinding.language.setOnClickListener(this);
        layoutDataBinding.modeLayout.setOnClickListener(this);
    }

    /**
     * 用户性别
     */
    private int uSex = 1;
    /**
     * 用户体重
     */
    private float uWeight = 60000.0F;
    /**
     * 用户身高
     */
    private float uHigh = 170.0F;
    /**
     * 用户生日
     */
    private String uBirthday = "1996-08";


    /**
     * Does not send the raise-to-wake value itself. It asks the model for the connection status
     * tagged with R.id.turn_switch. The reply on connectMutable reaches the turn_switch branch,
     * which sends the setting only when the watch is connected and reads isChecked at that moment.
     */
    class RaiseListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "设置抬手亮屏");
            if (deviceFragmentModel != null) {
                deviceFragmentModel.getConnectStatus(R.id.turn_switch);
            }
        }

    }

}
