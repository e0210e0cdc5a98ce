/*
 * Find-watch page. On open it asks DeviceFragmentModel to start the search with findWatch(1) if a
 * device is connected, and it shows a ring animation. Every user exit (cancel button, toolbar
 * navigation, back) first sends findWatch(0) when still connected and then finishes. Two event
 * channels also close the page without sending findWatch(0): find_device when its reply is null or
 * has a nonzero resultCode, and stop_search_watch on any message.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityStopSearchWatchBinding;
import com.pelrorel.watch_app.model_view.DeviceFragmentModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SearchWatchActivity extends BaseActivity<ActivityStopSearchWatchBinding>{



   /**
    * Obtained from this activity's ViewModelProvider in initData; the exit handlers null-check it
    * before sending the stop order.
    */
   private DeviceFragmentModel deviceFragmentModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_stop_search_watch;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        deviceFragmentModel =new ViewModelProvider(this).get(DeviceFragmentModel.class);
        // When disconnected no start order is sent, but the page still opens and waits for an
        // event or a user exit.
        if(UIDataProvider.getConnectState()){
            deviceFragmentModel.findWatch(1);
        }

        LiveEventBus.get("find_device",UiOrderInfo.class).observe(this, new androidx.lifecycle.Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {

               // resultCode 0 keeps the page open; a null payload or any other code closes it at
               // once.
               if(uiOrderInfo==null || uiOrderInfo.resultCode!=0){
                   finish();
               }
            }
        });

        LiveEventBus.get("stop_search_watch", UiOrderInfo.class).observe(this, new androidx.lifecycle.Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                finish();
            }
        });

        dataBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchWatchActivity.this.cancel();
            }
        });

        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(SearchWatchActivity.this.deviceFragmentModel!=null){
                    if(UIDataProvider.getConnectState()){
                        deviceFragmentModel.findWatch(0);
                    }
                }
                finish();
            }
        });
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // The same search_ring drawable as the find-phone page, loaded without forcing a loop
        // count.
        Glide.with(this).load(com.common.lib.R.drawable.search_ring).into(dataBinding.gifImage);
        dataBinding.appTitle.titleTxt.setText(com.common.lib.R.string.SearchWatch);
        dataBinding.appTitle.tooBar.setTitle("");
        dataBinding.appTitle.tooBar.setNavigationIcon(getDrawable(com.common.lib.R.mipmap.exit_page));
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(view -> {
            if(deviceFragmentModel!=null){
                if(UIDataProvider.getConnectState()){
                    deviceFragmentModel.findWatch(0);
                }
            }
            finish();
        });
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Used by the cancel button: the stop order goes out only if the model exists and the device
     * is connected, but the page always finishes.
     */
    public void cancel(){
        if(deviceFragmentModel!=null){
            if(UIDataProvider.getConnectState()){
               deviceFragmentModel.findWatch(0);
            }
        }
        SearchWatchActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
