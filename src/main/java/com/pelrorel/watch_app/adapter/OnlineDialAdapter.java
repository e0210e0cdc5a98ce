/*
 * Shows online dials as cards, each with a square thumbnail, a title and one action button whose
 * label and enabled state follow the DialOnline's dial state. setUI fills a whole row. Binds that
 * carry a payload refresh only the button, so state updates don't reload the image or redo the
 * sizing. The button reports the current dial state and the position to an optional
 * AdapterViewActionListener. The thumbnail height is set equal to a width measured once and then
 * reused for every row.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterViewActionListener;
import com.pelrorel.watch_app.been.DialOnline;
import com.pelrorel.watch_app.databinding.AdapterDialListBinding;

import java.util.List;

public class OnlineDialAdapter extends BaseAdapter<AdapterDialListBinding, DialOnline> {
    /**
     * Thumbnail width in pixels, measured once from a laid-out row and used as every row's icon
     * height. A value of 0 means it is not yet known.
     */
    private int iconWidth;
    private AdapterViewActionListener adapterViewActionListener;

    public OnlineDialAdapter(Context context, List<DialOnline> dataList) {
        super(context, dataList);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_dial_list;
    }

    public void setAdapterViewActionListener(AdapterViewActionListener listener) {
        this.adapterViewActionListener = listener;
    }

    @Override
    public void onBindViewHolder(final BaseHoldView<AdapterDialListBinding> holder, int position, List<Object> payloads) {
        // Any non-empty payload, whatever it holds, triggers only the button refresh below. A null
        // or empty payload list falls through to the base class's full bind.
        if (payloads != null && !payloads.isEmpty()) {
            final DialOnline dialInfo = dataList.get(position);
            int listState = dialInfo.getDialState();
            // Same mapping as in setUI: states 2, 3 and 4 disable the button, and every other
            // state enables it.
            if (listState == 2 || listState == 3 || listState == 4) {
                holder.bindingHold.dialWith.setEnabled(false);
            } else holder.bindingHold.dialWith.setEnabled(true);

            // States 0 and 1 both read Install, 2 reads Downloading, 3 Installing and 4 Present.
            // Any other value enables the button but keeps whatever text it had. For example,
            // state 2 gives a disabled button reading Downloading.
            if (listState == 0)
                holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Install));
            else if (listState == 4) {
                holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Present));
            } else if (listState == 1) {
                holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Install));
            } else if (listState == 2) {
                holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Downloading));
            } else if (listState == 3) {
                holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Installing));
            }
        } else super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterDialListBinding> holder) {
        final DialOnline dialInfo = dataList.get(position);
        int listState = dialInfo.getDialState();
        if (listState == 2 || listState == 3 || listState == 4) {
            holder.bindingHold.dialWith.setEnabled(false);
        } else holder.bindingHold.dialWith.setEnabled(true);

        if (listState == 0)
            holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Install));
        else if (listState == 1) {
            holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Install));
        } else if (listState == 4) {
            holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Present));
        } else if (listState == 2) {
            holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Downloading));
        } else if (listState == 3) {
            holder.bindingHold.dialWith.setText(mContext.getString(com.common.lib.R.string.Installing));
        }
        holder.bindingHold.dialTitle.setText(dialInfo.getName());
        // Until a width is known, a one-shot layout listener waits for the icon to be measured,
        // removes itself, stores the width and copies it into the height, so 180 px wide becomes
        // 180 px tall. If the measured width is 0, the next bind registers a listener again.
        if (iconWidth <= 0) {
            // Make the icon square once its width is known
            holder.bindingHold.dialIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.bindingHold.dialIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The cast requires the icon's parent to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.bindingHold.dialIcon.getLayoutParams();
                    iconWidth = holder.bindingHold.dialIcon.getWidth();
                    layoutParams.height = iconWidth;
                    holder.bindingHold.dialIcon.setLayoutParams(layoutParams);
                }
            });
        }else {
            // Later binds apply the cached width directly, so recycled rows stay square without
            // waiting for layout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.bindingHold.dialIcon.getLayoutParams();
            layoutParams.height = iconWidth;
            holder.bindingHold.dialIcon.setLayoutParams(layoutParams);
        }
        Glide.with(mContext).load(dialInfo.getThumbnial()).into(holder.bindingHold.dialIcon);

        holder.bindingHold.dialWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read when the button is tapped, not when the row was bound, so the
                // listener sees the latest value even after a payload refresh. The position is
                // still the one from bind time.
                if (adapterViewActionListener != null)
                    adapterViewActionListener.actionListener(dialInfo.getDialState(), position);
            }
        });
    }

    @Override
    public void onDestroy() {
        adapterViewActionListener = null;
      super.onDestroy();
    }
}
