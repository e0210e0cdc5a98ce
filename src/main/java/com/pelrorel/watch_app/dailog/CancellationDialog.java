/*
 * Asks for a password in a centered, full-width dialog and hands the entered text to
 * CancellationInterface to cancel the account. Submit is ignored while the field is empty;
 * otherwise the callback runs and the dialog closes. showDialog clears the field each time the
 * dialog is shown, and destroyDialog drops the callback.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class CancellationDialog extends BaseDialog {
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private EditText passEdit;
    private CancellationInterface cancellationInterface;

    public CancellationDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
    }

    public void setCancellationInterface(CancellationInterface cancellationInterface) {
        this.cancellationInterface = cancellationInterface;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_cancellation;
    }

    @Override
    public void initView(@NonNull View contentView) {
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        cancel = contentView.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit = contentView.findViewById(com.pelrorel.watch_app.R.id.submit);
        // passEdit is only bound here, which is why showDialog checks it for null when called
        // before initView.
        passEdit = contentView.findViewById(com.pelrorel.watch_app.R.id.password);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passEdit.getText().toString();
                // Empty input returns without dismissing, so the dialog stays open for the user to
                // type.
                if (TextUtils.isEmpty(password)) {
                    return;
                }
                if (cancellationInterface != null) {
                    cancellationInterface.cancellationAccount(password);
                }
                // The dialog is dismissed after the callback, so the listener runs while it is
                // still showing.
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
        // Clearing the field after show keeps a password from an earlier showing out of it.
        if (passEdit != null) {
            passEdit.setText(null);
        }
    }

    @Override
    public void destroyDialog() {
        // After this, submit only dismisses and no longer calls back.
        cancellationInterface = null;
        super.destroyDialog();
    }

    public interface CancellationInterface {
        void cancellationAccount(String password);
    }
}
