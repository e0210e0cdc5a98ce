/*
 * Shows an ordered list of sport types that the user can reorder by drag and remove in edit mode.
 * Each row's title comes from SportUtils by the item's type, and edit-mode rows show a delete
 * button and a drag handle. A touch helper calls onItemMove, which swaps two entries, saves the
 * whole list as JSON under "fixed_sport" through SharedUtils, and asks the listener to refresh;
 * onItemClear then rebinds every row. Row 0 is pinned: it shows no drag handle and is never part
 * of a swap.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.utils.SportUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportTopSortAdapter extends RecyclerView.Adapter<SportTopSortAdapter.SortViewHolder> implements TouchHelpInterface {
    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so swaps made here also reorder the list passed
     * to setDataList.
     */
    private List<FixedSportBean> mFixedSportBeans;
    private AdapterListener mListener;

    public SportTopSortAdapter(Context context) {
        mContext = context;
        mFixedSportBeans = new ArrayList<>();
    }

    public void setDataList(List<FixedSportBean> fixedSportBeans) {
        mFixedSportBeans = fixedSportBeans;
        notifyDataSetChanged();
    }

    @Override
    public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sport_top_sort, parent, false));
    }


    @Override
    public void onBindViewHolder(SortViewHolder holder, int position) {
        holder.tvTitle.setText(SportUtils.getInstance().getSportName(mContext,mFixedSportBeans.get(position).getType()));
        // Rows outside edit mode hide the delete button with INVISIBLE, which keeps its space, and
        // the drag handle with GONE, which removes it from the layout.
        if (!mFixedSportBeans.get(position).isEdit()) {
            holder.deleteSport.setVisibility(View.INVISIBLE);
            holder.ivSort.setVisibility(View.GONE);
        } else {
            holder.ivSort.setVisibility(View.VISIBLE);
            holder.deleteSport.setVisibility(View.VISIBLE);
        }

        // Row 0 never shows a drag handle, even in edit mode, which matches the check in
        // onItemMove that refuses any swap involving it.
        if (position == 0) {
            holder.ivSort.setVisibility(View.GONE);
        } else if (mFixedSportBeans.get(position).isEdit()) {
            holder.ivSort.setVisibility(View.VISIBLE);
        }

        // The listener keeps the position from bind time. This is why onItemClear rebinds all rows
        // after a move, so that a delete reports the row's current index.
        holder.deleteSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.itemDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFixedSportBeans.size();
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder itemViewHolder) {
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int srcPosition = srcHolder.getAdapterPosition();
        int targetPosition = targetHolder.getAdapterPosition();
        // Both positions must lie in 1..size-1, which also rejects NO_POSITION (-1). For example,
        // dragging row 3 over row 2 swaps them, while dragging row 1 over row 0 changes nothing.
        if (srcPosition < mFixedSportBeans.size() && targetPosition < mFixedSportBeans.size() && srcPosition > 0 && targetPosition > 0) {

            Collections.swap(mFixedSportBeans,srcPosition,targetPosition);

            // The full list is saved after each swap, so a drag across several rows writes once
            // per step.
            SharedUtils.cacheString("fixed_sport", new Gson().toJson(mFixedSportBeans));

            this.notifyItemMoved(srcPosition, targetPosition);

            if (mListener != null) {
                mListener.itemRefresh();
            }
        }

        // Runs even when no swap took place, so the rows are rebound after every move callback.
        onItemClear(srcHolder);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder itemViewHolder) {

    }


    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        // No payload-aware bind is overridden here, so RecyclerView falls back to a full bind of
        // each row. That refreshes titles, visibility and the positions held by the delete
        // listeners.
        notifyItemRangeChanged(0, mFixedSportBeans.size(), "SportTopSortAdapter");
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    public interface AdapterListener {
        void itemRefresh();

        void itemDelete(int position);
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivSort;
        AppCompatImageView deleteSport;

        public SortViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivSort = itemView.findViewById(R.id.ivSort);
            deleteSport = (AppCompatImageView) itemView.findViewById(R.id.delete_sport);
        }
    }
}
