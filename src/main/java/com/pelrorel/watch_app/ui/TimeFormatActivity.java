/*
 * Shows a choice of time format as three radio buttons: follow the phone, 24-hour and 12-hour,
 * with their labels taken from shared string resources. The buttons are not grouped, so each
 * listener unchecks the other two by hand. The toolbar's navigation icon closes the screen.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityTimeFormatBinding;

public class TimeFormatActivity extends BaseActivity<ActivityTimeFormatBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_time_format;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataBinding.followText.setText(getString(com.common.lib.R.string.Follow_phone));
        dataBinding.text24.setText(getString(com.common.lib.R.string.Hour_24_clock));
        dataBinding.text12.setText(getString(com.common.lib.R.string.Hour_12_clock));

        // The listener acts only when its button becomes checked. Its
        // setChecked(false) calls only trigger another button's listener when that button was
        // checked, because CompoundButton reports actual changes only.
        dataBinding.followRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                dataBinding.radio24.setChecked(false);
                dataBinding.radio12.setChecked(false);
            }
        });
        dataBinding.radio24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                dataBinding.followRadio.setChecked(false);
                dataBinding.radio12.setChecked(false);
            }
        });
        dataBinding.radio12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                dataBinding.followRadio.setChecked(false);
                dataBinding.radio24.setChecked(false);
            }
        });
    }

    @Override
    protected void setTitle() {
        dataBinding.titleLayout.titleTxt.setText(getString(com.common.lib.R.string.Time_format));
        dataBinding.titleLayout.tooBar.setNavigationIcon(getDrawable(com.common.lib.R.mipmap.exit_page));
        setSupportActionBar(dataBinding.titleLayout.tooBar);
        // An empty action bar title keeps the default label off the toolbar, so titleTxt is the
        // only title shown.
        getSupportActionBar().setTitle("");
        dataBinding.titleLayout.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }
}
