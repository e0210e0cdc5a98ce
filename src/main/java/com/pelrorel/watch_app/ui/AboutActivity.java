/*
 * Shows the app's About screen. It builds a version line from the package's version name and an
 * optional channel meta-data value, and sets up three rows that each open H5ShowActivity with a
 * title and a page link chosen by the device language. initContentView supplies the layout.
 * initData decorates the rows and wires their click handlers, and setTitle configures the toolbar,
 * whose navigation icon closes the screen. The two private helpers read package data through
 * PackageManager and return null instead of throwing when the lookup fails.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityAboutBinding;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.util.Locale;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // One drawable instance serves as the trailing arrow for all four rows, so the bounds set
        // below apply to each of them.
        Drawable drawable = getDrawable(com.common.lib.R.mipmap.right_arrow);
        // Bounds are 10dp by 14dp; the setters below keep these bounds.
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(10f, AboutActivity.this), (int) SizeTransform.dp2px(14f, AboutActivity.this));
        // The relative setter places the arrow on the end side, so it moves to the left in
        // right-to-left layouts.
        dataBinding.updateApp.setCompoundDrawablesRelative(null, null, drawable, null);
        dataBinding.companyProfile.setCompoundDrawablesRelative(null, null, drawable, null);
        dataBinding.serviceTreaty.setCompoundDrawablesRelative(null, null, drawable, null);
        dataBinding.userAgreement.setCompoundDrawablesRelative(null, null, drawable, null);
        // getVersion() and getChannelName() may each return null; a missing channel name is
        // left out of the text.
        String channelName = getChannelName();
        // For example, versionName "1.2.0" with channel "ABC" shows "v 1.2.0_ABC", and with no
        // channel it shows "v 1.2.0".
        dataBinding.appVersion.setText(TextUtils.isEmpty(channelName) ? getVersion() : getVersion() + "_" + channelName);
        Drawable icon = getDrawable(com.common.lib.R.mipmap.ic_launcher);
        // The launcher icon is sized 74dp square and placed above the version text;
        // setCompoundDrawables uses these bounds as set.
        icon.setBounds(0, 0, (int) SizeTransform.dp2px(74f, AboutActivity.this), (int) SizeTransform.dp2px(74f, AboutActivity.this));
        dataBinding.appVersion.setCompoundDrawables(null, icon, null, null);

        // The three row handlers share one pattern: ignore taps that ButtonUtils reports as a fast
        // double click, then pass H5ShowActivity an "h5Title" string and a "contentLink" page
        // chosen by language.
        dataBinding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // getLanguage gives the lowercase language code, for example "zh" for a zh_CN
                // locale; only "zh" and "fr" have their own pages, and any other code falls to the
                // default link.
                String language = Locale.getDefault().getLanguage();
                Intent intent = new Intent(AboutActivity.this, H5ShowActivity.class);
                intent.putExtra("h5Title", getString(com.common.lib.R.string.User_Agreement_and_Privacy_Policy));
                if (!TextUtils.isEmpty(language)) {
                    if (language.equalsIgnoreCase("zh")) {
                        intent.putExtra("contentLink", "https://test.vendor-site.example/yszc");
                    } else if (language.equalsIgnoreCase("fr")) {
                        intent.putExtra("contentLink", "http://www.vendor.example/fr_yszc");
                    } else {
                        intent.putExtra("contentLink", "https://test.vendor-site.example/privacy");
                    }
                } else {
                    // An empty language code gets the same page as an unmatched one.
                    intent.putExtra("contentLink", "https://test.vendor-site.example/privacy");
                }
                startActivity(intent);
            }
        });
        // Same flow as the agreement row, with the company profile title and its per-language
        // pages.
        dataBinding.companyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                String language = Locale.getDefault().getLanguage();
                Intent intent = new Intent(AboutActivity.this, H5ShowActivity.class);
                intent.putExtra("h5Title", getString(com.common.lib.R.string.CompanyProfile));
                if (!TextUtils.isEmpty(language)) {
                    if (language.equalsIgnoreCase("zh")) {
                        intent.putExtra("contentLink", "http://www.vendor.example/gsjj");
                    } else if (language.equalsIgnoreCase("fr")) {
                        intent.putExtra("contentLink", "http://www.vendor.example/fr_gongsi");
                    } else {
                        intent.putExtra("contentLink", "http://www.vendor.example/company");
                    }
                } else {
                    intent.putExtra("contentLink", "http://www.vendor.example/company");
                }
                startActivity(intent);
            }
        });
        // Same flow again, with the service agreement title and its per-language pages.
        dataBinding.serviceTreaty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                String language = Locale.getDefault().getLanguage();
                Intent intent = new Intent(AboutActivity.this, H5ShowActivity.class);
                intent.putExtra("h5Title", getString(com.common.lib.R.string.SLASA));
                if (!TextUtils.isEmpty(language)) {
                    if (language.equalsIgnoreCase("zh")) {
                        intent.putExtra("contentLink", "http://www.vendor.example/sqxy");
                    } else if (language.equalsIgnoreCase("fr")) {
                        intent.putExtra("contentLink", "http://www.vendor.example/fr_sqxy");
                    } else {
                        intent.putExtra("contentLink", "http://www.vendor.example/agreement");
                    }
                } else {
                    intent.putExtra("contentLink", "http://www.vendor.example/agreement");
                }
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.About));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // Clearing the action bar title keeps the system title from showing beside the custom
        // titleTxt view.
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
    }

    /**
     * Returns "v " followed by versionName, or null when the package lookup throws
     * NameNotFoundException.
     */
    private String getVersion() {
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return "v " + info.versionName;
    }

    /**
     * Reads the "CHANNEL" entry from the application meta-data and upper-cases it, so "abc"
     * becomes "ABC"; a missing package manager, application info or meta-data, an empty value, or
     * any exception each give null.
     */
    private String getChannelName() {
        try {
            PackageManager packageManager = this.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        String channelName = applicationInfo.metaData.getString("CHANNEL");
                        if (!TextUtils.isEmpty(channelName)) {
                            return channelName.toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
