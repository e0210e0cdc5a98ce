/*
 * Shows a bottom sheet with a title and two cyclic wheels, hour 0–23 and minute 0–59, each item
 * shown with two digits. The wheels write the selected index straight into hour and minute, and
 * nothing resets these, so showDialog reopens at the last pick. Submit passes hour and minute to
 * the listener and cancel calls its previous(); with no listener, either button just dismisses the
 * dialog. destroyDialog drops the listener and the wheel callbacks.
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
 * Picks a habit's end time as hour and minute on two wheels (22:00 at first). The picked time
 * and a cancel go to the BirthdayTimeListener, which closes the dialog.
 */
public class HabitEndTimeDialog extends BaseDialog {

    /**
     * birthdayTime receives the picked hour (0–23) and minute (0–59); previous is called on cancel
     * in place of the dialog dismissing itself.
     */
    public interface BirthdayTimeListener {
        void birthdayTime(int hour, int minute);

        void previous();
    }

    private final String title;
    /**
     * Last picked time, starting at 22:00.
     */
    private int hour = 22;
    private int minute;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private BirthdayTimeListener birthdayTimeListener;

    public HabitEndTimeDialog(Context context, String title) {
        super(context, R.style.dialogBottom);
        this.title = title;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_habit_end;
    }

    public void setBirthdayTimeListener(BirthdayTimeListener birthdayTimeListener) {
        this.birthdayTimeListener = birthdayTimeListener;
    }

    /**
     * Shows the dialog at the time picked last.
     */
    public void showDialog() {
        show();
        // The wheels are assigned in initView and are null before then, so show() has to run
        // first; the item index can be set straight from the value because each wheel's index
        // equals the number it shows.
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
    }

    @Override
    public void initView(View view) {
        // Bottom gravity and full width make the dialog a sheet along the bottom of the screen; a
        // tap outside closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        TextView titleView = view.findViewById(com.pelrorel.watch_app.R.id.title);
        titleView.setText(title);
        hourWheel = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        minuteWheel = view.findViewById(com.pelrorel.watch_app.R.id.select_month);
        initWheel(hourWheel, 24, getContext().getString(R.string.Hour));
        initWheel(minuteWheel, 60, getContext().getString(R.string.min));
        // Items run 0 to count - 1 in order, so the selected index is the hour or minute itself.
        hourWheel.setOnItemSelectedListener(index -> hour = index);
        minuteWheel.setOnItemSelectedListener(index -> minute = index);
        // With a listener set, the dialog stays open until the listener acts.
        view.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> {
            if (birthdayTimeListener != null) {
                birthdayTimeListener.previous();
            } else {
                dismiss();
            }
        });
        // The listener dismisses the dialog itself.
        view.findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(v -> {
            if (birthdayTimeListener != null) {
                birthdayTimeListener.birthdayTime(hour, minute);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Wheel of the values 0 to count - 1, shown with two digits.
     */
    private void initWheel(WheelView wheelView, final int count, String label) {
        // Cyclic, so scrolling past 23 or 59 wraps around to 00.
        wheelView.setCyclic(true);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setItemsVisibleCount(5);
        wheelView.setTextSize(18);
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setLabel(label);
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            public Object getItem(int index) {
                // Pads with a leading zero: 7 becomes "07", and 15 stays "15".
                return index < 10 ? "0" + index : String.valueOf(index);
            }

            @Override
            public int indexOf(Object o) {
                // Reverse of getItem: "07" parses to 7, its index; text that is not a number gives
                // -1.
                try {
                    return Integer.parseInt(String.valueOf(o));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        });
    }

    @Override
    public void destroyDialog() {
        // Drops the listener so the dialog no longer holds a reference to the caller.
        birthdayTimeListener = null;
        // Both wheels are assigned together in initView, so checking hourWheel covers minuteWheel
        // as well; both are null if the view was never set up.
        if (hourWheel != null) {
            hourWheel.setAdapter(null);
            hourWheel.setOnItemSelectedListener(null);
            minuteWheel.setAdapter(null);
            minuteWheel.setOnItemSelectedListener(null);
        }
        // This dialog's own cleanup runs before the base class cleanup.
        super.destroyDialog();
    }
}
