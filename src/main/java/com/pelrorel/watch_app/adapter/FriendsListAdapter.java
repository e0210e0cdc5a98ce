/*
 * Shows one item_friends_list row per string in the list, without binding any of the string's
 * content, and forwards a tap on any row to the registered CallBackListener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ItemNewFriendsBinding;

import java.util.List;

public class FriendsListAdapter extends BaseAdapter<ItemNewFriendsBinding, String> {

    private FriendsListAdapter.CallBackListener mListener;

    public FriendsListAdapter(Context ctx, List<String> dataL) {
        super(ctx, dataL);
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemNewFriendsBinding> holder) {
        super.setUI(position, holder);
        // The callback carries no position or value, so every row reports the same event; with no
        // listener set, taps do nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick();
            }
        });

    }

    @Override
    public int getResId() {
        return R.layout.item_friends_list;
    }


    public interface CallBackListener {
        void onItemClick();

    }


    public void setCallBackListener(FriendsListAdapter.CallBackListener mListener) {
        this.mListener = mListener;
    }
}
