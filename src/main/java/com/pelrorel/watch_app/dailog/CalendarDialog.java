/*
 * Shows the dialog_calendar layout anchored to the bottom of the screen; the caller supplies the
 * theme, and no views or listeners are bound.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.R;

public class CalendarDialog extends BaseDialog {

    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_calendar;
    }

    @Override
    public void initView(@NonNull View contentView) {
        // Only gravity changes; width and height stay as the theme and layout set them.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
        }
    }


}
