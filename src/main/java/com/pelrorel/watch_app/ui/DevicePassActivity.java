/*
 * Shows and edits the device password state through a request and reply bus. Each onStart sends
 * queryDevicePwd. The reply arrives on the "query_device_pwd" LiveEventBus channel as a
 * UiOrderInfo whose mess holds EABleDevicePwd JSON, and it decides whether the set-password entry
 * or the password info with its on/off switch is shown. Toggling the switch sends the stored
 * password back through UiSendDeviceOrder.setDevicePwd, and the result returns on
 * "set_device_pwd". The reply handler, the switch listener and the saved instance state all share
 * devicePass.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.watch_app.databinding.ActivityDevicePassBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class DevicePassActivity extends BaseActivity<ActivityDevicePassBinding> {

    /**
     * Holds the last non-empty password from a query reply or from restored state. The switch
     * listener resends it with every toggle.
     */
    String devicePass;

    int setOrChange;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_device_pass;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        // Observing with this activity as lifecycle owner ties the subscription to the activity's
        // lifecycle.
        LiveEventBus.get("query_device_pwd", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null) {
                    // Only a zero resultCode with a non-empty mess is parsed. Every other case,
                    // including a null reply, falls back to showing the set-password entry.
                    if (uiOrderInfo.resultCode == 0) {
                        if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                            try {
                                // The Guava TypeToken supplies the EABleDevicePwd type to Gson. A
                                // malformed payload throws and lands in the catch below.
                                EABleDevicePwd eaBleDevicePwd = new Gson().fromJson(uiOrderInfo.mess,
                                        new TypeToken<EABleDevicePwd>() {
                                        }.getType());
                                if (eaBleDevicePwd != null) {
                                    if (!TextUtils.isEmpty(eaBleDevicePwd.getPwd())) {
                                        devicePass = eaBleDevicePwd.getPwd();
                                        dataBinding.setPass.setVisibility(View.GONE);
                                        dataBinding.passInfo.setVisibility(View.VISIBLE);
                                        dataBinding.passDescribe.setVisibility(View.VISIBLE);
                                        // The listener is detached before setChecked, so showing
                                        // the device's state does not fire onCheckedChanged and
                                        // send a setDevicePwd order back. It is attached again at
                                        // the end of this handler.
                                        dataBinding.onOff.setOnCheckedChangeListener(null);
                                        // Any sw of 1 or more reads as on: 0 leaves the switch off
                                        // and 2 turns it on.
                                        dataBinding.onOff.setChecked(eaBleDevicePwd.getSw() >= 1);
                                    } else {
                                        dataBinding.setPass.setVisibility(View.VISIBLE);
                                        dataBinding.passInfo.setVisibility(View.GONE);
                                        dataBinding.passDescribe.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                // A parse failure is logged and then handled like a missing
                                // password.
                                Log.e(TAG, "解析异常:" + e.getMessage());
                                dataBinding.setPass.setVisibility(View.VISIBLE);
                                dataBinding.passInfo.setVisibility(View.GONE);
                                dataBinding.passDescribe.setVisibility(View.GONE);
                            }
                        } else {
                            dataBinding.setPass.setVisibility(View.VISIBLE);
                            dataBinding.passInfo.setVisibility(View.GONE);
                            dataBinding.passDescribe.setVisibility(View.GONE);
                        }
                    } else {
                        dataBinding.setPass.setVisibility(View.VISIBLE);
                        dataBinding.passInfo.setVisibility(View.GONE);
                        dataBinding.passDescribe.setVisibility(View.GONE);
                    }
                } else {
                    dataBinding.setPass.setVisibility(View.VISIBLE);
                    dataBinding.passInfo.setVisibility(View.GONE);
                    dataBinding.passDescribe.setVisibility(View.GONE);
                }

                // The listener is re-attached after every reply, whichever branch ran, so user
                // toggles are sent again after the detach above.
                dataBinding.onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Log.e(TAG, "设置密码开关");
                        EABleDevicePwd eaBleDevicePwd = new EABleDevicePwd();
                        eaBleDevicePwd.setPwd(devicePass);
                        eaBleDevicePwd.setSw(isChecked ? 1 : 0);
                        // pwdLen is derived from the stored password, so "1234" gives 4. The order
                        // carries the password, the switch state and the length as one JSON
                        // string.
                        eaBleDevicePwd.setPwdLen(devicePass.length());
                        UiSendDeviceOrder.setDevicePwd(new Gson().toJson(eaBleDevicePwd));
                    }
                });

                dataBinding.setPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "跳转到密码页面!!!");
                        Intent intent = new Intent(DevicePassActivity.this, SetDevicePassActivity.class);
                        // The set-password entry always passes passSwitch 1. changePass instead
                        // passes the switch's current state together with changePwd true.
                        intent.putExtra("passSwitch", 1);
                        startActivity(intent);
                    }
                });

                dataBinding.changePass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "跳转到密码页面");
                        Intent intent = new Intent(DevicePassActivity.this, SetDevicePassActivity.class);
                        intent.putExtra("passSwitch", dataBinding.onOff.isChecked() ? 1 : 0);
                        intent.putExtra("changePwd", true);
                        startActivity(intent);
                    }
                });

            }
        });

        LiveEventBus.get("set_device_pwd", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null) {
                    // Only a non-zero result is reported. On success the screen stays as it is
                    // until the next query.
                    if(uiOrderInfo.resultCode != 0){
                        showToast(getString(com.common.lib.R.string.ChangeFail));
                    }
                }
            }
        });
    }

    /**
     * 界面可见时触发
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Querying on each onStart refreshes the screen when the user returns from
        // SetDevicePassActivity.
        queryDevicePass();
    }

    /**
     * 配置APP导航头布局
     */
    @Override

    protected void setTitle() {
        super.setTitle();

        dataBinding.title.titleTxt.setText(getString(com.common.lib.R.string.device_pass));

        dataBinding.title.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);

        setSupportActionBar(dataBinding.title.tooBar);

        getSupportActionBar().setTitle(null);

        dataBinding.title.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void queryDevicePass() {
        UiSendDeviceOrder.queryDevicePwd();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onSaveInstanceState(@Nullable Bundle outState) {
        // Only a non-empty password is written under "dPass", so an empty or null one is never
        // saved.
        if (outState != null && !TextUtils.isEmpty(devicePass)) {
            outState.putString("dPass", devicePass);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onStart, so a restored non-empty password overwrites devicePass. An
        // empty or absent entry keeps the current value.
        if (savedInstanceState != null) {
            String pass = savedInstanceState.getString("dPass", null);
            if (!TextUtils.isEmpty(pass)) {
                devicePass = pass;
            }
        }
    }
}
