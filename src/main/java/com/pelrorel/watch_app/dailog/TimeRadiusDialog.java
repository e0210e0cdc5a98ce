/*
 * Bottom, full-width confirmation sheet built on the same layout as SwitchDeviceDialog, with a
 * cancel button and a submit button that reports to an optional CallBackListener. Unlike that
 * dialog, it sets no title or message, so the layout's own texts are shown.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class TimeRadiusDialog extends BaseDialog {

    private final Context mContext;

    private CallBackListener mListener;

    public TimeRadiusDialog(Context context) {
        super(context, R.style.dialogBottom);
        mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_switch_device;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(view1 -> {
            // Clicks are ignored once the dialog is not showing.
            if (isShowing()) {
                dismiss();
            }
        });
        findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(view1 -> {
            if (isShowing()) {
                // The listener runs before dismiss; with none set, submit just closes the sheet.
                if (mListener != null) {
                    mListener.submit();
                }
                dismiss();
            }
        });
    }

    public void setCallBackListener(CallBackListener listener) {
        mListener = listener;
    }

    public interface CallBackListener {
        void submit();
    }
}
