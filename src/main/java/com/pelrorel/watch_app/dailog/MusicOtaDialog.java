/*
 * Shows a full-width progress dialog that cannot be cancelled and ends with a success or failure
 * result. The dialog maps a percentage onto one of thirteen stepped icons. Callers feed
 * setProgress repeatedly, and the percent text updates on every call. The icon changes only when
 * the value enters a higher 8-point band than the one last applied, and currentProgress tracks
 * that band. setResultTxt ends the run. Once the result text is visible, setProgress calls are
 * ignored until dismiss hides it and resets the band tracking, so the next showing starts from the
 * empty icon.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;

public class MusicOtaDialog extends BaseDialog {

    View progressIcon;
    TextView progressTxt;
    TextView resultText;

    /**
     * Value that last changed the icon; -1 means no icon has been applied since creation or the
     * last dismiss.
     */
    int currentProgress = -1;

    public MusicOtaDialog(Context context) {
        super(context, 0);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_music_ota;
    }

    @Override
    public void initView(View view) {
        // Locks the dialog until a result arrives; only a failure result in setResultTxt makes it
        // cancelable again.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        progressIcon = view.findViewById(R.id.ota_progress);
        progressTxt = view.findViewById(R.id.progress_value);
        resultText = view.findViewById(R.id.ota_result);
        // Each run starts from the empty icon and 0%.
        progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_none_icon);
        progressTxt.setText("0%");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * initView must have run first, since the views are used directly here.
     */
    public void setProgress(int progress) {
        // A visible result freezes the display until dismiss hides it again.
        if (resultText.getVisibility() == View.VISIBLE) {
            Log.e(TAG, "结果文字正在显示");
            return;
        }
        Log.e(TAG, "显示进度");
        progressTxt.setText(progress + "%");
        // Bands are tested from the top down, so the first threshold at or below progress picks
        // the icon. That icon is applied only when currentProgress lies below the band's floor.
        // For example, from -1 a call with 10 sets the 12 icon and stores 10, a later 14 changes
        // nothing, and 17 moves to the 20 icon. A drop back into a lower band never changes the
        // icon, because currentProgress is already above that floor.
        if (progress >= 96) {
            if (currentProgress < 96) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_100_icon);
            }
        } else if (progress >= 88) {
            if (currentProgress < 88) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_92_icon);
            }
        } else if (progress >= 80) {
            if (currentProgress < 80) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_84_icon);
            }
        } else if (progress >= 72) {
            if (currentProgress < 72) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_76_icon);
            }
        } else if (progress >= 64) {
            if (currentProgress < 64) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_68_icon);
            }
        } else if (progress >= 56) {
            if (currentProgress < 56) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_60_icon);
            }
        } else if (progress >= 48) {
            if (currentProgress < 48) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_52_icon);
            }
        } else if (progress >= 40) {
            if (currentProgress < 40) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_44_icon);
            }
        } else if (progress >= 32) {
            if (currentProgress < 32) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_36_icon);
            }
        } else if (progress >= 24) {
            if (currentProgress < 24) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_28_icon);
            }
        } else if (progress >= 16) {
            if (currentProgress < 16) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_20_icon);
            }
        } else if (progress >= 8) {
            if (currentProgress < 8) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_12_icon);
            }
        } else {
            // Values under 8, negatives included, land here; the icon is reset only while
            // currentProgress is still negative, e.g. a first call with 0 stores 0 and keeps the
            // empty icon.
            if (currentProgress < 0) {
                currentProgress = progress;
                progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_progress_none_icon);
            }
        }
    }

    @Override
    public void dismiss() {
        // Resets progress state and hides the result so reopening the dialog starts from the empty icon again.
        currentProgress = -1;
        // resultText is still null if dismiss runs before initView.
        if (resultText != null) {
            resultText.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    /**
     * Code 0 means success: the full icon and 100% are shown and the dialog stays locked. Any
     * other code shows the failed icon and message. Codes 1 to 6 each pick a hint string, and 3
     * and 6 share one. Any other code leaves the result text as it already was.
     */
    public void setResultTxt(int otaState) {
        resultText.setVisibility(View.VISIBLE);
        if (otaState == 0) {
            progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_success_icon);
            progressTxt.setText("100%");
        } else {
            progressIcon.setBackgroundResource(com.common.lib.R.mipmap.ota_failed_icon);
            progressTxt.setText(getContext().getString(com.common.lib.R.string.OTA_upgrade_failed));
            Drawable drawable = getContext().getResources().getDrawable(com.common.lib.R.mipmap.bind_hint_fail);
            // Sizes the icon to 30 dp square, because setCompoundDrawables draws the drawable with
            // the bounds it already has.
            drawable.setBounds(0, 0, (int) SizeTransform.dp2px(30, getContext()), (int) SizeTransform.dp2px(30, getContext()));
            resultText.setCompoundDrawables(drawable, null, null, null);
            resultText.setCompoundDrawablePadding((int) SizeTransform.dp2px(10, getContext()));
            if (otaState == 1) {
                resultText.setText(getContext().getString(com.common.lib.R.string.music_file_absent));
            } else if (otaState == 2) {
                resultText.setText(getContext().getString(com.common.lib.R.string.Get_data_fail));
            } else if (otaState == 3) {
                resultText.setText(getContext().getString(com.common.lib.R.string.OTA_state_failed_hint));
            } else if (otaState == 4) {
                resultText.setText(getContext().getString(com.common.lib.R.string.Check_error));
            } else if (otaState == 5) {
                resultText.setText(getContext().getString(com.common.lib.R.string.watch_uploading));
            } else if (otaState == 6) {
                resultText.setText(getContext().getString(com.common.lib.R.string.OTA_state_failed_hint));
            }
            // After a failure the user can close the dialog with back or an outside touch; a
            // success leaves closing to the caller.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }
}
