/*
 * Asks whether to update the app and reports the answer through UpdateClickListener. Each button
 * dismisses the dialog first; confirm reports true and cancel reports false.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.R;

public class UpdateDialog extends BaseDialog {

    private AppCompatButton cancel, submit;
    private UpdateClickListener updateClickListener;

    public UpdateDialog(Context context) {
        // Passes 0 as the style to the base class, where the other dialogs pass a named style.
        super(context, 0);
    }

    public void setUpdateClickListener(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_firmware_update;
    }

    @Override
    public void initView(View view) {
        // Stretches the dialog to full width with wrapped height; unlike the bottom pickers, it
        // sets no gravity.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        TextView updateTitle = view.findViewById(R.id.update_title);
        updateTitle.setText(getContext().getString(com.common.lib.R.string.App_update));

        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (updateClickListener != null) {
                    // The listener gets a single boolean: true here, false from cancel.
                    updateClickListener.updateClickListener(true);
                }
            }
        });

        cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (updateClickListener != null) {
                    updateClickListener.updateClickListener(false);
                }
            }
        });
    }

    @Override
    public void destroyDialog() {
        // Base teardown runs before the listener is cleared, the reverse of the order in the other
        // dialogs.
        super.destroyDialog();
        updateClickListener = null;
    }

    public interface UpdateClickListener {
        void updateClickListener(boolean update);
    }
}
