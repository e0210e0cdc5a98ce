/*
 * Shows a two-wheel year and month picker pinned to the bottom of the screen, limited to months
 * from June 2021 through the current month, and returns the choice as a year, a dash and a
 * two-digit month. The constructor fills year from startYear to now, getMonthData builds month for
 * the selected year, and initView binds both wheels. Scrolling the year wheel rebuilds month,
 * swaps in a new month adapter and clamps indexMonth so it stays inside a shorter list. isCanShow
 * lets callers check first that today falls inside that range.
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

import java.util.Calendar;

public class SelectYearMonthDialog extends BaseDialog {

    private WheelView selectYearView;
    private WheelView selectMonthView;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;
    /**
     * First year offered; both the year array and the June cutoff in getMonthData depend on 2021.
     */
    private int startYear = 2021;
    private int[] year;
    /**
     * Positions of the highlighted entries; submit requires indexYear < year.length and indexMonth
     * < month.length.
     */
    private int indexYear;
    private int indexMonth;
    /**
     * Fresh instance on every getMonthData call; it is read only there and cleared in
     * destroyDialog.
     */
    private Calendar monthCalendar;
    /**
     * Month numbers (1 to 12) selectable for the chosen year; getMonthData replaces the whole
     * array, so adapters must be rebuilt afterwards.
     */
    private int[] month;

    private TimeListener timeListener;

    public interface TimeListener {
        void listenerTime(String time);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public SelectYearMonthDialog(Context context) {
        super(context,R.style.dialogBottom);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        //初始化默认范围内的年
        year = new int[currentYear-startYear+1];
        for (int i = 0; i < year.length; i++) {

            year[i] = startYear+i;

            if (year[i] == currentYear){
                indexYear = i;
            }
        }
    }

    /**
     * 当前时间不早于2021年6月时才可显示
     */
    public static boolean isCanShow() {
        // Calendar.MONTH is zero-based, hence the +1; e.g. May 2021 gives 4+1 = 5 < 6, so the
        // result is false.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        if (currentYear < 2021){
            return false;
        }
        if (currentYear == 2021){
            if ((calendar.get(Calendar.MONTH) + 1) < 6){
                return false;
            }
        }
        return true;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_year_month;
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.Select_time));
        // Must run before the wheels are set up: month has to exist for the adapter, and true
        // moves indexMonth onto the current month, which initWheel then applies.
        getMonthData(true);
        selectYearView = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        selectMonthView = view.findViewById(com.pelrorel.watch_app.R.id.select_month);
        // Both wheels are positioned before their adapters are attached, using indexYear from the
        // constructor and indexMonth from getMonthData.
        initWheel(selectYearView,indexYear);
        initWheel(selectMonthView,indexMonth);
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
                indexYear = index;
                // false keeps indexMonth as it is; the month wheel needs a new adapter because
                // month is now a different array.
                getMonthData(false);
                setMonthAdapter();
                // The position is kept, not the month: going from December (index 11) in 2022 to a
                // current year in March gives length 3, so indexMonth becomes 2. Going from a full
                // year to 2021 turns index 0 from January into June.
                if (indexMonth >= month.length){
                    indexMonth = month.length -1;
                }
                selectMonthView.setCurrentItem(indexMonth);
            }
        });
        selectMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                indexMonth = index;
            }
        });

        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeListener!= null){
                    // Pads single-digit months with a zero, so 2022 with month 3 gives "2022-03"
                    // and month 11 gives "2022-11".
                    String referTime = year[indexYear] + "-" + (month[indexMonth] < 10 ? ("0"+ month[indexMonth]) : month[indexMonth]);
                    timeListener.listenerTime(referTime);
                }
                SelectYearMonthDialog.this.dismiss();
            }
        });

        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectYearMonthDialog.this.dismiss();
            }
        });

    }

    /**
     * Same styling as the single-year picker, except that the start position is passed in.
     */
    private void initWheel(WheelView mWheelView,int index){
        mWheelView.setCyclic(false);
        mWheelView.setGravity(Gravity.CENTER);
        mWheelView.setDividerColor(Color.TRANSPARENT);
        mWheelView.setItemsVisibleCount(5);
        mWheelView.setCurrentItem(index);
        mWheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        mWheelView.setTextSize(18);
        mWheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        mWheelView.setTextXOffset(14);
        mWheelView.setLineSpacingMultiplier(2);
    }

    /**
     * Chooses between two cases: if the selected year is today's year the list ends at the current
     * month, otherwise it runs to December. In 2021 the list starts at June either way. defaultSet
     * only decides whether indexMonth moves to the current month.
     */
    private void getMonthData(boolean defaultSet){
        monthCalendar = Calendar.getInstance();
        int nowYear = monthCalendar.get(Calendar.YEAR);
        int selectYear = year[indexYear];
        //选中年是当前年 判断月份
        if (selectYear == nowYear){
            int nowMonth = monthCalendar.get(Calendar.MONTH) + 1;
            if (year[indexYear] == 2021){
                // June through nowMonth inclusive has nowMonth-5 entries; e.g. nowMonth 9 gives
                // {6,7,8,9}, and with defaultSet indexMonth becomes 3.
                month = new int[nowMonth - 5];
                for (int j = 6; j <= nowMonth ; j++) {
                    month[j - 6] = j;
                    if (defaultSet && nowMonth == j){
                        indexMonth = j - 6;
                    }
                }
            }else {
                // January through nowMonth, so month[j] = j+1 and the current month sits at the
                // last index.
                month = new int[nowMonth];
                for (int j = 0; j < nowMonth ; j++) {
                    month[j] = j + 1;
                    if (defaultSet && nowMonth == j + 1){
                        indexMonth = j;
                    }
                }
            }
        }else {
            // Past years: 2021 starts at June, and every other year covers all twelve months.
            if (selectYear == 2021){
                month = new int[]{6,7,8,9,10,11,12};
            }else {
                month = new int[]{1,2,3,4,5,6,7,8,9,10,11,12};
            }
        }
    }

    @Override
    public void destroyDialog() {
        // The wheels exist only after initView, so they are detached only when the year wheel was
        // found.
        if (selectYearView != null){
            selectYearView.setAdapter(null);
            selectMonthView.setAdapter(null);
            selectYearView.setOnItemSelectedListener(null);
            selectMonthView.setOnItemSelectedListener(null);
        }
        monthCalendar = null;
        timeListener = null;
        year = null;
        month = null;
        super.destroyDialog();
    }


    /**
     * Wraps the current month array in a new adapter; it is called after getMonthData(false) so
     * the wheel takes up the new length and items.
     */
    void setMonthAdapter(){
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
    }

}
