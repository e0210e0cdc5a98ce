/*
 * Shows a list of vibration reminder styles, each with a leading icon, and returns the one the
 * user taps to the activity that started this screen. initData attaches the icons, then gives
 * every row a click listener. Each listener puts an integer under the "remindMethod" extra, sets
 * result code 145 and finishes. The caller must start this screen for a result and read that
 * extra. The toolbar back arrow finishes without setting a result, so no extra comes back in that
 * case.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityRemindModeBinding;

public class RemindModeActivity extends BaseActivity<ActivityRemindModeBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_remind_mode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each icon is loaded through getFitDrawable with its own dp width and height and placed
        // on the start side, so it sits on the left in left-to-right layouts and on the right in
        // right-to-left ones.
        dataBinding.noVibration.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_no, 17, 17),
                null, null, null);

        dataBinding.singleVibrationShort.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_single_short, 16, 20),
                null, null, null);

        dataBinding.twiceVibrationShort.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_two_short, 15,19),
                null, null, null);

        dataBinding.singleVibrationLong.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_single_long, 18,18),
                null, null, null);

        dataBinding.twiceVibrationLong.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_two_long, 18,17),
                null, null, null);

        dataBinding.keepVibration.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_keep, 14,17),
                null, null, null);

        dataBinding.keepSoftVibration.setCompoundDrawablesRelative(
                getFitDrawable(com.common.lib.R.mipmap.vibration_two_long, 18,17),
                null, null, null);

        // All seven listeners share result code 145, so the caller can tell the choices apart only
        // by the remindMethod value. The values do not follow screen order: single short sends 2
        // while single long sends 1, so any change here must match the code that reads the extra.
        dataBinding.noVibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 0);
                // setResult is called before finish so the intent carrying the choice is the one
                // handed back to the caller.
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.singleVibrationShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 2);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.twiceVibrationShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 4);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.singleVibrationLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 1);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.twiceVibrationLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 3);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.keepVibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 5);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });

        dataBinding.keepSoftVibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("remindMethod", 6);
                RemindModeActivity.this.setResult(145, intent);
                RemindModeActivity.this.finish();
            }
        });
    }

    /**
     * Loads the resource and sets its bounds from the origin to the given width and height, each
     * passed through SizeTransform.dp2px for this activity and truncated to an int.
     */
    private Drawable getFitDrawable(int rid, int width, int height){
        Drawable drawable = getDrawable(rid);
        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(width, this), (int) SizeTransform.dp2px(height, this));
        return drawable;
    }

    @Override
    protected void initViewObservable() {



    }

    @Override
    protected void setTitle() {
        // The base title setup runs first, then the toolbar gets the exit icon and the title text;
        // the action bar's own title is cleared so only titleTxt is shown.
        super.setTitle();
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.ReminderMethod));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        // Leaving through the navigation icon finishes without calling setResult, unlike the list
        // rows, so the caller gets no remindMethod extra.
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
