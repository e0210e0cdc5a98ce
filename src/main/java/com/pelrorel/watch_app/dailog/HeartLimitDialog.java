/*
 * Shows a bottom-anchored wheel of heart-rate values and reports the chosen value through
 * SelectListener. The constructor builds the value table from the title. When the title matches
 * the MaximumHeartRate string, the wheel offers 50 to 200. Otherwise it offers 30 to 199. initView
 * binds the wheel to that table and keeps the scrolled position in mIndex. On submit the listener
 * gets sexData[mIndex] and the dialog closes. setIndex may run before or after initView, because
 * the wheel is seeded from mIndex when it is styled.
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

public class HeartLimitDialog extends BaseDialog {
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView titleView;
    /**
     * Ascending heart-rate values shown on the wheel; each wheel position maps one-to-one onto an
     * index of this array.
     */
    private int[] sexData;
    private SelectListener selectListener;
    /**
     * Position in sexData of the current choice; it starts at 0, so the lowest value is submitted
     * unless setIndex or a scroll changes it.
     */
    private int mIndex;
    private String title;
    private WheelView selectYear;

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public HeartLimitDialog( Context context, String title) {
        super(context, R.style.dialogBottom);
        this.title = title;
        // The comparison ignores case; any other title selects the 30-based range.
        if (title.equalsIgnoreCase(getContext().getString(com.common.lib.R.string.MaximumHeartRate)))
        {
            // 151 entries: index 0 holds 50 and index 150 holds 200.
            sexData = new int[50 + 101];
            for (int i = 0; i < sexData.length; i++) {
                sexData[i] = 50 + i;
            }
        }else {
            // 170 entries: index 0 holds 30 and index 169 holds 199.
            sexData = new int[30 + 140];
            for (int i = 0; i < sexData.length; i++) {
                sexData[i] = 30 + i;
            }
        }
    }


    @Override
    public void initView(View view) {
        // Stretches the window to full width and pins it to the bottom of the screen; skipped when
        // no window is available.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        titleView = view.findViewById(com.pelrorel.watch_app.R.id.title);
        titleView.setText(title);
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.HeartRateUnit));
        // Styling runs before the adapter is attached and sets the wheel to mIndex, so a value
        // passed to setIndex before the dialog was built is shown on opening.
        initWheel(selectYear);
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
                // Only the position is kept; the value is looked up from sexData at submit time.
                mIndex = index;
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
                // With no listener the choice is dropped, but the dialog still closes.
                if (selectListener != null) selectListener.selectData(sexData[mIndex]);
                dismiss();
            }
        });
    }

    /**
     * Finds the position of value in the table; for example, 72 in the maximum range gives index
     * 22 (72 - 50). A value outside the table leaves mIndex at its previous position. The wheel
     * moves at once only if initView has already run; otherwise initWheel applies mIndex later.
     */
    public void setIndex(int value) {
        for (int i = 0; i < sexData.length; i++) {
            if (value == sexData[i]) mIndex = i;
        }
        if (selectYear != null) selectYear.setCurrentItem(mIndex);
    }

    private void initWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setGravity(Gravity.CENTER);
        wheel.setDividerColor(Color.TRANSPARENT);
        wheel.setItemsVisibleCount(2);
        wheel.setCurrentItem(mIndex);
        wheel.setTextColorOut(getContext().getResources().getColor(com.common.lib.R.color.dialog_birthday_outSide_color));
        wheel.setTextSize(18);
        wheel.setTextColorCenter(getContext().getResources().getColor(com.common.lib.R.color.person_info_color));
        wheel.setTextXOffset(14);
        wheel.setLineSpacingMultiplier(2f);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void destroyDialog() {
        // Releases the table, listener and wheel callbacks before the base teardown; selectYear
        // must already have been found by initView at this point.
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
