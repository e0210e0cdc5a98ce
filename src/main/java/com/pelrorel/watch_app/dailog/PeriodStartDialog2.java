/*
 * Shows a bottom dialog with three cyclic wheels set up from a preset year, month and day, with
 * years running from startYear to the current year. The month range depends on the preset year:
 * 6-12 in startYear, 1 to the current month in the current year, and 1-12 otherwise. The day range
 * comes from getTotalDaysInMonth. The year listener keeps mYear in step with the wheel, and both
 * buttons dismiss the dialog.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.pelrorel.watch_app.ui.view.wheelview.contract.OnWheelChangedListener;
import com.pelrorel.watch_app.ui.view.wheelview.widget.WheelView;

import java.util.Calendar;

public class PeriodStartDialog2 extends BaseDialog {

    private TimeListener timeListener;
    private TextView title;

    private WheelView selectYearView;
    private WheelView selectMonthView;
    private WheelView selectDayView;
    /**
     * First year on the year wheel; a wheel index maps to startYear + index.
     */
    private int startYear = 2021;
    private int mYear, mMonth, mDay;

    /**
     * month is 1-based, as both the offsets in initView and the switch in getTotalDaysInMonth
     * expect.
     */
    public PeriodStartDialog2(Context context, int year, int month, int day) {
        super(context, R.style.dialogBottom);
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month_day2;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Same rule as the other dialog: any year after 2021, or 2021 from June on.
     */
    public static boolean isCanShow() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取年
        if (year < 2021) {
            return false;
        } else if (year == 2021) {
            return (calendar.get(Calendar.MONTH) + 1) >= 6;
        }
        return true;
    }

    @Override
    public void initView(View bindView) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        title = bindView.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.PhysiologicalCycleStartDay));
        selectYearView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_year);
        selectMonthView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_month);
        selectDayView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_day);

        bindView.findViewById(com.pelrorel.watch_app.R.id.submit).setOnClickListener(v -> {
            dismiss();
        });
        bindView.findViewById(com.pelrorel.watch_app.R.id.cancel).setOnClickListener(v -> {
            dismiss();
        });

        Calendar calendar = Calendar.getInstance();

        // The last argument is the preset's offset from the first value, so mYear 2023 gives 2.
        selectYearView.setDataRange(startYear, calendar.get(Calendar.YEAR), 1, mYear-startYear);
        if (mYear == startYear) {
            // Math.max keeps the offset at zero or above when the preset month is before June, so
            // mMonth 3 gives 0.
            selectMonthView.setDataRange(6, 12, 1, Math.max(mMonth - 6, 0));
        } else if (calendar.get(Calendar.YEAR) == mYear) {
            selectMonthView.setDataRange(1, calendar.get(Calendar.MONTH) + 1, 1, mMonth-1);
        } else {
            selectMonthView.setDataRange(1, 12, 1, mMonth-1);
        }
        selectDayView.setDataRange(1, getTotalDaysInMonth(mYear, mMonth), 1, mDay - 1);

        initWheel(selectYearView);
        initWheel(selectMonthView);
        initWheel(selectDayView);

        selectYearView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView picker, int index) {

            }

            @Override
            public void onWheelSelected(WheelView picker, int index) {
                // Turns the wheel position back into a year, so index 1 gives 2022.
                mYear = startYear + index;
            }

            @Override
            public void onWheelScrollStateChanged(WheelView picker, int index) {

            }

            @Override
            public void onWheelLoopFinished(WheelView picker) {

            }
        });

        selectMonthView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView picker, int index) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView picker, int index) {

            }

            @Override
            public void onWheelScrolled(WheelView picker, int index) {

            }

            @Override
            public void onWheelLoopFinished(WheelView picker) {

            }
        });

        selectDayView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView picker, int index) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView picker, int index) {

            }

            @Override
            public void onWheelScrolled(WheelView picker, int index) {

            }

            @Override
            public void onWheelLoopFinished(WheelView picker) {

            }
        });
    }

    /**
     * Enables looping scroll on whichever wheel is passed in.
     */
    private void initWheel(WheelView selectYearView) {
        selectYearView.setCyclicEnabled(true);
    }

    /**
     * Returns the days in a 1-based month. February follows the Gregorian leap rule: 2024 gives
     * 29, 1900 gives 28 and 2000 gives 29. A year of zero or below gets 29 for February, and a
     * month outside 1-12 gets 30.
     */
    private int getTotalDaysInMonth(int year, int month) {
        switch (month) {
            case 1: // 一月
            case 3: // 三月
            case 5: // 五月
            case 7: // 七月
            case 8: // 八月
            case 10: // 十月
            case 12: // 十二月
                return 31; // 31天
            case 4: // 四月
            case 6: // 六月
            case 9: // 九月
            case 11: // 十一月
                return 30; // 30天
            case 2: // 二月
                // 非正年份按29天
                if (year <= 0) {
                    return 29;
                } else {
                    // 公历闰年判断
                    boolean isLeapYear = false;
                    if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                        isLeapYear = true;
                    }

                    return isLeapYear ? 29 : 28; // 如果是闰年，则为29天，否则为28天
                }
            default:
                return 30; // 其他月份返回30天
        }
    }


    /**
     * Takes the chosen date as a string.
     */
    public interface TimeListener {
        void listenerTime(String time);
    }
}
