/*
 * Shows a list of five health data categories that can be shared with a friend, and wires up the
 * toolbar, the next button and the range row. The category labels come from string resources and
 * are handed to ShareFriendsAdapter, which fills the recycler view.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.ShareFriendsAdapter;
import com.pelrorel.watch_app.dailog.TimeRadiusDialog;
import com.pelrorel.watch_app.databinding.ActivityShareFriendsBinding;

import java.util.ArrayList;
import java.util.List;

public class ShareFriendsActivity extends BaseActivity<ActivityShareFriendsBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_friends;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The insertion order is the order the adapter receives. The five labels are fixed here
        // and do not depend on any user data.
        List<String> list = new ArrayList<>();
        list.add(getString(com.common.lib.R.string.activity_data));
        list.add(getString(com.common.lib.R.string.HeartRate));
        list.add(getString(com.common.lib.R.string.Sleep));
        list.add(getString(com.common.lib.R.string.Stress));
        list.add(getString(com.common.lib.R.string.Oxygen));
        ShareFriendsAdapter adapter = new ShareFriendsAdapter(this, list);
        dataBinding.recyclerView.setAdapter(adapter);

    }


    @Override
    protected void setTitle() {
        super.setTitle();
        // Back navigation only closes this screen. The next button opens AddFriendsFinishActivity
        // on top of it without passing any extras.
        dataBinding.tooBar.setNavigationOnClickListener(v -> finish());
        dataBinding.btnNext.setOnClickListener(v ->
                startActivity(new Intent(ShareFriendsActivity.this, AddFriendsFinishActivity.class))
        );
        dataBinding.rlRangData.setOnClickListener(v -> {
            // A new TimeRadiusDialog is built on every tap of the range row, so no dialog state
            // carries over from one tap to the next.
            TimeRadiusDialog dialog = new TimeRadiusDialog(ShareFriendsActivity.this);
            dialog.setCallBackListener(new TimeRadiusDialog.CallBackListener() {
                @Override
                public void submit() {

                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initViewObservable() {

    }
}
