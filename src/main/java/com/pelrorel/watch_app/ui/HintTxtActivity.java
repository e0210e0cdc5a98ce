/*
 * Shows an explanation for one health measure, chosen by the "flag" string extra, under a toolbar
 * whose navigation icon closes the screen. initData picks a title and body string pair for each
 * known flag. The heart-rate flag also fills and reveals a second section for resting heart rate.
 * getFitDrawable gives the title icon a fixed size in dp.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityHintTxtBinding;

/**
 * 提示内容
 */
public class HintTxtActivity extends BaseActivity<ActivityHintTxtBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hint_txt;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.tooBar);
        // Clearing the title keeps the default activity label off the toolbar.
        getSupportActionBar().setTitle(null);
        dataBinding.tooBar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String flag = getIntent().getStringExtra("flag");
        // With a missing or empty flag the layout is left as inflated, without even the title
        // icon.
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, which is why getFitDrawable
        // must set them first; without bounds the icon has zero size.
        dataBinding.hintTitle.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.txt_hint_icon, 15, 17), null, null, null);
        // Matching ignores case, so "BLOODFLAG" also works; an unknown flag gets the icon but
        // keeps the layout's text.
        if (flag.equalsIgnoreCase("bloodFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Blood_oxygen_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Blood_oxygen_interpretation));
        } else if (flag.equalsIgnoreCase("BMIFlag")) {

        } else if (flag.equalsIgnoreCase("heartRateFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Heart_rate_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Heart_rate_interpretation));

            // A second getFitDrawable call sets the bounds for the second title's icon.
            dataBinding.hintTitle2.setCompoundDrawables(getFitDrawable(com.common.lib.R.mipmap.txt_hint_icon, 15, 17), null, null, null);
            dataBinding.hintTitle2.setText(getString(com.common.lib.R.string.Resting_heart_interpretation_title));
            dataBinding.hintContent2.setText(getString(com.common.lib.R.string.Resting_heart_interpretation));
            // Only this branch makes the second section visible.
            dataBinding.hintContent2.setVisibility(View.VISIBLE);
            dataBinding.hintTitle2.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("pressFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Pressure_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Pressure_interpretation));
        } else if (flag.equalsIgnoreCase("sleepFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Sleep_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Sleep_interpretation));
        } else if (flag.equalsIgnoreCase("stepFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Step_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Step_interpretation));
        } else if (flag.equalsIgnoreCase("weightFlag")) {
            dataBinding.hintTitle.setText(getString(com.common.lib.R.string.Weight_interpretation_title));
            dataBinding.hintContent.setText(getString(com.common.lib.R.string.Weight_interpretation));
        }
    }

    /**
     * Gets the drawable and sets its bounds to w by h dp turned into pixels; the int cast drops
     * any fraction, so 37.5 px becomes 37.
     */
    private Drawable getFitDrawable(int idx, int w, int h) {
        Drawable drawable = getDrawable(idx);
        drawable.setBounds(0, 0, (int) (SizeTransform.dp2px(w, HintTxtActivity.this)), (int) (SizeTransform.dp2px(h, HintTxtActivity.this)));
        return drawable;
    }
}
