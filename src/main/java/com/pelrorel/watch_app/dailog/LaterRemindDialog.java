/*
 * Shows a bottom-anchored wheel of snooze durations in minutes (5, 10, 15, 30 or 60) and passes
 * the chosen one to SelectListener on submit. The wheel's selection callback stores the picked
 * value itself in sex, while mIndex holds the starting position given through setIndex. On submit
 * a scrolled value wins, and if the wheel never reported a selection, the value at mIndex is used.
 * setIndex can be called before or after initView because initWheel seeds the wheel from mIndex.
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

public class LaterRemindDialog extends BaseDialog {
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;
    /**
     * Fixed snooze choices in minutes, ascending; wheel positions index straight into this array.
     */
    private int[] sexData = new int[]{5, 10, 15, 30, 60};
    private SelectListener selectListener;
    /**
     * Value picked by scrolling, or 0 while the wheel has not reported a selection; 0 works as
     * that marker because every table entry is positive.
     */
    private int sex;
    /**
     * Starting position from setIndex; defaults to 0, which is 5 minutes.
     */
    private int mIndex;
    private WheelView selectYear;

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public LaterRemindDialog(Context context) {
        super(context, R.style.dialogBottom);
    }


    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initView(View view) {
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.SnoozeTime));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // Styling, including the starting position from mIndex, is applied before the adapter is
        // attached.
        initWheel(selectYear);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.Minute));
        selectYear.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return sexData.length;
            }

            @Override
            public Object getItem(int index) {
                return sexData[index];
            }

            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < sexData.length; i++) {
                    if (Integer.valueOf(sexData[i]).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
        selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stores the value rather than the position, so submit can pass it on directly.
                sex = sexData[index];
            }
        });
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nothing scrolled: use the item currently shown
                if (sex <= 0) sex = sexData[mIndex];
                // Without a listener the value is dropped, yet the dialog still closes.
                if (selectListener != null) selectListener.selectData(sex);
                dismiss();
            }
        });
    }

    /**
     * Looks value up in the table; for example, 30 gives index 3. A value not in the table, such
     * as 20, leaves mIndex unchanged. sex is not touched, so a value already picked by scrolling
     * still takes priority at submit.
     */
    public void setIndex(int value) {
        for (int i = 0; i < sexData.length; i++) {
            if (sexData[i] == value) {
                mIndex = i;
            }
        }
        if (selectYear != null) selectYear.setCurrentItem(mIndex);
    }

    private void initWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setGravity(Gravity.CENTER);
        wheel.setDividerColor(Color.TRANSPARENT);
        wheel.setItemsVisibleCount(5);
        wheel.setCurrentItem(mIndex);
        wheel.setTextColorOut(getContext().getResources().getColor(com.common.lib.R.color.dialog_birthday_outSide_color));
        wheel.setTextSize(22);
        wheel.setTextColorCenter(getContext().getResources().getColor(com.common.lib.R.color.person_info_color));
        wheel.setTextXOffset(14);
        wheel.setLineSpacingMultiplier(2f);
    }

    @Override
    public void destroyDialog() {
        // Drops the table, listener and wheel callbacks ahead of the base teardown; selectYear
        // must exist, so initView has to have run.
        sexData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {
        void selectData(int sex);
    }
}
