/*
 * Lets the user pick a weekly repeat pattern, either any set of weekdays or a single one-off, and
 * hands it back as a label plus a 7-bit mask. The constructor stores the starting mask. initView
 * decodes that mask into eight checkboxes and wires row taps that keep the once box apart from the
 * weekday boxes. The submit button then encodes the boxes back into a mask. The result reaches the
 * caller only through the listener given to setCircleListener, and without one the submit button
 * does nothing.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class CircleDialog extends BaseDialog {

    TextView title_txt;
    RelativeLayout monLayout, tueLayout, wedLayout, thuLayout, friLayout, satLayout, sunLayout, onceLayout;
    CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck, onceCheck;
    AppCompatButton submit;

    /**
     * Starting mask from the caller. Only its low 8 bits are read: bit 0 is Sunday, bits 1 to 6
     * are Monday to Saturday, and 0 means once.
     */
    private int mTime;

    /**
     * Sole outlet for the result; while it is null the submit button neither reports nor
     * dismisses.
     */
    private CircleListener mCircleListener;

    public CircleDialog(Context context, int time) {
        super(context, R.style.dialogCenter);
        mTime = time;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_circle;
    }

    @Override
    public void initView(View view) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Stretch the dialog to full window width while its height follows the content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        title_txt = view.findViewById(com.pelrorel.watch_app.R.id.title_txt);
        monLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_mon);
        tueLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_tue);
        wedLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_wed);
        thuLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_thu);
        friLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_fri);
        satLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_sat);
        sunLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_sun);
        onceLayout = view.findViewById(com.pelrorel.watch_app.R.id.layout_once);

        mondayCheck = view.findViewById(com.pelrorel.watch_app.R.id.monday_check);
        tuesdayCheck = view.findViewById(com.pelrorel.watch_app.R.id.tuesday_check);
        wednesdayCheck = view.findViewById(com.pelrorel.watch_app.R.id.wednesday_check);
        thursdayCheck = view.findViewById(com.pelrorel.watch_app.R.id.thursday_check);
        fridayCheck = view.findViewById(com.pelrorel.watch_app.R.id.friday_check);
        saturdayCheck = view.findViewById(com.pelrorel.watch_app.R.id.saturday_check);
        sundayCheck = view.findViewById(com.pelrorel.watch_app.R.id.sunday_check);
        onceCheck = view.findViewById(com.pelrorel.watch_app.R.id.once_check);

        submit = view.findViewById(com.pelrorel.watch_app.R.id.submit);

        title_txt.setText(getContext().getString(R.string.Cycle));
        // bit 0 = Sunday, bits 1..6 = Monday..Saturday
        byte time = (byte) (mTime & 0xff);
        // Narrowing to byte makes masks from 128 to 255 negative, so they reach the decoding
        // branch here but skip the later time >= 0 block. The value 127 (binary 01111111) selects
        // every day and 0 selects only once.
        if (time == 127) {
            onceCheck.setChecked(false);
            mondayCheck.setChecked(true);
            tuesdayCheck.setChecked(true);
            wednesdayCheck.setChecked(true);
            thursdayCheck.setChecked(true);
            fridayCheck.setChecked(true);
            saturdayCheck.setChecked(true);
            sundayCheck.setChecked(true);
        } else if (time == 0) {
            onceCheck.setChecked(true);
            mondayCheck.setChecked(false);
            tuesdayCheck.setChecked(false);
            wednesdayCheck.setChecked(false);
            thursdayCheck.setChecked(false);
            fridayCheck.setChecked(false);
            saturdayCheck.setChecked(false);
            sundayCheck.setChecked(false);
        } else {    // 多选,
            onceCheck.setChecked(false);
            Log.e(TAG, "走了这里!!");
            // Masking with 0xff undoes the byte's sign, and the loop left-pads to 8 digits so each
            // day sits at a fixed index. For a mask of 5 the string becomes 00000101: index 7
            // (Sunday) and index 5 (Tuesday) are 1, and index 6 (Monday) is 0.
            String age = Integer.toBinaryString(time & 0xff);
            if (age.length() < 8) {
                int distance = 8 - age.length();
                int k = 0;
                while (k < distance) {
                    age = "0" + age;
                    k++;
                }
            }
            // Index 7 holds bit 0 and index 1 holds bit 6; index 0, the top bit, is never read.
            String sun = age.substring(7, age.length());
            String mon = age.substring(6, 7);
            String tues = age.substring(5, 6);
            String wen = age.substring(4, 5);
            String thi = age.substring(3, 4);
            String fri = age.substring(2, 3);
            String Sat = age.substring(1, 2);
            // Boxes are only set checked here, never cleared, so a day the mask leaves out keeps
            // whatever state the layout gave it.
            if (sun.equalsIgnoreCase("1")) {
                sundayCheck.setChecked(true);
            }
            if (mon.equalsIgnoreCase("1")) {
                mondayCheck.setChecked(true);
            }
            if (tues.equalsIgnoreCase("1")) {
                tuesdayCheck.setChecked(true);
            }
            if (wen.equalsIgnoreCase("1")) {
                wednesdayCheck.setChecked(true);
            }
            if (thi.equalsIgnoreCase("1")) {
                thursdayCheck.setChecked(true);
            }
            if (fri.equalsIgnoreCase("1")) {
                fridayCheck.setChecked(true);
            }
            if (Sat.equalsIgnoreCase("1")) {
                saturdayCheck.setChecked(true);
            }
        }

        // Tapping the once row clears it if it is set. Otherwise it checks once and clears all
        // seven day boxes, so this tap never leaves once checked alongside a day.
        onceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onceCheck.isChecked()) {
                    onceCheck.setChecked(false);
                } else {
                    onceCheck.setChecked(true);
                    sundayCheck.setChecked(false);
                    mondayCheck.setChecked(false);
                    tuesdayCheck.setChecked(false);
                    wednesdayCheck.setChecked(false);
                    thursdayCheck.setChecked(false);
                    fridayCheck.setChecked(false);
                    saturdayCheck.setChecked(false);
                }
            }
        });

        // Each day row toggles its own box, and checking a day also clears once; the same pattern
        // repeats for the other six days below.
        satLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saturdayCheck.isChecked()) {
                    saturdayCheck.setChecked(false);
                } else {
                    saturdayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        sunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sundayCheck.isChecked()) {
                    sundayCheck.setChecked(false);
                } else {
                    sundayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        monLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mondayCheck.isChecked()) {
                    mondayCheck.setChecked(false);
                } else {
                    mondayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        tueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuesdayCheck.isChecked()) {
                    tuesdayCheck.setChecked(false);
                } else {
                    tuesdayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        wedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wednesdayCheck.isChecked()) {
                    wednesdayCheck.setChecked(false);
                } else {
                    wednesdayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        thuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thursdayCheck.isChecked()) {
                    thursdayCheck.setChecked(false);
                } else {
                    thursdayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        friLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fridayCheck.isChecked()) {
                    fridayCheck.setChecked(false);
                } else {
                    fridayCheck.setChecked(true);
                    if (onceCheck.isChecked()) {
                        onceCheck.setChecked(false);
                    }
                }
            }
        });

        // Builds the label and mask from the boxes in Monday-to-Saturday order, then Sunday. Each
        // bit is added at most once, so the sum equals a bitwise OR. For Monday, Wednesday and
        // Sunday the mask is 2 + 8 + 1 = 11, and the label lists those three day names separated
        // by commas.
        submit.setOnClickListener(v -> {
            String showTime = "";
            int circle = 0;
            if (mondayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Mon) + ",";
                circle += 0b00000010;
            }
            if (tuesdayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Tue) + ",";
                circle += 0b00000100;
            }
            if (wednesdayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Wed) + ",";
                circle += 0b00001000;
            }
            if (thursdayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Thur) + ",";
                circle += 0b00010000;
            }
            if (fridayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Fri) + ",";
                circle += 0b00100000;
            }
            if (saturdayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Sat) + ",";
                circle += 0b01000000;
            }
            if (sundayCheck.isChecked()) {
                showTime = showTime + getContext().getString(R.string.Sun) + ",";
                circle += 0b00000001;
            }
            // A checked once box overrides everything gathered above: the label becomes the once
            // text alone and the mask becomes 0.
            if (onceCheck.isChecked()) {
                showTime = "" + getContext().getString(R.string.OnlyOnce);
                circle = 0x0000_0000;
            }
            // Drops the comma appended after the last day name.
            if (showTime.contains(",")) {
                showTime = showTime.substring(0, (showTime.length() - 1));
            }
            // With nothing checked the label is empty, so the tap does nothing and the dialog
            // stays open.
            if (!TextUtils.isEmpty(showTime)) {
                Intent intent = new Intent();
                intent.putExtra("circleTime", showTime);
                intent.putExtra("circle", circle);
                // The dialog closes only after a listener has received the label and mask.
                if (mCircleListener != null) {
                    mCircleListener.callBack(showTime, circle);
                    dismiss();
                }
            }
        });
        // Decodes the starting mask a second time, now from mTime. It reads the same 8 bits as the
        // first pass and only sets boxes checked, so the boxes end up as that pass left them.
        // Masks from 128 to 255 become negative bytes and skip this block.
        if (time >= 0) {
            if (time == 0) {
                onceCheck.setChecked(true);
            } else if (time == 127) {
                fridayCheck.setChecked(true);
                thursdayCheck.setChecked(true);
                wednesdayCheck.setChecked(true);
                tuesdayCheck.setChecked(true);
                mondayCheck.setChecked(true);
                sundayCheck.setChecked(true);
                saturdayCheck.setChecked(true);
            } else {    // 多选,
                String age = Integer.toBinaryString(mTime & 0xff);
                if (age.length() < 8) {
                    int distance = 8 - age.length();
                    int k = 0;
                    while (k < distance) {
                        age = "0" + age;
                        k++;
                    }
                }
                String sun = age.substring(7);
                String mon = age.substring(6, 7);
                String tues = age.substring(5, 6);
                String wen = age.substring(4, 5);
                String thi = age.substring(3, 4);
                String fri = age.substring(2, 3);
                String Sat = age.substring(1, 2);
                if (sun.equalsIgnoreCase("1")) {
                    sundayCheck.setChecked(true);
                }
                if (mon.equalsIgnoreCase("1")) {
                    mondayCheck.setChecked(true);
                }
                if (tues.equalsIgnoreCase("1")) {
                    tuesdayCheck.setChecked(true);
                }
                if (wen.equalsIgnoreCase("1")) {
                    wednesdayCheck.setChecked(true);
                }
                if (thi.equalsIgnoreCase("1")) {
                    thursdayCheck.setChecked(true);
                }
                if (fri.equalsIgnoreCase("1")) {
                    fridayCheck.setChecked(true);
                }
                if (Sat.equalsIgnoreCase("1")) {
                    saturdayCheck.setChecked(true);
                }
            }
        }
    }

    /**
     * Needs to be called before the user taps submit, or submit has nowhere to send the result and
     * the dialog stays open.
     */
    public void setCircleListener(CircleListener circleListener) {
        mCircleListener = circleListener;
    }

    /**
     * Receives the comma-separated label and the mask, where 0 means once and bits 0 to 6 stand
     * for Sunday to Saturday.
     */
    public interface CircleListener {
        void callBack(String text, int type);
    }
}
