package com.obmevik.lib.dialog;

import android.content.Context;

/**
 * The voice settings dialog of the TTS check screens: the app's GoogleVoiceSetDialog (download
 * button for a speech engine), closed for good by destroy().
 */
public class GoogleVoiceSetDialog extends com.pelrorel.watch_app.dailog.GoogleVoiceSetDialog {

    public GoogleVoiceSetDialog(Context context) {
        super(context);
    }

    public void destroy() {
        destroyDialog();
    }
}
