/*
 * Manages the automatic heart-rate measurement switch for a bound device. The switch is enabled
 * only when AppCommon.isBindSuccess is true. Each toggle goes through the E03SetHeartSwitch view
 * model, whose LiveData reports success or failure. On success the switch state is cached and
 * isChange is set. Both the toolbar back arrow and the system back press finish with result code
 * 242 and an "is_change" extra. A receiver registered in initData and removed in onDestroy shows a
 * toast when a disconnect broadcast arrives.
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
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.lib.common.AppCommon;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityE03HeartRateBinding;
import com.e03.bluetooth.modelview.E03SetHeartSwitch;

public class E03HeartRateActivity extends E03BaseActivity<ActivityE03HeartRateBinding>{

    E03SetHeartSwitch e03SetHeartSwitch;

    private BluetoothStateRecv bluetoothStateRecv;
    PressBack pressBack;

    private boolean isChange = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_e03_heart_rate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter("com.east.apex.bluetooth.state.disconnect");
        bluetoothStateRecv = new BluetoothStateRecv();
        // From API 34, a receiver registered at runtime for non-system broadcasts must declare
        // whether it is exported. Omitting the flag there throws a SecurityException for apps
        // targeting that level.
        if (Build.VERSION.SDK_INT < 34){
            registerReceiver(bluetoothStateRecv,intentFilter);
        }else{
            registerReceiver(bluetoothStateRecv,intentFilter,Context.RECEIVER_EXPORTED);
        }

        // Guards against adding the same callback twice. Tying the callback to this lifecycle
        // owner keeps it active only while the activity is started.
        if(pressBack == null){
            pressBack = new PressBack(true);
            getOnBackPressedDispatcher().addCallback(this,pressBack);
        }

        Drawable leftRateDrawable = getDrawable(com.common.lib.R.mipmap.heart_rate_icon);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds must be set
        // first or nothing appears.
        leftRateDrawable.setBounds(0,0,(int)SizeTransform.dp2px(18,this),(int)SizeTransform.dp2px(14,this));
        dataBinding.rateSet.setCompoundDrawables(leftRateDrawable,null,null,null);

        Drawable leftFreqDrawable = getDrawable(com.common.lib.R.mipmap.heart_rate_monitor);
        leftFreqDrawable.setBounds(0,0,(int)SizeTransform.dp2px(17,this),(int)SizeTransform.dp2px(14,this));
        dataBinding.freqSet.setCompoundDrawables(leftFreqDrawable,null,null,null);

        Drawable leftMaxDrawable = getDrawable(com.common.lib.R.mipmap.heart_rate_high);
        leftMaxDrawable.setBounds(0,0,(int)SizeTransform.dp2px(17,this),(int)SizeTransform.dp2px(14,this));

        Drawable rightDrawable = getDrawable(com.common.lib.R.mipmap.right_arrow);
        rightDrawable.setBounds(0,0,(int)SizeTransform.dp2px(8,this),(int)SizeTransform.dp2px(14,this));
        dataBinding.freqValue.setCompoundDrawables(null,null,rightDrawable,null);

        Drawable leftMinDrawable = getDrawable(com.common.lib.R.mipmap.heart_rate_low);
        leftMinDrawable.setBounds(0,0,(int)SizeTransform.dp2px(17,this),(int)SizeTransform.dp2px(14,this));

        e03SetHeartSwitch = new ViewModelProvider(this).get(E03SetHeartSwitch.class);
        e03SetHeartSwitch.mutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean oK) {
                // Any false value means the device rejected the change. A true value caches the
                // switch's current checked state as 1 or 0.
                if(!oK){
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }else{
                    //保存自动测量心率开关状态
                    SharedUtils.cacheInteger("e03_heart_auto_check_switch",
                            dataBinding.rateSwitch.isChecked() ? 1 : 0);
                    // Tells the calling screen, through the result extra, that the setting
                    // changed.
                    isChange = true;
                }
            }
        });

        initData();
    }

    private void initData() {
        if(!AppCommon.isBindSuccess){
            dataBinding.rateSwitch.setEnabled(false);
        }else{
            dataBinding.rateSwitch.setEnabled(true);
            // The cached state is restored before the listener is attached, so restoring it does
            // not send a command to the device.
            dataBinding.rateSwitch.setChecked(SharedUtils.getInteger("e03_heart_auto_check_switch") == 1);

            dataBinding.rateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean byUser) {
                    //未绑定时忽略切换
                    if(!AppCommon.isBindSuccess){
                        return;
                    }
                    // The second listener argument carries the switch's new checked state, and
                    // that state is what gets sent.
                    e03SetHeartSwitch.sendEABleData(byUser);
                }
            });
        }

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayoutE3.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.titleLayoutE3.titleTxt.setText(getString(com.common.lib.R.string.HeartRateMonitor));
        setSupportActionBar(dataBinding.titleLayoutE3.tooBar);
        //隐藏默认标题
        getSupportActionBar().setTitle(null);
        dataBinding.titleLayoutE3.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("is_change",isChange);
                // This uses the same code and extra as PressBack, so both ways out report the
                // change identically.
                setResult(242,intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check keeps the receiver from being unregistered twice. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if(bluetoothStateRecv != null){
            unregisterReceiver(bluetoothStateRecv);
            bluetoothStateRecv = null;
        }
        e03SetHeartSwitch = null;
        if(pressBack != null){
            // Detaches the callback from the dispatcher.
            pressBack.remove();
            pressBack = null;
        }
        super.onDestroy();
    }

    class BluetoothStateRecv extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action for null before comparing it, because equalsIgnoreCase would
            // otherwise throw.
            if(!TextUtils.isEmpty(intent.getAction())){
                if(intent.getAction().equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")){
                    showToast(getString(com.common.lib.R.string.DisconnectedAgain));
                }
            }
        }
    }

    class PressBack extends OnBackPressedCallback{
        public PressBack(boolean enabled) {
            super(enabled);
        }

        @Override
        public void handleOnBackPressed() {
            // Mirrors the toolbar back arrow, so a system back press also returns code 242 and the
            // isChange flag.
            Intent intent = new Intent();
            intent.putExtra("is_change",isChange);
            setResult(242,intent);
            finish();
        }
    }
}
