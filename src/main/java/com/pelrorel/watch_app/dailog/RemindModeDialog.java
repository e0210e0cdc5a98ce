/*
 * Offers seven vibration reminder styles as rows with sized icons and returns the chosen style as
 * an integer mode id through RemindModeListener. initView sizes the window, sets the title and
 * each row's icon, and links each row to its id. A tap made with no listener registered does
 * nothing and leaves the dialog open, so the listener should be set before the dialog is shown.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.utils.SizeTransform;

public class RemindModeDialog extends BaseDialog {

    /**
     * Kept for the string and drawable lookups in initView and getFitDrawable.
     */
    private Context mContext;

    TextView title_txt;
    TextView noVibration;
    TextView singleVibrationShort;
    TextView twiceVibrationShort;
    TextView singleVibrationLong;
    TextView twiceVibrationLong;
    TextView keepVibration;
    TextView keepSoftVibration;

    private RemindModeListener mRemindModeListener;


    public RemindModeDialog(@NonNull Context context) {
        super(context, R.style.dialogCenter);
        mContext = context;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_remind_mode;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        title_txt = view.findViewById(com.pelrorel.watch_app.R.id.title_txt);
        noVibration = view.findViewById(com.pelrorel.watch_app.R.id.no_vibration);
        singleVibrationShort = view.findViewById(com.pelrorel.watch_app.R.id.single_vibration_short);
        twiceVibrationShort = view.findViewById(com.pelrorel.watch_app.R.id.twice_vibration_short);
        singleVibrationLong = view.findViewById(com.pelrorel.watch_app.R.id.single_vibration_long);
        twiceVibrationLong = view.findViewById(com.pelrorel.watch_app.R.id.twice_vibration_long);
        keepVibration = view.findViewById(com.pelrorel.watch_app.R.id.keep_vibration);
        keepSoftVibration = view.findViewById(com.pelrorel.watch_app.R.id.keep_soft_vibration);

        title_txt.setText(mContext.getResources().getString(R.string.ReminderMethod));

        // setCompoundDrawables draws each icon within that drawable's own bounds, so
        // getFitDrawable must set the bounds first or the icon has zero size.
        noVibration.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_no,17,17),null,null,null);
        singleVibrationShort.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_single_short,16,20),null,null,null);
        twiceVibrationShort.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_two_short,15,19),null,null,null);
        singleVibrationLong.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_single_long,18,18),null,null,null);
        twiceVibrationLong.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_two_long,18,17),null,null,null);
        keepVibration.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_keep,14,17),null,null,null);
        keepSoftVibration.setCompoundDrawables(getFitDrawable(R.mipmap.vibration_two_long,18,17),null,null,null);

        // The ids do not follow row order: no vibration 0, single long 1, single short 2, twice
        // long 3, twice short 4, keep 5, keep soft 6. The receiver must use this mapping.
        noVibration.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(0);
                // The dialog is dismissed only after the listener has handled the id.
                this.dismiss();
            }

        });

        singleVibrationShort.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(2);
                this.dismiss();
            }
        });

        twiceVibrationShort.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(4);
                this.dismiss();
            }
        });

        singleVibrationLong.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(1);
                this.dismiss();
            }
        });

        twiceVibrationLong.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(3);
                this.dismiss();
            }
        });

        keepVibration.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(5);
                this.dismiss();
            }
        });

        keepSoftVibration.setOnClickListener(v -> {
            if (mRemindModeListener != null) {
                mRemindModeListener.callBack(6);
                this.dismiss();
            }
        });
    }

    /**
     * Loads the drawable and sets its bounds to the given width and height in dp, converted to
     * pixels with SizeTransform.dp2px; for example, the single-short icon is 16 by 20 dp.
     */
    private Drawable getFitDrawable(int drawableId, int width, int height){
        Drawable spaceDrawable = mContext.getResources().getDrawable(drawableId);
        spaceDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(width,mContext), (int) SizeTransform.dp2px(height,mContext));
        return spaceDrawable;
    }

    public void setRemindModeListener(RemindModeListener listener) {
        this.mRemindModeListener = listener;
    }

    /**
     * modeId is a value from 0 to 6, following the mapping set up in initView.
     */
    public interface RemindModeListener {
        void callBack(int modeId);
    }
}
