/*
 * Shows zodiac dial previews in a RecyclerView and keeps at most one item marked as checked. The
 * constructor parses watch screen info from the stored user profile. Each bind sizes the preview,
 * loads its image with Glide and draws the highlight from the item's check flag. A click moves the
 * check flag from the previously selected item to the tapped one, refreshes the old row with a
 * payload update and reports the position and resource id to the listener. onDestroy drops the
 * context, list and listener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.ZodiacInfo;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;

public class ZodiacDialAdapter extends RecyclerView.Adapter<ZodiacDialAdapter.ZodiacDialHoldView> {

    /**
     * Also passed as the payload when the previously selected row is refreshed.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * When false, taps leave the selection and highlight unchanged and the listener is not called.
     */
    private boolean mIsClick = true;
    private Context mContext;
    private OnItemClick onItemClick;
    private List<ZodiacInfo> dataList;
    /**
     * 0 gives previews 89dp wide; any other value gives 69dp.
     */
    private int flag = 0;
    /**
     * -1 means no selection; both fields are set whenever a checked item is bound and again on
     * each click.
     */
    private int currentSelect = -1;
    private int lastSelect = -1;
    private EABleWatchInfo mEaBleWatchInfo;

    public ZodiacDialAdapter(Context mContext, List<ZodiacInfo> dataList, int flag) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.flag = flag;
        // If parsing the JSON fails, the exception is swallowed and mEaBleWatchInfo stays null, so
        // setImageLayoutParams changes nothing.
        if (UIDataProvider.getUserInfo() != null) {
            String watch_info = UIDataProvider.getUserInfo().watch_info;
            if (!TextUtils.isEmpty(watch_info)) {
                try {
                    Gson gson = new Gson();
                    TypeToken<EABleWatchInfo> options = new TypeToken<EABleWatchInfo>() {
                    };
                    mEaBleWatchInfo = gson.fromJson(watch_info, options.getType());
                    Log.e(TAG, "手表的预览尺寸:" + new Gson().toJson(mEaBleWatchInfo));
                } catch (Exception e) {
                }
            }
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 是否点击事件
     *
     * @param isClick true可点击
     */
    public void isItemClickEnable(boolean isClick) {
        mIsClick = isClick;
    }

    @NonNull
    @Override
    public ZodiacDialHoldView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_zodiac_dial, viewGroup, false);
        return new ZodiacDialHoldView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ZodiacDialHoldView holder, int position) {
        // A null or empty list binds nothing, which also covers the state after onDestroy.
        if (dataList == null || dataList.isEmpty())
            return;
        ZodiacInfo zodiacInfo = dataList.get(position);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.imageBack.getLayoutParams();
        RelativeLayout.LayoutParams imageViewLayoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        // When watch info exists, setImageLayoutParams below replaces these width and height
        // values.
        if (flag == 0) {
            imageViewLayoutParams.width = (int) SizeTransform.dp2px(89, mContext);
        } else {
            imageViewLayoutParams.width = (int) SizeTransform.dp2px(69, mContext);
        }
        imageViewLayoutParams.height = (int) SizeTransform.dp2px(78, mContext);
        // Every item gets a 10dp right margin except the last one, so nothing trails the final
        // item.
        if (position == dataList.size() - 1) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = (int) SizeTransform.dp2px(10, mContext);
        }
        Glide.with(mContext).load(zodiacInfo.getResId()).into(holder.imageView);
        // A checked item records itself as the current and last selection, so a later click knows
        // which row to clear.
        if (zodiacInfo.isCheck()) {
            currentSelect = position;
            lastSelect = position;
            holder.imageBack.setBackground(mContext.getDrawable(com.common.lib.R.drawable.dial_zodiac_back));
        } else {
            holder.imageBack.setBackground(null);
        }

        // The only caller passes true, so the shape background is always kept.
        setImageLayoutParams(true, holder.imageView);
        holder.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: item 2 is checked and item 4 is tapped; item 4 is highlighted and
                // checked, item 2 is unchecked and rebound, lastSelect becomes 4, and the listener
                // receives 4 and its resource id.
                if (mIsClick) {
                    //点击同一个不需要做操作
                    if (currentSelect == position) {
                        return;
                    }
                    holder.imageBack.setBackground(mContext.getDrawable(com.common.lib.R.drawable.dial_zodiac_back));
                    zodiacInfo.setCheck(true);
                    currentSelect = position;
                    // Skips clearing when nothing was selected before, so the first pick does not
                    // index the list with -1.
                    if (lastSelect >= 0) {
                        dataList.get(lastSelect).setCheck(false);
                        notifyItemChanged(lastSelect, TAG);
                    }
                    lastSelect = position;
                    if (onItemClick != null) {
                        onItemClick.itemClick(position, zodiacInfo.getResId());
                    }
                }
            }
        });
    }

    /**
     * 设置表盘预览尺寸
     */
    private void setImageLayoutParams(boolean aodSwitch, AppCompatImageView previewView) {
        if (mEaBleWatchInfo != null) {
            // Type 0 gets the square frame; every other value gets the round frame.
            if (mEaBleWatchInfo.getLcd_full_type() == 0) {
                //方形
                previewView.setBackgroundResource(com.common.lib.R.drawable.bg_square_dial);
            } else {
                previewView.setBackgroundResource(com.common.lib.R.drawable.bg_round_dial);
            }

            if (!aodSwitch) {
                previewView.setBackground(null);
            }

            ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
            // The raw LCD size is used directly as pixels when its height is 80 or less.
            layoutParams.height = mEaBleWatchInfo.getLcd_full_h();
            layoutParams.width = mEaBleWatchInfo.getLcd_full_w();

            // Taller screens are scaled to 80dp high, keeping the ratio: for 240 by 280, the
            // height becomes 80dp and the width becomes dip2px of (int)(240/280*80) = 68.
            if (mEaBleWatchInfo.getLcd_full_h() > 80) {
                layoutParams.height = DensityUtil.dip2px(mContext, 80);
                layoutParams.width = DensityUtil.dip2px(mContext, (int) (((float) mEaBleWatchInfo.getLcd_full_w() / (float) mEaBleWatchInfo.getLcd_full_h()) * 80));
            }
            previewView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ZodiacDialHoldView holder, int position, @NonNull List<Object> payloads) {
        // super passes the call to the two-argument bind, which rebinds in full; the highlight is
        // then set again from the item's check flag.
        super.onBindViewHolder(holder, position, payloads);
        if (dataList.get(position).isCheck()) {
            holder.imageBack.setBackground(mContext.getDrawable(com.common.lib.R.drawable.dial_zodiac_back));
        } else {
            holder.imageBack.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero, so the adapter is empty after onDestroy.
        return dataList == null ? 0 : dataList.size();
    }

    class ZodiacDialHoldView extends RecyclerView.ViewHolder {
        RelativeLayout imageBack;
        AppCompatImageView imageView;

        public ZodiacDialHoldView(View view) {
            super(view);
            imageBack = view.findViewById(R.id.zodiac_back);
            imageView = view.findViewById(R.id.zodiac_image);
        }

    }

    /**
     * Releases references held by the adapter; later binds return early because the list is null.
     */
    public void onDestroy() {
        mContext = null;
        dataList = null;
        onItemClick = null;
    }

    /**
     * Receives the tapped position and that item's image resource id.
     */
    public interface OnItemClick {
        /**
         * @param pos     下标
         */
        void itemClick(int pos, int resId);
    }
}
