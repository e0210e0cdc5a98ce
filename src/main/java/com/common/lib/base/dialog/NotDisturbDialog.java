/*
 * Shows a bottom-anchored time picker with two non-cyclic integer wheels, hours 0-23 and minutes
 * 0-59, under the title given at construction. setIndex may run before or after show(). It stores
 * range-checked values that initView applies when the wheels are built, and it moves the wheels
 * directly once they exist. Confirm reads both wheels, keeps them as the new preset, calls the
 * listener if one is set and dismisses; cancel only dismisses.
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
 * Bottom sheet with an hour wheel and a minute wheel under the title given to the constructor.
 * setIndex presets the time; on confirm BirthdayTimeListener receives the chosen hour and minute.
 */
public class NotDisturbDialog extends BaseDialog {
    private final String title;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Hold the preset until the wheels exist, then the last confirmed values; 0 by default.
     */
    private int hour;
    private int minute;
    private BirthdayTimeListener birthdayTimeListener;

    public NotDisturbDialog(Context context, String title) {
        super(context, R.style.dialogBottom);
        this.title = title;
    }

    @Override
    public int getResId() {
        // Reuses the year/month layout; its select_year and select_month wheels serve as the hour
        // and minute wheels.
        return com.pelrorel.watch_app.R.layout.dialog_year_month;
    }

    public void setBirthdayTimeListener(BirthdayTimeListener birthdayTimeListener) {
        this.birthdayTimeListener = birthdayTimeListener;
    }

    @Override
    public void initView(View view) {
        // Anchors the window to the bottom at full screen width; skipped if the dialog has no
        // window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        ((TextView) view.findViewById(com.pelrorel.watch_app.R.id.title)).setText(title);
        hourWheel = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        minuteWheel = view.findViewById(com.pelrorel.watch_app.R.id.select_month);
        // A count of 24 gives items 0 to 23; because the adapter maps position to the same number,
        // the current item equals the hour.
        initWheel(hourWheel, 24, hour, getContext().getString(R.string.hour));
        initWheel(minuteWheel, 60, minute, getContext().getString(R.string.min));
        view.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(v -> {
            // Stored back so that a later show without setIndex starts at the confirmed time.
            hour = hourWheel.getCurrentItem();
            minute = minuteWheel.getCurrentItem();
            if (birthdayTimeListener != null) {
                birthdayTimeListener.birthdayTime(hour, minute);
            }
            dismiss();
        });
    }

    /**
     * The adapter is an identity map: item i is the integer i, and indexOf returns the value
     * itself. For example, a count of 60 shows 0 to 59, and selecting 45 leaves the wheel at
     * position 45.
     */
    private void initWheel(WheelView wheel, final int count, int index, String label) {
        wheel.setCyclic(false);
        wheel.setGravity(Gravity.CENTER);
        wheel.setDividerColor(Color.TRANSPARENT);
        wheel.setItemsVisibleCount(5);
        wheel.setLabel(label);
        wheel.setTextSize(18F);
        wheel.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheel.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        wheel.setAdapter(new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            public Integer getItem(int index) {
                return index;
            }

            @Override
            public int indexOf(Integer o) {
                return o;
            }
        });
        // Set after the adapter, so the index is measured against its item count.
        wheel.setCurrentItem(index);
    }

    public void showDialog() {
        show();
    }

    /**
     * Presets the wheels (hour 0-23, minute 0-59); out-of-range values start at 0.
     */
    public void setIndex(int hour, int minute) {
        // Out-of-range values fall back to 0; for example, setIndex(25, 30) stores hour 0 and
        // minute 30.
        this.hour = hour >= 0 && hour < 24 ? hour : 0;
        this.minute = minute >= 0 && minute < 60 ? minute : 0;
        // The wheels are null until the dialog is first shown; in that case the stored values are
        // applied by initView.
        if (hourWheel != null && minuteWheel != null) {
            hourWheel.setCurrentItem(this.hour);
            minuteWheel.setCurrentItem(this.minute);
        }
    }

    @Override
    public void destroyDialog() {
        // After the dismiss, the listener is cleared so a later confirm cannot call back into the
        // owner.
        super.destroyDialog();
        birthdayTimeListener = null;
    }

    public interface BirthdayTimeListener {
        void birthdayTime(int hour, int minute);
    }
}
