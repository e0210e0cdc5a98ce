/*
 * Shows sport types as tabs with one selected entry, whose index is held in selectPosition (0 by
 * default). A tap stores the new index and refreshes all rows. Binding the selected row restyles
 * it larger, bold and black and reports it to the listener, so the listener fires from
 * onBindViewHolder rather than directly from the click. getItemCount pulls selectPosition back to
 * 0 when the list is empty or shrinks below it.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.utils.SportUtils;

import java.util.List;

public class SportTabAdapter extends RecyclerView.Adapter<SportTabAdapter.TabHold> {

    private List<FixedSportBean> fixedSportBeans;
    private Context context;
    /**
     * Index of the highlighted tab; getItemCount keeps it within the list.
     */
    int selectPosition;

    AdapterItemClickListener<FixedSportBean> itemClickListener;

    public void setItemClickListener(AdapterItemClickListener<FixedSportBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SportTabAdapter(List<FixedSportBean> fixedSportBeans, Context context) {
        this.fixedSportBeans = fixedSportBeans;
        this.context = context;
    }

    @NonNull
    @Override
    public TabHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sport_tab, parent, false);
        return new TabHold(view);

    }

    @Override
    public void onBindViewHolder(@NonNull TabHold holder, int position) {
        if (fixedSportBeans == null || fixedSportBeans.isEmpty()) return;
        holder.mText.setText(SportUtils.getInstance().getSportName(context, fixedSportBeans.get(position).getType()));
        if (selectPosition == position) {
            holder.mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            holder.mText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mText.setTextColor(Color.BLACK);
            // Called on every bind of the selected row, so it can fire more than once for the same
            // selection, for example when the row is rebound after scrolling.
            if(  this.itemClickListener != null){
                this.itemClickListener.itemClick(position, fixedSportBeans.get(position));
            }
        } else {
            holder.mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.mText.setTypeface(Typeface.DEFAULT);
            holder.mText.setTextColor(context.getColor(com.common.lib.R.color.color_959FA7));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time index. notifyDataSetChanged rebinds every row, so the
                // old tab is unstyled and the new one is styled and reported.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        if (fixedSportBeans == null || fixedSportBeans.isEmpty()) {
            selectPosition = 0;
            return 0;
        };
        // If the list shrinks, say from 5 tabs to 3 with tab 4 selected, the selection resets to
        // the first tab.
        if(selectPosition >= fixedSportBeans.size()){
            selectPosition = 0;
        }
        return fixedSportBeans.size();
    }

    /**
     * Drops references; after this, getItemCount returns 0 and no listener is called.
     */
    public void onDestroy() {
        fixedSportBeans = null;
        context = null;
        itemClickListener = null;
    }

    class TabHold extends RecyclerView.ViewHolder {
        TextView mText;

        public TabHold(@NonNull View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.tab_sport);
        }
    }
}
