/*
 * Shows share targets as rows with an icon resource and a name, and passes the tapped row's
 * position to a listener the owner sets. Every row except the last gets an end margin of 20 dp, so
 * the spacing appears only between items, and onDestroy clears the listener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.ShareApp;
import com.pelrorel.watch_app.databinding.AdapterShareBinding;

import java.util.List;

public class ShareAdapter extends BaseAdapter<AdapterShareBinding, ShareApp> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShareAdapter(Context mContext, List<ShareApp> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_share;
    }

    @Override
    public void setUI(final int position, final BaseHoldView<AdapterShareBinding> holdView) {
        super.setUI(position, holdView);
        final ShareApp shareApp = dataList.get(position);
        holdView.bindingHold.shareIcon.setImageResource(shareApp.getShareIcon());
        holdView.bindingHold.shareName.setText(shareApp.getShareName());
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holdView.bindingHold.shareView.getLayoutParams();
        // Both branches set the margin because a recycled view keeps the margin from its previous
        // position. The dp2px result is cast to int, which drops any fraction.
        if (position == dataList.size() - 1) {
            layoutParams.setMarginEnd(0);
        } else {
            layoutParams.setMarginEnd((int) SizeTransform.dp2px(20, mContext));
        }
        // The position is captured at bind time, and a null listener, such as after onDestroy,
        // makes the tap do nothing.
        holdView.bindingHold.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickListener(position);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        onItemClickListener = null;
        super.onDestroy();
    }

    public interface OnItemClickListener {
        void itemClickListener(int position);
    }
}
