/*
 * Centered yes/no dialog. Cancel only closes it; confirm closes it and then calls the
 * ConfirmListener passed to the constructor. destroyDialog drops that listener, after which a
 * confirm click only closes the dialog.
 */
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
 * Asks before music files are sent to the watch. Confirming hands over to the listener.
 */
public class MusicConfirmDialog extends BaseDialog {

    public interface ConfirmListener {
        void confirm();
    }

    /**
     * Set only by the constructor and may be null; when it is null, confirm just closes the
     * dialog.
     */
    private ConfirmListener confirmListener;

    public MusicConfirmDialog(@NonNull Context context, ConfirmListener confirmListener) {
        super(context, R.style.dialogCenter);
        this.confirmListener = confirmListener;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_music_confirm;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            // Stretches the window to full width and lets its height wrap the content.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        view.findViewById(com.pelrorel.watch_app.R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.tvSure).setOnClickListener(v -> {
            // Dismisses first, so the dialog is already gone when the listener starts its own
            // work.
            dismiss();
            if (confirmListener != null) {
                confirmListener.confirm();
            }
        });
    }

    @Override
    public void destroyDialog() {
        confirmListener = null;
        super.destroyDialog();
    }
}
