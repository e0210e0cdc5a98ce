/*
 * Binds a list of strings to item_friends rows and leaves all binding to BaseAdapter; getResId
 * supplies the layout it inflates.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ItemFriendsBinding;

import java.util.List;

public class MyFriendsAdapter extends BaseAdapter<ItemFriendsBinding,String>{
    public MyFriendsAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemFriendsBinding> holdView) {

        super.setUI(position, holdView);
    }

    @Override
    public int getResId() {
        return R.layout.item_friends;
    }
}
