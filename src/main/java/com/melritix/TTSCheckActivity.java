/*
 * Decides at startup how text-to-speech will work on the device. If any activity answers the TTS
 * data-check action, it marks ObmeVik's TTS state as 1, initializes voice and finishes. Otherwise
 * it opens the system screen that installs TTS data. Vivo devices on API 34 or newer, and devices
 * with no install screen, get the voice settings dialog instead. Cancelling that dialog finishes
 * the activity. onActivityResult repeats the same branching for a result that carries request code
 * 101.
 */
package com.melritix;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.pelrorel.watch_app.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.obmevik.lib.R;
import com.obmevik.lib.ObmeVik;
import com.obmevik.lib.databinding.ActivityTtsCheckBinding;
import com.obmevik.lib.dialog.GoogleVoiceSetDialog;

import java.util.List;

/**
 * Checks for a text-to-speech engine on the device, then either starts speech via ObmeVik or
 * sends the user to install voice data, falling back to a settings dialog.
 */
public class TTSCheckActivity extends BaseActivity<ActivityTtsCheckBinding> {
    /**
     * Request code that onActivityResult matches to recognise the result of a voice-data check.
     */
    private final int DATA_CHECK_CODE = 101;
    final String TAG = getClass().getSimpleName();
    private GoogleVoiceSetDialog mVoiceSetDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DATA_CHECK_CODE) {
            // CHECK_VOICE_DATA_PASS means the engine reported its voice data as present, so this
            // takes the same steps as the found branch in initData.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {//已经安装,初始化语音
                ObmeVik.getInstance().setInitTTs(1);
                ObmeVik.getInstance().initVoice(this);
                Log.e(TAG, "存在TTS语音服务及引擎");
                finish();
            } else {
                //没有安装,安装TTS库
                Log.e(TAG, "当前手表型号:" + Build.MANUFACTURER);
                try {
                    // equalsIgnoreCase also matches "VIVO" or "Vivo". On API 34 and above these
                    // devices go to the dialog and never fire the install intent.
                    if("vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >=34){
                        showVoiceSetDialog();
                    }else{
                        Intent installIntent = new Intent();
                        installIntent.setAction(
                                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivity(installIntent);
                        Log.e(TAG, "去安装TTS语音引擎");
                        // Finishing happens only after the install screen has launched. If
                        // startActivity throws, control jumps to the catch and the activity stays
                        // open under the dialog.
                        finish();
                    }
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG,"Oops! The function is not available in your device."+e.fillInStackTrace());
                    Log.d(TAG,"TTS语音不可使用");

                    showVoiceSetDialog();

                }


            }
        }
    }

    /**
     * The dialog is built once and then reused. The isShowing check avoids a second show when more
     * than one path reaches here. Its cancel listener ends the activity, so a touch outside the
     * dialog also closes the check.
     */
    private void showVoiceSetDialog() {
        if (mVoiceSetDialog == null) {
            mVoiceSetDialog = new GoogleVoiceSetDialog(this);
            mVoiceSetDialog.setCanceledOnTouchOutside(true);
            mVoiceSetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        if (!mVoiceSetDialog.isShowing()) {
            mVoiceSetDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after destroy means a later showVoiceSetDialog call builds a new
        // dialog instead of reusing the released one.
        if(mVoiceSetDialog != null){
            mVoiceSetDialog.destroy();
            mVoiceSetDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tts_check;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.e(TAG, "TTSCheckActivity已创建");
        ImmersionBar.with(this).transparentStatusBar().init();
        try {
            Intent checkIntent = new Intent();
            checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // Flag 0 lists every activity that handles the check action. A non-empty list counts
            // as an installed engine, without starting the check itself.
            List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(checkIntent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {//已经安装,初始化语音
                ObmeVik.getInstance().setInitTTs(1);
                ObmeVik.getInstance().initVoice(this);
                Log.e(TAG, "存在TTS语音服务及引擎");
                finish();
            } else {
                //没有安装,安装TTS库
                Log.e(TAG, "当前手表型号:" + Build.MANUFACTURER);
                try {
                    if("vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >=34){
                        showVoiceSetDialog();
                    }else{
                        Intent installIntent = new Intent();
                        installIntent.setAction(
                                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivity(installIntent);
                        Log.e(TAG, "去安装TTS语音引擎");
                        finish();
                    }
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG,"Oops! The function is not available in your device."+e.fillInStackTrace());
                    Log.d(TAG,"TTS语音不可使用");
                    showVoiceSetDialog();
                }
            }
        } catch (ActivityNotFoundException e) {
            // Records the TTS state as 0 before offering the settings dialog.
            ObmeVik.getInstance().setInitTTs(0);
            Log.e(TAG, "未发现相应TTS服务");
            showVoiceSetDialog();
        }
    }

    @Override
    protected void initViewObservable() {

    }
}
