/*
 * Lets the user pick a weekly repeat pattern, either as a set of weekday boxes or as a single
 * "once" box. It starts from a bitmask passed in and returns both a comma-joined label and a new
 * bitmask. Bit 0 stands for Sunday and bits 1 to 6 stand for Monday to Saturday; 0 means once.
 * initView decodes the mask into the check boxes and wires row taps so that ticking once clears
 * the days and ticking a day clears once. On submit it rebuilds the mask in the same bit order and
 * hands it to the CircleListener, which must be set for the dialog to close.
 */
package com.pelrorel.watch_app.dailog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;

public class HabitCircleDialog extends BaseDialog {
    /**
     * Each day has a row layout that takes the taps and a check box that holds the state. Submit
     * reads only the boxes.
     */
    RelativeLayout monLayout, tueLayout, wedLayout, thuLayout, friLayout, satLayout, sunLayout, onceLayout;
    CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck, onceCheck;
    AppCompatButton submit, cancel;


    /**
     * Only the low 8 bits are read. Bits 0 to 6 map to Sunday, Monday and so on to Saturday, the
     * same order submit uses when it builds the result.
     */
    private int mTime; //bit：0x00仅一次  0x7f每天
    /**
     * This receives the result. When it is null, submit does nothing visible and the dialog stays
     * open.
     */
    private CircleListener mCircleListener;

    public void setCircleListener(CircleListener circleListener) {
        this.mCircleListener = circleListener;
    }

    public interface CircleListener {
        /**
         * circleTime is either the localized day names joined by commas or the once label. circle
         * is the matching mask, with 0 for once.
         */
        void callBack(String circleTime, int circle);
    }

    TextView title_txt;

    public HabitCircleDialog(Context context, int mTime) {
        super(context, R.style.dialogBottom);
        // The mask is stored as given; initView truncates it to a byte when decoding.
        this.mTime = mTime;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_habit_circle;
    }

    @Override
    public void initView(View view) {
        // The window may be null, and then the default size is kept. Otherwise the window is
        // pinned to the bottom, full width and as tall as its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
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
        cancel = view.findViewById(com.pelrorel.watch_app.R.id.cancel);

        title_txt.setText(getContext().getString(R.string.Cycle));


        // Masking with 0xFF and casting keeps the low 8 bits, so masks from 0x80 to 0xFF become
        // negative bytes. For example, mTime 0x105 becomes byte 0x05.
        byte time = (byte) (mTime & 0xFF);
        // 0x7f sets all seven day bits, so every day is ticked and once is cleared.
        if (time == (byte) 0x7f) {
            onceCheck.setChecked(false);
            mondayCheck.setChecked(true);
            tuesdayCheck.setChecked(true);
            wednesdayCheck.setChecked(true);
            thursdayCheck.setChecked(true);
            fridayCheck.setChecked(true);
            saturdayCheck.setChecked(true);
            sundayCheck.setChecked(true);
        } else if (time == (byte) 0x00) {
            onceCheck.setChecked(true);
            mondayCheck.setChecked(false);
            tuesdayCheck.setChecked(false);
            wednesdayCheck.setChecked(false);
            thursdayCheck.setChecked(false);
            fridayCheck.setChecked(false);
            saturdayCheck.setChecked(false);
            sundayCheck.setChecked(false);
        } else {
            onceCheck.setChecked(false);
            Log.e(TAG, "走了这里!!");
            // toBinaryString drops leading zeros, so the string is left-padded to 8 characters.
            // Index 7 is then bit 0 and index 1 is bit 6; index 0 (bit 7) is never read.
            String volumeStr = Integer.toBinaryString(time);
            if (volumeStr.length() < 8) {
                int count = 8 - volumeStr.length();
                for (int i = 0; i < count; i++) {
                    volumeStr = "0" + volumeStr;
                }
            }
            // The bit held in monday (bit 0) ticks Sunday and the one in tuesday (bit 1) ticks
            // Monday. This continues up to sunday (bit 6), which ticks Saturday.
            String monday = volumeStr.substring(7, volumeStr.length());
            String tuesday = volumeStr.substring(6, 7);
            String wednesday = volumeStr.substring(5, 6);
            String thursday = volumeStr.substring(4, 5);
            String friday = volumeStr.substring(3, 4);
            String saturday = volumeStr.substring(2, 3);
            String sunday = volumeStr.substring(1, 2);
            // For example, mask 0x05 pads to "00000101". Index 7 and index 5 are "1", so Sunday
            // and Tuesday are ticked. Boxes for 0 bits keep their current state.
            if (monday.equalsIgnoreCase("1")) {
                sundayCheck.setChecked(true);
            }
            if (tuesday.equalsIgnoreCase("1")) {
                mondayCheck.setChecked(true);
            }
            if (wednesday.equalsIgnoreCase("1")) {
                tuesdayCheck.setChecked(true);
            }
            if (thursday.equalsIgnoreCase("1")) {
                wednesdayCheck.setChecked(true);
            }
            if (friday.equalsIgnoreCase("1")) {
                thursdayCheck.setChecked(true);
            }
            if (saturday.equalsIgnoreCase("1")) {
                fridayCheck.setChecked(true);
            }
            if (sunday.equalsIgnoreCase("1")) {
                saturdayCheck.setChecked(true);
            }

        }
        // Ticking once clears every weekday. Unticking it leaves the days as they are, so with
        // nothing ticked submit does nothing until a day is chosen.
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
        // Each day row toggles its own box. Ticking a day clears once, so the two kinds of choice
        // never show together.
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
        // The label is built in Monday-to-Sunday order while each day's bit is added. Because
        // every bit is distinct, adding is the same as OR-ing. For example, Monday and Friday give
        // "Mon,Fri" (localized) and 0x02 + 0x20 = 0x22.
        submit.setOnClickListener(v -> {
            String circleTime = "";
            int circle = 0;
            if (mondayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Mon) + ",";
                circle += 0x02;
            }
            if (tuesdayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Tue) + ",";
                circle += 0x04;
            }
            if (wednesdayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Wed) + ",";
                circle += 0x08;
            }
            if (thursdayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Thur) + ",";
                circle += 0x10;
            }
            if (fridayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Fri) + ",";
                circle += 0x20;
            }
            if (saturdayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Sat) + ",";
                circle += 0x40;
            }
            if (sundayCheck.isChecked()) {
                circleTime += getContext().getString(R.string.Sun) + ",";
                circle += 0x01;
            }

            // Once wins over any ticked day: the label is replaced and the mask is reset to 0.
            if (onceCheck.isChecked()) {
                circleTime = getContext().getString(R.string.OnlyOnce);
                circle = 0;
            }
            // Every day label ends with a trailing comma, which is cut here.
            if (circleTime.contains(",")) {
                circleTime = circleTime.substring(0, circleTime.length() - 1);
            }
            // With nothing ticked the label is empty, so submit is ignored and the dialog stays
            // open.
            if (!TextUtils.isEmpty(circleTime)) {
                Intent intent = new Intent();
                intent.putExtra("circleTime", circleTime);
                intent.putExtra("circle", circle);
                // The dialog is dismissed only after a listener has received the result.
                if (null != mCircleListener) {
                    mCircleListener.callBack(circleTime, circle);
                    dismiss();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without notifying the listener.
                dismiss();
            }
        });
        // The same byte is decoded a second time after the listeners are attached. This pass only
        // ever ticks boxes and never clears them, so it adds to the state set above. Negative
        // bytes (bit 7 set) skip it entirely.
        if (time < 0) {

        } else if (time == (byte) 0x00) {
            onceCheck.setChecked(true);

        } else if (time == (byte) 0x7f) {
            fridayCheck.setChecked(true);
            thursdayCheck.setChecked(true);
            wednesdayCheck.setChecked(true);
            tuesdayCheck.setChecked(true);
            mondayCheck.setChecked(true);
            sundayCheck.setChecked(true);
            saturdayCheck.setChecked(true);
        } else {
            // This uses the truncated byte, so any bits above the low 8 are ignored and the fixed
            // positions read the right bits.
            String volumeStr = Integer.toBinaryString(time);
            if (volumeStr.length() < 8) {
                int count = 8 - volumeStr.length();
                for (int i = 0; i < count; i++) {
                    volumeStr = "0" + volumeStr;
                }
            }
            // The bit-to-day mapping matches the first pass: index 7 (bit 0) ticks Sunday, up to
            // index 1 (bit 6), which ticks Saturday.
            String monday = volumeStr.substring(7);
            String tuesday = volumeStr.substring(6, 7);
            String wednesday = volumeStr.substring(5, 6);
            String thursday = volumeStr.substring(4, 5);
            String friday = volumeStr.substring(3, 4);
            String saturday = volumeStr.substring(2, 3);
            String sunday = volumeStr.substring(1, 2);
            if (monday.equalsIgnoreCase("1")) {
                sundayCheck.setChecked(true);
            }
            if (tuesday.equalsIgnoreCase("1")) {
                mondayCheck.setChecked(true);
            }
            if (wednesday.equalsIgnoreCase("1")) {
                tuesdayCheck.setChecked(true);
            }
            if (thursday.equalsIgnoreCase("1")) {
                wednesdayCheck.setChecked(true);
            }
            if (friday.equalsIgnoreCase("1")) {
                thursdayCheck.setChecked(true);
            }
            if (saturday.equalsIgnoreCase("1")) {
                fridayCheck.setChecked(true);
            }
            if (sunday.equalsIgnoreCase("1")) {
                saturdayCheck.setChecked(true);
            }

        }


    }
}
