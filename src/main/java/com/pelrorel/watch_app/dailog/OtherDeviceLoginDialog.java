/*
 * Shows a notice from layout dialog_other_device_login whose sure button only dismisses it;
 * nothing is reported back to the caller.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.R;

public class OtherDeviceLoginDialog extends BaseDialog {
    private AppCompatButton sure;

    public OtherDeviceLoginDialog(Context context) {
        super(context, 0);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_other_device_login;
    }

    @Override
    public void initView(View rootView) {
        // The layout must contain sure, or wiring its click fails.
        sure = rootView.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
