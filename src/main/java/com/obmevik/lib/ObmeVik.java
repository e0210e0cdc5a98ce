package com.obmevik.lib;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

/**
 * Voice announcements of the workout screens, spoken through the device's text-to-speech engine.
 * The state tells the screens whether speech can be used: 0 not checked or no engine (the TTS
 * check screen is shown), 1 engine present and starting, 2 ready, 3 the engine lacks the
 * language, 4 the engine failed to start (the TTS check screen is shown again).
 */
public class ObmeVik {

    private static final String TAG = "ObmeVik";

    private static volatile ObmeVik obmeVik;

    private volatile int initTTs;

    private TextToSpeech textToSpeech;

    private int utteranceId;

    private ObmeVik() {
    }

    public static ObmeVik getInstance() {
        if (obmeVik == null) {
            synchronized (ObmeVik.class) {
                if (obmeVik == null) {
                    obmeVik = new ObmeVik();
                }
            }
        }
        return obmeVik;
    }

    public int getInitTTs() {
        return initTTs;
    }

    public void setInitTTs(int initTTs) {
        this.initTTs = initTTs;
    }

    /**
     * Starts the speech engine in the device language; a running engine is kept.
     */
    public synchronized void initVoice(Context context) {
        if (textToSpeech != null && initTTs == 2) {
            return;
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    Log.e(TAG, "TTS init failed: " + status);
                    initTTs = 4;
                    return;
                }
                int result = textToSpeech.setLanguage(Locale.getDefault());
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e(TAG, "TTS language not available: " + Locale.getDefault());
                    initTTs = 3;
                } else {
                    initTTs = 2;
                }
            }
        });
    }

    /**
     * Queues the text for speaking; nothing is said while the engine is not ready.
     */
    public synchronized void speakTxt(String text) {
        if (textToSpeech == null || initTTs != 2 || text == null) {
            Log.e(TAG, "TTS not ready, not spoken: " + text);
            return;
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, "obmevik_" + (utteranceId++));
    }
}
