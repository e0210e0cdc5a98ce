/*
 * Shows a bottom-aligned birthday picker with three wheels for year, month and day, and reports
 * the choice as a zero-padded year-month-day string. The three int arrays hold the values each
 * wheel offers, and the three index fields hold each wheel's position. The listeners, the data
 * builders and the submit button all share these fields. Choosing a year rebuilds the months and
 * then the days, and choosing a month rebuilds the days; each rebuild clamps the dependent index
 * into the new array. showDialog and the wheel listeners leave out dates after today: in the
 * current year months stop at the current month, and in the current month days stop at today.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * 年月日选择框
 */
public class UIYearMonthDayDialog extends BaseDialog {
    private TextView title;
    private WheelView selectYearView;
    private WheelView selectMonthView;
    private WheelView selectDayView;
    private AppCompatButton submit, cancel;
    private BirthdayTimeListener birthdayTimeListener;
    /**
     * Filled by submit from the arrays at the current indexes, just before they are reported.
     */
    private int selectYear = 0, selectMonth = 0, selectDay = 0;

    /**
     * Values each wheel offers; months and days always run from 1 upward. They are replaced
     * whenever the year or month changes.
     */
    private int[] yearArray, monthArray, dayArray;
    /**
     * Positions in the arrays above, not the values themselves. Each must stay below its array's
     * length, which the listeners keep by clamping after a rebuild.
     */
    private int yearIndex, monthIndex, dayIndex;
    /**
     * Scratch calendar. Each builder replaces it with a fresh instance holding the current time
     * before setting fields on it.
     */
    private Calendar calendar;

    /**
     * Builds starting lists from today: 101 years ending at the current year, months 1 through the
     * current month, and every day of the current month.
     */
    public UIYearMonthDayDialog(Context context) {
        super(context, R.style.dialogBottom);
        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int yearLength = 101;

        yearArray = new int[yearLength];
        for (int i = 0; i < yearArray.length; i++) {
            // With yearLength 101, index 0 holds currentYear - 100 and index 100 holds
            // currentYear, so the year list is ascending and ends at the current year.
            yearArray[i] = (currentYear - (yearLength - 1)) + i;
        }

        monthArray = new int[currentMonth];
        for (int i = 0; i < monthArray.length; i++) {
            monthArray[i] = i + 1;
        }

        // No field has been set yet, so this is the length of the current month, e.g. 30 for
        // April.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayArray = new int[maxDay];
        for (int i = 0; i < dayArray.length; i++) {
            dayArray[i] = i + 1;
        }
    }

    /**
     * 展示年月日，显示选中年月日
     *
     * @param year  选中的年
     * @param month 选中的月
     * @param day   选中的日
     */
    public void showDialog(int year, int month, int day) {
        // The wheel fields are assigned only in initView, and the code below calls setCurrentItem
        // on them, so they must exist by the time show() returns.
        show();
        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // The current year offers months only up to the current month; any other year in the list
        // is earlier and offers all 12.
        if (year == currentYear) {
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            Log.e(TAG, "指定年份等于当前年份:" + currentMonth);
            monthArray = new int[currentMonth];
            for (int i = 0; i < monthArray.length; i++) {
                monthArray[i] = i + 1;
            }

            if (month == currentMonth) {
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                dayArray = new int[currentDay];
                for (int i = 0; i < dayArray.length; i++) {
                    dayArray[i] = i + 1;
                }
            } else {
                // The day is set to 1 after the month so a day such as 31 cannot carry the date
                // into the next month before the maximum is read.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayArray = new int[maxDay];
                for (int i = 0; i < dayArray.length; i++) {
                    dayArray[i] = i + 1;
                }
            }
        } else {
            monthArray = new int[12];
            Log.e(TAG, "指定年份不等于当前年份:");
            for (int i = 0; i < monthArray.length; i++) {
                monthArray[i] = i + 1;
            }

            // The year is set as well, so February gets 28 or 29 days depending on the requested
            // year.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayArray = new int[maxDay];
            for (int i = 0; i < dayArray.length; i++) {
                dayArray[i] = i + 1;
            }
        }

        // Value-to-index lookups. A value that is not found, such as day 31 in a 30-day list,
        // leaves the previous index unchanged.
        for (int i = 0; i < yearArray.length; i++) {
            if (year == yearArray[i]) {
                yearIndex = i;
            }
        }

        for (int i = 0; i < monthArray.length; i++) {
            if (month == monthArray[i]) {
                monthIndex = i;
            }
        }

        for (int i = 0; i < dayArray.length; i++) {
            if (day == dayArray[i]) {
                dayIndex = i;
            }
        }

        // Adapters are set again because the arrays were just replaced; then each wheel jumps to
        // the found position.
        setYearAdapter();
        setMonthAdapter();
        setDayAdapter();
        selectYearView.setCurrentItem(yearIndex);
        selectMonthView.setCurrentItem(monthIndex);
        selectDayView.setCurrentItem(dayIndex);
    }

    public void setBirthdayTimeListener(BirthdayTimeListener birthdayTimeListener) {
        this.birthdayTimeListener = birthdayTimeListener;
    }

    @Override
    public void destroyDialog() {
        // Releases arrays, adapters and listeners before the base teardown. The wheels are
        // dereferenced here, so initView must have run first.
        calendar = null;
        yearArray = null;
        monthArray = null;
        dayArray = null;
        selectYearView.setAdapter(null);
        selectMonthView.setAdapter(null);
        selectDayView.setAdapter(null);
        selectYearView.setOnItemSelectedListener(null);
        selectMonthView.setOnItemSelectedListener(null);
        selectDayView.setOnItemSelectedListener(null);
        birthdayTimeListener = null;
        super.destroyDialog();
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month;
    }

    @Override
    public void initView(View view) {
        // The dialog is a full-width panel at the bottom of the screen that the user can close
        // with back or an outside tap.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.Birthday));

        selectYearView = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // Each wheel starts at the index fields' current values; showDialog later moves the wheels
        // to the requested date.
        initWheel(selectYearView, yearIndex);

        selectMonthView = view.findViewById(com.pelrorel.watch_app.R.id.select_month);
        initWheel(selectMonthView, monthIndex);

        selectDayView = view.findViewById(com.pelrorel.watch_app.R.id.select_day);
        selectDayView.setVisibility(View.VISIBLE);
        initWheel(selectDayView, dayIndex);

        setYearAdapter();
        setMonthAdapter();
        setDayAdapter();

        //选择年
        selectYearView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                yearIndex = index;

                // Order matters here. Months are rebuilt for the new year and monthIndex is
                // clamped into them before the days are rebuilt, because getDayData reads
                // monthArray[monthIndex].
                getMonthData();

                setMonthAdapter();

                // If the current month is May, moving to the current year shrinks the list to 5
                // months, so a December index of 11 becomes 4.
                if (monthIndex >= monthArray.length) {
                    monthIndex = monthArray.length - 1;
                }
                selectMonthView.setCurrentItem(monthIndex);

                getDayData();

                setDayAdapter();
                // Same clamp for days. Going from February 29 (index 28) in a leap year to a
                // non-leap year gives 28 days, so the index becomes 27.
                if (dayIndex >= dayArray.length) {
                    dayIndex = dayArray.length - 1;
                }
                Log.i(TAG, "日期角标：" + dayIndex);
                selectDayView.setCurrentItem(dayIndex);
            }
        });

        //选择月
        selectMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the days depend on the month, so only they are rebuilt and clamped.
                monthIndex = index;
                getDayData();
                setDayAdapter();
                if (dayIndex >= dayArray.length) {
                    dayIndex = dayArray.length - 1;
                }
                Log.i(TAG, "日期角标：" + dayIndex);
                selectDayView.setCurrentItem(dayIndex);
            }
        });

        //选择日
        selectDayView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // selectDay is set here, but submit reads dayArray[dayIndex] again before
                // reporting.
                dayIndex = index;
                selectDay = dayArray[index];
            }
        });

        //提交
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                // Values are read from the arrays at the stored indexes, so they match the wheels'
                // last reported positions.
                selectYear = yearArray[yearIndex];
                selectMonth = monthArray[monthIndex];
                selectDay = dayArray[dayIndex];

                if (birthdayTimeListener != null) {
                    // Months and days below 10 get a leading zero, e.g. month 3 and day 7 give
                    // "-03-07" after the year.
                    birthdayTimeListener.birthdayTime(selectYear + "-" + (selectMonth < 10 ? "0" + selectMonth : selectMonth + "") + "-" +
                            (selectDay < 10 ? "0" + selectDay : selectDay));
                }
            }
        });

        //取消
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if (birthdayTimeListener != null) {
                    // Cancel reports null instead of a date, so the listener can tell it apart
                    // from a submit.
                    birthdayTimeListener.birthdayTime(null);
                }
            }
        });
    }

    /**
     * 获取月份数据
     */
    private void getMonthData() {
        // A fresh calendar supplies the current year to compare against the selected one.
        calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int selectYear = yearArray[yearIndex];

        // The current year offers months 1 through the current month; any earlier year offers all
        // 12.
        if (currentYear == selectYear) {
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            monthArray = new int[currentMonth];
            for (int i = 0; i < monthArray.length; i++) {
                monthArray[i] = i + 1;
            }
        } else {
            monthArray = new int[12];
            for (int i = 0; i < monthArray.length; i++) {
                monthArray[i] = i + 1;
            }
        }
    }

    /**
     * 获取日期数据
     */
    private void getDayData() {
        // Computes how many days the selected month offers. It uses a fresh calendar so that
        // DAY_OF_MONTH still holds today's day.
        calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        Log.i(TAG, "月份角标：" + monthIndex + ",月：" + monthArray[monthIndex]);
        calendar.set(Calendar.YEAR, yearArray[yearIndex]);
        calendar.set(Calendar.MONTH, monthArray[monthIndex] - 1);

        int maxDay;
        // Earlier years, and earlier months of the current year, get the month's full length. The
        // day is set to 1 first so the month cannot roll over.
        if (currentYear > yearArray[yearIndex]) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            Log.i(TAG, "走了这里");
        } else {
            if (currentMonth > monthArray[monthIndex]) {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                // The remaining case is the current month of the current year. Setting year and
                // month to their current values leaves DAY_OF_MONTH at today, so the list stops at
                // today, e.g. 12 entries on the 12th.
                maxDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        Log.i(TAG, "日期最大：" + maxDay);

        dayArray = new int[maxDay];
        for (int i = 0; i < dayArray.length; i++) {
            dayArray[i] = i + 1;
        }
    }

    /**
     * Styles one wheel and selects checkIndex. It sets no adapter; callers set one afterwards.
     */
    private void initWheel(WheelView view, int checkIndex) {
        view.setCyclic(false);
        //WheelView设置不循环滚动
        view.setGravity(Gravity.CENTER);
        //WheelView文字对齐方式居中显示
        view.setDividerColor(Color.TRANSPARENT);
        //循环控件yiding滑动条附上颜色透明
        view.setItemsVisibleCount(5);
        //WheelView初始item数目为5个
        view.setCurrentItem(checkIndex);
        //WheelView初始默认选中checkIndex
        view.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        //WheelView两个周围item文字颜色
        view.setTextSize(18);
        //WheelView未选中文字大小
        view.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        //WheelView选中文字颜色
        view.setTextXOffset(14);
        //WheelView选中文字不居中，需要根据界面被设置填充设置偏移量
        view.setLineSpacingMultiplier(2);
        //WheelView中item之间间距大小
    }

    /**
     * Linear search used by the adapters. Each int is boxed to Integer for equals, so only an
     * Integer of the same value matches. A null or missing value gives -1.
     */
    private static int indexOfValue(int[] array, Object o) {
        for (int i = 0; i < array.length; i++) {
            if (o != null && o.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each adapter reads the array field on every call, not a copy, so it follows whatever array
     * the field holds at that moment.
     */
    private void setYearAdapter() {
        selectYearView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return yearArray.length;
            }

            @Override
            public Object getItem(int index) {
                return yearArray[index];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(yearArray, o);
            }
        });
    }

    private void setMonthAdapter() {
        selectMonthView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return monthArray.length;
            }

            @Override
            public Object getItem(int index) {
                return monthArray[index];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(monthArray, o);
            }
        });
    }

    private void setDayAdapter() {
        selectDayView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return dayArray.length;
            }

            @Override
            public Object getItem(int index) {
                return dayArray[index];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(dayArray, o);
            }
        });
    }

    /**
     * Receives the picked date as text, or null when the user cancels.
     */
    public interface BirthdayTimeListener {
        void birthdayTime(String time);
    }
}
