package com.pelrorel.watch_app.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.core.app.ActivityCompat;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentCurrentDeviceBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.route.PageRoute;
import com.pelrorel.watch_app.ui.BookListActivity;
import com.pelrorel.watch_app.ui.MusicActivity;

/**
 * Device page for the current watch. setUI decides which settings rows show for the bound watch,
 * while the connect and disconnect views switch the rows' controls on and off.
 */
public class CurrentDeviceFragment extends BaseFragment<FragmentCurrentDeviceBinding> implements View.OnClickListener {
    private DeviceFragmentModel deviceFragmentModel;

    /**
     * Serial number of the watch whose layout was last built. setUI compares it case-insensitively
     * and skips rebuilding the rows when it matches.
     */
    private String lastSno;

    /**
     * Cleared in onDestroyView, so the flag never carries over into a new view of this fragment.
     */
    private boolean isSetDial;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        isSetDial = false;
        Log.e(TAG, "销毁");
        super.onDestroyView();
    }

    /**
     * Stays 0 unless feature_info enables a vibration setting. If both vibration flags are 1, the
     * later assignment wins and the value is 53.
     */
    private int mVibrationId = 0;

    //打开通讯录页面，没有通讯录权限时先申请
    public void goBookAddress() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. When the permission is missing, this
        // call only asks for it and does not open the page.
        if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.READ_CONTACTS") == 0) {
            // Falls back to the application context when the fragment is not attached to an
            // activity.
            new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), BookListActivity.class);
        } else {
            // The user's answer comes back to the activity's permission-result callback with
            // request code 34.
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.READ_CONTACTS"}, 34);
        }
    }

    public void goMusic() {
        new PageRoute().startPage(getActivity() == null ? WatchApplication.getmContext() : getActivity(), MusicActivity.class);
    }

    //发送固件升级广播
    public void updateVersion() {
        (getActivity() == null ? WatchApplication.getmContext() : getActivity()).sendBroadcast(new Intent("com.east.apex.firmware.update"));
    }

    //发送GPS更新广播
    public void updateGps() {
        (getActivity() == null ? WatchApplication.getmContext() : getActivity()).sendBroadcast(new Intent("com.east.apex.gps.update"));
    }

    //重新请求连接状态以刷新界面
    public void updateUI() {
        Log.e(TAG, "开始刷新界面");
        if (deviceFragmentModel != null) {
            // Passes 1 to mark this as a refresh, unlike the first request in initUIData, which
            // passes 0.
            deviceFragmentModel.getConnectStatus(1);
        }
    }

    //请求连接状态
    private void initUIData() {
        if (deviceFragmentModel != null) {
            deviceFragmentModel.getConnectStatus(0);
        }
    }

    private void setBatterIcon(int batter) {
        // Battery bands are: 15 or below shows the alert icon (negative values included), 16–40
        // low, 41–65 middle, 66–85 rise, and anything above 85 full.
        if (batter <= 15) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_alert_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 40) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_low_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 65) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_middle_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else if (batter <= 85) {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_rise_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.batter_full_icon, 17, 7);
            layoutDataBinding.batterStatus.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void initWearUI(int wearWay) {
        // The listener is detached first, so the check below does not run the change handler as if
        // the user had tapped.
        layoutDataBinding.wearSwitch.setOnCheckedChangeListener(null);
        if (wearWay == 0) {
            // Only 0 means left; every other value, including unexpected ones, selects right.
            layoutDataBinding.wearSwitch.check(R.id.wear_left);
        } else {
            layoutDataBinding.wearSwitch.check(R.id.wear_right);
        }
    }

    private void initVibrationModeUI(int mode) {
        Log.e(TAG, "删除震动模式监听");
        // Modes are 0 weak, 1 normal and 2 strong. Any other value, negative ones included, shows
        // the off text.
        if (mode == 0) {//弱
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Weak));
        } else if (mode == 1) {//标准
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Normal));
        } else if (mode == 2) {//强
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Strong));
        } else {//无
            layoutDataBinding.modeSwitch.setText(getString(com.common.lib.R.string.Shut));
        }
        Log.e(TAG, "添加震动模式监听");
    }

    private void initTurnUI(boolean isOn) {
        // The listener is detached so setChecked does not send the state back as a user change.
        layoutDataBinding.turnSwitch.setOnCheckedChangeListener(null);
        layoutDataBinding.turnSwitch.setChecked(isOn);
    }

    private void initPressureUI(boolean isOn) {
        layoutDataBinding.pressTxt.setText(isOn ? getContext().getResources().getString(com.common.lib.R.string.Open) : getContext().getResources().getString(com.common.lib.R.string.Shut));
    }

    private void setDisconnectView() {
        layoutDataBinding.pressTxt.setEnabled(false);
        layoutDataBinding.pressSwitch.setEnabled(false);
        layoutDataBinding.batterStatus.setVisibility(View.GONE);
        layoutDataBinding.more.setEnabled(false);
        layoutDataBinding.turnSwitch.setEnabled(false);
        layoutDataBinding.deviceDelete.setVisibility(View.VISIBLE);
        // Disabling a RadioGroup does not disable its child buttons, so each child is switched off
        // on its own.
        for (int i = 0; i < layoutDataBinding.wearSwitch.getChildCount(); i++) {
            layoutDataBinding.wearSwitch.getChildAt(i).setEnabled(false);
        }
    }

    private void setConnectView() {
        if (layoutDataBinding.pressTxt != null) {
            layoutDataBinding.pressTxt.setEnabled(true);
        }
        // If the binding has no battery view, this stops after re-enabling pressTxt and leaves the
        // other controls as they were.
        if (layoutDataBinding.batterStatus == null) return;
        layoutDataBinding.batterStatus.setVisibility(View.VISIBLE);
        layoutDataBinding.more.setEnabled(true);
        layoutDataBinding.turnSwitch.setEnabled(true);
        layoutDataBinding.deviceDelete.setVisibility(View.GONE);
        for (int i = 0; i < layoutDataBinding.wearSwitch.getChildCount(); i++) {
            layoutDataBinding.wearSwitch.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * With no person or no device name, the add-device layout shows and the state is set to
     * disconnected. Otherwise the rows are built from the device name or from feature_info.
     */
    private void setUI(Person person, boolean isBind) {
        if (person != null && !TextUtils.isEmpty(person.uDeviceName)) {
            // The serial text is set before the same-watch check, so it updates even when the rest
            // of the rebuild is skipped.
            layoutDataBinding.watchSerial.setText(person.uSnNo);
            //同一块手表不需要每次都刷新
            if (!TextUtils.isEmpty(lastSno) && lastSno.equalsIgnoreCase(person.uSnNo)) {
                // An empty lastSno never matches, so the rows are always built the first time.
                return;
            }

            layoutDataBinding.deviceInfo.setVisibility(View.VISIBLE);
            layoutDataBinding.addDeviceLayout.setVisibility(View.GONE);
            layoutDataBinding.watchType.setText(person.uDeviceName);
            layoutDataBinding.watchType.setVisibility(View.VISIBLE);
            layoutDataBinding.watchSerial.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(person.uDeviceName)) {

                // The name matches with either a space or an underscore. This model gets a fixed
                // row set and ignores feature_info and isBind, and the language row's visibility
                // is left as it was.
                if (person.uDeviceName.contains("APEX E03") || person.uDeviceName.contains("APEX_E03")) {
                    layoutDataBinding.modeLayout.setVisibility(View.GONE);
                    layoutDataBinding.menuSetting.setVisibility(View.GONE);
                    layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                    layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                    layoutDataBinding.pressureLayout.setVisibility(View.GONE);
                    layoutDataBinding.habitSetting.setVisibility(View.GONE);
                    layoutDataBinding.wearLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                    layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                    layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                    layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                    layoutDataBinding.sos.setVisibility(View.GONE);
                    layoutDataBinding.devicePass.setVisibility(View.GONE);

                    setDefaultDial(person);
                } else {
                    // The language row is shown only while the watch is bound.
                    if (isBind) {
                        layoutDataBinding.language.setVisibility(View.VISIBLE);
                    } else {
                        layoutDataBinding.language.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(person.feature_info)) {

                        try {
                            LogUtils.e(TAG, "手表信息：" + person.feature_info);
                            //将 feature_info 字符串转为 EABleFeatures 实例
                            EABleFeatures bleFeatures = JSONObject.parseObject(person.feature_info, EABleFeatures.class);

                            // Both vibration flags are checked independently and are not
                            // exclusive.
                            if (bleFeatures.getVibration_mode_settings() == 1) {
                                //第一种震动模式
                                mVibrationId = 30;
                            }

                            if (bleFeatures.getVibrate_intensity_setting() == 1) {
                                //第二种震动模式
                                mVibrationId = 53;
                            }


                            //先设为 隐藏 然后通过判断打开
                            layoutDataBinding.pressureLayout.setVisibility(View.GONE);
                            Log.e(TAG, "是否有自动压力检测:" + bleFeatures.getPressure_monitoring() + "  " + bleFeatures.getStress_monitor_setting());

                            //压力检测
                            if (bleFeatures.getPressure_monitoring() == 1) {
                                // Either pressure flag on its own is enough to show the row. If
                                // neither is 1, the row stays hidden from the step above.
                                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                            }

                            //压力检测
                            if (bleFeatures.getStress_monitor_setting() == 1) {
                                layoutDataBinding.pressureLayout.setVisibility(View.VISIBLE);
                            }

                            //亮屏设置
                            if (bleFeatures.getGestures_wake_up_settings() == 1) {
                                // Every row below is set in both directions, so a row left visible
                                // by a previously shown watch is hidden again when this watch
                                // lacks the feature.
                                layoutDataBinding.turnLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.turnLayout.setVisibility(View.GONE);
                            }

                            //震动模式
                            if (bleFeatures.getVibration_mode_settings() == 1) {
                                layoutDataBinding.modeLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.modeLayout.setVisibility(View.GONE);
                            }

                            //消息提醒
                            if (bleFeatures.getApp_push_settings() == 1) {
                                layoutDataBinding.notifyReminder.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.notifyReminder.setVisibility(View.GONE);
                            }

                            //HR检测
                            if (bleFeatures.getHr_monitoring() == 1) {
                                layoutDataBinding.heartLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.heartLayout.setVisibility(View.GONE);
                            }

                            //久坐检测
                            if (bleFeatures.getSedentary_monitoring() == 1) {
                                layoutDataBinding.sedentaryLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.sedentaryLayout.setVisibility(View.GONE);
                            }

                            //勿扰设置
                            if (bleFeatures.getDisturb_setting() == 1) {
                                layoutDataBinding.disturbLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.disturbLayout.setVisibility(View.GONE);
                            }

                            //天气设置
                            if (bleFeatures.getWeather_settings() == 1) {
                                layoutDataBinding.weatherLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.weatherLayout.setVisibility(View.GONE);
                            }

                            //菜单显示设置
                            if (bleFeatures.getMenu_settings() == 1) {
                                layoutDataBinding.menuSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.menuSetting.setVisibility(View.GONE);
                            }

                            //喝水提醒
                            if (bleFeatures.getMonitor_reminder() == 1) {
                                layoutDataBinding.drinkLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.drinkLayout.setVisibility(View.GONE);
                            }

                            //习惯设置
                            if (bleFeatures.getHabit_tracker_settings() == 1) {
                                layoutDataBinding.habitSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.habitSetting.setVisibility(View.GONE);
                            }

                            //通讯录设置
                            if (bleFeatures.getPhone_contact() == 1) {
                                layoutDataBinding.bookList.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.bookList.setVisibility(View.GONE);
                            }

                            //gps信息设置
                            if (bleFeatures.getGps_setting() == 1) {
                                layoutDataBinding.agpsLayout.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.agpsLayout.setVisibility(View.GONE);
                            }

                            //寻找手表
                            if (bleFeatures.getFind_watch() == 1) {
                                layoutDataBinding.searchWatch.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.searchWatch.setVisibility(View.GONE);
                            }


                            //紧急SOS
                            if (bleFeatures.getContact_sos() == 1) {
                                layoutDataBinding.sos.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.sos.setVisibility(View.GONE);
                            }

                            //设备密码设备
                            if (bleFeatures.getSupport_pwd() == 1) {
                                layoutDataBinding.devicePass.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.devicePass.setVisibility(View.GONE);
                            }

                            //身体数据监测
                            if (bleFeatures.getSupport_template_body() == 1) {
                                layoutDataBinding.bodyCheck.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.bodyCheck.setVisibility(View.GONE);
                            }

                            //环境传感器
                            if (bleFeatures.getSupport_template_environment() == 1) {
                                layoutDataBinding.envCheck.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.envCheck.setVisibility(View.GONE);
                            }

                            //音乐设备
                            if (bleFeatures.getMusic_ota_support() == 1) {
                                layoutDataBinding.music.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.music.setVisibility(View.GONE);
                            }

                            //提醒设置
                            if (bleFeatures.getIncoming_call_reminder() == 1 || bleFeatures.getSms_reminder() == 1
                                    || bleFeatures.getMail_reminder()
                                    == 1 || bleFeatures.getGoal_achievement_reminder() == 1
                                    || bleFeatures.getAlarm_settings() == 1 || bleFeatures.getSchedule_setting() == 1) {
                                // The reminder row is shown when any one of the six reminder or
                                // alarm flags is 1, and hidden only when all of them are off.
                                layoutDataBinding.alarmSetting.setVisibility(View.VISIBLE);
                            } else {
                                layoutDataBinding.alarmSetting.setVisibility(View.GONE);
                            }

                            // The default dial is set on every branch, whatever the outcome of the
                            // feature parsing.
                            setDefaultDial(person);
                        } catch (Exception e) {
                            // Malformed feature_info, or a failure while applying it, falls back
                            // to the rows chosen by device name alone.
                            setDefaultFunction(person.uDeviceName);
                            setDefaultDial(person);
                        }

                    } else {
                        // With no feature_info, the rows are also chosen by device name.
                        setDefaultFunction(person.uDeviceName);
                        setDefaultDial(person);
                    }

                }

            }
        } else {
            layoutDataBinding.deviceInfo.setVisibility(View.GONE);
            layoutDataBinding.addDeviceLayout.setVisibility(View.VISIBLE);
            setEAbleConnectState(false);
        }
    }

}
