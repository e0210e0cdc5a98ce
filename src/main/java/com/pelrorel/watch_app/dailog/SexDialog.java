/*
 * Shows a wheel picker pinned to the bottom of the screen that offers the two localized sex labels
 * and reports the chosen label as a string. showDialog shows the dialog, then matches a given
 * label case-insensitively to preselect its row. initView binds the wheel to sexData and keeps
 * sexIndex in step with scrolling. Submit passes the label at sexIndex to the SelectListener and
 * cancel passes null; both dismiss first.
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
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;

public class SexDialog extends BaseDialog {

    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener{
        void selectData(String data);
    }
    public SexDialog(Context context) {
        super(context,R.style.dialogBottom);
    }

    /**
     * Field initializers run after the super(...) call, so getContext() is already usable here;
     * index 0 holds the man label and index 1 the female label.
     */
    private String[] sexData = new String[]{getContext().getResources().getString(R.string.Man),getContext().getResources().getString(R.string.Female)};
    /**
     * Shared by showDialog, initWheel and the scroll listener, and kept across shows.
     */
    private int sexIndex;
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;


    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }

    public void showDialog(String value){


        // Shows first, then positions the wheel, so selectYear must already have been found by
        // initView when setCurrentItem runs.
        show();
        // A null or empty value, or one that matches no label, leaves sexIndex unchanged, so the
        // previous choice stays selected.
        if (!TextUtils.isEmpty(value)){
            for (int i = 0; i < sexData.length; i++) {
                if (value.equalsIgnoreCase(sexData[i])){
                    sexIndex = i;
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
        Window dialogWindow = getWindow();
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.Sex));
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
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
                return Arrays.asList(sexData).indexOf(o);
            }
        });
        selectYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                sexIndex = index;
            }
        });
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexDialog.this.dismiss();
                // Cancel reports null instead of a label, after the dialog is dismissed.
                if (selectListener!= null){
                    selectListener.selectData(null);
                }

            }
        });
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses, then reports the label at the last scroll position.
                SexDialog.this.dismiss();
                if (selectListener!= null){
                    selectListener.selectData(sexData[sexIndex]);
                }
            }
        });

    }

    private void initWheel(WheelView mWheelView){
        mWheelView.setCyclic(false);
        mWheelView.setGravity(Gravity.CENTER);
        mWheelView.setDividerColor(Color.TRANSPARENT);
        // Two visible rows, one for each label.
        mWheelView.setItemsVisibleCount(2);
        mWheelView.setCurrentItem(sexIndex);
        mWheelView.setTextColorOut(getContext().getResources().getColor(R.color.dialog_birthday_outSide_color));
        mWheelView.setTextSize(18);
        mWheelView.setTextColorCenter(getContext().getResources().getColor(R.color.person_info_color));
        mWheelView.setTextXOffset(14);
        mWheelView.setLineSpacingMultiplier(2);
    }

    @Override
    public void destroyDialog() {
        // selectYear must have been set by initView, since it is used here without a null check.
        sexData = null;
        selectListener = null;
        selectYear.setAdapter(null);
        selectYear.setOnItemSelectedListener(null);


        super.destroyDialog();
    }




}
