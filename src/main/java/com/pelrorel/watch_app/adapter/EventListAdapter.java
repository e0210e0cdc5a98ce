/*
 * Renders each RemindEvent as a row with a name, an icon, a repeat-days-and-time label and an
 * on/off switch, all taken from its EABleReminderIndex. The name and icon come from the free-text
 * content when present, and otherwise from the reminder type. The label is built from the
 * week_cycle_bit day mask plus the hour and minute. Toggling the switch writes sw back into the
 * same EABleReminderIndex object, then reports the state and row position to RemindSwitchListener;
 * onDestroy clears that listener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.taihe_bluetooth.model.enumeration.ReminderType;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.RemindEvent;
import com.pelrorel.watch_app.databinding.AdapterEventListBinding;

import java.util.List;

public class EventListAdapter extends BaseAdapter<AdapterEventListBinding, RemindEvent> {
    private EventListAdapter.RemindSwitchListener remindSwitchListener;
    public EventListAdapter(Context ctx, List<RemindEvent> datas) {
        super(ctx, datas);
    }

    public void setRemindSwitchListener(EventListAdapter.RemindSwitchListener remindSwitchListener) {
        this.remindSwitchListener = remindSwitchListener;
    }

    @Override
    public int getResId() {
        return R.layout.adapter_event_list;
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterEventListBinding> holder) {
        super.setUI(position, holder);
        // The reminder is read directly from the list item, so the sw change made in the switch
        // handler below modifies the stored object itself.
        EABleReminderIndex eaBleReminderIndex = dataList.get(position).getEaBleReminderIndex();
        // Detach the previous listener before setChecked further down; otherwise a recycled holder
        // would fire the old row's handler when its checked state is restored in code.
        holder.bindingHold.eventSwitch.setOnCheckedChangeListener(null);
        // An empty content means a built-in type, so the label and icon come from ReminderType.
        // Any unlisted type falls back to the Custom label with feed_add_icon, the same icon used
        // for rows that have their own text.
        if(TextUtils.isEmpty(eaBleReminderIndex.getContent())){
            if(eaBleReminderIndex.getE_type() == ReminderType.sleep){
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.Sleep));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.event_type_sleep)
                        .into(holder.bindingHold.listIcon);
            }else if(eaBleReminderIndex.getE_type() == ReminderType.meeting){
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.Meeting));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.event_type_meet)
                        .into(holder.bindingHold.listIcon);
            }else if(eaBleReminderIndex.getE_type() == ReminderType.medicine){
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.TakeTheMedicine));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.event_type_drug)
                        .into(holder.bindingHold.listIcon);
            }else if(eaBleReminderIndex.getE_type() == ReminderType.drink){
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.Drinking));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.event_type_drink)
                        .into(holder.bindingHold.listIcon);
            }else if(eaBleReminderIndex.getE_type() == ReminderType.sport){
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.Sport));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.event_type_motion)
                        .into(holder.bindingHold.listIcon);
            }else{
                holder.bindingHold.eventName.setText(mContext.getString(com.common.lib.R.string.Custom));
                Glide.with(mContext)
                        .load(com.common.lib.R.mipmap.feed_add_icon)
                        .into(holder.bindingHold.listIcon);
            }
        }else{
            holder.bindingHold.eventName.setText(eaBleReminderIndex.getContent());
            Glide.with(mContext)
                    .load(com.common.lib.R.mipmap.feed_add_icon)
                    .into(holder.bindingHold.listIcon);
        }
        int week_cycle_bit = eaBleReminderIndex.getWeek_cycle_bit();
        // Only the low eight bits are kept. 0x7F, with all seven day bits set, is shown as the
        // Everyday text followed by the zero-padded time.
        byte week_cycle_bit_byte = (byte)week_cycle_bit;
        String repeatText = "";
        if(week_cycle_bit_byte == 0x7F){
            repeatText = ""+mContext.getString(com.common.lib.R.string.Everyday)+(eaBleReminderIndex.getHour() < 10?"0"+eaBleReminderIndex.getHour():eaBleReminderIndex.getHour()+"")+":"
                    +(eaBleReminderIndex.getMinute() < 10 ? "0"+eaBleReminderIndex.getMinute():eaBleReminderIndex.getMinute()+"");
        }else{
            //week_cycle_bit_byte大于0  选择了重复  week_cycle_bit_byte等于0无所谓每周重复   除了0x7F以外就是代表对应日期提醒
            String eight = Integer.toBinaryString(week_cycle_bit_byte & 0xff);
            // Left-pad to eight characters so fixed indexes address bits: index 7 is bit 0 (Sun),
            // up to index 1 for bit 6 (Sat); index 0 is never read.
            if(eight.length() < 8){//不足八位补0
                int padCount = 8 - eight.length();
                for(int i=0;i<padCount;i++){
                    eight = "0"+eight;
                }
            }

            // Example: a mask of 0x05 gives "101", which pads to "00000101". Indexes 7 and 5 hold
            // 1, so the Sun and Tue strings are appended, each followed by a comma.
            String jr = eight.substring(7,eight.length());
            String jy = eight.substring(6,7);
            String jye = eight.substring(5,6);
            String jf = eight.substring(4,5);
            String ii = eight.substring(3,4);
            String jl = eight.substring(2,3);
            String xq = eight.substring(1,2);

            if(jr.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Sun)+",";
            }
            if(jy.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Mon)+",";
            }
            if(jye.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Tue)+",";
            }
            if(jf.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Wed)+",";
            }
            if(ii.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Thur)+",";
            }
            if(jl.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Fri)+",";
            }
            if(xq.equalsIgnoreCase("1")){
                repeatText = repeatText+mContext.getString(com.common.lib.R.string.Sat)+",";
            }
            // Swap the trailing comma for a space, so 0x05 at 8:05 becomes the Sun string, a
            // comma, the Tue string, a space, then 08:05. A mask of 0 selects no days, and the
            // label is just the time.
            if(!TextUtils.isEmpty(repeatText)){
                repeatText = repeatText.substring(0,repeatText.length() - 1) + " ";
            }
            int hour = eaBleReminderIndex.getHour();
            int minute = eaBleReminderIndex.getMinute();
            repeatText = repeatText + ( hour < 10 ? "0"+hour : ""+hour) + ":" + (minute < 10 ? "0"+minute : ""+minute);
        }
        holder.bindingHold.remindTime.setText(repeatText);
        // Any sw above zero counts as on.
        holder.bindingHold.eventSwitch.setChecked(eaBleReminderIndex.getSw() > 0);
        // The handler acts only if the holder still sits at the position it was bound for, so a
        // holder already moved to another row does not change the wrong reminder. When it acts, sw
        // is stored as 1 or 0 before the listener is told.
        holder.bindingHold.eventSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果当前holder是正在显示的
                if (holder.getLayoutPosition() == position) {
                    //0提醒无效 >0有效
                    eaBleReminderIndex.setSw(isChecked?1:0);
                    remindSwitchListener.remindListener(isChecked,position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the listener reference, then defers to BaseAdapter.onDestroy.
        remindSwitchListener = null;
        super.onDestroy();
    }

    /**
     * Receives the new switch state and the bound position; the reminder's sw is already updated
     * when this is called.
     */
    public interface RemindSwitchListener {
        void remindListener(boolean sw,int position);
    }
}
