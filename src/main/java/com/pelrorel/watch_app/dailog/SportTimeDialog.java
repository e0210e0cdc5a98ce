/*
 * Shows a bottom dialog with two contrarywind wheels for a sport time goal: hours 0 to 5 and
 * minutes 0, 15, 30 or 45, with the third wheel in the layout hidden. Each selection callback
 * stores the picked value, and submit turns the pair into total minutes for BirthdayTimeListener.
 * Values that were never picked fall back to the second entry of each array, which is also where
 * initWheel positions both wheels.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

public class SportTimeDialog extends BaseDialog {

    private TextView title;
    private WheelView selectYearView;
    private WheelView selectMonthView;
    private AppCompatButton cancel;
    private AppCompatButton submit;

    /**
     * Despite the names, these arrays hold the hour choices and the minute choices.
     */
    private int[] year = {0, 1, 2, 3, 4, 5};
    private int[] month = {0, 15, 30, 45};

    /**
     * A value of -1 marks a wheel whose selection callback has not fired yet.
     */
    private int selectYear = -1;
    private int selectMonth = -1;

    public SportTimeDialog(Context context) {
        super(context, R.style.dialogBottom);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month;
    }

    /**
     * Receives the chosen goal as total minutes.
     */
    public interface BirthdayTimeListener {
        void birthdayTime(int time);
    }

    private BirthdayTimeListener birthdayTimeListener;

    public void setBirthdayTimeListener(BirthdayTimeListener birthdayTimeListener) {
        this.birthdayTimeListener = birthdayTimeListener;
    }

    /**
     * Drops the arrays, adapters, listeners and callback before the base teardown; the wheels
     * cannot be used again after this.
     */
    @Override
    public void destroyDialog() {
        year = null;
        month = null;
        selectYearView.setAdapter(null);
        selectMonthView.setAdapter(null);
        selectYearView.setOnItemSelectedListener(null);
        selectMonthView.setOnItemSelectedListener(null);
        birthdayTimeListener = null;
        super.destroyDialog();
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        title = (TextView) view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.SportTimeGoal));

        selectYearView = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        selectYearView.setLabel(getContext().getString(R.string.Hour));

        selectMonthView = view.findViewById(com.pelrorel.watch_app.R.id.select_month);
        // The layout's third wheel is not needed for hours and minutes, so it is hidden.
        WheelView selectDayView = view.findViewById(com.pelrorel.watch_app.R.id.select_day);
        selectDayView.setVisibility(View.GONE);
        selectMonthView.setLabel(getContext().getString(R.string.min));

        // Styles both wheels and sets them to position 1 before their adapters are attached.
        initWheel(selectYearView);
        initWheel(selectMonthView);

        // Items are the boxed ints from the array. indexOf matches them by Integer equality and
        // returns -1 when nothing matches.
        selectYearView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return year.length;
            }

            @Override
            public Object getItem(int index) {
                return year[index];
            }

            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < year.length; i++) {
                    if (Integer.valueOf(year[i]).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });

        selectMonthView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return month.length;
            }

            @Override
            public Object getItem(int index) {
                return month[index];
            }

            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < month.length; i++) {
                    if (Integer.valueOf(month[i]).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });

        selectYearView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stores the value at the index, not the index: position 2 stores 2 hours.
                selectYear = year[index];
            }
        });
        selectMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMonth = month[index];
            }
        });

        cancel = (AppCompatButton) view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        submit = (AppCompatButton) view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched wheel falls back to index 1, so submitting straight away gives 1 *
                // 60 + 15 = 75 minutes; picking 2 and 30 gives 150.
                if (selectYear < 0) {
                    selectYear = year[1];
                }
                if (selectMonth < 0) {
                    selectMonth = month[1];
                }
                int time = selectYear * 60 + selectMonth;
                if (birthdayTimeListener != null) {
                    birthdayTimeListener.birthdayTime(time);
                }
                dismiss();
            }
        });

    }

    /**
     * Shared wheel look: non-cyclic, five visible rows, transparent divider, 18 text size, wider
     * line spacing, starting at item 1.
     */
    private void initWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT);  //设置分割线颜色
        wheelView.setItemsVisibleCount(5);
        wheelView.setCurrentItem(1);
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheelView.setTextSize(18);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        wheelView.setTextXOffset(14);
        wheelView.setLineSpacingMultiplier(2f);
    }
}
