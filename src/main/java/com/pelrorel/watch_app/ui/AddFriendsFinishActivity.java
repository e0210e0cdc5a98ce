/*
 * Last screen of the add-friends flow: the toolbar navigation button simply closes it, while the
 * next button opens MainActivity and then closes this screen.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityAddFriendsFinishBinding;

public class AddFriendsFinishActivity extends BaseActivity<ActivityAddFriendsFinishBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_friends_finish;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());
        dataBinding.btnNext.setOnClickListener(view -> {
            Intent intent = new Intent(AddFriendsFinishActivity.this, MainActivity.class);
            startActivity(intent);
            // Calling finish() after startActivity removes this screen from the back stack, so
            // going back from MainActivity does not return here.
            finish();
        });
    }
    @Override
    protected void initViewObservable() {

    }
}
