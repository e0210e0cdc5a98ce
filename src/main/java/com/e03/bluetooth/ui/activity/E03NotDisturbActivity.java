/*
 * Shows and edits a do-not-disturb setting for a bound Bluetooth device: an on/off switch plus a
 * start time and an end time. On start, initData fills the screen from cached integers and, when a
 * device is bound, wires the switch. The two time rows open picker dialogs that are built on first
 * use, and their callbacks reject an end that falls before the start. Each accepted change builds
 * an E03DonDisturb, either in sendData2BLE or in the switch listener, and hands it to the
 * E03SetDonDisturb view model, whose boolean LiveData reports success. On success the observer
 * copies the last sent object into the cache and sets isChange, which both exit paths return to
 * the caller with result code 242.
 */
package com.e03.bluetooth.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.base.dialog.NotDisturbDialog;
import com.common.lib.common.AppCommon;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityE03DisturbBinding;
import com.e03.bluetooth.model.E03DonDisturb;
import com.e03.bluetooth.modelview.E03SetDonDisturb;

public class E03NotDisturbActivity extends E03BaseActivity<ActivityE03DisturbBinding> {
    /**
     * Registered once in initData and removed in onDestroy.
     */
    PressBack pressBack;

    /**
     * Handles system back so the caller still receives the is_change flag and the same result code
     * as the toolbar exit.
     */
    class PressBack extends OnBackPressedCallback {
        public PressBack(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            Intent intent = new Intent();
            intent.putExtra("is_change", isChange);
            // 242 matches the toolbar navigation path in setTitle, so both exits report the same
            // code.
            setResult(242, intent);
            finish();
        }
    }

    /**
     * Each dialog is built on its first tap and then reused, so it keeps the one listener set at
     * creation; both are destroyed in onDestroy.
     */
    private NotDisturbDialog startDialog, endDialog;

    /**
     * Set only when the view model reports a successful write and never reset, so one success
     * during the visit keeps it true.
     */
    private boolean isChange;
    E03SetDonDisturb e03SetDonDisturb;

    /**
     * Holds the object most recently sent. The observer reads its times when caching, so it must
     * be assigned before every sendEABleData call.
     */
    E03DonDisturb e03DonDisturb;

    private BluetoothStateRecv bluetoothStateRecv;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_e03_disturb;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Scoped to this activity, so the LiveData observed below lives as long as the activity
        // does.
        e03SetDonDisturb = new ViewModelProvider(this).get(E03SetDonDisturb.class);

        IntentFilter stateFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From Android 14, a receiver for non-system broadcasts must declare an export flag; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(bluetoothStateRecv, stateFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothStateRecv, stateFilter);
        }
        
        // This guard keeps a repeated initData call from adding a second callback to the
        // dispatcher.
        if (pressBack == null) {
            pressBack = new PressBack(true);
            getOnBackPressedDispatcher().addCallback(this, pressBack);
        }

        Drawable drawable = getDrawable(com.common.lib.R.mipmap.disturb_icon);
        // setCompoundDrawables draws nothing without bounds, hence the explicit 15 dp square.
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(15, this), (int) SizeTransform.dp2px(15, this));
        dataBinding.disturbSet.setCompoundDrawables(drawable, null, null, null);

        Drawable drawable1 = getDrawable(com.common.lib.R.mipmap.start_icon);
        drawable1.setBounds(0, 0, (int) SizeTransform.dp2px(15, this), (int) SizeTransform.dp2px(15, this));
        dataBinding.startTimeSet.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = getDrawable(com.common.lib.R.mipmap.end_icon);
        drawable2.setBounds(0, 0, (int) SizeTransform.dp2px(15, this), (int) SizeTransform.dp2px(15, this));
        dataBinding.endTimeSet.setCompoundDrawables(drawable2, null, null, null);

        Drawable drawableArrow = getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawableArrow.setBounds(0, 0, (int) SizeTransform.dp2px(8, this), (int) SizeTransform.dp2px(14, this));
        dataBinding.endTime.setCompoundDrawables(null, null, drawableArrow, null);

        // The same arrow instance serves both time rows; its bounds were set once above.
        dataBinding.startTime.setCompoundDrawables(null, null, drawableArrow, null);
        e03SetDonDisturb.mutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success, the cache takes the live switch state and the times of the last sent
                // object, so cached times are what was sent, not what the rows display.
                if (aBoolean) {
                    isChange = true;
                    SharedUtils.cacheInteger("e03_don_DISTURB_switch", dataBinding.disturbSwitch.isChecked() ? 1 : 0);
                    SharedUtils.cacheInteger("e03_don_DISTURB_start_hour", e03DonDisturb.getStartHour());
                    SharedUtils.cacheInteger("e03_don_DISTURB_start_minute", e03DonDisturb.getStartMinute());
                    SharedUtils.cacheInteger("e03_don_DISTURB_end_hour", e03DonDisturb.getEndHour());
                    SharedUtils.cacheInteger("e03_don_DISTURB_end_minute", e03DonDisturb.getEndMinute());
                } else {
                    // On failure, neither the cache nor isChange changes, although the time row
                    // may already show the new value.
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });

        // Fills the rows from the cache before the click listeners are attached.
        initData();
        dataBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while unbound only shows a toast; no dialog is built or shown.
                if (!AppCommon.isBindSuccess) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                if (startDialog == null) {
                    startDialog = new NotDisturbDialog(E03NotDisturbActivity.this,
                            getString(com.common.lib.R.string.StartTime));
                    startDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hours, int minutes) {
                            // Read when the callback fires, so the comparison uses whatever end
                            // text is shown at that moment.
                            String endTime = dataBinding.endTime.getText().toString();

                            // Pads to two digits for display: 7 becomes "07", while 12 stays "12".
                            String hour = (hours < 10 ? "0" + hours : hours + "");
                            String minute = (minutes < 10 ? "0" + minutes : minutes + "");
                            // With no end shown, the start is sent alone, and -1 fills both end
                            // fields.
                            if (TextUtils.isEmpty(endTime)) {
                                dataBinding.startTime.setText(hour + ":" + minute);
                                sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, hours, minutes,
                                        -1, -1);
                            } else {
                                // Splits "HH:MM" around the colon, so "23:00" gives "23" and "00".
                                String numHour = endTime.substring(0, endTime.indexOf(":"));
                                String numMinute = endTime.substring(endTime.indexOf(":") + 1, endTime.length());
                                try {
                                    int eHour = Integer.valueOf(numHour);
                                    int eMinute = Integer.valueOf(numMinute);

                                    // Only same-day windows pass: the start must not be later than
                                    // the end. With the end at 23:00, picking 22:30 passes on
                                    // hours, and 23:00 passes because 0 >= 0. Picking 23:30 fails
                                    // because 0 >= 30 is false, so it shows the TimeHint toast and
                                    // leaves the row unchanged.
                                    if (eHour > hours) {
                                        dataBinding.startTime.setText(hour + ":" + minute);
                                        sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, hours, minutes,
                                                eHour, eMinute);
                                    } else if (eHour == hours) { //结束=开始
                                        if (eMinute >= minutes) {
                                            dataBinding.startTime.setText(hour + ":" + minute);
                                            sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, hours,
                                                    minutes, eHour, eMinute);
                                        } else {
                                            showToast(getString(com.common.lib.R.string.TimeHint));
                                        }
                                    } else {
                                        showToast(getString(com.common.lib.R.string.TimeHint));
                                    }
                                } catch (Exception e) {
                                    // If the shown end text is not numeric, the start is sent with
                                    // -1 for the end, as if no end were shown.
                                    dataBinding.startTime.setText(hour + ":" + minute);
                                    sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, hours, minutes,
                                            -1, -1);
                                }
                            }
                        }
                    });
                }
                startDialog.show();
            }
        });

        dataBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppCommon.isBindSuccess) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                    return;
                }
                if (endDialog == null) {
                    endDialog = new NotDisturbDialog(E03NotDisturbActivity.this, getString(com.common.lib.R.string.EndTime));
                    endDialog.setBirthdayTimeListener(new NotDisturbDialog.BirthdayTimeListener() {
                        @Override
                        public void birthdayTime(int hours, int minutes) {
                            // Mirrors the start picker: it reads the start row at callback time
                            // and requires the end to be no earlier than the start.
                            String startTime = dataBinding.startTime.getText().toString();

                            String hour = (hours < 10 ? "0" + hours : hours + "");
                            String minute = (minutes < 10 ? "0" + minutes : minutes + "");
                            if (TextUtils.isEmpty(startTime)) {
                                dataBinding.endTime.setText(hour + ":" + minute);
                                // With no start shown, the end is sent alone, and -1 fills both
                                // start fields.
                                sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, -1,
                                        -1, hours, minutes);
                            } else {

                                String numHour = startTime.substring(0, startTime.indexOf(":"));
                                String numMinute = startTime.substring(startTime.indexOf(":") + 1,
                                        startTime.length());
                                try {
                                    int sHour = Integer.valueOf(numHour);
                                    int sMinute = Integer.valueOf(numMinute);

                                    // With the start at 08:15, an end of 09:00 passes on hours,
                                    // and 08:15 passes as equal. Ends of 08:10 and 07:59 show the
                                    // TimeHint toast and leave the row unchanged.
                                    if (hours > sHour) {
                                        dataBinding.endTime.setText(hour + ":" + minute);
                                        sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0,
                                                sHour, sMinute, hours, minutes);
                                    } else if (hours == sHour) { //结束=开始
                                        if (minutes >= sMinute) {
                                            dataBinding.endTime.setText(hour + ":" + minute);
                                            sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, sHour, sMinute, hours, minutes);
                                        } else {
                                            showToast(getString(com.common.lib.R.string.TimeHint));
                                        }
                                    } else {
                                        showToast(getString(com.common.lib.R.string.TimeHint));
                                    }
                                } catch (Exception e) {
                                    // If the shown start text is not numeric, the end is sent
                                    // alone, with -1 for both start fields.
                                    dataBinding.endTime.setText(hour + ":" + minute);
                                    sendData2BLE(dataBinding.disturbSwitch.isChecked() ? 1 : 0, -1,
                                            -1, hours, minutes);
                                }
                            }
                        }
                    });
                }
                endDialog.show();
            }
        });
    }

    /**
     * Builds a fresh E03DonDisturb for each send. The switch state is read live from the view, and
     * the motor and state flags are set false. The stored reference lets the observer cache these
     * exact times.
     */
    private void sendData2BLE(int isOpen, int sHour, int sMinute, int eHour, int eMinute) {
        e03DonDisturb = new E03DonDisturb();
        e03DonDisturb.setDisturbTimeSwitch(dataBinding.disturbSwitch.isChecked());
        e03DonDisturb.setMotorOn(false);
        e03DonDisturb.setStates(false);
        e03DonDisturb.setStartHour(sHour);
        e03DonDisturb.setStartMinute(sMinute);
        e03DonDisturb.setEndHour(eHour);
        e03DonDisturb.setEndMinute(eMinute);
        e03SetDonDisturb.sendEABleData(e03DonDisturb);
    }

    private void initData() {
        if (!AppCommon.isBindSuccess) {
            // Unbound: the switch is disabled, no toggle listener is installed, and this method
            // leaves the time rows unfilled.
            dataBinding.disturbSwitch.setEnabled(false);
            return;
        } else {
            dataBinding.disturbSwitch.setEnabled(true);
            int sw = SharedUtils.getInteger("e03_don_DISTURB_switch");

            int startHour = SharedUtils.getInteger("e03_don_DISTURB_start_hour");
            int startMinute = SharedUtils.getInteger("e03_don_DISTURB_start_minute");
            int endHour = SharedUtils.getInteger("e03_don_DISTURB_end_hour");
            // A stored end hour of 0, or a missing one read as 0, is shown as 23. With that
            // default, a stored end minute of 0 is shown as 59. A saved end of 00:00 therefore
            // displays as 23:59, while the cache keeps 0.
            boolean endHourDefaulted = endHour == 0;
            if (endHour == 0) {
                endHour = 23;
            }
            int endMinute = SharedUtils.getInteger("e03_don_DISTURB_end_minute");
            if (endHourDefaulted && endMinute == 0) {
                endMinute = 59;
            }
            // setChecked runs before the listener is attached, so restoring the cached state sends
            // nothing to the device.
            dataBinding.disturbSwitch.setChecked(sw == 1);
            // Uses the same two-digit padding as the pickers, so hour 9 and minute 5 show as
            // 09:05.
            dataBinding.startTime.setText((startHour < 10 ? ("0" + startHour) : startHour) + ":" +
                     (startMinute < 10 ? ("0" + startMinute) : startMinute));
            dataBinding.endTime.setText((endHour < 10 ? ("0" + endHour) : endHour) + ":" +
                     (endMinute < 10 ? ("0" + endMinute) : endMinute));

            // A toggle resends the window built from the cached times, not from the row text, so a
            // displayed 23:59 default is not what gets sent.
            dataBinding.disturbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // If binding has dropped since setup, the toggle changes only the view; nothing is
                // sent or cached.
                if (!AppCommon.isBindSuccess) {
                    return;
                }
                e03DonDisturb = new E03DonDisturb();
                e03DonDisturb.setDisturbTimeSwitch(isChecked);
                e03DonDisturb.setMotorOn(false);
                e03DonDisturb.setStates(false);
                e03DonDisturb.setStartHour(SharedUtils.getInteger("e03_don_DISTURB_start_hour"));
                e03DonDisturb.setStartMinute(SharedUtils.getInteger("e03_don_DISTURB_start_minute"));
                e03DonDisturb.setEndHour(SharedUtils.getInteger("e03_don_DISTURB_end_hour"));
                e03DonDisturb.setEndMinute(SharedUtils.getInteger("e03_don_DISTURB_end_minute"));
                e03SetDonDisturb.sendEABleData(e03DonDisturb);
            });
        }


    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void setTitle() {
        // The toolbar replaces the action bar. Its own title is set to null, so only titleTxt
        // shows the heading.
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(com.common.lib.R.string.NoDisturbSetting));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        getSupportActionBar().setTitle(null);
        // The navigation icon exits the same way as system back, returning is_change with code
        // 242.
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("is_change", isChange);
                setResult(242, intent);
                finish();
            }
        });
    }

    /**
     * Reacts only to the disconnect action it is registered for. It reports the drop with a toast
     * but does not disable the controls.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty action is ignored, and the action is matched without regard to case.
            if (!TextUtils.isEmpty(intent.getAction())) {
                if (intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog is released through destroyDialog before its reference is cleared.
        if (startDialog != null) {
            startDialog.destroyDialog();
            startDialog = null;
        }
        if (endDialog != null) {
            endDialog.destroyDialog();
            endDialog = null;
        }
        if (bluetoothStateRecv != null) {
            // Pairs with the registration in initData. Clearing the field keeps a repeated call
            // from unregistering twice, which would throw.
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }

        e03SetDonDisturb = null;
        e03DonDisturb = null;
        if (pressBack != null) {
            // remove detaches the callback from the dispatcher it was added to in initData.
            pressBack.remove();
            pressBack = null;
        }
        super.onDestroy();
    }
}
