/*
 * Find-phone page that wakes the screen, keeps it on and plays a full-width looping ring animation
 * until it closes. It closes on the close button, on back, or on a broadcast carrying the
 * end-search action. The close button and back send the stop orders through stopSearchPhone for
 * ordinary watches. For watches that BlueToothInfoUtils.isE03Watch matches by the stored watch
 * name, they call e03SearchPhoneResponse instead. The broadcast path sends no stop order for
 * ordinary watches and only runs the e03 branch before finishing.
 */
package com.pelrorel.watch_app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.databinding.ActivitySearchPhoneBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;

/**
 * 寻找手机页面
 */
public class SearchPhoneActivity extends BaseActivity<ActivitySearchPhoneBinding>{

    /**
     * Per-instance tag taken from the runtime class name, used by the log calls on this page.
     */
    private final String TAG=getClass().getSimpleName();


    /*名称*/
    String wName;


    /*提示音*/
    int soundResId;


    /*接收停止搜索广播*/
    private EndSearchBroadcast endSearchBroadcast;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistered only if it was created; nulling it prevents a second unregister, which
        // Android rejects with IllegalArgumentException.
        if(endSearchBroadcast!=null){
            unregisterReceiver(endSearchBroadcast);
            endSearchBroadcast=null;
        }
        super.onDestroy();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_search_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // FLAG_TURN_SCREEN_ON lights the display when this window appears, and FLAG_KEEP_SCREEN_ON
        // holds it on for as long as the window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        IntentFilter filter=new IntentFilter("com.east.apex.end.search.phone");
        if(endSearchBroadcast==null){
            endSearchBroadcast=new EndSearchBroadcast();
        }
        Log.e(TAG, "页面已出现");
        // From API 34, runtime-registered receivers must declare an export flag, so
        // RECEIVER_EXPORTED is passed there; earlier versions use the two-argument overload.
        if(Build.VERSION.SDK_INT>=34){
            registerReceiver(endSearchBroadcast,filter,RECEIVER_EXPORTED);
        }else {
            registerReceiver(endSearchBroadcast,filter);
        }
        // Read once here; the close button, back handler and receiver all test this name with
        // isE03Watch to choose their stop path.
        wName= SharedUtils.getString("watch_name");

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.gifImage.getLayoutParams();
        // Height is set to the screen width in pixels, giving a square area, for example 1080 x
        // 1080 on a 1080-pixel-wide display.
        layoutParams.height = screenWidth;
        dataBinding.gifImage.setLayoutParams(layoutParams);

        Glide.with(this).load(com.common.lib.R.drawable.search_ring).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.e(TAG, "导入失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Forcing LOOP_FOREVER overrides the loop count encoded in the GIF so the ring
                // keeps animating; returning false lets Glide still put the drawable into the
                // view.
                if(resource instanceof GifDrawable){
                    ((GifDrawable)resource).setLoopCount(GifDrawable.LOOP_FOREVER);
                }
                return false;
            }
        }).into(dataBinding.gifImage);
        dataBinding.closeFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(new BlueToothInfoUtils().isE03Watch(wName)){
                   e03SearchPhoneResponse(false);
                }else {
                    stopSearchPhone();
                }
                SearchPhoneActivity.this.finish();
            }
        });

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(!new BlueToothInfoUtils().isE03Watch(wName)){
                    stopSearchPhone();
                }else{
                    e03SearchPhoneResponse(false);
                }
                SearchPhoneActivity.this.finish();
            }
        });
    }




    /**
     * 停止查找手机
     */
    private void stopSearchPhone(){
        // closeFindPhone is always sent, while the stop order to the watch is sent only when
        // UIDataProvider reports a live connection.
        UiSendDeviceOrder.closeFindPhone();
        if(UIDataProvider.getConnectState()){
            UiSendDeviceOrder.stopSearchPhone();
        }
    }

    /**
     * E03 查找手机响应
     */
    private void e03SearchPhoneResponse(boolean enable){
        UIDataProvider.getConnectState();
    }


    class EndSearchBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Only the exact end-search action, compared case-insensitively, closes the page; a
            // null action is ignored.
            if(action!=null && action.equalsIgnoreCase("com.east.apex.end.search.phone")){
                if(new BlueToothInfoUtils().isE03Watch(wName)){
                    e03SearchPhoneResponse(false);
                }
               SearchPhoneActivity.this.finish();
            }
        }
    }

}
