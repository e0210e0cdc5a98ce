/*
 * Shows a bottom dialog with three linked wheels for year, month and day that offer dates only
 * from month 6 of startYear up to today. The constructor fills the year array and selects the
 * current year. initView builds the month and day arrays with isShow true so the wheels open on
 * today, then attaches adapters that read the shared arrays. Whenever a higher wheel changes, the
 * lower arrays are rebuilt. Submit hands the chosen date to the TimeListener as a zero-padded
 * yyyy-MM-dd string, and destroyDialog releases adapters, listeners and arrays.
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

/**
 * @ClassName: YearMonthDayDialog
 * @Description: 选择年月日的dialog
 */
public class YearMonthDayDialog extends BaseDialog {
    private TextView title;
    private WheelView selectYearView;
    private WheelView selectMonthView;
    private WheelView selectDayView;
    private AppCompatButton submit;
    private TimeListener timeListener;
    /**
     * These are positions in the year, month and day arrays, not the values themselves. The wheel
     * listeners clamp them after each rebuild so they stay inside the current arrays.
     */
    private int indexYear, indexMonth, indexDay; //默认显示的位置
    private int startYear = 2021;
    /**
     * The adapters read these fields live, so after an array is reassigned its adapter must be set
     * again for the wheel to pick up the new length.
     */
    private int[] year, month, day;
    private AppCompatButton cancel;
    private Calendar dayCalendar, monthCalendar;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * 判断是否可以显示这个dialog，今天的日期不早于2021年6月，才出现这个dialog
     */
    public static boolean isCanShow() {
        Calendar todayCalendar = Calendar.getInstance();
        //拿到当前年份
        int currentYear = todayCalendar.get(Calendar.YEAR);
        if (currentYear < 2021) {
            return false;//返回false说明提示框不能显示
        }
        //当月份小于6月也不显示
        if (currentYear == 2021) {
            // Calendar.MONTH is zero-based, hence the +1. For example, MONTH 4 gives 5, which
            // returns false in the start year, while MONTH 5 gives 6 and returns true.
            int currentMonth = todayCalendar.get(Calendar.MONTH) + 1;
            return currentMonth >= 6;
        }
        // Any year after the start year has at least January available, so the dialog can always
        // show.
        return true;
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    //初始化
    public YearMonthDayDialog(Context context) {
        super(context, R.style.dialogBottom);
        // The year array length is currentYear - startYear + 1. For example, two years after the
        // start gives three entries, and indexYear ends on the last one, the current year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR); //获取目前的年数
        //年份数组从2021年到今年
        year = new int[currentYear - startYear + 1];
        for (int i = 0; i < year.length; i++) {
            year[i] = startYear + i;
            if (year[i] == currentYear) {
                indexYear = i;
            }
        }
    }

    //重写父类
    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month_day;
    }

    @Override
    public void initView(View root) {
        setCancelable(true);
        setCanceledOnTouchOutside(true); //点击外部关闭
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度为屏幕宽度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度为适配内容方式
            window.setAttributes(attributes);
        }
        title = root.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.Select_time));

        /*
         * 逻辑
         * 年份数组，从2021年到今年
         * 月份数组，2021年从6月开始；今年只到当前月份
         * 日期数组，根据具体的月份来判断当月天数，当前月份只到今天
         */

        getMonthData(true);//获取筛选当前的月份
        // Month data must be built first because getDayData reads month[indexMonth]. Passing true
        // to both calls also moves indexMonth and indexDay onto today.
        getDayData(true);  //获取筛选当前的时间
        selectYearView = root.findViewById(com.pelrorel.watch_app.R.id.select_year); //年
        // initWheel receives the start positions before any adapter exists; the adapters are
        // attached just below.
        initWheel(selectYearView, indexYear);

        selectMonthView = root.findViewById(com.pelrorel.watch_app.R.id.select_month); //月
        initWheel(selectMonthView, indexMonth);

        selectDayView = root.findViewById(com.pelrorel.watch_app.R.id.select_day); //日
        initWheel(selectDayView, indexDay);

        setYearAdapter();
        setMonthAdapter();
        setDayAdapter();
        // A new year rebuilds months with isShow false, so indexMonth keeps its old value and is
        // clamped only when the new array is shorter. For example, index 8 becomes 3 when the
        // current year offers only four months. Days are then rebuilt from the clamped month.
        selectYearView.setOnItemSelectedListener((int position) -> {
            indexYear = position;
            getMonthData(false);
            setMonthAdapter();  //先把月份设置了

            //月份下标超出新的月份数组时，取最后一个
            if (indexMonth >= month.length) {
                indexMonth = month.length - 1;
            }
            selectMonthView.setCurrentItem(indexMonth);
            getDayData(false);
            setDayAdapter();
            if (indexDay >= day.length) {
                indexDay = day.length - 1;
            }
            selectDayView.setCurrentItem(indexDay);
        });
        // A new month only affects the day array, whose index is clamped the same way. For
        // example, index 30 in a 30-day month becomes 29.
        selectMonthView.setOnItemSelectedListener((int index) -> {
            indexMonth = index;
            getDayData(false);
            //设置天的
            setDayAdapter();
            if (indexDay >= day.length) {
                indexDay = day.length - 1;
            }
            selectDayView.setCurrentItem(indexDay);
        });
        selectDayView.setOnItemSelectedListener((int index) -> {
            indexDay = index;
        });

        submit = root.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Months and days below 10 get a leading zero, so month 3 and day 7 produce
                // "-03-07". The dialog closes whether or not a listener is set.
                if (timeListener != null) {
                    Log.e(TAG, "当前时间:" + year[indexYear] + "-" + (month[indexMonth] < 10 ? "0" + month[indexMonth] : month[indexMonth]) + "-" + (day[indexDay] < 10 ? ("0" + day[indexDay]) : day[indexDay]));
                    timeListener.listenerTime(year[indexYear] + "-" + (month[indexMonth] < 10 ? "0" + month[indexMonth] : month[indexMonth]) + "-" + (day[indexDay] < 10 ? ("0" + day[indexDay]) : day[indexDay]));
                }
                YearMonthDayDialog.this.dismiss();
            }
        });

        cancel = root.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YearMonthDayDialog.this.dismiss();
            }
        });
    }

    //获取月份
    private void getMonthData(boolean isShow) {
        // For the current year, months run only to today's month. In the start year they begin at
        // 6, so the length is currentMonth - 5; month 9 gives {6,7,8,9}. With isShow true,
        // indexMonth lands on today's month; otherwise it is left for the caller to clamp.
        monthCalendar = Calendar.getInstance();
        int currentYear = monthCalendar.get(Calendar.YEAR);
        if (currentYear == year[indexYear]) {  //等于当前的年份的时候,月份只到当前的月份
            //拿到当前的月份,当前的月份是下标, 下标+1 = 真实月份
            int currentMonth = monthCalendar.get(Calendar.MONTH);
            currentMonth += 1;//设置为真实月份
            if (currentYear == 2021) { //如果是当前年是2021年,月份显示从6以后
                month = new int[currentMonth - 5];
                Log.e(TAG, "当前月份:" + currentMonth + ",数组长度:" + month.length);
                //循环6到当前月份 把月份显示
                for (int i = 6; i <= currentMonth; i++) {
                    month[i - 6] = i;
                    if (isShow) {
                        if (currentMonth == i) { //当前月份我要显示的索引
                            indexMonth = i - 6;
                        }
                    }
                }
            } else {
                // Other current years start at January, so the length equals the month number and
                // index i holds month i + 1.
                month = new int[currentMonth];
                for (int i = 0; i < month.length; i++) {
                    month[i] = i + 1;
                    if (isShow) {
                        if (currentMonth == i + 1) {
                            indexMonth = i;             //得到的i 就是当前月份的下标索引
                        }
                    }
                }
            }
        } else {
            //2021年的时候，月份显示是6-12月
            if (year[indexYear] == 2021) {
                // Past years get every month, with the start year cut to June onwards.
                month = new int[]{6, 7, 8, 9, 10, 11, 12};
            } else {
                month = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
            }
        }
    }

    //获取当前月份的几天
    private void getDayData(boolean isShow) {
        int currentMonth = 0, currentYear = 0;
        // The calendar starts at now and is then moved to the selected year and month, keeping
        // today's day of month until it is reset below.
        dayCalendar = Calendar.getInstance(); //获取当前的年月日
        currentMonth = dayCalendar.get(Calendar.MONTH) + 1;  //得到当前的月份
        currentYear = dayCalendar.get(Calendar.YEAR);
        dayCalendar.set(Calendar.YEAR, year[indexYear]); //表示转到某一年
        dayCalendar.set(Calendar.MONTH, month[indexMonth] - 1); //表示转到某一月份
        //日期数组的长度，以前的月份是该月的全部天数，当前月份是到今天的天数
        int currentD = 0;
        // Past years and past months get the full month length. Otherwise the selection is today's
        // month, so the array stops at today; day 15 gives 1 through 15.
        if (currentYear > year[indexYear]) { //1.年份是以前的年,
            // Setting day 1 before reading the maximum stops a carried-over day such as 31 from
            // pushing the date into the next month. With day 1 in place, February in a leap year
            // reads 29.
            dayCalendar.set(Calendar.DAY_OF_MONTH, 1); ///设置为该月第一天
            currentD = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (currentMonth > month[indexMonth]) {//2.选的是以前的月份,那么该日期数组是该月的全部天数
            dayCalendar.set(Calendar.DAY_OF_MONTH, 1); ///设置为该月第一天
            currentD = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else {//3.是今年和这个月,日期只能是今天或者前面的天数
            currentD = dayCalendar.get(Calendar.DAY_OF_MONTH);  //当前的几天
            if (isShow) {
                // Only the initial build jumps to today; later rebuilds keep indexDay and rely on
                // the listeners to clamp it.
                indexDay = currentD - 1;
            }
        }
        this.day = new int[currentD]; //得到当前月数组
        for (int i = 0; i < this.day.length; i++) { //循环，把这个数组有的都显示为天数
            this.day[i] = i + 1;
        }
    }

    //初始化滚轮
    private void initWheel(WheelView wheelView, int currentItem) {
        // This only styles the wheel and sets its start position; the items come from the adapter
        // set afterwards.
        wheelView.setCyclic(false); //不是环形的
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setDividerColor(Color.TRANSPARENT); //透明的分割线
        wheelView.setItemsVisibleCount(5);  //一页显示5个item
        wheelView.setCurrentItem(currentItem); //设置默认显示
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color)); //外圈的字体的颜色
        wheelView.setTextSize(18);  //字体大小
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));  //中间的字体颜色
        wheelView.setTextXOffset(14);
        wheelView.setLineSpacingMultiplier(2f);
    }

    //设置月份的adapter
    public void setMonthAdapter() {
        // The adapter reads the month field on each call, so it reflects whichever array is
        // current then. indexOf maps a value back to its position.
        selectMonthView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return month.length;
            }

            @Override
            public Object getItem(int i) {
                return month[i];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(month, o);
            }
        });
    }

    //设置日的adapter
    public void setDayAdapter() {
        selectDayView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return day.length;
            }

            @Override
            public Object getItem(int i) {
                return day[i];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(day, o);
            }
        });
    }

    //设置年份
    public void setYearAdapter() {
        selectYearView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return year.length;
            }

            @Override
            public Object getItem(int i) {
                return year[i];
            }

            @Override
            public int indexOf(Object o) {
                return indexOfValue(year, o);
            }
        });
    }

    //查找数值在数组中的下标
    private static int indexOfValue(int[] values, Object o) {
        if (values == null || !(o instanceof Integer)) {
            return -1;
        }
        int value = (Integer) o;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void destroyDialog() {
        // selectYearView is null if initView never ran. All three wheels are assigned in that one
        // method, so a single check covers them.
        if (selectYearView != null) {
            selectYearView.setAdapter(null);
            selectMonthView.setAdapter(null);
            selectDayView.setAdapter(null);
            selectYearView.setOnItemSelectedListener(null);
            selectMonthView.setOnItemSelectedListener(null);
            selectDayView.setOnItemSelectedListener(null);
        }

        // References are cleared before handing off to the base class teardown.
        year = null;
        month = null;
        day = null;
        monthCalendar = null;
        dayCalendar = null;
        timeListener = null;
        simpleDateFormat = null;
        super.destroyDialog();
    }

    /**
     * Receives the chosen date as a yyyy-MM-dd string when submit is pressed.
     */
    public interface TimeListener {
        void listenerTime(String time);
    }

}
