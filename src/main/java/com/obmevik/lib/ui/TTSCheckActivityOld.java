/*
 * Checks at startup whether a text-to-speech engine has its voice data, and reacts to the answer.
 * onCreate asks for the check with a request code, and onActivityResult handles the reply. On
 * success it records 1 in the ObmeVik singleton, starts its voice and closes. Otherwise it sends
 * the user to install voice data, or shows a settings dialog if nothing can handle that; onDestroy
 * releases that dialog.
 */
package com.obmevik.lib.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.obmevik.lib.R;
import com.obmevik.lib.ObmeVik;
import com.obmevik.lib.dialog.GoogleVoiceSetDialog;

public class TTSCheckActivityOld extends AppCompatActivity {
    /**
     * Matched in onActivityResult so that only the reply to this check is handled.
     */
    private final int DATA_CHECK_CODE = 0x65;
    private GoogleVoiceSetDialog mVoiceSetDialog;
    final String TAG=getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tts_check);
        Log.e(TAG,"TTSCheckActivity已创建");
        try {
            Intent tts = new Intent();
            tts.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            startActivityForResult(tts,DATA_CHECK_CODE);
        } catch (ActivityNotFoundException e) {
            // No app handles the check action, so TTS is recorded as unavailable (0) and the
            // activity stays open.
            ObmeVik.getInstance().setInitTTs(0);
            Log.e(TAG,"未发现相应TTS服务");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {//如果检查语音数据存在方法成功
                ObmeVik.getInstance().setInitTTs(1);
                // initVoice receives this activity, so finish() comes only after it.
                ObmeVik.getInstance().initVoice(this);
                Log.e(TAG,"存在TTS语音服务及引擎");
                finish();
            } else {
                try{
                    Intent install = new Intent();
                    install.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    startActivity(install);
                    Log.e(TAG,"去安装TTS语音引擎");
                    // On this path the init flag is left unchanged.
                    finish();
                }catch (ActivityNotFoundException e) {
                    Log.d(TAG,"Oops! The function is not available in your device." + e.fillInStackTrace());
                    Log.d(TAG,"TTS语音不可使用");
                    showVoiceSetDialog();
                }
            }
        }
    }

    private void showVoiceSetDialog() {
        // Created once and then reused; the isShowing guard keeps a repeated failure from showing
        // it twice.
        if (mVoiceSetDialog == null) {
            mVoiceSetDialog = new GoogleVoiceSetDialog(TTSCheckActivityOld.this);
        }
        if (!mVoiceSetDialog.isShowing()) {
            mVoiceSetDialog.show();
        }
    }
    /**
     * 销毁弹窗
     */
    @Override
    protected void onDestroy() {
        if (mVoiceSetDialog != null) {
            mVoiceSetDialog.destroy();
            mVoiceSetDialog = null;
        }
        super.onDestroy();
    }
}
