/*
 * Binds an int array of colors into square grid cells, each showing one color as its background,
 * with a frame image that marks the single selected cell. selectPosition, starting at -1 for no
 * selection, is the only selection state. A click moves the selection and asks the old cell to
 * rebind with a payload, so the three-argument onBindViewHolder hides just its frame. It then
 * shows the frame on the clicked cell directly and reports the position to the listener.
 * destroyAdapter drops the array, context and listener, after which the list reports zero items.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.e03.bluetooth.callback.OnItemClickListener;

import java.util.List;

public class MoreColorAdapter extends RecyclerView.Adapter<MoreColorAdapter.ColorHold> {
    private Context mContext;
    private int[] resIdList;
    /**
     * Adapter position of the framed cell; -1 means nothing is selected, so no bound position
     * matches it.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;
    /**
     * Side length in pixels, applied to both the width and height of every cell.
     */
    private int width;
    private final String TAG = getClass().getSimpleName();

    public MoreColorAdapter(int[] resIdList, Context mContext, int width) {
        this.resIdList = resIdList;
        this.mContext = mContext;
        this.width = width;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ColorHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_e03_more_color, parent, false);
        ColorHold colorHold = new ColorHold(inflate);
        return colorHold;
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorHold holder, int position) {
        // After destroyAdapter the array is null, and binding then leaves the holder untouched.
        if (resIdList == null) {
            return;
        }
        // This cast only holds when item_layout's params come from the GridLayoutManager;
        // otherwise it throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.relativeLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.relativeLayout.setLayoutParams(layoutParams);

        // Each array value is applied directly as a color int, not looked up as a resource.
        holder.appCompatImageView.setBackgroundColor(resIdList[position]);
        if (selectPosition == position) {
            holder.backImageView.setVisibility(View.VISIBLE);
        } else {
            holder.backImageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; clicking the cell that is already
                // framed does nothing, so the listener is not called again.
                if (selectPosition == position) {
                    return;
                }
                // The payload makes the previously selected item only hide its frame
                notifyItemChanged(selectPosition, TAG);
                selectPosition = position;
                // The clicked cell's frame is shown directly instead of rebinding that cell.
                holder.backImageView.setVisibility(View.VISIBLE);
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickListener(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(@NonNull ColorHold holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload, such as the TAG sent on click, only hides the frame; color and
        // size stay as last bound.
        if (payloads != null && !payloads.isEmpty()) {
            holder.backImageView.setVisibility(View.GONE);
        }else{
            // With no payload the call falls through to the full bind above, which redraws color,
            // size and frame.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return resIdList == null ? 0 : resIdList.length;
    }

    public void destroyAdapter() {
        resIdList = null;
        mContext = null;
        onItemClickListener = null;
    }


    class ColorHold extends RecyclerView.ViewHolder {
        AppCompatImageView appCompatImageView, backImageView;
        RelativeLayout relativeLayout;

        public ColorHold(@NonNull View itemView) {
            super(itemView);
            appCompatImageView = itemView.findViewById(R.id.item_color);
            backImageView = itemView.findViewById(R.id.color_frame);
            relativeLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
