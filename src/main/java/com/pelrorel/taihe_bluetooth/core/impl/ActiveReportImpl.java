/*
 * Receives reports pushed from the watch through ActiveReportListener and relays them to an
 * optional Channel8802Callback, skipping each one when no callback was given. Most methods forward
 * unchanged, but a few are renamed on the way: timelyData becomes hourlyData, appSportData becomes
 * appMotionData, and the three app-sport events become motionState with an EABleSportStatus value.
 * responseMtu is the one place with logic, as it writes the shared static
 * EABleBluetoothOption.maxMtu before forwarding. clearUserData has an empty body, so that report
 * goes no further.
 */
package com.pelrorel.taihe_bluetooth.core.impl;

import android.content.Context;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.api.Channel8802Callback;
import com.pelrorel.taihe_bluetooth.broadcast.ClassicBluetoothBondReceiver;
import com.pelrorel.taihe_bluetooth.core.EABleBluetoothOption;
import com.pelrorel.taihe_bluetooth.core.listener.ActiveReportListener;
import com.pelrorel.taihe_bluetooth.model.EABleBTStatus;
import com.pelrorel.taihe_bluetooth.model.EABleHourlyData;
import com.pelrorel.taihe_bluetooth.model.EABleMotionData;
import com.pelrorel.taihe_bluetooth.model.EABleMtu;
import com.pelrorel.taihe_bluetooth.model.EABleMusicControl;
import com.pelrorel.taihe_bluetooth.model.EABleQueryMusic;
import com.pelrorel.taihe_bluetooth.model.EABleReportMonitorData;
import com.pelrorel.taihe_bluetooth.model.EABleSocialResponse;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSportStatus;
import com.pelrorel.taihe_bluetooth.model.enumeration.EABleSwitch;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;
import com.google.gson.Gson;

public class ActiveReportImpl implements ActiveReportListener {
    final String TAG = getClass().getSimpleName();
    /**
     * Target for every relay below; it may be null, in which case reports are dropped silently
     * rather than throwing.
     */
    Channel8802Callback channel8802Callback;
    Context mContext;

    public ActiveReportImpl(Channel8802Callback channel8802Callback, Context mContext) {
        this.channel8802Callback = channel8802Callback;
        // Keeps the application context instead of the one passed in, so the object does not hold
        // on to a shorter-lived context; a null mContext throws here.
        this.mContext = mContext.getApplicationContext();
    }

    boolean isDisconnect;

    public void setDisconnect(boolean disconnect) {
        isDisconnect = disconnect;
    }

    ClassicBluetoothBondReceiver classicBluetoothBondReceiver;
    public void setClassicBluetoothBondReceiver(ClassicBluetoothBondReceiver classicBluetoothBondReceiver) {
        this.classicBluetoothBondReceiver = classicBluetoothBondReceiver;
    }

    @Override
    public void mutualFail(int type, String regional) {
        if (channel8802Callback != null) {
            // type and regional are passed through untouched, with no check on their values here.
            channel8802Callback.mutualFail(type, regional);
        }
    }

    @Override
    public void sendSuccess() {
        if (channel8802Callback != null) {
            channel8802Callback.sendSuccess();
        }
    }

    @Override
    public void searchPhone() {
        if (channel8802Callback != null) {
            channel8802Callback.searchPhone();
        }
    }

    @Override
    public void stopSearchPhone() {
        if (channel8802Callback != null) {
            channel8802Callback.stopSearchPhone();
        }
    }

    @Override
    public void connectCamera() {
        if (channel8802Callback != null) {
            // The log line is written only when a callback exists, so a missing callback leaves no
            // trace of the camera request.
            Log.e(TAG, "开始调用拍照页面");
            channel8802Callback.connectCamera();
        }
    }

    @Override
    public void takePhoto() {
        if (channel8802Callback != null) {
            channel8802Callback.takePhoto();
        }
    }

    @Override
    public void endTakePhoto() {
        if (channel8802Callback != null) {
            channel8802Callback.endTakePhoto();
        }
    }

    @Override
    public void updateWeather() {
        if (channel8802Callback != null) {
            channel8802Callback.updateWeather();
        }
    }

    @Override
    public void clearUserData() {
    }

    @Override
    public void circadian() {
        if (channel8802Callback != null) {
            channel8802Callback.circadian();
        }
    }

    @Override
    public void updateAgps() {
        if (channel8802Callback != null) {
            channel8802Callback.updateAgps();
        }
    }

    @Override
    public void transmissionComplete() {
        if (channel8802Callback != null) {
            channel8802Callback.transmissionComplete();
        }
    }

    @Override
    public void recordReady() {
        if (channel8802Callback != null) {
            channel8802Callback.recordReady();
        }
    }

    @Override
    public void stopRecord() {
        if (channel8802Callback != null) {
            channel8802Callback.stopRecord();
        }
    }

    @Override
    public void queryMusic(EABleQueryMusic queryMusic) {
        if (channel8802Callback != null) {
            channel8802Callback.queryMusic(queryMusic);
        }
    }

    @Override
    public void musicControl(EABleMusicControl musicControl) {
        if (channel8802Callback != null) {
            channel8802Callback.musicControl(musicControl);
        }
    }

    @Override
    public void socialResponse(EABleSocialResponse socialResponse) {
        if (channel8802Callback != null) {
            channel8802Callback.socialResponse(socialResponse);
        }
    }

    @Override
    public void responseMtu(EABleMtu eaBleMtu) {
        // A null report skips the update and keeps the previous maxMtu, yet it is still forwarded
        // below.
        if (eaBleMtu != null) {
            int mtu = eaBleMtu.getMtu_value();
            // maxMtu is the payload size: the negotiated MTU minus the 3-byte BLE ATT header.
            // Anything at or below the 23-byte default falls back to 20, so 23 gives 20 and so
            // does 10.
            if (mtu <= 23) {
                // maxMtu is a static field, so the value is shared process-wide rather than held
                // by this instance.
                EABleBluetoothOption.maxMtu = 20;
            } else if (mtu > EABleBluetoothOption.REQUESTMTU) {
                EABleBluetoothOption.maxMtu = EABleBluetoothOption.REQUESTMTU - 3;
            } else {
                // Normal case: a reported 185 that is within the cap gives 182.
                EABleBluetoothOption.maxMtu = mtu - 3;
            }
            // Logs the chosen packet size, while the file log below records the raw report object
            // rather than the derived value.
            Log.e(TAG, "分包的最大字节数:" + EABleBluetoothOption.maxMtu);
            LogData2File.getInstance().saveLogData("手表达成的最大MTU:" + eaBleMtu);
        }
        // Forwarding comes after the update, so the callback can already read the new maxMtu; it
        // runs even when eaBleMtu was null.
        if (channel8802Callback != null) {
            channel8802Callback.responseMtu(eaBleMtu);
        }
    }

    @Override
    public void stopSearchWatch() {
        if (channel8802Callback != null) {
            channel8802Callback.stopSearchWatch();
        }
    }

    @Override
    public void startBTConnect() {
        Log.e(TAG, "开始BT连接");
        if (channel8802Callback != null) {
            channel8802Callback.startBTConnect();
        }

    }

    @Override
    public void pauseAppSport() {
        if (channel8802Callback != null) {
            // Three watch-side sport events share one callback and are told apart by pause,
            // processed and close.
            channel8802Callback.motionState(EABleSportStatus.pause);
        }
    }

    @Override
    public void processedAppSport() {
        if (channel8802Callback != null) {
            channel8802Callback.motionState(EABleSportStatus.processed);
        }
    }

    @Override
    public void endAppSport() {
        if (channel8802Callback != null) {
            channel8802Callback.motionState(EABleSportStatus.close);
        }
    }

    @Override
    public void timelyData(EABleHourlyData hourlyData) {
        if (channel8802Callback != null) {
            // Passed on under the callback's hourlyData name, with the object unchanged.
            channel8802Callback.hourlyData(hourlyData);
        }
    }

    @Override
    public void appSportData(EABleMotionData motionData) {
        if (channel8802Callback != null) {
            // Passed on as appMotionData on the callback side.
            channel8802Callback.appMotionData(motionData);
        }
    }

    @Override
    public void answerIncoming() {
        if (channel8802Callback != null) {
            channel8802Callback.answerIncoming();
        }
    }

    @Override
    public void hangUpIncoming() {
        if (channel8802Callback != null) {
            channel8802Callback.hangUpIncoming();
        }
    }

    @Override
    public void disturbStatus(EABleSwitch disturb) {
        if (channel8802Callback != null) {
            channel8802Callback.disturbStatus(disturb);
        }
    }

    @Override
    public void brightScreenStatus(EABleSwitch brightScreen) {
        if (channel8802Callback != null) {
            channel8802Callback.brightScreenStatus(brightScreen);
        }
    }

    @Override
    public void monitorData(EABleReportMonitorData reportMonitorData) {
        // Serialises the whole report to JSON with a new Gson on every call, before and regardless
        // of whether a callback is set.
        Log.e(TAG, "压力,心率等测量结果:" + new Gson().toJson(reportMonitorData));
        if (channel8802Callback != null) {
            channel8802Callback.monitorData(reportMonitorData);
        }
    }

    @Override
    public void BtStatus(EABleBTStatus status) {
        // Logs even when no callback is set, unlike connectCamera.
        Log.e(TAG, "BT状态");
        if (channel8802Callback != null) {
            channel8802Callback.BtStatus(status);
        }
    }

    @Override
    public void otaFail() {
        Log.e(TAG, "OTA失败");
        if (channel8802Callback != null) {
            channel8802Callback.otaFail();
        }
    }

    @Override
    public void requestLocation() {
        if (channel8802Callback != null) {
            channel8802Callback.requestLocation();
        }
    }

    @Override
    public void startVoiceTxt() {
        if (channel8802Callback != null) {
            channel8802Callback.startVoiceTxt();
        }
    }

    @Override
    public void stopVoiceTxt() {
        if (channel8802Callback != null) {
            channel8802Callback.stopVoiceTxt();
        }
    }

    @Override
    public void aiType(int value) {
        if (channel8802Callback != null) {
            channel8802Callback.aiType(value);
        }
    }

    @Override
    public void voiceAction(int value) {
        if (channel8802Callback != null) {
            channel8802Callback.voiceAction(value);
        }
    }

}
