/*
 * Shows a wheel picker pinned to the bottom of the screen for a sleep-time goal of 1 to 15 whole
 * hours, reported as a float. The constructor fills sexData with the hour values, and setIndex
 * turns an hour value into a wheel position. initView binds the wheel and keeps selectIndex in
 * step with scrolling. Submit passes sexData[selectIndex] to the SelectListener, and cancel just
 * dismisses.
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

public class SleepTimeDialog extends BaseDialog {

    private SelectListener selectListener;

    /**
     * Turns an hour count into a zero-based position, e.g. 8 hours gives index 7; zero or a
     * negative value gives 0, which is 1 hour.
     */
    public void setIndex(int index){
        if (index <= 0){
            selectIndex = 0;
        }else {
            selectIndex = index -1;
        }

        // Before initView the wheel is null, so the index is only stored, and initWheel applies it
        // later.
        if (selectYear != null){
            selectYear.setCurrentItem(selectIndex);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener{
        void selectData(float hour);
    }
    public SleepTimeDialog(Context context) {
        super(context,R.style.dialogBottom);

        // The array already exists here because field initializers run before the constructor
        // body, whatever their place in the source; positions 0..14 get 1..15.
        for (int i = 0; i < sexData.length; i++) {
            sexData[i] = i + 1;
        }
    }

    /**
     * Hour values shown on the wheel; position i holds i+1.
     */
    private int[] sexData =  new int[15];
    private int selectIndex;
    private WheelView selectYear;
    private AppCompatButton cancel;
    private AppCompatButton submit;
    private TextView title;


    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_user_setting;
    }


    @Override
    public void initView(View view) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        title = view.findViewById(com.pelrorel.watch_app.R.id.title);
        title.setText(getContext().getString(com.common.lib.R.string.SleepTimeGoal));
        Window dialogWindow = getWindow();
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        selectYear = view.findViewById(com.pelrorel.watch_app.R.id.select_year);
        initWheel(selectYear);
        selectYear.setLabel(getContext().getString(com.common.lib.R.string.Hour));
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
                selectIndex = index;
            }
        });
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                SleepTimeDialog.this.dismiss();

            }
        });
        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectListener!= null){
                    // The int hour widens to float for the listener, e.g. position 6 sends 7.0.
                    selectListener.selectData(sexData[selectIndex]);
                }
                SleepTimeDialog.this.dismiss();
            }
        });

    }

    /**
     * Applies selectIndex, so a setIndex call made before the dialog view exists takes effect
     * here.
     */
    private void initWheel(WheelView mWheelView){
        mWheelView.setCyclic(false);
        mWheelView.setGravity(Gravity.CENTER);
        mWheelView.setDividerColor(Color.TRANSPARENT);
        mWheelView.setItemsVisibleCount(5);
        mWheelView.setCurrentItem(selectIndex);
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
