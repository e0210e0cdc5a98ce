/*
 * Toggles a find-device screen between an idle search prompt and a ringing state, driven by taps
 * on one button whose own label records which state is showing. The idle tip text and icon are
 * read from the inflated layout once and kept, so the idle state can be put back exactly; the
 * toolbar gets an exit icon, a title and a back handler that closes the screen.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityFindDeviceBinding;

/**
 * describe :  发现设备
 */
public class FindDeviceActivity extends BaseActivity<ActivityFindDeviceBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_device;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Captured before any tap changes the views, so these hold whatever the layout first shows
        // and the else branch can restore them.
        final CharSequence initialTips = dataBinding.operatingTips.getText();
        final Drawable initialIcon = dataBinding.tipsIcon.getDrawable();
        dataBinding.findDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String openString = dataBinding.findDevice.getText().toString();
                // The button label doubles as the state: only when it reads the start-search text,
                // compared ignoring case, does a tap switch to the ringing state. Once it shows
                // the shut-down text, a tap restores the initial state.
                if (!TextUtils.isEmpty(openString) && openString.equalsIgnoreCase(getString(com.common.lib.R.string.Start_search))) {
                    dataBinding.operatingTips.setText(getString(com.common.lib.R.string.Device_ring_hint));
                    dataBinding.findDevice.setText(getString(com.common.lib.R.string.ShutDown));
                    dataBinding.tipsIcon.setImageResource(com.common.lib.R.mipmap.find_device_ring_icon);
                } else {
                    dataBinding.operatingTips.setText(initialTips);
                    dataBinding.findDevice.setText(getString(com.common.lib.R.string.Start_search));
                    // Restores the saved drawable object rather than a resource id, since the
                    // initial icon comes from the layout and has no id here.
                    dataBinding.tipsIcon.setImageDrawable(initialIcon);
                }
            }
        });

    }


    @Override
    protected void initViewObservable() {

    }


    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.Find_device));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clears the action bar's own title so only the custom title text view shows the page
        // name.
        getSupportActionBar().setTitle("");
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
