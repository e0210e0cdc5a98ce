/*
 * Builds the safety and privacy settings screen. It has a ranking-participation switch stored in
 * shared preferences, a change-password entry, and a data-sync entry that is shown only to
 * logged-in, non-tourist users inside a fixed time window. Tapping sync opens a dialog.
 * Separately, any message on the syncNetData event channel starts a background server-to-local
 * sync. A broadcast receiver, registered in initData and unregistered in onDestroy, reports sync
 * progress or completion by showing a toast and enabling or disabling the sync entry. Both exit
 * paths return result code 242 to the caller.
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
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.dailog.SyncNetDataDialog;
import com.pelrorel.watch_app.databinding.ActivitySafetyPrivacyBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Calendar;

/**
 * 安全与隐私
 */
public class SafetyPrivacyActivity extends BaseActivity<ActivitySafetyPrivacyBinding> {


    /*数据接收广播*/
    ReceiveDataResultBroadcast receiveDataResultBroadcast;

    /*同步网络数据弹窗*/
    SyncNetDataDialog syncNetDataDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_safety_privacy;
    }




    @Override
    protected void initData(Bundle savedInstanceState) {
        Drawable drawable=getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable.setBounds(0,0,(int) SizeTransform.dp2px(10,this),(int) SizeTransform.dp2px(14,this));
        // One arrow Drawable instance is placed at the end side of both the change-password row
        // and the sync row.
        dataBinding.changePassword.setCompoundDrawablesRelative(null,null,drawable,null);
        dataBinding.syncData.setCompoundDrawablesRelative(null,null,drawable,null);
        // The stored join_rank value is applied before the listener is attached, so restoring the
        // initial state does not write the preference back; every later toggle overwrites it at
        // once.
        boolean isJoin= SharedUtils.getBoolean("join_rank");
        dataBinding.joinRanking.setChecked(isJoin);
        dataBinding.joinRanking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedUtils.cacheBoolean("join_rank", b);
            }
        });

        // The receiver listens only for the sync-complete action; from API 26 the overload with
        // the RECEIVER_EXPORTED flag is used, on older versions the two-argument one.
        receiveDataResultBroadcast=new ReceiveDataResultBroadcast();
        IntentFilter receiveFilter=new IntentFilter();
        receiveFilter.addAction("com.east.apex.bluetooth.sync.data.complete.from.service");
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            registerReceiver(receiveDataResultBroadcast,receiveFilter,Context.RECEIVER_EXPORTED);
        }else {
            registerReceiver(receiveDataResultBroadcast,receiveFilter);
        }

        // The thirdList RecyclerView only gets a vertical layout manager here; onDestroy detaches
        // both its adapter and manager.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.thirdList.setLayoutManager(manager);

        dataBinding.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goChangePassword();
            }
        });

        // Back is intercepted so the caller receives result code 242, the same code the toolbar
        // navigation button sends in setTitle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SafetyPrivacyActivity.this.setResult(242);
                SafetyPrivacyActivity.this.finish();
            }
        });

        // The sync row is only ever made visible here, once per initData; nothing on this page
        // hides it again while it stays open.
        if(checkNetSyncCondition()){
            dataBinding.syncData.setVisibility(View.VISIBLE);
        }

        dataBinding.syncData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped, so a burst of taps opens one dialog rather than
                // several.
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                showDialog();
            }
        });

        //收到同步网络数据的通知
        LiveEventBus.get("syncNetData", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                // Event bus observers are delivered on the main thread while this activity is
                // active, so the server sync runs on a new thread; each message starts its own
                // thread.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        //从服务器同步数据到本地
                        UIDataProvider.syncDataFromService();
                    }
                }.start();
            }
        });

    }


    /**
     * 检测同步网络数据的条件
     * 1、未登录或游客账号不同步
     * 2、2026.1.20 - 2026.3.1 符合数据同步条件
     */
    private boolean checkNetSyncCondition() {
        String userId=SharedUtils.getString("user_id");
        // contains rather than equals, so any id that merely embeds the tourist marker is also
        // rejected before any time check.
        if(TextUtils.isEmpty(userId) || userId.contains("tourist_id")){
            return false;
        }
        long currentTimeMillis= System.currentTimeMillis();
        // Calendar starts at the current moment, so YEAR is fixed explicitly and every time-of-day
        // field is zeroed; both bounds therefore fall at local midnight in the device's default
        // time zone.
        Calendar calendar=Calendar.getInstance();
        calendar.set(Calendar.YEAR,2026);
        calendar.set(Calendar.MONTH,2);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        // Calendar only resolves fields at getTimeInMillis, so setting MONTH before DAY_OF_MONTH
        // cannot roll over even when today's day exceeds the target month's length; the end
        // instant is read first, then the same instance is moved back to month 0, day 20 for the
        // start.
        long endDate=calendar.getTimeInMillis();

        calendar.set(Calendar.MONTH,0);
        calendar.set(Calendar.DAY_OF_MONTH,20);
        long startDate=calendar.getTimeInMillis();

        Log.i(TAG,"结束时间:"+endDate+",开始时间:"+startDate);
        // Both bounds are inclusive: a current time exactly equal to endDate still passes, and one
        // millisecond later fails.
        if(currentTimeMillis<startDate || currentTimeMillis>endDate){
            return false;
        }
        return true;
    }


    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.SafetyPrivacy));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result code as the back callback, so both exits report identically to the
                // caller.
                SafetyPrivacyActivity.this.setResult(242);
                SafetyPrivacyActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clearing the adapter and layout manager drops the RecyclerView's references before the
        // view hierarchy is torn down.
        dataBinding.thirdList.setAdapter(null);
        dataBinding.thirdList.setLayoutManager(null);

        // Unregistering before super.onDestroy stops later broadcasts from reaching the receiver
        // and touching dataBinding.
        if(receiveDataResultBroadcast!=null){
            unregisterReceiver(receiveDataResultBroadcast);
        }
        receiveDataResultBroadcast=null;
        super.onDestroy();

    }


    public void goChangePassword(){
        Intent intent=new Intent(this,PasswordActivity.class);
        // The stored user_name preference is forwarded under the account extra.
        intent.putExtra("account",SharedUtils.getString("user_name"));
        startActivity(intent);
    }

    /**
     * 数据接收广播
     */
    class ReceiveDataResultBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Action is rechecked case-insensitively; a message with syncFlag true is ignored
            // entirely.
            if(!TextUtils.isEmpty(action) && action.equalsIgnoreCase("com.east.apex.bluetooth.sync.data.complete.from.service")){
               boolean syncFlag=intent.getBooleanExtra("syncFlag",false);
               boolean updateStatus=intent.getBooleanExtra("updateStatus",false);
                // With syncFlag false, updateStatus true means in progress and disables the sync
                // row against new requests; false means finished, showing success and re-enabling
                // it.
                if(!syncFlag){
                    if(updateStatus){
                        showToast(getString(com.common.lib.R.string.Data_synchronization_in_progress));
                        dataBinding.syncData.setEnabled(false);
                    }else {
                        showToast(getString(com.common.lib.R.string.Sync_success));
                        dataBinding.syncData.setEnabled(true);
                    }
                }
            }
        }
    }


    void showDialog(){
        // Dismissing the old dialog first keeps at most one SyncNetDataDialog on screen after
        // repeated taps.
        if(syncNetDataDialog!=null){
            syncNetDataDialog.dismiss();
        }
        syncNetDataDialog=new SyncNetDataDialog();
        syncNetDataDialog.show(getSupportFragmentManager(),null);
    }
}
