/*
 * When run, hands the activity's file field, as a file Uri, to its startCropImage method.
 */
package com.pelrorel.watch_app.ui;

import android.net.Uri;

class CropImageRunnable implements Runnable {
    private final UserInfoActivity activity;

    CropImageRunnable(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCropImage(Uri.fromFile(activity.file));
    }
}
