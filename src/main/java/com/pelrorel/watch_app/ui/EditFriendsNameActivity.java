/*
 * Screen for entering a friend's name: the toolbar's back button closes it, and the next button
 * opens ValidationFriendsActivity while this screen stays on the back stack.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityEditFriendsNameBinding;

public class EditFriendsNameActivity extends BaseActivity<ActivityEditFriendsNameBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_friends_name;
    }

    @Override
    protected void setTitle() {
        super.setTitle();

        dataBinding.tooBar.setNavigationOnClickListener(v -> {
            finish();
        });

        dataBinding.btnNext.setOnClickListener(v -> {
            // The intent carries no extras.
            startActivity(new Intent(this,ValidationFriendsActivity.class));
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

}
