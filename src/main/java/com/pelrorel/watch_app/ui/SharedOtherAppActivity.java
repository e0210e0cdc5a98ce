/*
 * Shows the third-party health app screen. Each app row gets its logo on the left, and each status
 * row gets a right arrow. Every drawable is loaded, given explicit pixel bounds from dp sizes, and
 * then attached. The toolbar shows the custom title and a back icon that closes the screen.
 */
package com.pelrorel.watch_app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivitySharedOtherAppBinding;

import java.util.Objects;

public class SharedOtherAppActivity extends BaseActivity<ActivitySharedOtherAppBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_shared_other_app;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setCompoundDrawables draws a drawable at its own bounds, so setBounds must run before
        // attaching. A drawable's bounds start empty, so without setBounds the icon would not
        // appear. Sizes are given in dp, passed through SizeTransform.dp2px, and truncated to int.
        Drawable drawable_right = getDrawable(com.common.lib.R.mipmap.right_arrow);
        drawable_right.setBounds(0, 0, (int) SizeTransform.dp2px(9, this),
                (int) SizeTransform.dp2px(14, this));
        // One Drawable instance is shared by all four status rows, so the single 9 by 14 dp bounds
        // apply to every arrow.
        dataBinding.appleStatus.setCompoundDrawables(null, null, drawable_right, null);
        dataBinding.googleStatus.setCompoundDrawables(null, null, drawable_right, null);
        dataBinding.stravaStatus.setCompoundDrawables(null, null, drawable_right, null);
        dataBinding.reliveStatus.setCompoundDrawables(null, null, drawable_right, null);

        // Each logo gets its own width and height in dp: 16 wide by 20 tall here, then 15 by 16,
        // 16 by 21 and 16 by 16 for the rows below.
        Drawable drawableApple = getDrawable(com.common.lib.R.mipmap.apple_icon);
        drawableApple.setBounds(0, 0, (int) SizeTransform.dp2px(16, this),
                (int) SizeTransform.dp2px(20, this));
        dataBinding.healthApple.setCompoundDrawables(drawableApple, null, null, null);

        Drawable drawableGoogle = getDrawable(com.common.lib.R.mipmap.google_icon);
        drawableGoogle.setBounds(0, 0, (int) SizeTransform.dp2px(15, this),
                (int) SizeTransform.dp2px(16, this));
        dataBinding.healthGoogle.setCompoundDrawables(drawableGoogle, null, null, null);

        Drawable drawableStrava = getDrawable(com.common.lib.R.mipmap.strava_icon);
        drawableStrava.setBounds(0, 0, (int) SizeTransform.dp2px(16, this),
                (int) SizeTransform.dp2px(21, this));
        dataBinding.healthStrava.setCompoundDrawables(drawableStrava, null, null, null);

        Drawable drawableRelive = getDrawable(com.common.lib.R.mipmap.relive_icon);
        drawableRelive.setBounds(0, 0, (int) SizeTransform.dp2px(16, this),
                (int) SizeTransform.dp2px(16, this));
        dataBinding.healthRelive.setCompoundDrawables(drawableRelive, null, null, null);
    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(com.common.lib.R.string.ThirdPath));
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        // setSupportActionBar must come before getSupportActionBar, which would otherwise return
        // null and make requireNonNull throw. Clearing the title keeps the action bar from showing
        // a default title beside titleTxt.
        setSupportActionBar(dataBinding.appTitle.tooBar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(null);

        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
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
