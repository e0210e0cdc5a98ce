/*
 * Screen whose toolbar back arrow closes it and whose picture view opens AddFriendsActivity; the
 * base class's setTitle runs first, and the two content hooks are left empty.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ActivityQrAddFriendsBinding;

public class QrAddFriendsActivity extends BaseActivity<ActivityQrAddFriendsBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_qr_add_friends;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setTitle() {
        super.setTitle();

        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());

        dataBinding.ivPicture.setOnClickListener(view -> {
            startActivity(new Intent(QrAddFriendsActivity.this, AddFriendsActivity.class));
            // Finishing right after starting the next screen takes this one off the back stack, so
            // Back from AddFriendsActivity does not return here.
            QrAddFriendsActivity.this.finish();
        });
    }
}
