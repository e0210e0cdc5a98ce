package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

/**
 * Tells the user that Google Play services, which maps and location need, are missing on the
 * phone. Its one button closes it.
 */
public class GooglePlayServiceDialog extends BaseDialog {

    public GooglePlayServiceDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_google_play_service;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        view.findViewById(com.pelrorel.watch_app.R.id.tvSure).setOnClickListener(v -> dismiss());
    }
}
