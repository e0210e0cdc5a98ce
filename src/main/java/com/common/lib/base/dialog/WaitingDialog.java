package com.common.lib.base.dialog;

import android.content.Context;
import android.view.View;

import com.common.lib.R;

/**
 * The "loading" dialog shown while a request or a watch command is under way. It cannot be
 * dismissed by touching outside it.
 */
public class WaitingDialog extends BaseDialog {

    public WaitingDialog(Context context) {
        super(context, R.style.dialogCenter);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_waiting;
    }

    @Override
    public void initView(View view) {
    }
}
