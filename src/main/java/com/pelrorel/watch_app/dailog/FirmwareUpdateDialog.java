/*
 * Shows a centred, full-width prompt that asks whether to install a firmware update and reports
 * the answer to one listener. initView sizes the window and wires both buttons. showOtaDialog then
 * shows the dialog in one of two modes: a forced mode with only the confirm button and no other
 * way out, or an optional mode. Each button dismisses the dialog and then passes true for submit
 * or false for cancel.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.utils.DensityUtil;

public class FirmwareUpdateDialog extends BaseDialog {
    /**
     * This is the only receiver of the button result. It may be null, and then a click only
     * dismisses the dialog.
     */
    private FirmwareUpdateClickListener firmwareUpdateClickListener;

    public void setFirmwareUpdateClickListener(FirmwareUpdateClickListener firmwareUpdateClickListener) {
        this.firmwareUpdateClickListener = firmwareUpdateClickListener;
    }

    private AppCompatButton submit, cancel;

    public FirmwareUpdateDialog(Context context) {
        // The style comes from the library's R class, while the layout and view ids below come
        // from the app's own R.
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_firmware_update;
    }

    @Override
    public void initView(View view) {
        // getWindow() can return null, and then sizing is skipped. Otherwise the dialog spans the
        // full width and is as tall as its content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        submit = (AppCompatButton) view.findViewById(com.pelrorel.watch_app.R.id.submit);
        cancel = (AppCompatButton) view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs before the callback, so the dialog is already closed when the
                // listener runs.
                dismiss();
                if (firmwareUpdateClickListener != null) {
                    firmwareUpdateClickListener.updateClickListener(true);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (firmwareUpdateClickListener != null) {
                    firmwareUpdateClickListener.updateClickListener(false);
                }
            }
        });
    }

    boolean forceUpdate;

    public void showOtaDialog(boolean forced) {
        // show() is called before the buttons are touched. submit and cancel are assigned only in
        // initView, so they must exist before the branches below use them.
        show();
        if (forced) {
            // Forced mode leaves submit as the only exit: cancel is hidden, and neither the back
            // key nor a touch outside closes the dialog.
            cancel.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // The cast requires submit's parent to be a TableRow. A zero start margin lets the
            // lone button sit flush once cancel is gone.
            TableRow.LayoutParams params = (TableRow.LayoutParams) submit.getLayoutParams();
            params.setMarginStart(0);
        } else {
            cancel.setVisibility(View.VISIBLE);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            TableRow.LayoutParams params = (TableRow.LayoutParams) submit.getLayoutParams();
            // 20 dp is converted to pixels for the current density to keep a gap between cancel
            // and submit.
            params.setMarginStart(DensityUtil.dip2px(getContext(), 20f));
        }
    }

    @Override
    public void destroyDialog() {
        super.destroyDialog();
        // Clearing the listener releases the caller's reference. Later clicks still dismiss the
        // dialog but notify nobody.
        firmwareUpdateClickListener = null;
    }

    public interface FirmwareUpdateClickListener {
        /**
         * @param isUpdate true确认更新
         */
        void updateClickListener(boolean isUpdate);
    }
}
