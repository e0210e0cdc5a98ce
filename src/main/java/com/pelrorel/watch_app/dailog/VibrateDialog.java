/*
 * Shows a bottom-anchored wheel dialog for choosing a vibration mode from four localized labels.
 * showDialog opens the dialog and moves the wheel to the label that matches a given string,
 * ignoring case. Scrolling stores the chosen position. Submit closes the dialog and passes the
 * chosen label text, not its position, to the SelectListener.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

import java.util.Arrays;

public class VibrateDialog extends BaseDialog{

    private TextView title;
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    /**
     * These are the four localized mode labels, and their order fixes the wheel positions 0 to 3.
     * Calling getContext() here works because field initializers run after the super constructor
     * call.
     */
    private String[] statusData = {getContext().getResources().getString(R.string.Shut),getContext().getResources().getString(R.string.Weak), getContext().getResources().getString(R.string.Normal),getContext().getResources().getString(R.string.Strong)};
    private SelectListener selectListener;
    /**
     * Position of the chosen mode. It starts at 0, the first label, and is changed by a match in
     * showDialog, by scrolling, and is read on submit.
     */
    private int sexIndex;

    public VibrateDialog(Context context) {
        super(context, R.style.dialogBottom);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    /**
     * The wheel field is assigned only in initView, so the view must be built before the
     * setCurrentItem call at the end; show() runs first for that.
     */
    public void showDialog(String index){
        show();
        // The string is compared with each label, ignoring case, and the last match wins. A null,
        // empty or unmatched string leaves the previous position, so the wheel stays where it was.
        if(!TextUtils.isEmpty(index)){
            for (int i = 0; i < statusData.length; i++) {
                if (index.equalsIgnoreCase(statusData[i])){
                    sexIndex=i;
                }
            }
        }
        selectYear.setCurrentItem(sexIndex);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.VibrationMode));
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        initWheel(selectYear);
        selectYear.setAdapter(new WheelAdapter() {

            @Override
            public int getItemsCount() {
                return statusData.length;
            }

            @Override
            public Object getItem(int index) {
                return statusData[index];
            }

            @Override
            public int indexOf(Object o) {
                return Arrays.asList(statusData).indexOf(o);
            }
        });
        selectYear.setOnItemSelectedListener(index -> sexIndex = index);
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
                // The dialog is dismissed before the listener is called, and the listener receives
                // the label text at the chosen position.
                dismiss();
                if (selectListener != null){
                    selectListener.selectData(statusData[sexIndex]);
                }
            }
        });
    }

    private void initWheel(WheelView pickerView) {
        pickerView.setCyclic(false);
        pickerView.setGravity(Gravity.CENTER);
        pickerView.setDividerColor(Color.TRANSPARENT);
        // Two rows are visible here, where the other setting dialogs show five.
        pickerView.setItemsVisibleCount(2);
        pickerView.setCurrentItem(sexIndex);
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
        // Clears the labels and listener and detaches the wheel's adapter and item listener before
        // the base cleanup.
        statusData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);
        super.destroyDialog();
    }

    public interface SelectListener {

        void selectData(String number);

    }

}
