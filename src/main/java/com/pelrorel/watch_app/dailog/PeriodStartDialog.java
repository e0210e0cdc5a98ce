/*
 * Shows a bottom dialog with three wheels for picking a year, month and day no later than today,
 * starting from pTime or from today. getData builds the year, month and day arrays and their
 * selected indices, and initView then binds them to the wheels through adapters. The year and
 * month listeners rebuild the narrower arrays, reset the adapters and move the old selection into
 * the new range. Every handler reads month[indexMonth] and day[indexDay], so each index must stay
 * inside its current array after a rebuild. Submit sends the choice as yyyy-MM-dd to TimeListener,
 * and destroyDialog detaches the wheels and drops the arrays.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PeriodStartDialog extends BaseDialog {

    /**
     * year always holds three consecutive years ending at the current one; month and day hold the
     * 1-based values the wheels show and are replaced whenever the range changes.
     */
    private int[] year;
    private int[] month;
    private int[] day;

    private WheelView selectYearView;
    private WheelView selectMonthView;
    private WheelView selectDayView;

    private AppCompatButton submit;
    private AppCompatButton cancel;

    private TimeListener timeListener;

    /**
     * A scratch calendar; the listeners replace it with a fresh instance on each change, so it
     * never holds the selection itself.
     */
    private Calendar mCalendar;

    private TextView title;

    /**
     * 当前选中
     */
    private int indexYear;
    /**
     * These are positions in the current arrays, not values: indexMonth 4 means month[4], which is
     * 5.
     */
    private int indexMonth;
    private int indexDay;


    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * Epoch millis of the preset date; zero or negative means start on today.
     */
    long pTime;

    public PeriodStartDialog(Context context ,long pTime) {
        super(context, R.style.dialogBottom);
        this.pTime=pTime;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month_day;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * True for any year after 2021 and false before it; within 2021, true only from June on, since
     * MONTH is zero-based and needs the +1.
     */
    public static boolean isCanShow() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取年
        if (year > 2021) {
            return true;
        } else if (year < 2021) {
            return false;
        }
        return (calendar.get(Calendar.MONTH) + 1) >= 6;
    }

    /**
     * The year window is fixed at nowYear-2..nowYear. Months run 1-12 for a past year or
     * 1..nowMonth for this year, and days run the whole month or up to today. Example: with today
     * 2024-03-10 and pTime 2023-02-05, years are {2022,2023,2024} with indexYear 1, months 1-12
     * with indexMonth 1, and 28 days with indexDay 4.
     */
    private void getData(long pTime) {

        mCalendar = Calendar.getInstance();
        int nowYear = mCalendar.get(Calendar.YEAR);//当前字年
        int nowMonth = mCalendar.get(Calendar.MONTH) + 1;//当前子月
        int nowDay =  mCalendar.get(Calendar.DAY_OF_MONTH);//当前子日

        int selYear =  nowYear;//选中年
        int selMonth = nowMonth;//选中月
        int selDay =nowDay;//选中日

        // Once pTime is applied, mCalendar points at that date, so the getActualMaximum calls
        // below count days in the preset month rather than the current one.
        if(pTime>0){
            mCalendar.setTimeInMillis(pTime);
            selYear =  mCalendar.get(Calendar.YEAR);//选中年
            selMonth =  mCalendar.get(Calendar.MONTH) + 1;//选中月
            selDay =  mCalendar.get(Calendar.DAY_OF_MONTH);;//选中日
        }

        // If selYear falls outside the three-year window, indexYear keeps its previous value.
        year = new int[3];
        for (int i = 0; i < year.length; i++) {
            year[i] = nowYear - 2 + i;
            if (year[i] == selYear) {
                indexYear = i;
            }
        }
        //如果选中的不是今年, 显示1-12月
        if (selYear != nowYear) {
            month = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            for (int i = 0; i < month.length; i++) {
                if (month[i] == selMonth) {
                    indexMonth = i;
                    break;
                }
            }
            //显示本月天数
            day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < day.length; i++) {
                day[i] = 1 + i;
                if (day[i] == selDay) {
                    indexDay = i;
                }
            }
            return;
        }

        //显示今年到当前月分
        month = new int[nowMonth];
        for (int i = 0; i < nowMonth; i++) {
            month[i] = 1 + i;
            if (month[i] == selMonth) {
                indexMonth = i;
            }
        }

        //如果当前月不是现在月, 显示本月天数
        if (nowMonth != selMonth) {
            // This is a past month of this year, which can only come from pTime, so mCalendar is
            // at the preset date and the count is that month's length.
            day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
            for (int i = 0; i < day.length; i++) {
                day[i] = 1 + i;
                if (day[i] == selDay) {
                    indexDay = i;
                }
            }
            return;
        }

        //显示当前月的天数量
        day = new int[nowDay];
        // Current month of this year: only days up to today are offered, so on the 10th the days
        // are 1..10.
        for (int i = 0; i < nowDay; i++) {
            day[i] = 1 + i;
            if (day[i] == selDay) {
                indexDay = i;
            }
        }

    }

    @Override
    public void initView(View bindView) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        title = bindView.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.PhysiologicalCycleStartDay));

        //时间选择
        getData(pTime);

        // getData must run first so the index fields hold the preset positions handed to
        // initWheel.
        selectYearView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_year);
        initWheel(selectYearView, indexYear);
        selectMonthView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_month);
        initWheel(selectMonthView, indexMonth);
        selectDayView = bindView.findViewById(com.pelrorel.watch_app.R.id.select_day);
        initWheel(selectDayView, indexDay);

        //年份设置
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
                return indexOfValue(year, o);
            }
        });
        // setMonthAdapter and setDayAdapter read the month and day fields filled by getData, so
        // those fields must be set before these calls.
        setMonthAdapter();

        //月份相关设置
        setDayAdapter();

        // lastMonth and lastDay are read before the arrays are replaced, so the old choice can be
        // carried over. Example: with now 2024-03, moving from 2023-11 to 2024 gives months 1..3;
        // 11 is not found, so indexMonth falls to 2 (March) and the days stop at today.
        selectYearView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexYear = index;

                mCalendar = Calendar.getInstance();

                int nowYear = mCalendar.get(Calendar.YEAR);//当前字年
                int lastMonth = month[indexMonth];
                int lastDay = day[indexDay];

                //选中的年份不是今年, 显示1-12月
                if (year[indexYear] != nowYear) {
                    month = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
                    setMonthAdapter();
                    boolean flag = false;
                    for (int i = 0; i < month.length; i++) {
                        if (lastMonth == month[i]) {
                            indexMonth = i;
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        indexMonth = month.length - 1;
                    }
                    selectMonthView.setCurrentItem(indexMonth);
                    // Reads the position back from the wheel so indexMonth matches what the wheel
                    // displays.
                    indexMonth = selectMonthView.getCurrentItem();

                    // clear() resets every field so only the chosen year and month count. Day 1
                    // keeps set() from rolling into the next month when today's day number exceeds
                    // that month's length.
                    mCalendar.clear();
                    mCalendar.set(Calendar.YEAR, year[indexYear]);
                    mCalendar.set(Calendar.MONTH, month[indexMonth] - 1);
                    mCalendar.set(Calendar.DATE, 1);

                    day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
                    flag = false;
                    for (int i = 0; i < day.length; i++) {
                        day[i] = 1 + i;
                        if (lastDay == day[i]) {
                            indexDay = i;
                            flag = true;
                        }
                    }
                    setDayAdapter();
                    // If lastDay is past the new month's end, for example 31 into a 30-day month,
                    // the last day is chosen (index 29, day 30).
                    if (!flag) {
                        indexDay = day.length - 1;
                    }
                    selectDayView.setCurrentItem(indexDay);
                    return;
                }

                //当前选中的是今年, 判断月份范围
                int nowMonth = mCalendar.get(Calendar.MONTH) + 1;
                // Within this year, only months up to the current one are offered.
                month = new int[nowMonth];
                for (int i = 0; i < nowMonth; i++) {
                    month[i] = 1 + i;
                }
                setMonthAdapter();
                //判断上次选中的月份, 是否在本次范围内
                boolean flag = false;
                for (int i = 0; i < month.length; i++) {
                    if (lastMonth == month[i]) {
                        indexMonth = i;
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    indexMonth = month.length - 1;
                }
                selectMonthView.setCurrentItem(indexMonth);
                //获取上次选中月份
                indexMonth = selectMonthView.getCurrentItem();


                //如果当前月是现在月, 显示当前月范围
                if (month[indexMonth] == nowMonth) {
                    // mCalendar is still the fresh instance for now here, so DAY_OF_MONTH is today
                    // and the days end at today.
                    day = new int[mCalendar.get(Calendar.DAY_OF_MONTH)];
                } else {
                    // For an earlier month of this year, move to its first day before asking for
                    // its length.
                    mCalendar.set(Calendar.MONTH, month[indexMonth] - 1);
                    mCalendar.set(Calendar.DATE, 1);
                    day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
                }
                flag = false;
                for (int i = 0; i < day.length; i++) {
                    day[i] = 1 + i;
                    if (lastDay == day[i]) {
                        indexDay = i;
                        flag = true;
                    }
                }
                setDayAdapter();
                if (!flag) {
                    indexDay = day.length - 1;
                }
                selectDayView.setCurrentItem(indexDay);
            }
        });
        // A month change only rebuilds the day wheel; the year and month arrays stay as they are.
        selectMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexMonth = index;

                mCalendar = Calendar.getInstance();
                int nowYear = mCalendar.get(Calendar.YEAR);//当前字年
                // Read before day is replaced so the same day number can be kept if the new month
                // has it.
                int lastDay = day[indexDay];
                //当前选中的是今年，需要判断是否是现在月
                if (year[indexYear] == nowYear) {
                    //如果当前选中的是现在月
                    if (mCalendar.get(Calendar.MONTH) + 1 == month[indexMonth]) {
                        //显示本月天数, 只显示到今天
                        day = new int[mCalendar.get(Calendar.DAY_OF_MONTH)];
                        Log.e(TAG,"当前年月:"+ day.length);
                    } else {
                        //如果当前年是现在年, 显示本月天数
                        mCalendar.set(Calendar.MONTH, month[indexMonth] - 1);
                        mCalendar.set(Calendar.DATE, 1);
                        day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
                        Log.e(TAG,"当前年非当前月:"+ day.length);
                    }
                } else {
                    //当前选中的不是今年, 显示本月天数
                    mCalendar.clear();
                    // The current date was cleared, so only the chosen year and month decide the
                    // length, including Feb 29 in leap years.
                    mCalendar.set(Calendar.YEAR, year[indexYear]);
                    mCalendar.set(Calendar.MONTH, month[indexMonth] - 1);
                    mCalendar.set(Calendar.DATE, 1);
                    day = new int[mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
                    Log.e(TAG,"非当前年:"+ day.length);
                }

                boolean flag = false;
                for (int i = 0; i < day.length; i++) {
                    day[i] = 1 + i;
                    if (lastDay == day[i]) {
                        indexDay = i;
                        flag = true;
                    }
                }
                // Falls back to the month's last day when the old day number does not exist, for
                // example 31 into February 2023, which gives index 27.
                if (!flag) {
                    indexDay = day.length - 1;
                }
                setDayAdapter();
                selectDayView.setCurrentItem(indexDay);

            }
        });
        // Only records the index; picking a day narrows no other wheel.
        selectDayView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexDay = index;
            }
        });


        submit = bindView.findViewById(com.pelrorel.watch_app.R.id.submit);
        // Month and day below 10 get a leading zero, so 2024, 3, 7 becomes "2024-03-07". The
        // listener is optional, but the dialog is dismissed either way.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeListener != null) {
                    Log.e(TAG, "当前时间:" + year[indexYear] + "-" + (month[indexMonth] < 10 ? ("0" + month[indexMonth]) : month[indexMonth]) + "-" + (day[indexDay] < 10 ? ("0" + day[indexDay]) : day[indexDay]));
                    timeListener.listenerTime(new StringBuilder().append(year[indexYear]).append("-").append(month[indexMonth] < 10 ? ("0" + month[indexMonth]) : month[indexMonth]).append("-").append(day[indexDay] < 10 ? ("0" + day[indexDay]) : day[indexDay]).toString());
                }
                dismiss();
            }
        });
        cancel = bindView.findViewById(com.pelrorel.watch_app.R.id.cancel);
        // Dismisses without calling the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Applies the shared look to each wheel: not cyclic, five items visible, and starting at the
     * given position.
     */
    private void initWheel(WheelView wheelView, int position) {
        wheelView.setCyclic(false);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setItemsVisibleCount(5);
        wheelView.setCurrentItem(position);

        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheelView.setTextSize(20);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        wheelView.setTextXOffset(14);
        wheelView.setLineSpacingMultiplier(2);
    }

    /**
     * The adapter reads the month field on every call rather than keeping one array, so each new
     * adapter makes the wheel pick up the rebuilt range.
     */
    void setMonthAdapter() {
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
                return indexOfValue(month, o);
            }
        });
    }

    /**
     * Same pattern as setMonthAdapter, for the day field.
     */
    void setDayAdapter() {
        selectDayView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return day.length;
            }

            @Override
            public Object getItem(int index) {
                return day[index];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(day, o);
            }
        });
    }

    private static int indexOfValue(int[] values, Object o) {
        if (o instanceof Integer) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == (Integer) o) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Only the year wheel is null-checked, because initView looks up all three wheels together.
     */
    @Override
    public void destroyDialog() {
        if (selectYearView != null) {
            selectYearView.setAdapter(null);
            selectMonthView.setAdapter(null);
            selectDayView.setAdapter(null);

            selectYearView.setOnItemSelectedListener(null);
            selectMonthView.setOnItemSelectedListener(null);
            selectDayView.setOnItemSelectedListener(null);
        }

        year = null;
        month = null;
        day = null;
        timeListener = null;
        simpleDateFormat = null;

        super.destroyDialog();
    }

    /**
     * Receives the chosen date as a yyyy-MM-dd string.
     */
    public interface TimeListener {
        void listenerTime(String time);
    }
}
