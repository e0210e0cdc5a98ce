/*
 * Checks E03 firmware for updates and runs the over-the-air upgrade, reporting results as
 * broadcasts and handler messages. A lazily built singleton owns a background HandlerThread, and
 * that thread's Handler is given to the Updates object. Updates posts progress and outcome
 * messages to it, and otaCallback turns them into codes sent to the caller's mainHandler.
 * isNewVersion must run first: it creates the Updates object, reads the device version through
 * E03Manager and asks the server to compare it. updateOta does nothing without that object, and
 * cancelUpdate tears everything down and clears the singleton.
 */
package com.pelrorel.watch_app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.common.lib.utils.NetUtils;
import com.e03.bluetooth.callback.VersionCallback;
import com.e03.bluetooth.core.E03Manager;
import com.yc.pedometer.sdk.OnServerCallbackListener;
import com.yc.pedometer.update.Updates;
import com.yc.pedometer.utils.SPUtil;

public class E03OtaUtils {
    private final String TAG = getClass().getSimpleName();
    /**
     * Background thread and its Handler. Updates posts OTA messages here, so otaCallback runs off
     * the main thread.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private static E03OtaUtils e03OtaUtils;
    private Updates versionUpdates;
    /**
     * Caller-supplied handler that receives the translated codes. updateOta sets it and
     * cancelUpdate clears it, so any message that arrives while it is null is dropped.
     */
    private Handler mainHandler;
    
    /**
     * Field initializers run before this body, so otaCallback is already set when the Handler is
     * built, even though the field is declared further down.
     */
    private E03OtaUtils(){
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("E03OTA");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), otaCallback);
        }
    }
    
    /**
     * Double-checked creation. After cancelUpdate clears the static field, the next call builds a
     * new instance with a new thread.
     */
    public static E03OtaUtils getInstance() {
        if (e03OtaUtils == null) {
            synchronized (E03OtaUtils.class){
                if (e03OtaUtils == null) {
                    e03OtaUtils = new E03OtaUtils();
                }
            }
        }
        return e03OtaUtils;
    }
    
    public void isNewVersion(final Context mContext) {
        // Only one check runs per instance. Once versionUpdates exists, repeated calls return at
        // once until cancelUpdate resets it.
        if (versionUpdates != null) return;
        initUpdate(mContext);
        E03Manager.getE03Manager().getVersionInfo(new VersionCallback() {
            @Override
            public void versionInfo(String versionName) {
                // A null or empty version reply counts as failure and sends the same fail
                // broadcast as mutualFail.
                if (TextUtils.isEmpty(versionName)) {
                    //获取失败
                    if (mContext != null) {
                        mContext.sendBroadcast(new Intent("com.east.apex.bluetooth.update.ota.version.fail"));
                    }
                    return;
                }
                //获取成功
                if (versionUpdates != null) {
                    // The server's answer comes back through the OnServerCallbackListener
                    // registered in initUpdate.
                    versionUpdates.accessServerersionStatus(versionName);
                }
            }
    
            @Override
            public void mutualFail(int i, String s) {
                if (mContext != null) {
                    mContext.sendBroadcast(new Intent("com.east.apex.bluetooth.update.ota.version.fail"));
                }
            }
    
            @Override
            public void sendSuccess() {
            
            }
        });
    }
    
    private void initUpdate(Context mContext) {
        if (versionUpdates == null) {
            versionUpdates = Updates.getInstance(mContext);
            // Gives Updates the background handler, so upload progress and outcome reach
            // otaCallback.
            versionUpdates.setHandler(mHandler);
            versionUpdates.registerBroadcastReceiver();
            versionUpdates.setOnServerCallbackListener(new OnServerCallbackListener() {
                @Override
                public void OnServerCallback(int code, String versionName) {
                    // Only code 202 leads to a comparison against the locally stored image
                    // version, and every other code sends the fail broadcast. Status 1 sends the
                    // result broadcast and status 3 the no-update broadcast. Any other status
                    // sends nothing.
                    if (code == 202) {
                        String esaceVersion = SPUtil.getInstance(mContext).getImgLocalVersion();
                        int status = versionUpdates.getBLEVersionStatus(esaceVersion);
                        if (status == 1) {
                            //固件有更新
                            Log.e(TAG, "E03有更新");
                            if (mContext != null) {
                                mContext.sendBroadcast(new Intent("com.east.apex.bluetooth.update.ota.version.result"));
                            }
                        } else if (status == 3) {
                            //固件无更新
                            Log.e(TAG, "E03无更新");
                            if (mContext != null) {
                                mContext.sendBroadcast(new Intent("com.east.apex.bluetooth.update.ota.no"));
                            }
                        }
                    } else {
                        if (mContext != null) {
                            mContext.sendBroadcast(new Intent("com.east.apex.bluetooth.update.ota.version.fail"));
                        }
                    }
                }
            });
        }
    }
    
    
    /**
     * Releases the Updates settings and receiver first, then quits the thread and drops pending
     * messages, and finally clears the static instance. Use getInstance afterwards rather than
     * keeping this object.
     */
    public void cancelUpdate() {
        if (versionUpdates != null) {
            versionUpdates.clearUpdateSetting();
            versionUpdates.unRegisterBroadcastReceiver();
            versionUpdates = null;
        }
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mainHandler = null;
        e03OtaUtils = null;
    }
    
    public void updateOta(Context context,Handler handler) {
        // Stores the handler even when no upgrade starts, so later otaCallback messages still
        // reach it.
        mainHandler = handler;
        NetUtils netUtils = new NetUtils();
        // With no active network the caller gets code 200 at once, the same code otaCallback
        // forwards for message 101.
        if (netUtils.isActiveNet()) {
            // If isNewVersion has not run, or cancelUpdate has cleared it, versionUpdates is null
            // and nothing starts or is reported.
            if (versionUpdates != null) {
                versionUpdates.startUpdateBLE();
            }
        } else {
            if(mainHandler != null)
                  mainHandler.sendEmptyMessage(200);
        }
    }
    /**
     * Maps Updates messages to caller codes: 100 to 212, 101 to 200, 103 to 58146 with the
     * progress copied into arg1, and 102 to 216 or 212 depending on the Boolean in obj. Each is
     * dropped when mainHandler is null.
     */
    private Handler.Callback otaCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 100) {
                //更新失败返回
                if(mainHandler != null)
                    mainHandler.sendEmptyMessage(212);
            }else if (message.what == 101) {
                //无网络
                if(mainHandler != null)
                    mainHandler.sendEmptyMessage(200);
            }else if (message.what == 103) {
                //发送文件的进度回调
                if(mainHandler != null){
                    // Builds a new Message instead of re-sending the incoming one, because the
                    // looper recycles that one after this callback returns.
                    Message message1 = new Message();
                    message1.what = 58146;
                    message1.arg1 = message.arg1;
                    mainHandler.sendMessage(message1);
                }
            }else if (message.what == 102) {
                // 1、升级成功 2、发送数据出错;
                if(mainHandler != null) {
                    boolean success = (boolean) message.obj;
                    if (success) {
                        mainHandler.sendEmptyMessage(216);
                    }else {
                        mainHandler.sendEmptyMessage(212);
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing for this plain Handler.
            return false;
        }
    };
}
