/*
 * Turns the watch's replies during an AGPS transfer into numbered messages on ServiceHandler.
 * Replies saying the watch accepted or wants more data post 181 after 10 ms with the received byte
 * count as obj; complete and already-at-version post 179, a CRC error 178, any other rejection
 * 177, and a null reply or any mutualFail 196. Every reply outcome that does not continue the
 * transfer also clears the OTA state in EABleManager, while mutualFail leaves that state
 * unchanged.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.enumeration.OtaStatus;

public class AgpsCallback implements Channel9901Callback {
    private final String TAG = getClass().getSimpleName();
    private ServiceHandler serviceHandler;

    public AgpsCallback(ServiceHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    @Override
    public void otaInfo(EABleOtaRespond info) {

        if (info != null) {
            int receiverbyte = info.getReceive_bytes();
            OtaStatus status = info.getOtaStatus();
            // A reply without a status is dropped: no message is sent and the OTA state stays as
            // it was, so the handler hears nothing for it.
            if (status == null) return;
            if (status == OtaStatus.proceed) {
                Log.e(TAG, "继续发送数据包");
                if (serviceHandler != null) {
                    // receive_bytes is boxed into an Integer in obj, so the handler for 181 must
                    // take it from there rather than from arg1 or arg2.
                    Message message = new Message();
                    message.what = 181;
                    message.obj = receiverbyte;
                    serviceHandler.sendMessageDelayed(message, 10L);
                }
            } else if (status == OtaStatus.complete) {
                EABleManager.getInstance().setCurrentOtaState(false);
                Log.e(TAG, "传输完成");
                if (null != serviceHandler) {
                    serviceHandler.sendEmptyMessage(179);

                }
            } else if (status == OtaStatus.crc_error) {
                Log.e(TAG, "crc校验错误");
                EABleManager.getInstance().setCurrentOtaState(false);
                if (null != serviceHandler) {
                    serviceHandler.sendEmptyMessage(178);

                }

            } else if (status == OtaStatus.reject_version_error) {
                Log.e(TAG, "设备已经更新到此版本");
                EABleManager.getInstance().setCurrentOtaState(false);
                if (null != serviceHandler) {
                    serviceHandler.sendEmptyMessage(179);

                }

            } else if (status == OtaStatus.reject) {
                Log.e(TAG, "其它原因拒绝OTA");
                EABleManager.getInstance().setCurrentOtaState(false);
                if (null != serviceHandler) {
                    serviceHandler.sendEmptyMessage(177);

                }
            } else if (status == OtaStatus.accept) {
                Log.e(TAG, "开始传输OTA数据");
                if (serviceHandler != null) {
                    Message message = new Message();
                    message.what = 181;
                    message.obj = receiverbyte;
                    serviceHandler.sendMessageDelayed(message, 10L);
                }
            }
        } else {
            Log.e(TAG, "手表返回的数据解析错误");
            EABleManager.getInstance().setCurrentOtaState(false);
            if (null != serviceHandler) {
                serviceHandler.sendEmptyMessage(196);

            }

        }
    }

    @Override
    public void mutualFail(int i, String s) {

        // Any interaction failure ends with 196, the same code as an unparseable reply, whatever
        // the failure code i or message s.
        Log.e(TAG, "AGPS失败,失败码:" + i);
        if (i == 4) {
            TextUtils.isEmpty(s);
        }
        if (null != serviceHandler) {
            serviceHandler.sendEmptyMessage(196);

        }

    }


    @Override
    public void sendSuccess() {

    }
}
