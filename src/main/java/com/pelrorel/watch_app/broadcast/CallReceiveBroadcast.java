/*
 * Watches phone call state and forwards incoming, answered and ended calls to the bound watch. The
 * first PHONE_STATE broadcast registers one static PhoneStateListener with TelephonyManager, and
 * later broadcasts reuse it. The listener keeps the last call state in a static field so that
 * repeated states are dropped. Calls are forwarded only when the app is bound to a watch and the
 * cached account maps to a stored Person. That Person's device name selects the path: E03 watches
 * go through E03Manager, and the others go through EABleManager.setAndroidAncs, with incoming-call
 * notices built on a background IncomingThread.
 */
package com.pelrorel.watch_app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

public class CallReceiveBroadcast extends BroadcastReceiver {
    private final String TAG=getClass().getSimpleName();

    //记录上一次电话的状态
    private static int lastetState;

    /**
     * Static so it outlives each receiver instance; once non-null, later PHONE_STATE broadcasts
     * skip registration, so the listener is registered only once per process.
     */
    private static PhoneInfoListener phoneInfoListener=null;

    /**
     * The broadcast only triggers registration; the call events themselves arrive later through
     * PhoneInfoListener.onCallStateChanged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equalsIgnoreCase("android.intent.action.PHONE_STATE")) {
                Log.e(TAG,"收到了电话状态改变");

                if (phoneInfoListener==null){
                    Log.e(TAG,"开启通话监听");
                    phoneInfoListener=new PhoneInfoListener();
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                    if (tm!=null){
                        // LISTEN_CALL_STATE limits the callbacks to call state changes, which end
                        // up in onCallStateChanged.
                        tm.listen(phoneInfoListener,PhoneStateListener.LISTEN_CALL_STATE);
                    }
                }
            }
        }
    }

    /**
     * Inner class, so it uses the enclosing receiver's TAG and the shared static lastetState.
     */
    class PhoneInfoListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG,"挂断电话");
                    // A hang-up that reports no number, as the system often sends it, is only
                    // logged; it still ends the call below.
                    if (TextUtils.isEmpty(incomingNumber)||"".equalsIgnoreCase(incomingNumber)){
                        Log.e(TAG,"挂断电话时,号码不存在");
                    }

                    // A ring followed directly by idle (a missed or rejected call) is only logged
                    // and then takes the same hang-up path as an ended call.
                    if (lastetState==TelephonyManager.CALL_STATE_RINGING){
                        Log.e(TAG,"上一次处于响铃状态");
                    }

                    // lastetState starts at 0, which is CALL_STATE_IDLE, so an idle report before
                    // any ring or answer is dropped here, as is a repeated idle.
                    if (lastetState==TelephonyManager.CALL_STATE_IDLE){
                        Log.e(TAG,"上一次已处于挂断状态");
                        return;
                    }
                    // The state is recorded before the bind check, so duplicate filtering keeps
                    // working even while no watch is bound.
                    lastetState=TelephonyManager.CALL_STATE_IDLE;

                    if (!BackCommon.isBindSuccess) {
                        return;
                    }

                    if (BackCommon.isBindSuccess) {
                        //判断是否为E03手表
                        String account = BackSharedUtils.getCacheString("back_user_id");
                        // An empty cached account id means no user is logged in, so there is no
                        // device to notify.
                        if (TextUtils.isEmpty(account)) {
                            //应用未登录
                            return;
                        }
                        // The stored Person for the account supplies uDeviceName, which decides
                        // between the E03 path and the EABle path.
                        Person person = GreenDaoManager.getInstance().queryAccount(account);
                        if (person == null) {
                            return;
                        }

                        // E03 watches get hangUpCall and return here, so they never receive the
                        // EABle message below.
                        if (new BlueToothInfoUtils().isE03Watch(person.uDeviceName)) {
                            E03Manager.getE03Manager().hangUpCall();
                            return;
                        }

                        Log.e(TAG, "发送挂断电话");

                        // An incomingcall contact with the del operation tells the watch to remove
                        // its incoming-call notice.
                        EABleSocialContact socialContact = new EABleSocialContact();
                        socialContact.seteType(SocialContactType.incomingcall);
                        socialContact.setE_ops(SocialContactOps.del);
                        // The send is asynchronous; the result only arrives through these
                        // callbacks and does not affect the state handling above.
                        EABleManager.getInstance().setAndroidAncs(socialContact, new Channel8801Callback() {
                            @Override
                            public void responseData(Boolean hasResponseData, int acktag) {
                                Log.e(TAG,"挂断发送成功");
                            }

                            @Override
                            public void mutualFail(int ackCode, String AckErrDec) {
                                Log.e(TAG,"挂断失败:"+ackCode);
                                // Only ack code 4 with a non-empty description is logged to file,
                                // as CRLF plus the current millisecond time plus the description;
                                // other failures are only printed.
                                if (ackCode==4){
                                    if (!TextUtils.isEmpty(AckErrDec)) {
                                        EABleFileUtils.getEaBleFileUtils().save8803ParseException("\r\n" + System.currentTimeMillis() + AckErrDec);
                                    }
                                }

                            }

                            @Override
                            public void sendSuccess() {

                            }
                        });
                    }

                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //1呼入
                    Log.e(TAG, "来电号码:" + incomingNumber);

                    // A ring without a number returns before lastetState is updated, so a later
                    // ring that does carry the number is still handled.
                    if (TextUtils.isEmpty(incomingNumber) || "".equalsIgnoreCase(incomingNumber)) {
                        return;
                    }

                    // A ring while already off-hook, such as a second incoming call, or a repeated
                    // ring report, is ignored.
                    if (lastetState==TelephonyManager.CALL_STATE_OFFHOOK||lastetState==TelephonyManager.CALL_STATE_RINGING){
                        Log.e(TAG,"已接听或者已响铃状态");
                        return;
                    }
                    lastetState=TelephonyManager.CALL_STATE_RINGING;

                    if (!BackCommon.isBindSuccess) {
                        return;
                    }

                    Log.e(TAG, "电话号码:" + incomingNumber);

                    //开始来电提示
                    if (BackCommon.isBindSuccess) {
                        String account = BackSharedUtils.getCacheString("back_user_id");
                        if (TextUtils.isEmpty(account)) {
                            return;
                        }
                        Person person = GreenDaoManager.getInstance().queryAccount(account);
                        if (person == null) {
                            return;
                        }
                        BlueToothInfoUtils blueToothInfoUtils = new BlueToothInfoUtils();
                        // E03 watches get the raw number with type TYPE_PHONE; the result is only
                        // logged.
                        if (blueToothInfoUtils.isE03Watch(person.uDeviceName)) {
                            E03Manager.getE03Manager().pushInfo(incomingNumber, null, GlobalVariable.TYPE_PHONE, new GeneralCallback() {
                                @Override
                                public void success() {
                                    Log.e(TAG,"E03电话提醒成功");
                                }

                                @Override
                                public void sendSuccess() {

                                }

                                @Override
                                public void mutualFail(int errCode, String errMsg) {
                                    Log.e(TAG,"E03电话提醒失败");
                                }
                            });
                        } else {
                            // Other watches get a notice built on a new thread, one thread per
                            // handled ring; the number is passed in because the thread runs after
                            // this callback returns.
                            IncomingThread incomingThread = new IncomingThread(incomingNumber);
                            incomingThread.start();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //2接听
                    Log.e(TAG, "接听");
                    // Only a repeated off-hook is dropped; answering an outgoing call from idle
                    // still reaches the watch.
                    if (lastetState==TelephonyManager.CALL_STATE_OFFHOOK){
                        return;
                    }
                    lastetState=TelephonyManager.CALL_STATE_OFFHOOK;

                    if (!BackCommon.isBindSuccess) {
                        return;
                    }
                    if (BackCommon.isBindSuccess) {
                        String account = BackSharedUtils.getCacheString("back_user_id");
                        if (TextUtils.isEmpty(account)) {
                            return;
                        }
                        Person person = GreenDaoManager.getInstance().queryAccount(account);
                        if (person == null) {
                            return;
                        }
                        // For E03 watches an answered call also sends hangUpCall, the same command
                        // as a hang-up, and returns.
                        if (new BlueToothInfoUtils().isE03Watch(person.uDeviceName)) {
                            //走E03挂断
                            E03Manager.getE03Manager().hangUpCall();
                            return;
                        }
                        // Answering sends the same incomingcall/del message as hanging up, which
                        // clears the ringing notice on the watch.
                        EABleSocialContact socialContact = new EABleSocialContact();
                        socialContact.seteType(SocialContactType.incomingcall);
                        socialContact.setE_ops(SocialContactOps.del);
                        // The message is sent only while getCurrentOtaState() returns false;
                        // otherwise the answer is not reported to the watch.
                        if (!EABleManager.getInstance().getCurrentOtaState()) {
                            EABleManager.getInstance().setAndroidAncs(socialContact, new Channel8801Callback() {
                                @Override
                                public void responseData(Boolean hasResponseData, int acktag) {
                                    Log.e(TAG,"接听发送成功");
                                }

                                @Override
                                public void mutualFail(int ackCode, String AckErrDec) {
                                    if (ackCode==4){
                                        if (!TextUtils.isEmpty(AckErrDec)) {
                                            EABleFileUtils.getEaBleFileUtils().save8803ParseException("\r\n" + System.currentTimeMillis() + AckErrDec);
                                        }
                                    }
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
    }

    /**
     * Worker that builds and sends the incoming-call notice for non-E03 watches.
     */
    class IncomingThread extends Thread {
        String phoneNum;

        public IncomingThread(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        @Override
        public void run() {
            //开始电话推送
            MessageUtils messageUtils = new MessageUtils();
            // MessageUtils builds the notice from the number, the current time and the application
            // context; a null result means nothing is sent.
            EABleSocialContact incomingCallNotice = messageUtils.getIncomingCallNotice(phoneNum, System.currentTimeMillis(), WatchApplication.getmContext());
            // The bind flag is checked again on this thread because the connection may have
            // changed since the ring was handled.
            if (incomingCallNotice != null && BackCommon.isBindSuccess) {
                EABleManager.getInstance().setAndroidAncs(incomingCallNotice, new Channel8801Callback() {
                    @Override
                    public void responseData(Boolean hasResponseData, int acktag) {
                        Log.e(TAG,"推送来电成功");
                    }

                    @Override
                    public void mutualFail(int ackCode, String AckErrDec) {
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
