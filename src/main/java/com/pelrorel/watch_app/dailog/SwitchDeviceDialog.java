/*
 * Bottom confirmation sheet that asks either to switch or to delete a device, chosen once by the
 * constructor's type. initView sizes the window, wires the two buttons, and then fills the title
 * and message from the common library's strings. The submit button calls the optional
 * CallBackListener before dismissing; cancel only dismisses.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

/**
 * 功能描述：切换设备 / 删除设备
 */
public class SwitchDeviceDialog extends BaseDialog {

    /**
     * Used only to look up the title and message strings.
     */
    private final Context mContext;
    private final int type;// 0 切换设备，其他 删除设备
    private CallBackListener mListener;

    public SwitchDeviceDialog(Context context, int type) {
        super(context, R.style.dialogBottom);
        mContext = context;
        this.type = type;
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
        // Both views come from the same layout that TimeRadiusDialog uses.
        TextView tvTitle = findViewById(com.pelrorel.watch_app.R.id.tvTitle);
        TextView tvContext = findViewById(com.pelrorel.watch_app.R.id.tvContext);
        findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(view1 -> {
            // Both buttons act only while the dialog is showing, so a click arriving after
            // dismissal does nothing.
            if (isShowing()) {
                dismiss();
            }
        });
        findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(view1 -> {
            if (isShowing()) {
                // With no listener set, submit behaves like cancel.
                if (mListener != null) {
                    mListener.submit();
                }
                dismiss();
            }
        });
        String title;
        String context;
        // Any type other than 0, e.g. 1 or -1, selects the delete texts.
        if (type == 0) {
            title = mContext.getResources().getString(R.string.switch_device);
            context = mContext.getResources().getString(R.string.confirm_switch_device);
        } else {
            title = mContext.getResources().getString(R.string.DeleteDeviceAddress);
            context = mContext.getResources().getString(R.string.whether_delete_device);
        }
        tvTitle.setText(title);
        tvContext.setText(context);
    }

    public void setCallBackListener(CallBackListener listener) {
        mListener = listener;
    }

    public interface CallBackListener {
        void submit();
    }
}
