/*
 * Shows a full-width prompt anchored to the bottom of the screen and reports through an optional
 * listener whether the user confirmed or declined. The message comes from an integer type given at
 * construction. initView sizes the window, wires the two buttons and picks the message text. The
 * listener is read only when a button is clicked, so it can be set before or after the dialog is
 * shown.
 */
package com.pelrorel.watch_app.dailog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class PermissionDialog extends BaseDialog {

    private final String TAG = getClass().getSimpleName();
    /**
     * Chooses the message in initView: each value from 0 to 7 maps to one string resource, and any
     * other value leaves the text empty.
     */
    private int mType = 0;
    private OnPermissionListener mListener;

    public PermissionDialog(@NonNull Context context,int type) {
        super(context, R.style.dialogBottom);
        this.mType = type;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_permission;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        // Touching outside the dialog does nothing, so only the two buttons can close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        TextView tvContext = view.findViewById(com.pelrorel.watch_app.R.id.tvContext);
        TextView tvCancel = view.findViewById(com.pelrorel.watch_app.R.id.tvCancel);
        // The dialog is dismissed whether or not a listener is set, and onCancel runs only after
        // dismissal and only if a listener was registered.
        tvCancel.setOnClickListener(view1 -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });

        TextView tvSure = view.findViewById(com.pelrorel.watch_app.R.id.tvSure);
        tvSure.setOnClickListener(view1 -> {
            dismiss();
            if (mListener != null) {
                mListener.onSure();
            }
        });

        // Starts empty, so an unmatched type replaces the layout's text with a blank line instead
        // of leaving it as it was.
        String string = "";
        int type = mType;
        if (type == 1) {
            string = getContext().getResources().getString(R.string.open_camera);
        } else if (type == 3) {
            string = getContext().getResources().getString(R.string.open_location);
        } else if (type == 2) {
            string = getContext().getResources().getString(R.string.open_ble);
        } else if (type == 7) {
            string = getContext().getResources().getString(R.string.upload_map);
        } else if (type == 0) {
            string = getContext().getResources().getString(R.string.camera_positioning_context);
        } else if (type == 5) {
            string = getContext().getResources().getString(R.string.Please_open_service_context);
        } else if (type == 6) {
            string = getContext().getResources().getString(R.string.open_post_notify);
        } else if (type == 4) {
            string = getContext().getResources().getString(R.string.open_stockpiles);
        }
        tvContext.setText(string);
    }

    public void setOnPermissionListener(OnPermissionListener listener){
        this.mListener = listener;
    }

    /**
     * Both callbacks run from the button click handlers, after the dialog has already been
     * dismissed.
     */
    public interface OnPermissionListener {
        void onCancel();

        void onSure();
    }
}
