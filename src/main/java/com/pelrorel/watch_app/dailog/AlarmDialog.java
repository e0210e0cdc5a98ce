/*
 * Presents a bottom-anchored sheet with two wheels for picking an alarm time: the hour on
 * selectYear and the minute on selectMonth. The chosen positions are tracked in yearIndex and
 * monthIndex by the wheels' selection listeners and can be preset through setIndex. On submit they
 * are mapped back through the arrays and passed to BirthdayTimeListener. initView must run before
 * destroyDialog, which detaches the wheels and releases the arrays.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlarmDialog extends BaseDialog {
    private WheelView selectYear;
    private WheelView selectMonth;

    private TextView title;
    private AppCompatButton cancel;
    private AppCompatButton submit;

    /**
     * Optional; when it is null, submit only closes the dialog.
     */
    private BirthdayTimeListener birthdayTimeListener;

    // hours 0-23
    private int[] year = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
    // minutes 0-59
    private int[] month = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52,
            53, 54, 55, 56, 57, 58, 59};

    /**
     * These are positions in year and month. Because each array holds 0..n in order, a position
     * equals the value shown there.
     */
    private int yearIndex;
    private int monthIndex;
    private Calendar calendar;

    public AlarmDialog(@NonNull Context context) {
        super(context, R.style.dialogBottom);
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month;
    }

    public void setBirthdayTimeListener(BirthdayTimeListener birthdayTimeListener) {
        this.birthdayTimeListener = birthdayTimeListener;
    }

    @Override
    public void initView(@NonNull View contentView) {
        // Pinning the window to the bottom with full width and wrap-content height makes it
        // display as a bottom sheet.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        title = contentView.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.AlarmClockTime));
        selectYear = contentView.findViewById(com.pelrorel.watch_app.R.id.select_year);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.hour));
        selectMonth = contentView.findViewById(com.pelrorel.watch_app.R.id.select_month);
        selectMonth.setLabel(getContext().getString(com.common.lib.R.string.min));

        // The stored indexes, which setIndex may have set earlier, become the initial wheel
        // positions.
        initWheel(selectYear, yearIndex);
        initWheel(selectMonth, monthIndex);

        // Serves the hour entries by position; getItem returns each int boxed as an Integer.
        selectYear.setAdapter(new WheelAdapter() {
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
                Integer[] tempYear = new Integer[year.length];
                for (int i = 0; i < year.length; i++) tempYear[i] = year[i];
                List<Integer> list = Arrays.asList(tempYear);
                return list.indexOf(o);
            }
        });

        selectMonth.setAdapter(new WheelAdapter() {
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
                Integer[] tempMonth = new Integer[month.length];
                for (int i = 0; i < month.length; i++) tempMonth[i] = month[i];
                List<Integer> list = Arrays.asList(tempMonth);
                return list.indexOf(o);
            }
        });

        // Only the position is recorded here; the value is looked up from the array on submit.
        selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                yearIndex = index;
            }
        });

        selectMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                monthIndex = index;
            }
        });
        cancel = contentView.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit = contentView.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, yearIndex 7 and monthIndex 30 give birthdayTime(7, 30), that is
                // 07:30.
                if (birthdayTimeListener != null) {
                    birthdayTimeListener.birthdayTime(year[yearIndex], month[monthIndex]);
                }
                dismiss();
            }
        });
    }

    /**
     * Shared styling for both wheels; the minute wheel is also passed in through the parameter
     * named selectYear. The wheels are non-cyclic, so scrolling stops at 0 and at the last entry,
     * with five rows visible.
     */
    private void initWheel(WheelView selectYear, int index) {
        selectYear.setCyclic(false);
        selectYear.setGravity(Gravity.CENTER);
        selectYear.setDividerColor(Color.TRANSPARENT);
        selectYear.setItemsVisibleCount(5);
        selectYear.setCurrentItem(index);
        selectYear.setTextColorOut(getContext().getResources().getColor(com.common.lib.R.color.dialog_birthday_outSide_color));
        selectYear.setTextSize(18F);
        selectYear.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        selectYear.setTextXOffset(14);
        selectYear.setLineSpacingMultiplier(2);
    }

    public void showDialog() {
        show();
    }

    /**
     * Callers should pass an hour of 0–23 and a minute of 0–59, because these indexes are later
     * used to read the arrays. Before initView the wheels are null, so the values are only stored
     * and applied when initView runs. After initView, the wheels move right away.
     */
    public void setIndex(int yearIndex, int monthIndex) {
        this.yearIndex = yearIndex;
        this.monthIndex = monthIndex;
        if (selectMonth!=null&&selectYear!=null){
            selectYear.setCurrentItem(yearIndex);
            selectMonth.setCurrentItem(this.monthIndex);
        }
    }

    /**
     * Dereferences both wheels, so initView must have run first. Adapters and listeners are
     * cleared before the base class tears down.
     */
    @Override
    public void destroyDialog() {
        year = null;
        month = null;
        calendar = null;
        selectYear.setAdapter(null);
        selectMonth.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        selectMonth.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    /**
     * Receives the hour as year and the minute as month.
     */
    public interface BirthdayTimeListener {
        void birthdayTime(int year,int month);
    }
}
