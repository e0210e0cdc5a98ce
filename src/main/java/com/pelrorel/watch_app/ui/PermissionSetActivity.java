/*
 * Turns each button into a shortcut to one system settings page and, on every resume, enables or
 * disables buttons from the current system state. Every page is opened through openSettings, which
 * drops rapid repeat taps and falls back to the app's details page when the requested page is
 * missing.
 */
package com.pelrorel.watch_app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.databinding.ActivityPermissionSetBinding;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.SystemRunningUtils;

/**
 * Permission settings that keep the watch connection alive: each button opens the system page
 * for one of them (notification access, battery optimisation, background running, foreground
 * service notifications, battery saver, floating window). A button whose permission is already
 * granted is disabled; the states are read again each time the screen returns.
 */
public class PermissionSetActivity extends BaseActivity<ActivityPermissionSetBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_permission_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Opens the system list of notification listeners rather than a page for this app alone.
        dataBinding.notifyButton.setOnClickListener(v ->
                openSettings(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")));
        dataBinding.batteryButton.setOnClickListener(v -> {
            // With this app's package URI, this action asks the system to exempt the app from
            // battery optimisation.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            openSettings(intent);
        });
        dataBinding.backstageButton.setOnClickListener(v -> openAppDetails());
        dataBinding.foregroundButton.setOnClickListener(v -> {
            // The per-app notification settings page exists from Android 8.0 on; older versions
            // get the app details page instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                openSettings(intent);
            } else {
                openAppDetails();
            }
        });
        dataBinding.powerButton.setOnClickListener(v -> openSettings(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)));
        dataBinding.suspensionButton.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            openSettings(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each of these buttons is enabled only while its permission is still missing. The
        // background and foreground buttons are never changed here, so they stay enabled.
        dataBinding.notifyButton.setEnabled(!new SystemRunningUtils().isEnable(this));
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // If the power service is unavailable, the two battery buttons keep their previous state.
        if (powerManager != null) {
            dataBinding.batteryButton.setEnabled(!powerManager.isIgnoringBatteryOptimizations(getPackageName()));
            // Unlike the other buttons, this one is enabled only while battery saver is on.
            dataBinding.powerButton.setEnabled(powerManager.isPowerSaveMode());
        }
        dataBinding.suspensionButton.setEnabled(!Settings.canDrawOverlays(this));
    }

    /**
     * Opens this app's system details page; the background button uses it, and so does the
     * foreground button on versions before Android 8.0.
     */
    private void openAppDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        openSettings(intent);
    }

    /**
     * Opens a settings page; where the device has no such page the app's details page opens
     * instead.
     */
    private void openSettings(Intent intent) {
        // A tap that arrives too soon after the previous one is dropped, so a double tap opens
        // only one page.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback is guarded as well, so a device without a details page shows a toast
            // instead of crashing.
            try {
                Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                details.setData(Uri.parse("package:" + getPackageName()));
                startActivity(details);
            } catch (ActivityNotFoundException ex) {
                showToast(getString(R.string.Not_supported));
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Perimission_settings));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
