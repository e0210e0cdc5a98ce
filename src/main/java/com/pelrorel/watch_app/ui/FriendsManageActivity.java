/*
 * Friend-management screen with two lists fed by one in-memory list of names: a new-friends list
 * whose rows swipe to reveal a delete button, and a friends list whose row callback opens the
 * friend detail screen. The toolbar's two buttons open QrAddFriendsActivity and TwoCodeActivity.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.FriendsListAdapter;
import com.pelrorel.watch_app.adapter.NewFriendsAdapter;
import com.pelrorel.watch_app.databinding.ActivityFriendsManageBinding;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * describe :  好友管理
 */
public class FriendsManageActivity extends BaseActivity<ActivityFriendsManageBinding> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friends_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fixed sample names, duplicates included; the same list object is passed to both adapters
        // below.
        List<String> listData = new ArrayList<>();
        listData.add("父亲");
        listData.add("母亲");
        listData.add("母亲");
        listData.add("母亲");
        listData.add("母亲");
        NewFriendsAdapter newFriendsAdapter = new NewFriendsAdapter(this,listData);
        dataBinding.newFriendsView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // Width uses getDimensionPixelSize, which rounds and keeps at least one pixel for a
            // non-zero size, while height uses getDimensionPixelOffset, which truncates.
            int width = getResources().getDimensionPixelSize(com.common.lib.R.dimen.dp_42);
            int height = getResources().getDimensionPixelOffset(com.common.lib.R.dimen.dp_64);
            Drawable drawable = getDrawable(com.common.lib.R.mipmap.device_delete);
            SwipeMenuItem deleteItem = new SwipeMenuItem(FriendsManageActivity.this)
                    .setBackground(getDrawable(com.common.lib.R.drawable.device_delete_bg))
                    .setImage(drawable)
                    .setWidth(width)
                    .setHeight(height);
            // Only a right-side item is added, so each row reveals a single delete button when
            // swiped.
            rightMenu.addMenuItem(deleteItem);
        });
        // 菜单点击
        dataBinding.newFriendsView.setOnItemMenuClickListener((menuBridge, position) -> {
        });
        // The adapter is set after the menu creator and listener, the order the swipe list needs
        // to show its menus.
        dataBinding.newFriendsView.setAdapter(newFriendsAdapter);

        //好友列表
        FriendsListAdapter listAdapter = new FriendsListAdapter(this,listData);
        listAdapter.setCallBackListener(() -> {
            startActivity(new Intent(FriendsManageActivity.this,FriendsInfoActivity.class));
        });
        dataBinding.myFriendsView.setAdapter(listAdapter);
    }

    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.tooBar.setNavigationOnClickListener(view -> finish());
        dataBinding.addFriends.setOnClickListener(view -> {
            startActivity(new Intent(FriendsManageActivity.this, QrAddFriendsActivity.class));
        });
        dataBinding.tvTwoCode.setOnClickListener(view -> {
            startActivity(new Intent(FriendsManageActivity.this, TwoCodeActivity.class));
        });
    }

    @Override
    protected void initViewObservable() {

    }
}
