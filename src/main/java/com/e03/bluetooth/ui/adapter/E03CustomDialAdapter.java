/*
 * Shows color swatches for the custom dial. Each entry but the last loads a drawable resource from
 * colorList, and the last shows a fixed more-colors image. selectColor tracks one selected
 * position, which gets a rounded outline. A click moves the outline in two steps: it sends a
 * payload update to the old position, which only clears that item's background, and it draws the
 * outline directly on the clicked view. It then reports the position to the listener.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.custom_view.CircleImageView;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.e03.bluetooth.callback.OnItemClickListener;

import java.util.List;

public class E03CustomDialAdapter extends RecyclerView.Adapter<E03CustomDialAdapter.CustomDialColorHold> {
    /**
     * Drawable resource ids, one per swatch. The value at the last index is never loaded, since
     * that slot shows the more-colors image.
     */
    private int[] colorList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Selected position. Because it starts at 0, the first swatch is outlined before any click.
     */
    private int selectColor = 0;
    private final String TAG = this.getClass().getSimpleName();
    public E03CustomDialAdapter(int[] colorList, Context mContext) {
        this.colorList = colorList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomDialColorHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.custom_e03_dial_color_item, parent, false);
        return new CustomDialColorHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomDialColorHold holder, int position) {
        if (colorList == null) {
            return;
        }
        if (position != colorList.length - 1) {
            Glide.with(mContext).load(mContext.getDrawable(colorList[position])).into(holder.circleImageView);
        }else {
            Glide.with(mContext).load(R.drawable.dial_more_color).into(holder.circleImageView);
        }

        // Only the selected item gets the outline here. Other items are cleared on a full bind
        // and through the payload path below.
        if (selectColor == position){
            // The outline has a 40 dp corner radius, a 1 dp stroke in frame_color and a
            // transparent fill, so the swatch image stays visible inside it.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(SizeTransform.dp2px(40, mContext));
            drawable.setStroke((int)(SizeTransform.dp2px(1,mContext)),mContext.getColor(com.common.lib.R.color.frame_color));
            drawable.setColor(0x00000000);
            holder.itemView.setBackground(drawable);
        } else {
            holder.itemView.setBackground(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already selected swatch skips the redraw but still notifies the
                // listener. The old position gets notifyItemChanged with TAG as payload, so it
                // goes through the payload bind, which only clears its background instead of
                // reloading its image.
                if (selectColor != position){
                    notifyItemChanged(selectColor,TAG);
                    selectColor = position;
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(SizeTransform.dp2px(40, mContext));
                    drawable.setStroke((int)(SizeTransform.dp2px(1,mContext)),mContext.getColor(com.common.lib.R.color.frame_color));
                    drawable.setColor(0x00000000);
                    holder.itemView.setBackground(drawable);
                }
                if (onItemClickListener != null){
                    onItemClickListener.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CustomDialColorHold holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return colorList.length;
    }

    class CustomDialColorHold extends RecyclerView.ViewHolder{
        CircleImageView circleImageView;
        public CustomDialColorHold(@NonNull View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Drops the context, colors and listener.
     */
    public void destroyAdapter() {
        mContext = null;
        colorList = null;
        onItemClickListener = null;
    }
}
