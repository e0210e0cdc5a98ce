/*
 * Lets the user set or change the watch password. Input of at least six characters is packed with
 * the passSwitch extra into an EABleDevicePwd. It is then serialised to JSON with Gson and sent
 * through UiSendDeviceOrder.changeDevicePwd. The reply arrives on the change_device_pwd event
 * channel. A resultCode of 0 shows a "set" or "changed" toast, chosen by the changePwd extra, and
 * closes the page 3000 ms later. Any other reply shows a failure toast and leaves the page open
 * for another attempt.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleDevicePwd;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivitySetDevicePassBinding;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改设备密码页面
 */
public class SetDevicePassActivity extends BaseActivity<ActivitySetDevicePassBinding>{


    /**
     * Taken from the passSwitch extra (0 if absent) and sent unchanged as the sw field of every
     * request.
     */
    int pSwitch;

    /*切换*/
    int passCount;

    /*是否改密*/
    boolean changePwd;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_device_pass;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pSwitch=getIntent().getIntExtra("passSwitch",0);
        // changePwd only selects which success toast appears; the request itself is identical
        // either way.
        changePwd=getIntent().getBooleanExtra("changePwd",false);
        LiveEventBus.get("change_device_pwd", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // A null reply is treated as failure, the same as a nonzero resultCode.
                if(uiOrderInfo!=null && uiOrderInfo.resultCode==0){
                    if(!changePwd){
                        showToast(getString(com.common.lib.R.string.PwdSetSuccess));
                    }else {
                        showToast(getString(com.common.lib.R.string.ChangeSucc));
                    }
                    /**
                     * 异步执行操作
                     */
                    final Timer timer=new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread 3000 ms after the success toast; each
                            // successful reply creates a new Timer.
                            finish();
                            timer.cancel();
                        }
                    },3000);
                }else {
                    showToast(getString(com.common.lib.R.string.ChangeFail));
                }
            }
        });

        dataBinding.sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeat taps are dropped so one tap sends one changeDevicePwd order.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                String pss=dataBinding.devicePass.getText().toString();
                // Empty input shows the Password prompt and 1 to 5 characters shows the length
                // hint: for example "12345" is refused while "123456" is sent. No upper length
                // limit is checked here.
                if(TextUtils.isEmpty(pss)){
                    showToast(getString(com.common.lib.R.string.Password));
                }else if(pss.length()<6){
                    showToast(getString(com.common.lib.R.string.device_pass_hint));
                }else {
                    EABleDevicePwd eaBleDevicePwd=new EABleDevicePwd();
                    eaBleDevicePwd.setSw(pSwitch);
                    eaBleDevicePwd.setPwd(pss);
                    // pwdLen is the Java string length, so it counts UTF-16 code units, not bytes.
                    eaBleDevicePwd.setPwdLen(pss.length());
                    UiSendDeviceOrder.changeDevicePwd(new Gson().toJson(eaBleDevicePwd));
                }
            }
        });

        dataBinding.showPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parity of passCount picks the mode: odd counts show plain text, even counts mask
                // it, so the first tap reveals the password.
                passCount++;
                // The caret position is saved before the transformation method is swapped and
                // restored afterwards, so toggling visibility leaves the cursor where the user
                // left it.
                int cursor=dataBinding.devicePass.getSelectionStart();
                if(passCount%2!=0){
                    Glide.with(SetDevicePassActivity.this).load(com.common.lib.R.mipmap.register_password_show)
                            .into(dataBinding.showPass);
                    dataBinding.devicePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }else{
                    Glide.with(SetDevicePassActivity.this).load(com.common.lib.R.mipmap.register_password_hidden)
                            .into(dataBinding.showPass);
                    dataBinding.devicePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                dataBinding.devicePass.setSelection(cursor);
            }
        });



    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // The toolbar's navigation button simply finishes the page without sending any order or
        // result code.
        dataBinding.title.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.title.titleTxt.setText(getString(com.common.lib.R.string.device_pass));
        setSupportActionBar(dataBinding.title.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.title.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetDevicePassActivity.this.finish();
            }
        });
    }
}
