/*
 * One-button notice whose only action closes it; no callback reaches the caller.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.R;

/**
 * 登录超时
 */
public class TimeOutDialog extends BaseDialog {
    private AppCompatButton sure;

    public TimeOutDialog(Context context) {
        // Passes 0 for the style, where the other dialogs here pass a bottom or center style from
        // the common library.
        super(context, 0);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_login_time_out;
    }

    @Override
    public void initView(View view) {
        sure = view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
