/*
 * Drives a RecyclerView of HabitItem entries in which each item's e_icon_id doubles as its view
 * type: zero or above inflates a habit card, and a negative id inflates the add-habit entry.
 * HabitHold looks up only the views of the layout chosen for its type, and onBindViewHolder
 * branches on the same e_icon_id, so each bind touches only views that exist. Tapping either kind
 * of row opens AddG03HabitActivity with that HabitItem. destroy drops the context and the list,
 * after which the adapter reports no items.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.HabitItem;
import com.pelrorel.watch_app.ui.AddG03HabitActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.util.List;

public class G03HabitAdapter extends RecyclerView.Adapter<G03HabitAdapter.HabitHold> {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Held by reference and never changed here, so its owner must call the RecyclerView notify
     * methods after editing it.
     */
    private List<HabitItem> itemList;
    private Context mContext;
    public G03HabitAdapter(List<HabitItem> itemList,Context context) {
        this.itemList = itemList;
        this.mContext = context;
    }

    /**
     * viewType is the e_icon_id returned by getItemViewType, so each distinct icon id gets its own
     * recycled pool. The same value is passed to HabitHold so it finds the matching child views.
     */
    @Override
    public HabitHold onCreateViewHolder(ViewGroup parent, int viewType) {
        //adapter_habit_item
        if(viewType >= 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_habit_item,parent,false);
            return new HabitHold(view,viewType);
        }else{//adapter_habit_item_add
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_habit_item_add,parent,false);
            return new HabitHold(view,viewType);
        }
    }

    @Override
    public void onBindViewHolder(HabitHold holder, int position) {
        // Nothing is bound when the list is null or empty; getItemCount also reports zero for a
        // null list.
        if(null != itemList && !itemList.isEmpty()){
            HabitItem habitItem = itemList.get(position);
            int e_icon_id = habitItem.getE_icon_id();
            holder.nameText.setText(habitItem.getContent());
            // This is the same test as the view-type split, so the views used below are the ones
            // HabitHold found in adapter_habit_item. In add rows, timeText, habitIcon and layout
            // are null.
            if(e_icon_id >= 0){
                // A new drawable is built on each bind, with 3dp corners, a 1px frame_color stroke
                // and an opaque fill from the item's red, green and blue values. Each value must
                // be 0 to 255, since Color.argb packs them into one int.
                GradientDrawable gradientDrawable = new GradientDrawable();
                //设置矩形的圆角半径
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(3.0F,mContext));
                //设置背景颜色
                gradientDrawable.setColor(Color.argb(255,habitItem.getRedColor(),habitItem.getGreenColor(),habitItem.getBlueColor()));
                //设置边框-第一个参数边框宽度；第二个参数：边框颜色
                gradientDrawable.setStroke(1, mContext.getColor(com.common.lib.R.color.frame_color));
                //设置Background
                holder.layout.setBackground(gradientDrawable);
                int begin_hour = habitItem.getBegin_hour();
                int begin_minute = habitItem.getBegin_minute();
                int end_hour = habitItem.getEnd_hour();
                int end_minute = habitItem.getEnd_minute();
                // Each part is zero-padded to two digits; for example, a begin of 7:30 and an end
                // of 21:05 give 07:30 - 21:05.
                holder.timeText.setText((begin_hour < 10 ? "0"+begin_hour:begin_hour)+":"
                        +(begin_minute < 10 ? "0"+begin_minute:begin_minute+"")+" - "
                        +(end_hour < 10 ? "0"+end_hour:end_hour+"")+":"
                        +(end_minute < 10 ? "0"+end_minute:end_minute+""));
                // Ids 0 to 19 map to g03_habit_1_icon through g03_habit_20_icon (id plus one). No
                // branch matches a larger id, so no load is started for it.
                if(e_icon_id == 0){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_1_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 1){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_2_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 2){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_3_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 3){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_4_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 4){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_5_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 5){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_6_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 6){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_7_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 7){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_8_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 8){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_9_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 9){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_10_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 10){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_11_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 11){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_12_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 12){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_13_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 13){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_14_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 14){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_15_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 15){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_16_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 16){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_17_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 17){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_18_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 18){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_19_icon)
                            .into(holder.habitIcon);
                }else if(e_icon_id == 19){
                    Glide.with(mContext)
                            .load(com.common.lib.R.drawable.g03_habit_20_icon)
                            .into(holder.habitIcon);
                }
            }else{
                // The add entry gets no fill, only 3dp corners and a 1px add_habit_txt_color
                // outline on relativeLayout; its text was already set from content above.
                GradientDrawable gradientDrawable = new GradientDrawable();
                //设置矩形的圆角半径
                gradientDrawable.setCornerRadius(SizeTransform.dp2px(3.0F,mContext));
                //设置边框-第一个参数边框宽度；第二个参数：边框颜色
                gradientDrawable.setStroke(1, mContext.getColor(com.common.lib.R.color.add_habit_txt_color));
                //设置Background
                holder.relativeLayout.setBackground(gradientDrawable);
            }
            // The listener captures this bind's habitItem and drops the click when
            // ButtonUtils.isFastDoubleClick() is true. Otherwise it starts AddG03HabitActivity
            // with the item under the habitInfo key, so the add entry opens the same screen with
            // its own item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ButtonUtils.isFastDoubleClick()){
                        return;
                    }
                    Intent intent = new Intent(mContext, AddG03HabitActivity.class);
                    intent.putExtra("habitInfo",habitItem);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 after destroy, so the RecyclerView asks for no rows.
        return null == itemList ? 0 : itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The icon id is the view type, so negative ids, and the -1 returned for a null list,
        // select the add layout.
        return null == itemList ? -1 : itemList.get(position).getE_icon_id();
    }

    /**
     * Fills either the card views or the add-entry views, depending on the type passed in, and
     * leaves the other set null.
     */
    class HabitHold extends RecyclerView.ViewHolder{
        AppCompatImageView habitIcon;
        TextView nameText;
        TextView timeText;
        RelativeLayout layout;
        RelativeLayout relativeLayout;
        int type;
        /**
         * The test type > -1 matches viewType >= 0 in onCreateViewHolder. Both layouts use the id
         * item_layout, which lands in layout for a card and in relativeLayout for the add entry.
         */
        public HabitHold(View view,int type) {
            super(view);
            if(type > -1){//adapter_habit_item
                habitIcon = view.findViewById(R.id.habit_icon);
                nameText = view.findViewById(R.id.habit_name);
                timeText = view.findViewById(R.id.habit_time);
                layout = view.findViewById(R.id.item_layout);
            }else{//adapter_habit_item_add
                nameText = view.findViewById(R.id.add_habit);
                relativeLayout = view.findViewById(R.id.item_layout);
            }
        }
    }

    /**
     * After this call getItemCount returns 0. Binds use mContext, so call it only when the
     * RecyclerView will not bind again.
     */
    public void destroy(){
        mContext = null;
        itemList = null;
    }
}
