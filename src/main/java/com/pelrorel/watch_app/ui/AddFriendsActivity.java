/*
 * Screen in the add-friends flow: its toolbar navigation button closes it, and its next button
 * opens EditFriendsNameActivity.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityAddFriendsBinding;

public class AddFriendsActivity extends BaseActivity<ActivityAddFriendsBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());
        // This screen is not finished after starting the next one, so it stays on the back stack
        // beneath EditFriendsNameActivity.
        dataBinding.btnNext.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditFriendsNameActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void initViewObservable() {

    }
}
