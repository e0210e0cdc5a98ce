/*
 * Shows a bottom-anchored wheel dialog for one user setting: a time value, height, weight, goal
 * weight or distance, chosen by a type string. The constructor reads the stored user, picks metric
 * or imperial bounds from the user's unit flag, and builds the entry array and the starting
 * position. If no preset is given, it derives one from the matching stored field. initView shows
 * the title and unit label and connects the wheel. The wheel's scroll updates the chosen number,
 * and submit sends it to the SelectListener. If no user is stored or the type matches no case, no
 * entries exist and the dialog dismisses itself as soon as its view is built.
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
import com.common.lib.green_db.user.Person;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.pelrorel.watch_app.provider.UIDataProvider;

public class UserSettingDialog extends BaseDialog {

    private TextView title;
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    /**
     * Wheel entries built by the constructor; they stay null when no user is stored or the type
     * matches no case, and initView checks for that.
     */
    private int[] mData;
    private String mTitle;
    /**
     * Starting wheel position, computed by the constructor and applied in initWheel.
     */
    private int mIndex;
    /**
     * Value to report on submit: it starts as the preset and is replaced by the entry under the
     * wheel on each scroll.
     */
    private int number;
    private String mUnit;

    private SelectListener selectListener;

    /**
     * temp is the preset value, with -1 meaning take it from the stored user; type selects the
     * case below; interval is the step between consecutive entries.
     */
    public UserSettingDialog(Context context, int temp, String type, String title, int interval) {
        super(context, R.style.dialogBottom);
        Person person = UIDataProvider.getUserInfo();
        this.mTitle = title;
        if (person != null) {
            // A uUnit of 0 or less selects the centimetre, kilogram and kilometre branch; any
            // larger value selects inches, pounds and miles.
            int unit = person.uUnit;
            switch (type) {
                case "time_setting": {
                    if (temp == -1) {
                        temp = 30;
                    }
                    mUnit = context.getResources().getString(com.common.lib.R.string.min);
                    // Builds exactly two entries, 30 and 30 + interval: with interval 30 that is
                    // 30 and 60, and a preset of 60 gives position (60 - 30) / 30 = 1. A preset of
                    // -1 falls back to 30 at position 0.
                    int[] range = {30, 60};
                    mData = new int[2];
                    for (int i = 0; i < mData.length; i++) {
                        mData[i] = range[0] + i * interval;
                    }
                    mIndex = (temp - range[0]) / interval;
                    number = temp;
                    break;
                }
                case "height": {
                    int minValue, maxValue;
                    if (unit <= 0) {
                        if (temp == -1) {
                            temp = (int) person.uHigh;
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Cm);
                        minValue = 66;
                        maxValue = 250;
                    } else {
                        // Bounds round to 26 and 98 inches. The stored height is multiplied by
                        // 0.3937, so 170 becomes 66.9 and rounds to 67.
                        minValue = Math.round(25.984251f);
                        maxValue = Math.round(98.42519f);
                        if (temp == -1) {
                            temp = Math.round(person.uHigh * 0.39370078f);
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Inch);
                    }
                    int[] range = {minValue, maxValue};
                    // One slot per whole value from minimum to maximum inclusive, for example 250
                    // - 66 + 1 = 185 slots for centimetres; entry i is min + i * interval.
                    mData = new int[range[1] - range[0] + 1];
                    for (int i = 0; i < mData.length; i++) {
                        mData[i] = range[0] + i * interval;
                    }
                    // Position is the offset from the minimum, which equals the entry's index when
                    // interval is 1: 170 cm gives 170 - 66 = 104.
                    mIndex = temp - range[0];
                    number = temp;
                    break;
                }
                case "weight": {
                    int minValue, maxValue;
                    if (unit <= 0) {
                        if (temp == -1) {
                            // The stored weight is divided by 1000 for kilograms, so 70000 gives
                            // 70.
                            temp = (int) person.uWeight / 1000;
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Kg);
                        minValue = 10;
                        maxValue = 220;
                    } else {
                        // Bounds round to 22 and 485 pounds. The stored weight divided by 454
                        // gives pounds, so 70000 / 454 = 154.2, which rounds to 154.
                        minValue = Math.round(22.026432f);
                        maxValue = Math.round(484.5815f);
                        if (temp == -1) {
                            temp = Math.round(person.uWeight / 454.0f);
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Pound);
                    }
                    int[] range = {minValue, maxValue};
                    mData = new int[range[1] - range[0] + 1];
                    for (int i = 0; i < mData.length; i++) {
                        mData[i] = range[0] + i * interval;
                    }
                    mIndex = temp - range[0];
                    number = temp;
                    break;
                }
                // Uses the same ranges and conversions as weight, but the preset comes from the
                // stored goal weight.
                case "goalWeight": {
                    int minValue, maxValue;
                    if (unit <= 0) {
                        if (temp == -1) {
                            temp = (int) person.uGoalWeight / 1000;
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Kg);
                        minValue = 10;
                        maxValue = 220;
                    } else {
                        minValue = Math.round(22.026432f);
                        maxValue = Math.round(484.5815f);
                        if (temp == -1) {
                            temp = Math.round(person.uGoalWeight / 454.0f);
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Pound);
                    }
                    int[] range = {minValue, maxValue};
                    mData = new int[range[1] - range[0] + 1];
                    for (int i = 0; i < mData.length; i++) {
                        mData[i] = range[0] + i * interval;
                    }
                    mIndex = temp - range[0];
                    number = temp;
                    break;
                }
                case "distance": {
                    int minValue, maxValue;
                    if (unit <= 0) {
                        if (temp == -1) {
                            // The stored goal distance divided by 1000 and truncated gives
                            // kilometres: 5000 gives 5, within the 1 to 10 range.
                            temp = (int) (person.uGoalDistance / 1000.0);
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Kilometer);
                        minValue = 1;
                        maxValue = 10;
                    } else {
                        if (temp == -1) {
                            // Miles use the factor 0.621 with truncation: 5000 gives 3.105, so 3,
                            // within the 1 to 6 range.
                            temp = (int) (person.uGoalDistance * 0.621f / 1000.0);
                        }
                        mUnit = context.getResources().getString(com.common.lib.R.string.Mile);
                        minValue = 1;
                        maxValue = 6;
                    }
                    int[] range = {minValue, maxValue};
                    mData = new int[range[1] - range[0] + 1];
                    for (int i = 0; i < mData.length; i++) {
                        mData[i] = range[0] + i * interval;
                    }
                    mIndex = temp - range[0];
                    number = temp;
                    break;
                }
            }
        }

    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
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
        title.setText(mTitle);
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
        // The wheel styling and unit label are applied before the null check, so they run even
        // when the dialog then dismisses at once.
        selectYear.setLabel(mUnit);
        if (mData == null) {
            dismiss();
            return;
        }
        selectYear.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return mData.length;
            }

            @Override
            public Object getItem(int index) {
                return mData[index];
            }

            @Override
            public int indexOf(Object o) {
                for (int i = 0; i < mData.length; i++) {
                    if (Integer.valueOf(mData[i]).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
        // Mirrors the scrolled entry into number, which is the value submit reports; without a
        // scroll the constructor's preset is sent.
        selectYear.setOnItemSelectedListener(index -> number = mData[index]);
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(v -> dismiss());
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(v -> {
            // A number of 0 or less, for example from a preset of 0, is replaced by the first
            // entry before it reaches the listener.
            if (number <= 0) {
                number = mData[0];
            }
            if (selectListener != null) {
                selectListener.selectData(number);
            }
            dismiss();
        });
    }

    private void initWheel(WheelView pickerView) {
        pickerView.setCyclic(false);
        pickerView.setGravity(Gravity.CENTER);
        pickerView.setDividerColor(Color.TRANSPARENT);
        pickerView.setItemsVisibleCount(5);
        pickerView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        //设置选中项的字体大小
        pickerView.setTextSize(18);
        //设置选中出颜色
        pickerView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        //适配器选择出偏移量的值
        pickerView.setTextXOffset(14);
        //条目间距倍数
        pickerView.setLineSpacingMultiplier(2f);
        //设置默认选中项
        pickerView.setCurrentItem(mIndex);
    }


    @Override
    public void destroyDialog() {
        // Clears the entries and listener and detaches the wheel's adapter and item listener
        // before the base cleanup.
        mData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {

        void selectData(int number);

    }

}
