/*
 * Binds strings to item_new_friends rows through BaseAdapter and wires up a turn-down button on
 * each row.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ItemNewFriendsBinding;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter<ItemNewFriendsBinding,String> {
    public NewFriendsAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemNewFriendsBinding> holdView) {
        super.setUI(position, holdView);

        // The tap removes the row at its current adapter position and signals the removal, then
        // shows a short toast.
        holdView.bindingHold.tvTurnDown.setOnClickListener(v -> {
            int pos = holdView.getAdapterPosition();
            if (pos < 0 || dataList == null || pos >= dataList.size()) {
                return;
            }
            dataList.remove(pos);
            notifyItemRemoved(pos);
            ToastUtils.showToast("已拒绝");
        });
    }

    @Override
    public int getResId() {
        return R.layout.item_new_friends;
    }
}
