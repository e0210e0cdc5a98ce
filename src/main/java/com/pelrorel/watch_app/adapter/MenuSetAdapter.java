/*
 * Feeds a RecyclerView of menu rows built from a list of MenuInfo, where each item's type picks
 * both the row layout and whether a sized icon is drawn beside its title. getItemViewType reports
 * the type, onCreateViewHolder inflates a layout for it, and onBindViewHolder fills the shared
 * menu_name text view. The list is held by reference, so onItemMove reorders the caller's own list
 * in place as drag events arrive through TouchHelpInterface. After onDestroy both the context and
 * the list are gone, and the adapter must not be bound again.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.MenuInfo;

import java.util.Collections;
import java.util.List;

public class MenuSetAdapter extends RecyclerView.Adapter<MenuSetAdapter.MenuHold> implements TouchHelpInterface {
    private Context mContext;
    /**
     * Same list object the caller passed in, so any reordering done here is visible to the caller.
     */
    private List<MenuInfo> dataList;

    public MenuSetAdapter(Context context, List<MenuInfo> infos) {
        mContext = context;
        dataList = infos;
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Both positions are read from the holders at move time, so they reflect the adapter's
        // current order and not the order at bind time.
        int from = fromViewHolder.getAdapterPosition();
        int to = targetViewHolder.getAdapterPosition();
        // The size check keeps the swap inside the list. The swap exchanges the two entries, and
        // notifyItemMoved lets RecyclerView animate the row into its new slot; for example,
        // dragging row 3 onto row 2 swaps entries 3 and 2.
        if (from < dataList.size() && to < dataList.size()) {
            Collections.swap(dataList, from, to);
            notifyItemMoved(from, to);
        }
        // Every move ends by handing the dragged holder to onItemClear, which does nothing in this
        // class.
        onItemClear(fromViewHolder);
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder holder) {

    }

    @Override
    public MenuHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 1 rows use adapter_menu_set and every other type uses menu_group. Both layouts must
        // contain a view with id menu_name, because MenuHold looks it up for either.
        if (viewType == 1)
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_set, parent, false);
        else
            view = LayoutInflater.from(mContext).inflate(R.layout.menu_group, parent, false);
        return new MenuHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHold holder, int position) {
        if (dataList != null && !dataList.isEmpty()) {
            MenuInfo menuInfo = dataList.get(position);
            // getMenuTitle is a string resource id resolved against the adapter's context. Titles
            // are set for every type, but icons only for type 1.
            holder.pageText.setText(mContext.getString(menuInfo.getMenuTitle()));
            if (menuInfo.getType() == 1) {
                int drawableIcon = menuInfo.getMenuIcon();
                // An icon id of 0 means no icon, so the text gets no compound drawable.
                if (drawableIcon != 0) {
                    Drawable drawable = mContext.getResources().getDrawable(drawableIcon, null);
                    // Each known icon gets its own width, height and gap to the text in dp,
                    // converted to pixels for this screen. For example, the heart-rate icon is 19
                    // by 14 dp with a 9 dp gap, and any icon not listed falls back to 16 by 16 dp
                    // with a 12 dp gap.
                    if (drawableIcon == com.common.lib.R.mipmap.heart_rate_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(19, mContext), (int) SizeTransform.dp2px(14, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(9, mContext));
                    } else if (drawableIcon == com.common.lib.R.mipmap.pressure_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(16, mContext), (int) SizeTransform.dp2px(17, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(12, mContext));
                    } else if (drawableIcon == com.common.lib.R.mipmap.menu_weather_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(16, mContext), (int) SizeTransform.dp2px(18, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(12, mContext));
                    } else if (drawableIcon == com.common.lib.R.mipmap.menu_music_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(15, mContext), (int) SizeTransform.dp2px(18, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(13, mContext));
                    } else if (drawableIcon == com.common.lib.R.mipmap.menu_breathing_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(18, mContext), (int) SizeTransform.dp2px(18, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(10, mContext));
                    } else if (drawableIcon == com.common.lib.R.mipmap.sleep_icon) {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(19, mContext), (int) SizeTransform.dp2px(19, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(9, mContext));
                    } else {
                        drawable.setBounds(0, 0, (int) SizeTransform.dp2px(16, mContext), (int) SizeTransform.dp2px(16, mContext));
                        holder.pageText.setCompoundDrawablePadding((int) SizeTransform.dp2px(12, mContext));
                    }
                    // The relative variant puts the drawable on the start side: the left in
                    // left-to-right layouts and the right in right-to-left ones.
                    holder.pageText.setCompoundDrawablesRelative(drawable, null, null, null);
                } else {
                    holder.pageText.setCompoundDrawablesRelative(null, null, null, null);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that is later passed to onCreateViewHolder.
        return dataList.get(position).getType();
    }

    /**
     * Returns null only after onDestroy has dropped the list; an out-of-range position still
     * throws from List.get.
     */
    public MenuInfo getData(int position) {
        if (dataList != null) {
            return dataList.get(position);
        }
        return null;
    }

    public void onDestroy() {
        mContext = null;
        dataList = null;
    }

    /**
     * Holder shared by both row layouts; it keeps only the title text view.
     */
    class MenuHold extends RecyclerView.ViewHolder {
        TextView pageText;

        public MenuHold(@NonNull View itemView) {
            super(itemView);

            pageText = itemView.findViewById(R.id.menu_name);
        }
    }
}
