/*
 * Lists reminders from RemindEvent items, and each row shows the reminder's content, a schedule
 * text and an on/off switch. The schedule text is built from the week_cycle_bit mask plus a
 * zero-padded hour and minute: a full mask reads as the every-day label, and any other mask lists
 * the marked weekdays in Sunday-to-Saturday order. Flipping a switch writes the new state into the
 * reminder with setSw and passes it, with the row position, to RemindSwitchListener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.RemindEvent;
import com.pelrorel.watch_app.databinding.AdapterEventListBinding;

import java.util.List;

public class AlarmListAdapter extends BaseAdapter<AdapterEventListBinding, RemindEvent> {

    private RemindSwitchListener remindSwitchListener;

    public void setRemindSwitchListener(RemindSwitchListener remindSwitchListener) {
        this.remindSwitchListener = remindSwitchListener;
    }

    public AlarmListAdapter(Context context, List<RemindEvent> datas) {
        super(context, datas);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_event_list;
    }

    @Override
    public void setUI(final int position, final BaseHoldView<AdapterEventListBinding> holder) {
        super.setUI(position, holder);
        Log.e(TAG, "刷新界面");
        final EABleReminderIndex eaBleReminderIndex = dataList.get(position).getEaBleReminderIndex();

        holder.bindingHold.eventName.setText(eaBleReminderIndex.getContent());
        // The old listener is removed before setChecked below, so restoring the saved state on a
        // recycled row does not fire a switch event.
        holder.bindingHold.eventSwitch.setOnCheckedChangeListener(null);

        String result = "";
        boolean swb = false;
        byte b = (byte) (eaBleReminderIndex.getWeek_cycle_bit());
        // 0x7f sets bits 0 to 6, one bit per weekday, so all seven days are on.
        if (b == (byte) 0x7f) {
            swb = false;
            result += mContext.getString(com.common.lib.R.string.Everyday);
            String hour = "";
            if (eaBleReminderIndex.getHour() < 10) {
                hour = "0" + eaBleReminderIndex.getHour();
            } else {
                hour = eaBleReminderIndex.getHour() + "";
            }
            String minute = "";
            if (eaBleReminderIndex.getMinute() < 10) {
                minute = "0" + eaBleReminderIndex.getMinute();
            } else {
                minute = eaBleReminderIndex.getMinute() + "";
            }
            result += hour + ":" + minute;
        } else {
            swb = false;
            // Masking with 0xff gives the unsigned byte, so the string has at most eight digits,
            // and padding it on the left to eight lets each fixed index map to one bit.
            String s = Integer.toBinaryString(b & 0xff);
            // 高位可能丢失，补全8位
            if (s.length() < 8) {
                int num = 8 - s.length();
                for (int i = 0; i < num; i++) {
                    s = "0" + s;
                }
            }
            // The last character is bit 0 (Sunday) and index 1 is bit 6 (Saturday); bit 7, at
            // index 0, is ignored. For example, 0x41 gives 01000001, so Sun and Sat are listed.
            String Sun = s.substring(7, s.length());
            String Mon = s.substring(6, 7);
            String Tue = s.substring(5, 6);
            String Wed = s.substring(4, 5);
            String Thur = s.substring(3, 4);
            String Fri = s.substring(2, 3);
            String Sat = s.substring(1, 2);
            if (Sun.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Sun) + ",";
            }
            if (Mon.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Mon) + ",";
            }
            if (Tue.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Tue) + ",";
            }
            if (Wed.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Wed) + ",";
            }
            if (Thur.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Thur) + ",";
            }
            if (Fri.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Fri) + ",";
            }
            if (Sat.equalsIgnoreCase("1")) {
                result += mContext.getString(com.common.lib.R.string.Sat) + ",";
            }
            if (!TextUtils.isEmpty(result)) {
                // Replaces the trailing comma with a space before the time: "Sun,Sat," becomes
                // "Sun,Sat " and, for hour 7 and minute 5, "07:05" is appended.
                result = result.substring(0, result.length() - 1) + " ";
            }
            int hour = eaBleReminderIndex.getHour();
            int minute = eaBleReminderIndex.getMinute();
            result += hour < 10 ? "0" + hour : hour;
            result += ":";
            result += minute < 10 ? "0" + minute : minute;
        }

        holder.bindingHold.remindTime.setText(result);
        // swb is false on both branches, so the switch follows only whether getSw is above zero.
        holder.bindingHold.eventSwitch.setChecked(eaBleReminderIndex.getSw() > 0 ? true : swb);

        Glide.with(mContext).load(com.common.lib.R.mipmap.clock_icon).into(holder.bindingHold.listIcon);
        holder.bindingHold.eventSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bind-time position is acted on only if the holder still shows that row, so a
                // recycled or moved holder does not update the wrong reminder.
                if (holder.getLayoutPosition() == position) {
                    eaBleReminderIndex.setSw(isChecked ? 1 : 0);
                    remindSwitchListener.remindListener(isChecked, position);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        remindSwitchListener = null;
        super.onDestroy();
    }

    public interface RemindSwitchListener {
        void remindListener(boolean isCheck, int position);
    }
}
