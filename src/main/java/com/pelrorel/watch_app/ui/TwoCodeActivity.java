/*
 * Shows the activity_two_code layout and keeps the base class's title setup by calling
 * super.setTitle() first.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityTwoCodeBinding;

public class TwoCodeActivity extends BaseActivity<ActivityTwoCodeBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_two_code;
    }

    @Override
    protected void setTitle() {
        // Runs the BaseActivity title setup before this screen adds its own click handler.
        super.setTitle();
        dataBinding.tvSavePicture.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewObservable() {

    }
}
