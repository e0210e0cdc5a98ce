/*
 * Confirmation dialog with cancel and submit buttons. Cancel just closes it, while submit only
 * notifies the SelectListener and leaves closing to the caller. destroyDialog drops the listener
 * and button references, dismisses the dialog, then runs the base class teardown.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.R;

public class DeleteContactDialog extends BaseDialog {

    /**
     * Set before showing; without a listener the submit button does nothing.
     */
    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    SelectListener selectListener;
    AppCompatButton cancelButton;
    AppCompatButton submitButton;

    public DeleteContactDialog(Context context) {
        super(context, 0);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_delete_contact;
    }

    @Override
    public void initView(View view) {
        // Back press and taps outside both close the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        cancelButton = findViewById(R.id.cancel);
        submitButton = findViewById(R.id.submit);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this callback, so the receiver has to dismiss or
                // destroy it.
                if (selectListener != null) {
                    selectListener.clickButton();
                }
            }
        });
    }

    @Override
    public void destroyDialog() {
        selectListener = null;
        cancelButton= null;
        submitButton= null;
        dismiss();
        super.destroyDialog();
    }

    public interface SelectListener {

        void clickButton();
    }
}
