/*
 * Static friend help screen: it inflates its layout, keeps the base title setup and adds only a
 * back handler, leaving data loading and observers empty.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityFriendsInstructionsBinding;

/**
 * describe : 好友帮助页面
 */
public class FriendsInstructionsActivity extends BaseActivity<ActivityFriendsInstructionsBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friends_instructions;
    }
    @Override
    protected void setTitle() {
        super.setTitle();
        // Back navigation simply finishes the screen.
        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewObservable() {

    }
}
