/*
 * Shows a centered confirmation dialog whose title and message are chosen by a flag given at
 * construction. Cancel only dismisses. Confirm dismisses and then calls SubmitInterface.submit.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

/**
 * 解除绑定
 */
public class UnbindDialog extends BaseDialog {
    /**
     * Picks the texts. It is compared, ignoring case, against three known values.
     */
    private String mFlag;
    private TextView unbindTitle, unbindContent;
    private AppCompatButton cancel, submit;
    private SubmitInterface submitInterface;

    /**
     * @param flag    标识位，是设备，还是用户
     */
    public UnbindDialog(Context context, String flag) {
        super(context, R.style.dialogCenter);
        mFlag = flag;
    }

    public void setSubmitInterface(SubmitInterface submitInterface) {
        this.submitInterface = submitInterface;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_unbind;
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

        unbindTitle = view.findViewById(com.pelrorel.watch_app.R.id.unbind_title);
        unbindContent = view.findViewById(com.pelrorel.watch_app.R.id.unbind_content);
        // An empty flag, or one matching none of the three values, leaves the title and message as
        // the layout defines them.
        if (!TextUtils.isEmpty(mFlag)) {
            if (mFlag.equalsIgnoreCase("flag_delete_device")) {
                unbindTitle.setText(getContext().getString(com.common.lib.R.string.DeleteDeviceAddress));
                unbindContent.setText(getContext().getString(com.common.lib.R.string.DeleteDevice));
            } else if (mFlag.equalsIgnoreCase("flag_unbind_device")) {
                unbindTitle.setText(getContext().getString(com.common.lib.R.string.Disconnect));
                unbindContent.setText(getContext().getString(com.common.lib.R.string.DisconnectDevice));
            } else if (mFlag.equalsIgnoreCase("flag_delete_tourist")) {
                unbindTitle.setText(getContext().getString(com.common.lib.R.string.Delete_account));
                unbindContent.setText(getContext().getString(com.common.lib.R.string.Delete_account_hint));
            }
        }

        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback on cancel, so the caller is told nothing when the user backs out.
                dismiss();
            }
        });

        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs.
                dismiss();

                if (submitInterface != null) {
                    submitInterface.submit();
                }
            }
        });
    }

    @Override
    public void destroyDialog() {
        // Clears the callback and the flag before base teardown, so a later click reaches no
        // callback.
        submitInterface = null;
        mFlag = null;
        super.destroyDialog();
    }

    /**
     * Called only from the confirm button.
     */
    public interface SubmitInterface {
        void submit();
    }
}
