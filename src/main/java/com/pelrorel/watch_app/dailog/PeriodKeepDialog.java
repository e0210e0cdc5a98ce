/*
 * Shows a bottom-anchored wheel picker of day counts from 5 to 20 and hands the chosen value to a
 * SelectListener. The constructor fills sexData and finds the start index, initView binds the
 * wheel to that array, each scroll updates kIndex, and submit reports sexData[kIndex]. Cancel
 * dismisses without reporting anything.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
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

public class PeriodKeepDialog extends BaseDialog {
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;
    /**
     * Holds the 16 selectable values, 5 through 20, in order; a wheel index and an array index are
     * the same.
     */
    private int[] sexData = new int[16];
    /**
     * Index into sexData of the current choice; it starts at the match for the constructor's keep,
     * or 0 (value 5) when keep lies outside 5..20, e.g. 30.
     */
    private int kIndex;
    private SelectListener selectListener;


    public PeriodKeepDialog(Context context, int keep) {
        super(context, R.style.dialogBottom);
        for (int i = 0; i < sexData.length; i++) {
            // Slot i gets i + 5, so slot 15 holds 20.
            sexData[i] = i + 5;

            if (sexData[i] == keep) {
                kIndex = i;
            }
        }
    }

    @Override
    public int getResId() {
        // Uses the same layout as PeriodCycleDialog; the title set in initView tells them apart.
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initView(View rootView) {
        title = rootView.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(R.string.PhysiologicalCycleKeepDay));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        selectYear = rootView.findViewById(com.pelrorel.watch_app.R.id.select_year);
        // initWheel reads kIndex, so the constructor must have set it before the wheel is
        // configured.
        initWheel(selectYear);

        selectYear.setLabel(getContext().getString(R.string.Day));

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
                // Matches by boxed Integer equality, so only Integer arguments are found; e.g. a
                // Long 7 returns -1.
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
                Log.e(TAG,"选中的角标:"+index);
                // Keeps kIndex in step with scrolling so submit reports the value shown.
                kIndex = index;
            }
        });
        cancel = rootView.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit = rootView.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener !=null){
                    // Reports the value, not the index: index 2 reports 7.
                    selectListener.selectData(sexData[kIndex]);
                }
                dismiss();
            }
        });
    }

    private void initWheel(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setGravity(Gravity.CENTER);
        // Zero alpha makes the divider fully transparent.
        wheelView.setDividerColor(0x00000000);
        wheelView.setItemsVisibleCount(5); // 显示item的个数
        wheelView.setCurrentItem(kIndex);
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        wheelView.setTextSize(18f);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        wheelView.setTextXOffset(14);
        wheelView.setLineSpacingMultiplier(2f);
    }

    @Override
    public void destroyDialog() {
        // Clears the data and listener, then detaches the adapter and selection callback, both of
        // which read this dialog's fields.
        sexData = null;
        selectListener = null;
        if (selectYear != null) {
            selectYear.setAdapter(null);
            selectYear.setOnItemSelectedListener(null);
        }
        super.destroyDialog();

    }

    public interface SelectListener {
        void selectData(int data);
    }
}
