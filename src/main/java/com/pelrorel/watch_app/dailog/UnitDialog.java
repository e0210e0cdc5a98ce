/*
 * Lets the user pick one of two unit systems on a single bottom-aligned wheel and reports the
 * chosen label text. unitIndex is shared by three parts: showDialog preselects it by matching a
 * label, the wheel listener updates it on scroll, and submit reports the label at that index.
 * Cancel reports null instead of a label.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

import java.util.Arrays;

/**
 * 单位选择
 */
public class UnitDialog extends BaseDialog {
    private TextView title;
    private WheelView selectYear;
    /**
     * Position in sexData. It is 0 until showDialog or the wheel changes it, and both only set it
     * to a valid index of the two labels.
     */
    private int unitIndex;
    private AppCompatButton submit, cancel;

    /**
     * Two localized labels read once at construction. Callers receive this display text, not an
     * index.
     */
    private String[] sexData;
    private SelectListener selectListener;

    public UnitDialog(Context context) {
        super(context, R.style.dialogBottom);
        sexData = new String[]{getContext().getResources().getString(com.common.lib.R.string.International),
                getContext().getResources().getString(com.common.lib.R.string.British)};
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
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.Unit));

        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        initWheel(selectYear);

        // indexOf uses String.equals, so this lookup is case-sensitive, unlike the matching in
        // showDialog.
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
                return Arrays.asList(sexData).indexOf(o);
            }
        });

        selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                unitIndex = index;
            }
        });

        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    selectListener.selectData(null);
                }
            }
        });

        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    // Reports the label text at unitIndex; with no scroll and no matched unit,
                    // that is the first label.
                    selectListener.selectData(sexData[unitIndex]);
                }
            }
        });
    }

    /**
     * Two visible rows match the two labels. initView sets the adapter after this call.
     */
    private void initWheel(WheelView view) {
        view.setCyclic(false);
        //WheelView设置不循环滚动
        view.setGravity(Gravity.CENTER);
        //WheelView文字对齐方式居中显示
        view.setDividerColor(Color.TRANSPARENT);
        //循环控件yiding滑动条附上颜色透明
        view.setItemsVisibleCount(2);
        //WheelView初始item数目为2个
        view.setCurrentItem(unitIndex);
        //WheelView初始默认选中unitIndex
        view.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        //WheelView两个周围item文字颜色
        view.setTextSize(18);
        //WheelView未选中文字大小
        view.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        //WheelView选中文字颜色
        view.setTextXOffset(14);
        //WheelView选中文字不居中，需要根据界面被设置填充设置偏移量
        view.setLineSpacingMultiplier(2);
        //WheelView中item之间间距大小
    }

    /**
     * Matching ignores case. An empty or unmatched unit keeps the previous unitIndex, which is 0
     * the first time. The wheel is used after show(), so initView must have assigned it by then.
     */
    public void showDialog(String unit) {
        show();
        if (!TextUtils.isEmpty(unit)) {
            for (int i = 0; i < sexData.length; i++) {
                if (unit.equalsIgnoreCase(sexData[i])) {
                    unitIndex = i;
                }
            }
        }
        selectYear.setCurrentItem(unitIndex);
    }

    @Override
    public void destroyDialog() {
        // Dereferences the wheel, so initView must have run first.
        sexData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {
        void selectData(String data);
    }
}
