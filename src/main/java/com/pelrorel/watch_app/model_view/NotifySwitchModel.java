/*
 * Holds the state of the watch's app-notification switches and the list of phone apps that can
 * push to it. Queries and updates are sent to the device as orders through UiSendDeviceOrder. The
 * device's replies arrive outside these methods. Only the app list is loaded and posted here.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.base.been.AppPush;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleInfoPush;
import com.pelrorel.watch_app.utils.AppInfoUtils;
import com.google.gson.Gson;

import java.util.List;

public class NotifySwitchModel extends ViewModel {
    final String TAG = getClass().getSimpleName();
    /**
     * pushMutable and setMutable are never posted by this class's own methods; callers fill them
     * from elsewhere.
     */
    public MutableLiveData<EABleInfoPush> pushMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> setMutable = new MutableLiveData<>();

    public MutableLiveData<List<AppPush>> pushAppMutable = new MutableLiveData<>();

    public void getPushSwitchInfo() {
        // Only sends the query order; the switch state comes back outside this method.
        UiSendDeviceOrder.queryAppPush();
    }

    public void setPushSwitch(EABleInfoPush push) {
        // The switch state travels to the device as its Gson JSON form.
        String pushStr = new Gson().toJson(push);
        UiSendDeviceOrder.setAppPush(pushStr);
    }

    public void getAppInfo() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Building the app list runs off the calling thread; the null check skips the post
                // if onCleared already ran.
                List<AppPush> list = new AppInfoUtils().getPushAppInfo();
                MutableLiveData<List<AppPush>> liveData = pushAppMutable;
                if (liveData != null) {
                    liveData.postValue(list);
                }
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        // Nulling these fields makes late background posts no-ops, but outside code writing
        // pushMutable or setMutable must also expect null.
        pushAppMutable = null;
        pushMutable = null;
        setMutable = null;
        super.onCleared();
    }
}
