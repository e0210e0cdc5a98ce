/*
 * Shows a bottom-anchored dialog with a wheel for choosing a daily calorie goal between 200 and
 * 2000 in steps of 100, labelled in kilocalories. A caller can preset the wheel with setIndex,
 * either before or after the view is built, and registers a SelectListener to receive the chosen
 * value. On submit the value under the wheel's current position is sent to the listener and the
 * dialog closes; cancel only closes it. destroyDialog releases the data, the listener and the
 * wheel's adapter and item listener.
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
import com.contrarywind.view.WheelView;

public class UseCalorieDialog extends BaseDialog {

    private TextView title;
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    /**
     * Holds 19 calorie goals: entry i is 200 + i * 100, so the wheel runs from 200 at i = 0 to
     * 2000 at i = 18. The constructor fills it, and both the adapter and the two selection paths
     * read it.
     */
    private int[] sexData = new int[19];
    private SelectListener selectListener;
    /**
     * Wheel position of the preset goal; initWheel applies it when the view is built, and setIndex
     * applies it directly once the wheel exists.
     */
    private int mIndex;
    /**
     * Last goal picked on the wheel; the submit handler overwrites it from the current position
     * before passing it on.
     */
    private int sex;

    public UseCalorieDialog(Context context) {
        super(context, R.style.dialogBottom);
        for (int i = 0; i < sexData.length; i++) {
            sexData[i] = 200 + i * 100;
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Maps a goal value to a wheel position by integer division: 750 gives (750 - 200) / 100 = 5,
     * which is the entry 700, and anything below 300, such as 100 giving -1, is held at 0. Before
     * the view exists the position is only stored for initWheel.
     */
    public void setIndex(int index) {
        int value = index - 200;
        this.mIndex = value / 100;
        if (this.mIndex <= 0) {
            this.mIndex = 0;
        }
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
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.CalorieGoal));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        initWheel(selectYear);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.Kilocalorie));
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
        // Keeps the field in step while scrolling, though submit reads the wheel position again
        // and does not depend on this.
        selectYear.setOnItemSelectedListener(index -> sex = sexData[index]);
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
                // The value is read from the wheel's current position, so a preset entry is sent
                // even when the wheel was not scrolled.
                sex = sexData[selectYear.getCurrentItem()];
                if (selectListener != null) {
                    selectListener.selectData(sex);
                }
                dismiss();
            }
        });
    }

    private void initWheel(WheelView pickerView) {
        pickerView.setCyclic(false);
        pickerView.setGravity(Gravity.CENTER);
        pickerView.setDividerColor(Color.TRANSPARENT);
        pickerView.setItemsVisibleCount(5);
        //设置默认选中项
        pickerView.setCurrentItem(mIndex);
        pickerView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        //设置选中项的字体大小
        pickerView.setTextSize(18);
        //设置选中出颜色
        pickerView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        //适配器选择出偏移量的值
        pickerView.setTextXOffset(14);
        //条目间距倍数
        pickerView.setLineSpacingMultiplier(2f);
    }


    @Override
    public void destroyDialog() {
        // Clears the data and listener and detaches the wheel's adapter and item listener before
        // the base cleanup, so the wheel no longer holds callbacks that point into this dialog.
        sexData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {

        void selectData(int number);

    }

}
