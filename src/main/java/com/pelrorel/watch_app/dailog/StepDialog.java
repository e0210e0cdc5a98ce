/*
 * Bottom sheet with a single wheel for choosing a step goal from 19 fixed values, 2000 to 20000 in
 * steps of 1000. setIndex turns a goal into a wheel position and may be called before or after
 * initView, because initWheel reads the stored index and a later call moves the wheel directly.
 * Submit reads the goal at the wheel's current position and passes it to the SelectListener before
 * dismissing; cancel dismisses without a callback. destroyDialog clears the data, listener and
 * wheel hooks before the base class cleanup.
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

public class StepDialog extends BaseDialog {
    private SelectListener selectListener;
    /**
     * Holds the chosen step goal, set by the wheel listener and by submit.
     */
    private int sex;
    private WheelView selectYear;
    private TextView title;
    private AppCompatButton submit, cancel;

    private int[] sexData = new int[19];
    private int mIndex;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public StepDialog(Context context) {
        super(context, R.style.dialogBottom);
        for (int i = 0; i < sexData.length; i++) {
            // Index i holds 2000 + 1000 * i, so index 0 is 2000 and index 18 is 20000.
            sexData[i] = 2000 + (1000 * i);
        }
    }

    public void setIndex(int index) {
        // Inverse of the constructor's formula: 8000 gives (8000 - 2000) / 1000 = 6, and 8500 also
        // gives 6 because integer division drops the remainder.
        mIndex = (index - 2000) / 1000;
        // Goals below 2000 give 0 or a negative index, e.g. 500 gives -1, so they are raised to
        // the first entry.
        if (mIndex <= 0) {
            mIndex = 0;
        }
        // Before initView the wheel is null, and initWheel picks up mIndex instead.
        if (selectYear != null) {
            selectYear.setCurrentItem(mIndex);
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
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        // Title and label strings come from the common library's resources.
        title.setText(getContext().getString(R.string.SetpGoal));
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // Styling and the starting position are set before the adapter is attached.
        initWheel(selectYear);
        selectYear.setLabel(getContext().getString(R.string.Steps));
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
                    // Boxes each value and compares with equals, so only an Integer of matching
                    // value is found; any other object gives -1.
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
                // Only set when the user scrolls the wheel; submit reads the wheel itself.
                sex = sexData[index];
            }
        });
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read from the wheel's current position, so the goal shown is sent
                // even when the wheel was not scrolled.
                sex = sexData[selectYear.getCurrentItem()];

                if (selectListener != null) {
                    selectListener.selectData(sex);
                }
                dismiss();
            }
        });
    }

    private void initWheel(WheelView sex) {
        // Non-cyclic, so the wheel stops at 2000 and 20000 instead of wrapping.
        sex.setCyclic(false);
        sex.setGravity(Gravity.CENTER);
        sex.setDividerColor(Color.TRANSPARENT);
        sex.setItemsVisibleCount(2);
        // mIndex is 0 unless setIndex ran earlier.
        sex.setCurrentItem(mIndex);
        sex.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        sex.setTextSize(18);
        sex.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        sex.setTextXOffset(14);
        sex.setLineSpacingMultiplier(2);//行间距
    }

    @Override
    public void destroyDialog() {
        sexData = null;
        selectListener = null;
        // The adapter and item listener are detached so the wheel no longer holds this dialog's
        // anonymous classes.
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {
        void selectData(int sex);
    }
}
