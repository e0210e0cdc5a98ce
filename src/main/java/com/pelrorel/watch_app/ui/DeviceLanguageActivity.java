/*
 * Shows a device-language picker by reusing the time-format layout. initData relabels its three
 * radio rows as follow-phone, English and Chinese and attaches a change listener to each row.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityTimeFormatBinding;

/**
 * Binds ActivityTimeFormatBinding, so every view id below is named after the time-format screen
 * rather than after languages.
 */
public class DeviceLanguageActivity extends BaseActivity<ActivityTimeFormatBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_time_format;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

        dataBinding.followText.setText(getText(com.common.lib.R.string.Follow_phone));
        // radio24 and text24 stand for English here, and radio12 and text12 stand for Chinese.
        dataBinding.text24.setText(getText(com.common.lib.R.string.Device_language_english));
        dataBinding.text12.setText(getText(com.common.lib.R.string.Device_language_chinese));

        // followRadio is the follow-phone option, labelled by followText above.
        dataBinding.followRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        dataBinding.radio24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        dataBinding.radio12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

}
