/*
 * Answers and ends phone calls by choosing a mechanism based on the Android version. answerCall
 * uses TelecomManager on Android 8 and later, given the answer-calls permission, and below that
 * sends a headset-hook press to the telecom media session. hangUp uses TelecomManager on Android 9
 * and later. On older versions it tries the hidden ITelephony interface through endCall and
 * getTelephonyService, then makes a second reflective endCall attempt. When the ITelephony call
 * fails, a shell command runs on a background thread.
 */
package com.pelrorel.watch_app.utils;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallUtils {

    private final String TAG = getClass().getSimpleName();

    public void answerCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e(TAG,"需要接听权限");
                // Without the permission, this branch returns silently and the call keeps ringing.
                if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                    TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    if (tm != null) {
                        tm.acceptRingingCall();
                    }
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
                // Only the session owned by the telecom package receives the key events; the loop
                // stops after the first match.
                List<MediaController> mediaControllers = manager.getActiveSessions(new ComponentName(context, ""));
                Log.e(TAG, "走这里接听");
                if(null != mediaControllers && !mediaControllers.isEmpty()) {
                    for (MediaController mediaController : mediaControllers) {
                        if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                            // Sending a down event followed by an up event simulates one
                            // headset-button press, which answers the ringing call.
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                            Log.e(TAG,"获取到通话应用");
                            break;
                        }
                    }
                }
            } else {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                KeyEvent localKeyEvent1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                KeyEvent localKeyEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                audioManager.dispatchMediaKeyEvent(localKeyEvent1);
                audioManager.dispatchMediaKeyEvent(localKeyEvent2);
                Log.e(TAG,"其他接听");
            }
        } catch (Exception e) {
            Log.e(TAG,"接听时出现错误");
        }

    }

     /**
      * On Android 9 and later, a missing permission returns without ending the call. On older
      * versions both hang-up attempts run one after the other, and each catches Error as well as
      * Exception, so a missing hidden method is only logged.
      */
     public void hangUp(Context context) throws Exception {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Log.e(TAG,"权限正确 调用打电话方法");
            tm.endCall();
        }else {
            try {
                endCall(context);
            } catch (Error e) {
                Log.e(TAG, "endcall error="+e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "endcall Exception="+e.getMessage());
            }
            try {
                TelephonyManager telMag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if(telMag == null){
                    return;
                }
                Class<? extends TelephonyManager> mTelClass = telMag.getClass();
                // getITelephony is a hidden method of the runtime TelephonyManager class, so it is
                // found by name and made accessible.
                Method mtmpMethod = mTelClass.getDeclaredMethod("getITelephony");
                mtmpMethod.setAccessible(true);
                Object iTelephony = mtmpMethod.invoke(telMag);
                if (iTelephony == null) {
                    return;
                }else{
                    Method endCallMethod = iTelephony.getClass().getMethod("endCall");
                    endCallMethod.setAccessible(true);
                    endCallMethod.invoke(iTelephony);
                }
            } catch (Error e) {
                Log.e(TAG, "endcall1 error="+e.getMessage());
            } catch (Exception e) {
                Log.e(TAG, "endcall1 Exception="+e.getMessage());
            }
        }
    }

    /**
     * Returns true whenever the shell fallback is scheduled, before it has run, so true does not
     * confirm the call ended.
     */
    private boolean endCall(Context context) {
        ITelephony telephonyService = getTelephonyService(context);
        boolean endCalled = false;
        if (telephonyService != null) {
            try {
                endCalled = telephonyService.endCall();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs both when no ITelephony was obtained and when its endCall returned false or
        // threw an exception.
        if (false == endCalled) {
            // fall back to the shell service call on a background thread
            ExecutorService exec = Executors.newSingleThreadExecutor();
            exec.execute(new Runnable() {
                @Override
                public void run() {
                    disconnectCall();
                }
            });
            endCalled = true;
        }
        return endCalled;
    }

    /**
     * Returns null when reflection fails for any reason; the exception is only printed.
     */
    private ITelephony getTelephonyService(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        ITelephony telephonyService = null;
        Class c;

        try {
            c = Class.forName(telephonyManager.getClass().getName());

            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);

            telephonyService = (ITelephony) m.invoke(telephonyManager);

        } catch (Exception e) {
            e.printStackTrace();

        }

        return telephonyService;
    }

    /**
     * Reports true as soon as the process starts and ignores its exit status. waitFor blocks the
     * executor thread until the command ends, and the finally block destroys the process.
     */
    private boolean disconnectCall() {
        boolean ret = false;
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("service call phone 5 \n");

            ret = true;
            try {
                process.waitFor();
            } finally {
                process.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return ret;
    }

}
