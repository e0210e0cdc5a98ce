/*
 * A screen with no data of its own. setTitle, after the base class setup, makes the toolbar's
 * navigation button close it and the next button open ShareFriendsActivity.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityValidationFriendsBinding;

public class ValidationFriendsActivity extends BaseActivity<ActivityValidationFriendsBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_validation_friends;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.tooBar.setNavigationOnClickListener(v -> finish());

        dataBinding.btnNext.setOnClickListener(v -> {
            // This screen is not finished here, so backing out of ShareFriendsActivity returns to
            // it.
            startActivity(new Intent(this,ShareFriendsActivity.class));
        });
    }

    @Override
    protected void initViewObservable() {

    }
}
