/*
 * Relays phone call state changes to the bound watch. The static lastetState keeps repeated
 * callbacks from sending twice: a ringing number is pushed once, and entering idle or offhook
 * sends a delete for the incoming-call notice. Every send needs BackCommon.isBindSuccess, a cached
 * "back_user_id" and a stored Person. isE03Watch on the device name chooses E03Manager or
 * EABleManager. For other watches, IncomingThread builds the ringing notice through MessageUtils
 * off the callback thread.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.WatchApplication;
import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.EABleFileUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactType;
import com.pelrorel.watch_app.service.push_service.MessageUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.yc.pedometer.utils.GlobalVariable;

/**
 * 功能:来电信息监听
 */
public class PhoneInfoListener extends PhoneStateListener {

    final String TAG = this.getClass().getSimpleName();

    /**
     * Static, so every instance shares it; it starts at 0, the value of CALL_STATE_IDLE, so the
     * first idle callback after start returns early without sending.
     */
    private static int lastetState;

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                Log.e(TAG, "挂断电话");
                // An idle state with no number, as the system often sends it, is only logged; it
                // still ends the call below.
                if(TextUtils.isEmpty(incomingNumber) || "".equalsIgnoreCase(incomingNumber)){
                    Log.e(TAG, "挂断电话时,号码不存在");
                }
                if(lastetState == TelephonyManager.CALL_STATE_RINGING){
                    Log.e(TAG, "上一次处于响铃状态");
                }
                // Repeated idle callbacks stop here; with RINGING then IDLE (a missed call), the
                // push is followed by one delete.
                if(lastetState == TelephonyManager.CALL_STATE_IDLE){
                    Log.e(TAG, "上一次已处于挂断状态");
                    return;
                }
                //通知设备挂断来电
                lastetState = TelephonyManager.CALL_STATE_IDLE;
                if(!BackCommon.isBindSuccess) return;
                if(BackCommon.isBindSuccess) {
                    String userIdKey = BackSharedUtils.getCacheString("back_user_id");
                    if(TextUtils.isEmpty(userIdKey)){
                        return;
                    }
                    Person person = GreenDaoManager.getInstance().queryAccount(userIdKey);
                    if(person == null) return;
                    // Unlike the offhook case, no OTA-state check is made before sending the
                    // hang-up.
                    if(new BlueToothInfoUtils().isE03Watch(person.uDeviceName)){
                        E03Manager.getE03Manager().hangUpCall();
                    }else{
                        Log.e(TAG, "发送挂断电话");
                        EABleSocialContact inCallHangUp = new EABleSocialContact();
                        inCallHangUp.seteType(SocialContactType.incomingcall);
                        inCallHangUp.setE_ops( SocialContactOps.del);
                        EABleManager.getInstance().setAndroidAncs(inCallHangUp, new Channel8801Callback() {
                            @Override
                            public void responseData(Boolean isOk, int sequence) {
                                Log.e(TAG, "挂断发送成功");
                            }

                            @Override
                            public void mutualFail(int errorCode, String failMsg) {
                                Log.e(TAG, "挂断失败:"+errorCode);
                                // Only error code 4 with a non-empty message is saved, prefixed
                                // with CRLF and the current milliseconds.
                                if(errorCode == 4 && !TextUtils.isEmpty(failMsg))
                                    EABleFileUtils.getEaBleFileUtils().save8803ParseException("\r\n"+System.currentTimeMillis() + failMsg);
                            }

                            @Override
                            public void sendSuccess() {

                            }
                        });
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.e(TAG,"来电号码:"+incomingNumber);
                // A ringing callback with no number is ignored and does not change lastetState, so
                // a later callback that has the number can still be pushed.
                if(TextUtils.isEmpty(incomingNumber) || "".equalsIgnoreCase(incomingNumber)){
                    return;
                }
                //已接听状态
                if(lastetState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    Log.e(TAG, "已接听或者已响铃状态");
                    return;
                }
                //已响铃状态
                if(lastetState == TelephonyManager.CALL_STATE_RINGING) {
                    Log.e(TAG, "已接听或者已响铃状态");
                    return;
                }
                //通知设备来电
                lastetState = TelephonyManager.CALL_STATE_RINGING;
                if(!BackCommon.isBindSuccess) return;
                Log.e(TAG, "电话号码:"+incomingNumber);
                if (BackCommon.isBindSuccess) {
                    String userIdKey = BackSharedUtils.getCacheString("back_user_id");
                    if (TextUtils.isEmpty(userIdKey)) {
                        return;
                    }
                    Person person = GreenDaoManager.getInstance().queryAccount(userIdKey);
                    if (person == null) return;
                    if(new BlueToothInfoUtils().isE03Watch(person.uDeviceName)){
                        E03Manager.getE03Manager().pushInfo(incomingNumber, null, GlobalVariable.TYPE_PHONE, new GeneralCallback() {
                            @Override
                            public void sendSuccess() {

                            }

                            @Override
                            public void success() {
                                Log.e(TAG, "E03电话提醒成功");
                            }

                            @Override
                            public void mutualFail(int errorState, String s) {
                                Log.e(TAG, "E03电话提醒失败");
                            }
                        });
                    }else {

                        // The notice is built on its own thread rather than on the telephony
                        // callback.
                        new IncomingThread(incomingNumber).start();
                    }
                }
                break;

            //摘机状态，接听
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.e(TAG, "接听");
                // For RINGING then OFFHOOK then IDLE, the delete is sent on answering and again on
                // hanging up, because each is a new transition.
                if(lastetState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    return;
                }
                //已接听
                lastetState = TelephonyManager.CALL_STATE_OFFHOOK;
                //通知设备已接听，挂断电话
                if(!BackCommon.isBindSuccess) return;
                if(BackCommon.isBindSuccess) {
                    String userIdKey = BackSharedUtils.getCacheString("back_user_id");
                    if (TextUtils.isEmpty(userIdKey)) {
                        return;
                    }
                    Person person = GreenDaoManager.getInstance().queryAccount(userIdKey);
                    if (person == null) return;
                    if(new BlueToothInfoUtils().isE03Watch(person.uDeviceName)){
                        E03Manager.getE03Manager().hangUpCall();
                    }else {
                        EABleSocialContact inCallHangUp = new EABleSocialContact();
                        inCallHangUp.seteType(SocialContactType.incomingcall);
                        inCallHangUp.setE_ops(SocialContactOps.del);
                        //判断当前OTA状态
                        if (EABleManager.getInstance().getCurrentOtaState()) {
                            return;
                        }
                        EABleManager.getInstance().setAndroidAncs(inCallHangUp, new Channel8801Callback() {
                            @Override
                            public void responseData(Boolean isOk, int sequence) {
                                Log.e(TAG, "接听发送成功");
                            }

                            @Override
                            public void mutualFail(int errorCode, String failMsg) {
                                if(errorCode == 4 && !TextUtils.isEmpty(failMsg))
                                    EABleFileUtils.getEaBleFileUtils().save8803ParseException("\r\n"+System.currentTimeMillis() + failMsg);
                            }

                            @Override
                            public void sendSuccess() {

                            }
                        });

                    }
                }
                break;
        }
    }

    /**
     * Builds the incoming-call notice from the number and the current time through MessageUtils,
     * then sends it to the watch.
     */
    class IncomingThread extends Thread{

        String phoneNum;
        public IncomingThread(String phoneNum){
            this.phoneNum = phoneNum;
        }
        @Override
        public void run() {
            MessageUtils messageUtils = new MessageUtils();
            EABleSocialContact incomingCall = messageUtils.getIncomingCallNotice(phoneNum, System.currentTimeMillis(),
                    WatchApplication.getmContext());
            // The bind state is checked again at send time because it may have changed since the
            // ringing callback, and a null notice is only logged.
            if (incomingCall != null && BackCommon.isBindSuccess) {
                EABleManager.getInstance().setAndroidAncs(incomingCall, new Channel8801Callback() {
                    @Override
                    public void responseData(Boolean isOk, int sequence) {
                        Log.e(TAG, "推送来电成功");
                    }

                    @Override
                    public void mutualFail(int errorCode, String failMsg) {
                    }

                    @Override
                    public void sendSuccess() {

                    }
                });
            } else {
                Log.e(TAG, "未获取到来电信息");
            }
        }
    }

}
