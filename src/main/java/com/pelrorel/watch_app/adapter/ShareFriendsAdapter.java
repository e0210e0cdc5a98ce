package com.pelrorel.watch_app.adapter;

import android.content.Context;

import com.common.lib.R;
import com.pelrorel.watch_app.databinding.ItemShareFriendsBinding;

import java.util.List;

public class ShareFriendsAdapter extends BaseAdapter<ItemShareFriendsBinding, String> {

    public ShareFriendsAdapter(Context mContext, List<String> dataList) {
        super(mContext, dataList);
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemShareFriendsBinding> holdView) {
        super.setUI(position, holdView);
        String title = dataList.get(position);
        holdView.bindingHold.tvTitle.setText(title);
        // Each tap flips the selection. The image changes only when the item becomes selected, so
        // deselecting leaves the selected image in place. Selection lives on the view, not the
        // data, so recycled rows carry it along.
        holdView.bindingHold.ivCheck.setOnClickListener(view -> {
            holdView.bindingHold.ivCheck.setSelected(!holdView.bindingHold.ivCheck.isSelected());
            if (holdView.bindingHold.ivCheck.isSelected()){
                holdView.bindingHold.ivCheck.setImageResource(R.mipmap.select_share_check);
            }
        });
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.item_share_friends;
    }
}
