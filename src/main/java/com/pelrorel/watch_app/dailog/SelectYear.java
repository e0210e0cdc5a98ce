/*
 * Shows a picker pinned to the bottom of the screen that offers every year from startYear through
 * the current calendar year and reports the chosen year as an int. The constructor builds the year
 * array and preselects the current year. initView binds the wheel to that array and keeps
 * indexYear in step with scrolling. Submit hands year[indexYear] to the TimeListener, and
 * destroyDialog releases the array, adapter and listener.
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

public class SelectYear extends BaseDialog {

    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;
    /**
     * First year offered; the array length is derived from it, so raising it shortens the list.
     */
    private int startYear = 2021;
    private int[] year;
    /**
     * Position in year of the highlighted entry; the constructor sets it to the current year,
     * every wheel scroll updates it, and submit reads the value through it.
     */
    private int indexYear;

    private TimeListener timeListener;

    public interface TimeListener {
        void listenerTime(int year);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public SelectYear(Context context) {
        super(context,R.style.dialogBottom);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        //初始化默认范围内的年
        year = new int[currentYear-startYear+1];
        for (int i = 0; i < year.length; i++) {

            year[i] = startYear+i;

            // The current year is always the last element, so this match makes the final index the
            // default; in the 2024 example indexYear ends at 3.
            if (year[i] == currentYear){
                indexYear = i;
            }
        }

    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.Select_time));
        Window dialogWindow = getWindow();
        // Sets full width, content height and bottom gravity; all of it is skipped when the dialog
        // has no window.
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // Styles the wheel and moves it to indexYear before the adapter is attached.
        initWheel(selectYear);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.Year));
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
                for (int i = 0; i < year.length; i++) {
                    if (Integer.valueOf(year[i]).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
        selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the position is kept; the year itself is looked up on submit.
                indexYear = index;

            }
        });
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                SelectYear.this.dismiss();
            }
        });
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeListener!= null){
                    // Reads the year at the last reported wheel position; if the user never
                    // scrolled, this is the current year.
                    timeListener.listenerTime(year[indexYear]);
                }
                SelectYear.this.dismiss();
            }
        });

    }

    /**
     * Shared wheel styling: no wrap-around, five visible rows, transparent dividers and separate
     * colors for the centered and outer rows.
     */
    private void initWheel(WheelView mWheelView){
        mWheelView.setCyclic(false);
        mWheelView.setGravity(Gravity.CENTER);
        mWheelView.setDividerColor(Color.TRANSPARENT);
        mWheelView.setItemsVisibleCount(5);
        mWheelView.setCurrentItem(indexYear);
        mWheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        mWheelView.setTextSize(18);
        mWheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        mWheelView.setTextXOffset(14);
        mWheelView.setLineSpacingMultiplier(2);
    }

    @Override
    public void destroyDialog() {
         // initView must have run first, since selectYear is used here without a null check.
         year = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);

        timeListener = null;
        super.destroyDialog();
    }


}
