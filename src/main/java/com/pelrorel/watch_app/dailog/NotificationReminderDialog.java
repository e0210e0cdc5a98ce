/*
 * Centered dialog with two buttons. Cancel closes it; the notify button closes it and then opens
 * the system screen that lists notification listener access. If no activity handles that screen,
 * the failure is logged and nothing else happens.
 */
package com.pelrorel.watch_app.dailog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

/**
 * Asks the user to give the app notification access, which message reminders on the watch need.
 * The button opens the system's notification access settings.
 */
public class NotificationReminderDialog extends BaseDialog {

    public NotificationReminderDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_notification_raminder;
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
        view.findViewById(com.pelrorel.watch_app.R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.notifyButton).setOnClickListener(v -> {
            dismiss();
            try {
                // The action string written out here is the value of
                // Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // NEW_TASK lets startActivity work when the dialog's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "no notification access settings: " + e.getMessage());
            }
        });
    }
}
