/*
 * Friend-detail screen that only routes taps: back closes it, and its tappable views each open
 * another screen, with no data put into the intents.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityFriendsInfoBinding;

/**
 * describe :好友信息
 */
public class FriendsInfoActivity extends BaseActivity<ActivityFriendsInfoBinding> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friends_info;
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());
        // The next button and the edit-name row both lead to the same name-editing screen, so a
        // change to that target must be made in both listeners.
        dataBinding.btnNext.setOnClickListener(view -> {
            startActivity(new Intent(FriendsInfoActivity.this,EditFriendsNameActivity.class));
        });
        dataBinding.rlEditName.setOnClickListener(view -> {
            startActivity(new Intent(FriendsInfoActivity.this,EditFriendsNameActivity.class));
        });
        dataBinding.rlShareData.setOnClickListener(view -> {
            startActivity(new Intent(FriendsInfoActivity.this,ShareFriendsActivity.class));
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewObservable() {

    }
}
