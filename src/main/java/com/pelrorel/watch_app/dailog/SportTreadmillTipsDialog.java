/*
 * Centered, full-width notice with one submit button, which the user can also close with back or
 * by touching outside. A submit click first calls the SelectListener and then destroyDialog, which
 * drops the listener and button references, dismisses, and then runs BaseDialog's own cleanup.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class SportTreadmillTipsDialog extends BaseDialog {

    AppCompatButton submitButton;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    SelectListener selectListener;

    public SportTreadmillTipsDialog(Context context) {
        super(context, R.style.dialogCenter);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_sport_treadmill_tips;
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Looked up through the dialog rather than through the passed view.
        submitButton = findViewById(com.pelrorel.watch_app.R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    // clickButton runs before destroyDialog clears selectListener, so the callback
                    // fires while the dialog is still showing.
                    selectListener.clickButton();
                    destroyDialog();
                }
            }
        });
    }

    @Override
    public void destroyDialog() {
        selectListener = null;
        submitButton = null;
        // Dismissed here first, then super.destroyDialog runs the base class cleanup.
        dismiss();
        super.destroyDialog();
    }

    public interface SelectListener {
        void clickButton();
    }

}
