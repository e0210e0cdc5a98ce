/*
 * Lets the user pick the weekdays a repeat applies to, or a single one-off, and returns the choice
 * to the caller as a seven-bit day mask plus a readable label. initData reads an incoming mask and
 * wires the checkboxes so that the one-off box and the weekday boxes exclude each other. It then
 * presets the boxes from the mask, and because the listeners are attached first, presetting also
 * goes through that exclusion. The submit button turns the checked boxes back into a mask and
 * label and finishes with result code 0x90, while the toolbar's back arrow finishes without a
 * result.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityCircleBinding;

public class CircleActivity extends BaseActivity<ActivityCircleBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_circle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives -1, whose low byte cast to a byte is still -1, so the preset block
        // at the end is skipped and every box starts unchecked. Masks 0..127 survive the cast
        // unchanged, while a low byte of 128..255 turns negative and is skipped as well.
        int circleTime = getIntent().getIntExtra("cTime", -1);
        byte circle = (byte) (circleTime & 0xff);
        // Checking the one-off box clears every weekday box. Those clears fire the weekday
        // listeners with isChecked false, which do nothing, so the two kinds of listener never
        // trigger each other in a loop.
        dataBinding.onceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dataBinding.sundayCheck.setChecked(false);
                    dataBinding.mondayCheck.setChecked(false);
                    dataBinding.tuesdayCheck.setChecked(false);
                    dataBinding.wednesdayCheck.setChecked(false);
                    dataBinding.thursdayCheck.setChecked(false);
                    dataBinding.fridayCheck.setChecked(false);
                    dataBinding.saturdayCheck.setChecked(false);
                }
            }
        });
        // Each weekday listener below works the same way: checking a day unchecks the one-off box,
        // and the one-off listener then sees false and leaves the days alone.
        dataBinding.saturdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.sundayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.mondayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.tuesdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.wednesdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.thursdayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        dataBinding.fridayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && dataBinding.onceCheck.isChecked())
                    dataBinding.onceCheck.setChecked(false);
            }
        });
        // The locals circle and circleTime here shadow the ones in initData, so the incoming mask
        // is not reused and everything is rebuilt from the boxes as they stand at the tap.
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bit 0 is Sunday, bits 1..6 are Monday..Saturday; 0 means "only once"
                byte circle = 0x00;
                String circleTime = "";
                // Labels are appended Monday first and Sunday last, each followed by a comma,
                // while the bits keep the Sunday-is-bit-0 layout. For example, Monday and Sunday
                // checked gives mask 2 + 1 = 3 and the label Mon,Sun. The largest possible sum,
                // 0x7f, still fits in a byte.
                if (dataBinding.mondayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Mon) + ",";
                    circle += 2;
                }
                if (dataBinding.tuesdayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Tue) + ",";
                    circle += 4;
                }
                if (dataBinding.wednesdayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Wed) + ",";
                    circle += 8;
                }
                if (dataBinding.thursdayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Thur) + ",";
                    circle += 0x10;
                }
                if (dataBinding.fridayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Fri) + ",";
                    circle += 0x20;
                }
                if (dataBinding.saturdayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Sat) + ",";
                    circle += 0x40;
                }
                if (dataBinding.sundayCheck.isChecked()) {
                    circleTime = circleTime + getString(com.common.lib.R.string.Sun) + ",";
                    circle += 0x01;
                }
                // The one-off box wins over any day boxes, replacing the label and zeroing the
                // mask; the listeners normally keep both kinds from being checked at once.
                if (dataBinding.onceCheck.isChecked()) {
                    circleTime = "" + getString(com.common.lib.R.string.OnlyOnce);
                    circle = 0x00;
                }

                // Any label built from days ends with a trailing comma, which is cut here.
                if (circleTime.contains(",")) {
                    circleTime = circleTime.substring(0, circleTime.length() - 1);
                }
                // With nothing checked the label is empty, so the tap is ignored and the screen
                // stays open rather than returning an empty choice.
                if (TextUtils.isEmpty(circleTime)) return;
                Intent intent = new Intent();
                intent.putExtra("circleTime", circleTime);
                // The caller gets the mask as an int, always in 0..127 because no bit above 0x40
                // is ever added, together with the readable label; 0x90 is the result code it has
                // to match on.
                intent.putExtra("circle", (int)circle);
                CircleActivity.this.setResult(0x90, intent);
                CircleActivity.this.finish();
            }
        });

        // Presetting runs after the listeners are attached, so checking the one-off box or a day
        // here goes through the same exclusion as a user tap.
        if (circle >= 0) {
            if (circle == 0x00) {
                dataBinding.onceCheck.setChecked(true);
            } else if (circle == 0x7f) {
                dataBinding.fridayCheck.setChecked(true);
                dataBinding.thursdayCheck.setChecked(true);
                dataBinding.wednesdayCheck.setChecked(true);
                dataBinding.tuesdayCheck.setChecked(true);
                dataBinding.mondayCheck.setChecked(true);
                dataBinding.sundayCheck.setChecked(true);
                dataBinding.saturdayCheck.setChecked(true);
            } else {
                // The digits come from the int extra's low eight bits. Padding to eight digits puts
                // bit 0 at index 7 and bit 6 at index 1. For example, 0x22 gives 00100010, so
                // index 6 (Monday) and index 2 (Friday) are set.
                String binaryString = Integer.toBinaryString(circleTime & 0xff);

                if (binaryString.length() < 8) {
                    int len = 8 - binaryString.length();
                    for (int i = 0; i < len; ++i) {
                        binaryString = "0" + binaryString;
                    }
                }

                String sunday = binaryString.substring(7, binaryString.length());
                String monday = binaryString.substring(6, 7);
                String tuesday = binaryString.substring(5, 6);
                String wednesday = binaryString.substring(4, 5);
                String thursday = binaryString.substring(3, 4);
                String friday = binaryString.substring(2, 3);
                String saturday = binaryString.substring(1, 2);
                if (sunday.equalsIgnoreCase("1") ) {
                    dataBinding.sundayCheck.setChecked(true);
                }
                if (monday.equalsIgnoreCase("1")) {
                    dataBinding.mondayCheck.setChecked(true);
                }
                if (tuesday.equalsIgnoreCase("1")) {
                    dataBinding.tuesdayCheck.setChecked(true);
                }
                if (wednesday.equalsIgnoreCase("1") ) {
                    dataBinding.wednesdayCheck.setChecked(true);
                }
                if (thursday.equalsIgnoreCase("1") ) {
                    dataBinding.thursdayCheck.setChecked(true);
                }
                if (friday.equalsIgnoreCase("1") ) {
                    dataBinding.fridayCheck.setChecked(true);
                }
                if (saturday.equalsIgnoreCase("1") ) {
                    dataBinding.saturdayCheck.setChecked(true);
                }
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // The toolbar shows the custom title text, and the action bar's own title is cleared so it
        // is not drawn beside it.
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Cycle));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // The back arrow finishes without calling setResult, so the caller receives Android's
        // cancelled result and no extras.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleActivity.this.finish();
            }
        });
    }
}
