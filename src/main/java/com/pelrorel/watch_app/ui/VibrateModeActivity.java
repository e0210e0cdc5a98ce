/*
 * Screen for viewing and changing a watch's vibration intensity. It reads a JSON-encoded
 * Combination and a device id from the launching intent, and shows the stored intensity code as a
 * label. It opens a selection dialog whose choice is pushed to the watch through VibrateModel. For
 * device id 53 a bare number is sent instead of the updated Combination. Results on two event-bus
 * channels become success or failure toasts, a receiver registered in initData toasts on Bluetooth
 * disconnect, and onDestroy releases the dialog and the receiver.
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

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.been.Combination;
import com.pelrorel.watch_app.dailog.VibrateDialog;
import com.pelrorel.watch_app.databinding.ActivityVibrateModeBinding;
import com.pelrorel.watch_app.model_view.VibrateModel;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class VibrateModeActivity extends BaseActivity<ActivityVibrateModeBinding> {
    VibrateModel vibrateModel;
    VibrateDialog vibrateDialog;
    /**
     * Parsed from the "data" extra and changed in place by the dialog callback before each sync,
     * so later syncs carry earlier edits.
     */
    Combination eaBleCombination;
    /**
     * Taken from the "vId" extra and 0 when absent; the value 53 makes the dialog callback send a
     * plain number instead of the Combination.
     */
    int vId;
    /**
     * Stays null if initData exits before registering; onDestroy unregisters only when it is
     * non-null.
     */
    BluetoothStateRecv bluetoothStateRecv;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_vibrate_mode;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        String data = getIntent().getStringExtra("data");
        vId = getIntent().getIntExtra("vId",0);
        // Finishing here happens before the receiver is registered, so onDestroy skips
        // unregistering.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34 a runtime-registered receiver must declare its export state, so the flagged
        // overload is needed there; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >=34){//特定版本号
            registerReceiver(bluetoothStateRecv,intentFilter, Context.RECEIVER_EXPORTED);
        }else {
            registerReceiver(bluetoothStateRecv,intentFilter);
        }

        // A literal JSON null yields null and is handled below; malformed JSON throws from this
        // call instead.
        eaBleCombination = new Gson().fromJson(data, new TypeToken<Combination>() {
        }.getType());
        if (eaBleCombination == null) {
            finish();
            return;
        }
        vibrateModel = new ViewModelProvider(this).get(VibrateModel.class);
        // Codes map as 0 Weak, 1 Normal and 2 Strong; any other value, including the 3 written by
        // the last dialog branch, shows Shut.
        if (eaBleCombination.getE_vibrate_intensity() == 0) {
            dataBinding.vibrateStatus.setText(getString(R.string.Weak));
        } else if (eaBleCombination.getE_vibrate_intensity() == 1) {
            dataBinding.vibrateStatus.setText(getString(R.string.Normal));
        } else if (eaBleCombination.getE_vibrate_intensity() == 2) {
            dataBinding.vibrateStatus.setText(getString(R.string.Strong));
        } else {
            dataBinding.vibrateStatus.setText(getString(R.string.Shut));
        }
        Drawable drawable = getDrawable(R.mipmap.right_arrow);
        // A compound drawable is drawn only with bounds set, here 8 by 14 dp converted to pixels.
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(8, this), (int) SizeTransform.dp2px(14, this));
        dataBinding.vibrateStatus.setCompoundDrawablesRelative(null, null, drawable, null);
        dataBinding.vibrateName.setCompoundDrawablesRelative(getDrawable(R.mipmap.shock_icon, 17, 19), null, null, null);

        dataBinding.vibrateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // The dialog and its listener are built on the first tap and then reused until
                // onDestroy destroys it.
                if (vibrateDialog == null){
                    vibrateDialog = new VibrateDialog(VibrateModeActivity.this);
                    vibrateDialog.setSelectListener(new VibrateDialog.SelectListener() {
                        @Override
                        public void selectData(String value) {
                            // The label changes before the sync, so it shows the choice even when
                            // the watch rejects it; a failure only produces a toast.
                            dataBinding.vibrateStatus.setText(value);
                            // The returned text is matched case-insensitively against the
                            // localized labels. Any text other than Weak, Normal or Strong reaches
                            // the last branch and is sent as code 3.
                            if (value.equalsIgnoreCase(getString(R.string.Weak))) {
                                if (vId != 53){
                                    eaBleCombination.setE_vibrate_intensity(0);
                                    // Every branch sets Set_vibrate_intensity to 1 along with the
                                    // intensity code.
                                    eaBleCombination.setSet_vibrate_intensity(1);
                                    vibrateModel.sync2Watch(eaBleCombination);
                                }else {
                                    // For device 53 the Combination is left unchanged, and the
                                    // value sent is the usual code minus one: Weak -1, Normal 0,
                                    // Strong 1, other 2.
                                    vibrateModel.sync2Watch(-1);
                                }
                            } else if (value.equalsIgnoreCase(getString(R.string.Normal))) {
                                if (vId != 53){
                                    eaBleCombination.setSet_vibrate_intensity(1);
                                    eaBleCombination.setE_vibrate_intensity(1);
                                    vibrateModel.sync2Watch(eaBleCombination);
                                }else {
                                    vibrateModel.sync2Watch(0);
                                }
                            } else if (value.equalsIgnoreCase(getString(R.string.Strong))) {
                                if (vId != 53){
                                    eaBleCombination.setSet_vibrate_intensity(1);
                                    eaBleCombination.setE_vibrate_intensity(2);
                                    vibrateModel.sync2Watch(eaBleCombination);
                                }else {
                                    vibrateModel.sync2Watch(1);
                                }

                            } else {
                                if (vId != 53){
                                    eaBleCombination.setSet_vibrate_intensity(1);
                                    eaBleCombination.setE_vibrate_intensity(3);
                                    vibrateModel.sync2Watch(eaBleCombination);
                                }else {
                                    vibrateModel.sync2Watch(2);
                                }
                            }
                        }
                    });
                }
                // Keeps a visible dialog from being shown again. The current label text is passed
                // to showDialog.
                if (!vibrateDialog.isShowing()) {
                    vibrateDialog.showDialog(dataBinding.vibrateStatus.getText().toString());
                }
            }
        });

        // The observer is tied to this activity's lifecycle. A null event or a non-zero resultCode
        // counts as failure.
        LiveEventBus.get("vibrate_mode", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });

        // Results posted under "set_combination" get the same toasts as those under
        // "vibrate_mode".
        LiveEventBus.get("set_combination", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    showToast(getString(R.string.ChangeSucc));
                } else {
                    showToast(getString(R.string.ChangeFail));
                }
            }
        });
    }

    /**
     * Overload that takes its sizes in dp, used for the 17 by 19 dp vibration icon.
     */
    private Drawable getDrawable(int resId, int width, int height) {
        Drawable drawable = getDrawable(resId);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, this), (int) SizeTransform.dp2px(height, this));
        return drawable;
    }


    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(R.string.VibrationMode));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clearing the action bar title leaves only the custom titleTxt text visible on the
        // toolbar.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null checks cover the early finishes in initData, where the dialog and possibly the
        // receiver were never created.
        if (vibrateDialog != null) {
            vibrateDialog.destroyDialog();
            vibrateDialog = null;
        }
        if (bluetoothStateRecv != null) {
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        super.onDestroy();
    }
    /**
     * Declared as an inner class so it can call this activity's showToast.
     */
    class BluetoothStateRecv extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively with the filter's string, and an empty
            // action is ignored.
            if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                showToast(getString(R.string.DisconnectedAgain));
            }
        }
    }
}
