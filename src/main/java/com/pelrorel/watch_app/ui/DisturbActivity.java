/*
 * Shows and edits the watch's do-not-disturb window, which is an on/off switch plus a start and an
 * end time. On creation it fills the screen from the JSON cached under "disturb_info", then, if
 * connected, asks DisturbModel to query the device. The "query_dnd" reply refreshes the views,
 * stores the result in notDisturb and the cache, and arms the switch listener. Switch flips and
 * time picks are written into notDisturb and sent through DisturbModel.setDisturb, and the
 * "set_dnd" reply re-caches the data and toasts the outcome. A broadcast receiver, registered in
 * initData and unregistered in onDestroy, toasts when the Bluetooth link drops.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.base.dialog.NotDisturbDialog;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleNotDisturb;
import com.pelrorel.watch_app.databinding.ActivityDisturbBinding;
import com.pelrorel.watch_app.model_view.DisturbModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class DisturbActivity extends BaseActivity<ActivityDisturbBinding> {

    DisturbModel disturbModel;
    private boolean isChange;
    /**
     * Last hour and minute known for each end of the window. They seed the pickers through
     * setIndex so a dialog opens on the current value, and both setValue and each pick refresh
     * them. They stay 0 until data arrives.
     */
    private int tempStartHour, tempStartMinute, tempEndHour, tempEndMinute;
    /**
     * Each dialog is created on its first tap and reused after that; onDestroy releases both.
     */
    private NotDisturbDialog startDialog, endDialog;

    /**
     * Working copy of the device settings. Only a query reply sets it, so until that reply arrives
     * no switch or time change is sent; the cached copy read in initData only fills the views.
     */
    private EABleNotDisturb notDisturb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_disturb;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        disturbModel = new ViewModelProvider(this).get(DisturbModel.class);

        // The receiver registered here is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34, registering a receiver for a non-system broadcast needs an explicit
        // exported or not-exported flag, so the newer overload is used there.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(bluetoothStateRecv, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, intentFilter);
        }

        Drawable disturb_icon = getDrawable(R.mipmap.disturb_icon);
        // setCompoundDrawablesRelative draws at the drawable's own bounds, so the bounds are set
        // first, giving each row icon 15 by 15 dp.
        disturb_icon.setBounds(0, 0, (int) SizeTransform.dp2px(15.0F, this), (int) SizeTransform.dp2px(15.0F, this));
        dataBinding.disturbSet.setCompoundDrawablesRelative(disturb_icon, null, null, null);

        Drawable start_icon = getDrawable(R.mipmap.start_icon);
        start_icon.setBounds(0, 0, (int) SizeTransform.dp2px(15.0F, this), (int) SizeTransform.dp2px(15.0F, this));
        dataBinding.startTimeSet.setCompoundDrawablesRelative(start_icon, null, null, null);

        Drawable end_icon = getDrawable(R.mipmap.end_icon);
        end_icon.setBounds(0, 0, (int) SizeTransform.dp2px(15.0F, this), (int) SizeTransform.dp2px(15.0F, this));
        dataBinding.endTimeSet.setCompoundDrawablesRelative(end_icon, null, null, null);

        Drawable right_arrow = getDrawable(R.mipmap.right_arrow);
        // The arrow is 8 dp wide and 14 dp tall, and one Drawable instance is shared by both time
        // rows.
        right_arrow.setBounds(0, 0, (int) SizeTransform.dp2px(8.0F, this), (int) SizeTransform.dp2px(14.0F, this));
        dataBinding.endTime.setCompoundDrawablesRelative(null, null, right_arrow, null);
        dataBinding.startTime.setCompoundDrawablesRelative(null, null, right_arrow, null);

        LiveEventBus.get("query_dnd", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // Only a successful reply (resultCode 0) with a non-empty JSON payload updates
                // anything; other replies are ignored without a message.
                if (null != uiOrderInfo && uiOrderInfo.resultCode == 0) {
                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                        try {
                            EABleNotDisturb bleNotDisturb = (new Gson().fromJson(uiOrderInfo.mess, new TypeToken<EABleNotDisturb>() {
                            }.getType()));
                            if (null != bleNotDisturb) {
                                SharedUtils.cacheString("disturb_info", new Gson().toJson(bleNotDisturb));
                                notDisturb = bleNotDisturb;
                            }
                            // setValue ignores null, so a payload that parses to null leaves the
                            // views as they were.
                            setValue(bleNotDisturb);
                        } catch (Exception e) {

                        }
                        // The listener is attached only after a good query reply, so the earlier
                        // setChecked from the cached data sends nothing. Once attached, it also
                        // fires when a later setValue call changes the checked state.
                        dataBinding.disturbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // While disconnected, or before a device copy exists, nothing is
                                // sent, but the switch still toggles on screen.
                                if (!UIDataProvider.getConnectState() || null == notDisturb) {
                                    return;
                                }
                                notDisturb.setSw(dataBinding.disturbSwitch.isChecked() ? 1 : 0);
                                disturbModel.setDisturb(notDisturb);
                            }
                        });
                    }
                }
            }
        });

        // Reply to setDisturb: on success the edited notDisturb becomes the new cache entry, so
        // the next visit shows it even offline.
        LiveEventBus.get("set_dnd", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (null != uiOrderInfo && uiOrderInfo.resultCode == 0) {
                    if (null != notDisturb) {
                        SharedUtils.cacheString("disturb_info", new Gson().toJson(notDisturb));
                    }
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });

        // A copy cached in an earlier session lets the screen show values before, or without, a
        // live query.
        String disturbInfo = SharedUtils.getString("disturb_info");
        if (!TextUtils.isEmpty(disturbInfo)) {
            try {
                EABleNotDisturb bleNotDisturb = (new Gson().fromJson(disturbInfo, new TypeToken<EABleNotDisturb>() {
                }.getType()));
                setValue(bleNotDisturb);
            } catch (Exception e) {

            }
        }


        // Calls the private no-argument initData, not this override; it enables the switch and
        // starts the query only when connected.
        initData();

        dataBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs a live link, so the picker is not shown at all while disconnected.
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }
                if (startDialog == null) {
                    startDialog = new NotDisturbDialog(DisturbActivity.this, getString(R.string.StartTime));
                    startDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hour, int min) {
                            // Read before the start label is replaced; it supplies the other end
                            // of the window to send with the new start.
                            String endTime = dataBinding.endTime.getText().toString();

                            // Zero-pads single digits, so hour 9 and minute 5 give "09:05".
                            String time2 = hour < 10 ? "0" + hour : hour + "";
                            String time3 = min < 10 ? "0" + min : min + "";
                            tempStartHour = hour;
                            tempStartMinute = min;
                            dataBinding.startTime.setText(time2 + ":" + time3);
                            // With no end time shown yet, only the label changes and nothing is
                            // sent.
                            if (TextUtils.isEmpty(endTime)) {
                                return;
                            }
                            // Splits the "HH:mm" label at the colon: with end text "22:30" and a
                            // pick of 9:05, this sends sendData2BLE(sw, 9, 5, 22, 30).
                            String hour1 = endTime.substring(0, endTime.indexOf(":"));
                            String min1 = endTime.substring(endTime.indexOf(":") + 1, endTime.length());
                            try {
                                // If parsing fails, nothing is sent, while the label keeps the new
                                // value.
                                int h = Integer.valueOf(hour1);
                                int m = Integer.valueOf(min1);
                                sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, hour, min, h, m);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                // Reopens on the last known start time rather than on the dialog's previous
                // position.
                startDialog.setIndex(tempStartHour, tempStartMinute);
                startDialog.show();
            }
        });


        dataBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIDataProvider.getConnectState()) {
                    showToast(getString(R.string.DisconnectedAgain));
                    return;
                }
                if (endDialog == null) {
                    endDialog = new NotDisturbDialog(DisturbActivity.this, getString(R.string.EndTime));
                    endDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hour, int min) {
                            // Mirrors the start picker: the start label is parsed and sent as the
                            // begin time, and the picked value as the end.
                            tempEndHour = hour;
                            tempEndMinute = min;
                            String startTime = dataBinding.startTime.getText().toString();
                            String time2 = hour < 10 ? "0" + hour : hour + "";
                            String time3 = min < 10 ? "0" + min : min + "";
                            dataBinding.endTime.setText(time2 + ":" + time3);
                            if (TextUtils.isEmpty(startTime)) {
                                return;
                            }
                            String hour1 = startTime.substring(0, startTime.indexOf(":"));
                            String min1 = startTime.substring(startTime.indexOf(":") + 1, startTime.length());
                            try {
                                int h = Integer.valueOf(hour1);
                                int m = Integer.valueOf(min1);
                                dataBinding.endTime.setText(time2 + ":" + time3);
                                sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, h, m, hour, min);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                endDialog.setIndex(tempEndHour, tempEndMinute);
                endDialog.show();
            }
        });

    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Pushes a settings object into the switch and both labels and syncs the temp picker fields;
     * null is ignored. Values under 10 get a leading zero, so begin 7:45 shows "07:45" and 13:0
     * shows "13:00".
     */
    void setValue(EABleNotDisturb bleNotDisturb) {
        if (null != bleNotDisturb) {
            // Any positive sw value counts as on.
            dataBinding.disturbSwitch.setChecked(bleNotDisturb.getSw() > 0);

            tempStartHour = bleNotDisturb.getBegin_hour();
            tempStartMinute = bleNotDisturb.getBegin_minute();
            tempEndHour = bleNotDisturb.getEnd_hour();
            tempEndMinute = bleNotDisturb.getEnd_minute();

            dataBinding.startTime.setText((bleNotDisturb.getBegin_hour() < 10 ? "0" + bleNotDisturb.getBegin_hour() : bleNotDisturb.getBegin_hour()) + ":" + (bleNotDisturb.getBegin_minute() < 10 ? "0" + bleNotDisturb.getBegin_minute() : bleNotDisturb.getBegin_minute()));
            dataBinding.endTime.setText((bleNotDisturb.getEnd_hour() < 10 ? "0" + bleNotDisturb.getEnd_hour() : bleNotDisturb.getEnd_hour()) + ":" + (bleNotDisturb.getEnd_minute() < 10 ? "0" + bleNotDisturb.getEnd_minute() : bleNotDisturb.getEnd_minute()));
        }
    }


    private void initData() {
        // While disconnected, the switch is disabled and no query is sent, so the screen keeps
        // whatever cached values were shown.
        if (!UIDataProvider.getConnectState()) {
            dataBinding.disturbSwitch.setEnabled(false);
        } else {
            dataBinding.disturbSwitch.setEnabled(true);
            disturbModel.queryDisturbInfo();
        }
    }

    // Negative time values leave the stored field unchanged.
    private void sendData2BLE(int s, int st_h, int st_m, int e_h, int e_m) {
        // Without a device copy from a query reply there is nothing to edit, so the change is
        // dropped.
        if (null == notDisturb) {
            return;
        }
        // Fields are changed in place on notDisturb, so the same object is what the set_dnd
        // handler caches on success.
        notDisturb.setSw(s);
        if (st_h >= 0) {
            notDisturb.setBegin_hour(st_h);
        }
        if (st_m >= 0) {
            notDisturb.setBegin_minute(st_m);
        }
        if (e_h >= 0) {
            notDisturb.setEnd_hour(e_h);
        }
        if (e_m >= 0) {
            notDisturb.setEnd_minute(e_m);
        }

        disturbModel.setDisturb(notDisturb);
    }


    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.NoDisturbSetting));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the default action bar title so only the custom titleTxt view shows the heading.
        getSupportActionBar().setTitle(null);

        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private BluetoothStateRecv bluetoothStateRecv;

    @Override
    protected void onDestroy() {
        notDisturb = null;
        // Each dialog is released and nulled only if it was ever opened.
        if (startDialog != null) {
            startDialog.destroyDialog();
            startDialog = null;
        }
        if (endDialog != null) {
            endDialog.destroyDialog();
            endDialog = null;
        }

        // The field is nulled after unregistering so the receiver is never unregistered twice.
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        disturbModel = null;
        super.onDestroy();
    }

    /**
     * Reacts only to the disconnect action it was registered for and ignores an empty action. It
     * only shows a toast; the switch's enabled state is left unchanged.
     */
    class BluetoothStateRecv extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(intent.getAction())) return;
            if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }
        }
    }
}
