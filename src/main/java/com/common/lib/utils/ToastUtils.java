/*
 * Shows short toasts with a custom layout and keeps only the latest one in a static field. Both
 * showToast overloads cancel any previous toast before building a new one, so rapid calls replace
 * messages rather than queue them, and cancel() dismisses the current toast. The one-argument form
 * uses WatchApplication.getmContext() and places the toast at the bottom, raised by 80dp. The
 * two-argument form uses the caller's context and centers the toast.
 */
package com.common.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.lib.R;
import com.common.lib.WatchApplication;

public class ToastUtils {
    /**
     * The last toast shown, kept so that the next call or cancel() can dismiss it; it is reset to
     * null after each cancel.
     */
    private static Toast toast;

    /**
     * show toast message, in bottom of screen
     */
    public static void showToast(String message) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        Context context = WatchApplication.getmContext();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        try {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            // The 80dp offset is converted to pixels for the current screen density.
            toast.setGravity(Gravity.BOTTOM, 0, dip2px(context, 80));
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tv_toast = (TextView) inflate.findViewById(R.id.tv_toast);
            tv_toast.setText(message);
            toast.setView(inflate);
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1dp at density 1.5 gives 1.5
        // + 0.5 = 2, where plain truncation would give 1.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * show toast message, in center of screen
     */
    public static void showToast(Context context, String message) {
        // The previous toast is cancelled even when this call then returns early because the
        // context is null.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        try {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tv_toast = (TextView) inflate.findViewById(R.id.tv_toast);
            tv_toast.setText(message);
            toast.setView(inflate);
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
