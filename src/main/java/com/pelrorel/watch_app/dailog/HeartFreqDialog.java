/*
 * Bottom sheet with one non-cyclic wheel of interval choices in minutes. A caller may preselect a
 * value with setIndex before or after the view exists: freqIndex holds the choice, and initView
 * turns the wheel to it once the wheel is built. Scrolling updates freqIndex, and submit closes
 * the dialog and hands freqData[freqIndex] to the TimeListener.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

/**
 * Picks the heart-rate monitoring interval in minutes from a wheel and reports it to the
 * TimeListener.
 */
public class HeartFreqDialog extends BaseDialog {

    public interface TimeListener {
        void listenerTime(int time);
    }

    /**
     * Interval choices in minutes; monitoring never runs more often than every 10 minutes.
     */
    private int[] freqData = {10, 20, 30, 40, 50, 60};

    /**
     * Index into freqData; it stays 0 (10 minutes) when setIndex is never called.
     */
    private int freqIndex;
    private WheelView freqWheel;
    private TimeListener timeListener;

    public HeartFreqDialog(Context context) {
        super(context, R.style.dialogBottom);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Preselects the given interval in minutes, or the nearest choice above it (the last one
     * when it is larger than all).
     */
    public void setIndex(int time) {
        // Starts at the last index so that a time above every choice keeps it. Worked: for time
        // 25, 10 and 20 fail and 30 passes, giving index 2; time 5 gives index 0; time 90 stays at
        // index 5 (60).
        freqIndex = freqData.length - 1;
        for (int i = 0; i < freqData.length; i++) {
            if (freqData[i] >= time) {
                freqIndex = i;
                break;
            }
        }
        // Before initView the wheel is null, so only freqIndex is stored, and initView applies it
        // once the wheel is built.
        if (freqWheel != null) {
            freqWheel.setCurrentItem(freqIndex);
        }
    }

    @Override
    public void initView(View view) {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        TextView title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.Heart_monitor_freq));
        freqWheel = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // Not cyclic, so the selection stays within 0 to freqData.length - 1 and
        // freqData[freqIndex] stays in range at submit.
        freqWheel.setCyclic(false);
        freqWheel.setGravity(Gravity.CENTER);
        freqWheel.setDividerColor(Color.TRANSPARENT);
        freqWheel.setItemsVisibleCount(5);
        freqWheel.setTextSize(18);
        freqWheel.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        freqWheel.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        freqWheel.setLineSpacingMultiplier(2f);
        freqWheel.setLabel(getContext().getString(R.string.min));
        freqWheel.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return freqData.length;
            }

            @Override
            public Object getItem(int index) {
                // Returns the boxed Integer, e.g. index 3 shows 40.
                return freqData[index];
            }

            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < freqData.length; i++) {
                    // Matches only Integer values like the ones getItem returns; the String "40"
                    // would give -1.
                    if (o instanceof Integer && freqData[i] == (Integer) o) {
                        return i;
                    }
                }
                return -1;
            }
        });
        freqWheel.setCurrentItem(freqIndex);
        freqWheel.setOnItemSelectedListener(index -> freqIndex = index);
        view.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the listener gets minutes rather
            // than the index, e.g. index 1 reports 20.
            dismiss();
            if (timeListener != null) {
                timeListener.listenerTime(freqData[freqIndex]);
            }
        });
    }

    @Override
    public void destroyDialog() {
        // Clears the listener first, so a later submit would only close the dialog.
        timeListener = null;
        if (freqWheel != null) {
            freqWheel.setAdapter(null);
            freqWheel.setOnItemSelectedListener(null);
        }
        super.destroyDialog();
    }
}
