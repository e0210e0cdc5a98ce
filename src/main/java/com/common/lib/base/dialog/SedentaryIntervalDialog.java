/*
 * Shows a bottom-anchored picker whose single wheel lists six fixed intervals, 30 to 180 minutes
 * in steps of 30, and reports the chosen interval in minutes rather than the wheel position. The
 * field index ties the steps together: setIndex turns an interval into a position, initView
 * applies it when the wheel is built, and confirm stores the wheel's position back before looking
 * up the interval.
 */
package com.common.lib.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.R;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

/**
 * Bottom sheet with one wheel of reminder intervals in minutes. setIndex presets the wheel to an
 * interval; on confirm TimeListener receives the chosen interval.
 */
public class SedentaryIntervalDialog extends BaseDialog {
    /**
     * Position i shows intervals[i]; for example, 90 minutes sits at position 2.
     */
    private final int[] intervals = {30, 60, 90, 120, 150, 180};
    private WheelView wheel;
    /**
     * A wheel position, not minutes; it keeps the last preset or confirmed choice across shows.
     */
    private int index;
    private TimeListener timeListener;

    public SedentaryIntervalDialog(Context context) {
        super(context, R.style.dialogBottom);
    }

    @Override
    public int getResId() {
        // Reuses the user-setting layout; its select_year wheel is the interval wheel.
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        ((TextView) view.findViewById(com.pelrorel.watch_app.R.id.title)).setText(getContext().getString(R.string.Sedentary_monitor_freq));
        wheel = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        wheel.setCyclic(false);
        wheel.setGravity(Gravity.CENTER);
        wheel.setDividerColor(Color.TRANSPARENT);
        wheel.setItemsVisibleCount(5);
        wheel.setLabel(getContext().getString(R.string.Minute));
        wheel.setTextSize(22F);
        wheel.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheel.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        // The adapter shows the interval values; indexOf searches them in turn and returns -1 for
        // a value not in the list.
        wheel.setAdapter(new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return intervals.length;
            }

            @Override
            public Integer getItem(int i) {
                return intervals[i];
            }

            @Override
            public int indexOf(Integer o) {
                for (int i = 0; i < intervals.length; i++) {
                    if (intervals[i] == o) {
                        return i;
                    }
                }
                return -1;
            }
        });
        // Applies a preset stored by setIndex before the wheel existed; 0 (30 minutes) if none was
        // given.
        wheel.setCurrentItem(index);
        view.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(v -> {
            // The position is translated back to minutes; for example, position 3 passes 120 to
            // the listener.
            index = wheel.getCurrentItem();
            if (timeListener != null) {
                timeListener.listenerTime(intervals[index]);
            }
            dismiss();
        });
    }

    /**
     * Presets the wheel to the given interval in minutes; a value not in the list starts at the
     * first entry.
     */
    public void setIndex(int interval) {
        // Reset first so an unlisted value such as 45 falls back to position 0 (30 minutes); the
        // values are distinct, so at most one position matches.
        index = 0;
        for (int i = 0; i < intervals.length; i++) {
            if (intervals[i] == interval) {
                index = i;
            }
        }
        // Before the first show the wheel is null; initView then applies the stored index.
        if (wheel != null) {
            wheel.setCurrentItem(index);
        }
    }

    @Override
    public void destroyDialog() {
        // The listener is cleared after the dismiss so a later confirm reaches no stale caller.
        super.destroyDialog();
        timeListener = null;
    }

    public interface TimeListener {
        void listenerTime(int time);
    }
}
