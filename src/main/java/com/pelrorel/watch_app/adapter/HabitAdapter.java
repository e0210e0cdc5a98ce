/*
 * Shows a list of habits as RecyclerView rows, where each item's icon id doubles as its view type.
 * Non-negative ids get a habit row with a coloured rounded background, an icon picked by id and a
 * start–end time. Negative ids get an "add" row with only a text and an outlined background.
 * Tapping any row opens AddHabitActivity with the bound item as the "habitInfo" extra, unless
 * ButtonUtils reports a fast double click. destroy() drops the context and list, after which the
 * adapter reports no items.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.HabitItem;
import com.pelrorel.watch_app.ui.AddHabitActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.util.List;

public class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.HabitHold> {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Kept as the caller's reference, not copied, so edits the caller makes to this list are what
     * later binds and getItemViewType read.
     */
    private List<HabitItem> itemList;

    public HabitAdapter(List<HabitItem> list, Context c) {
        itemList = list;
        mContext = c;
    }

    @Override
    public HabitHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the item's icon id. Zero and above take the habit layout and below zero
        // takes the add layout. HabitHold splits on the same boundary, so the two checks must stay
        // in step or the holder's fields will not match the inflated layout.
        if (viewType >= 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_habit_item
                    , parent, false);
            return new HabitHold(view, viewType);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_habit_item_add,
                    parent, false);
            return new HabitHold(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HabitHold holder, int position) {
        // Guards against binding after destroy() has nulled the list, or when the list is empty.
        if (itemList == null || itemList.isEmpty()) {
            return;
        }

        HabitItem habitItem = itemList.get(position);
        // Because the icon id is also the view type, this branch always matches the layout the
        // holder was built for. The views used only by the other branch are null in this holder.
        int type = habitItem.getE_icon_id();

        holder.nameText.setText(habitItem.getContent());

        if (type >= 0) {
            GradientDrawable colorDrawable = new GradientDrawable();
            // Fills a 3dp rounded rectangle with the item's RGB at full alpha, so each habit row
            // carries its own colour.
            colorDrawable.setCornerRadius(SizeTransform.dp2px(3, mContext));
            colorDrawable.setColor(Color.argb(255, habitItem.getRedColor(),
                    habitItem.getGreenColor(), habitItem.getBlueColor()));
            holder.layout.setBackground(colorDrawable);

            int begin_hour = habitItem.getBegin_hour();
            int begin_minute = habitItem.getBegin_minute();

            int end_hour = habitItem.getEnd_hour();
            int end_minute = habitItem.getEnd_minute();

            // Pads each part below 10 with a leading zero, e.g. begin 7:05 and end 18:30 give
            // "07:05 - 18:30".
            holder.timeText.setText((begin_hour < 10 ? "0" + begin_hour : begin_hour)
                    + ":" + (begin_minute < 10 ? "0" + begin_minute : begin_minute + "")
                    + " - " + (end_hour < 10 ? "0" + end_hour : end_hour + "")
                    + ":" + (end_minute < 10 ? "0" + end_minute : end_minute + ""));

            // Id n loads habit_(n+1)_icon for 0 to 17. Any higher id loads nothing, leaving the
            // image view as inflated.
            if (type == 0) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_1_icon).into(holder.habitIcon);
            } else if (type == 1) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_2_icon).into(holder.habitIcon);
            } else if (type == 2) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_3_icon).into(holder.habitIcon);
            } else if (type == 3) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_4_icon).into(holder.habitIcon);
            } else if (type == 4) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_5_icon).into(holder.habitIcon);
            } else if (type == 5) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_6_icon).into(holder.habitIcon);
            } else if (type == 6) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_7_icon).into(holder.habitIcon);
            } else if (type == 7) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_8_icon).into(holder.habitIcon);
            } else if (type == 8) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_9_icon).into(holder.habitIcon);
            } else if (type == 9) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_10_icon).into(holder.habitIcon);
            } else if (type == 10) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_11_icon).into(holder.habitIcon);
            } else if (type == 11) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_12_icon).into(holder.habitIcon);
            } else if (type == 12) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_13_icon).into(holder.habitIcon);
            } else if (type == 13) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_14_icon).into(holder.habitIcon);
            } else if (type == 14) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_15_icon).into(holder.habitIcon);
            } else if (type == 15) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_16_icon).into(holder.habitIcon);
            } else if (type == 16) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_17_icon).into(holder.habitIcon);
            } else if (type == 17) {
                Glide.with(mContext).load(com.common.lib.R.drawable.habit_18_icon).into(holder.habitIcon);
            }
        } else {
            // The add row gets a 1-pixel outline in add_habit_txt_color with the same 3dp corners
            // instead of a fill. It is set on relativeLayout, the only container found for that
            // layout.
            GradientDrawable colorDrawable = new GradientDrawable();
            colorDrawable.setCornerRadius(SizeTransform.dp2px(3, mContext));
            colorDrawable.setStroke(1, mContext.getColor(com.common.lib.R.color.add_habit_txt_color));
            holder.relativeLayout.setBackground(colorDrawable);
        }

        // The listener captures this bind's habitItem, so a rebound holder always opens the item
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped, so two AddHabitActivity screens are
                // not started.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(mContext, AddHabitActivity.class);
                intent.putExtra("habitInfo", habitItem);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Returns the icon id itself, so each distinct id is its own view type and recycled holders
     * are only reused for the same id. The -1 for a null list is never reached in practice, since
     * getItemCount is then 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (itemList == null) {
            return -1;
        } else {
            return itemList.get(position).getE_icon_id();
        }
    }

    /**
     * After this call getItemCount returns 0 and onBindViewHolder returns early, so a refresh
     * shows nothing.
     */
    public void destroy() {
        mContext = null;
        itemList = null;
    }

    /**
     * Looks up only the views present in the layout chosen by viewType. For add rows, habitIcon,
     * timeText and layout stay null, and nameText points at the add text.
     */
    class HabitHold extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView timeText;

        RelativeLayout relativeLayout;
        RelativeLayout layout;
        AppCompatImageView habitIcon;

        int type;

        public HabitHold(View view, int viewType) {
            super(view);

            if (viewType > -1) {
                habitIcon = view.findViewById(R.id.habit_icon);
                nameText = view.findViewById(R.id.habit_name);
                timeText = view.findViewById(R.id.habit_time);
                layout = view.findViewById(R.id.item_layout);
            } else {
                nameText = view.findViewById(R.id.add_habit);
                relativeLayout = view.findViewById(R.id.item_layout);
            }
        }
    }
}
