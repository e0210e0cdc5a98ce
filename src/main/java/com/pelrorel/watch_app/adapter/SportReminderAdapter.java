/*
 * Lists reminder-cycle options as selectable titles; tapping one toggles its selected state and
 * hands the whole list to a listener. Layout inflation and holders come from BaseAdapter, which
 * this class configures through getResId and setUI.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.databinding.AdapterSportReminderBinding;

import java.util.List;

public class SportReminderAdapter  extends BaseAdapter<AdapterSportReminderBinding, SportSetting.ReminderCycle> {
    private OnListener mListener;

    public SportReminderAdapter(Context context, List<SportSetting.ReminderCycle> dataList) {
        super(context, dataList);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_sport_reminder;
    }


    public void setOnListener(SportReminderAdapter.OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void onItemClick(List<SportSetting.ReminderCycle> data);
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterSportReminderBinding> holdView) {
        super.setUI(position, holdView);
        SportSetting.ReminderCycle reminderCycle=  dataList.get(position);
        holdView.bindingHold.tvTitle.setText(reminderCycle.getName());
        holdView.bindingHold.tvTitle.setSelected( dataList.get(position).isSelect());
        holdView.bindingHold.tvTitle.setOnClickListener(view -> {
            // The view flips first, and the item's flag is copied from it. This write-back happens
            // only when a listener is set, so without one the data stays unchanged and a rebind
            // restores the old look.
            holdView.bindingHold.tvTitle.setSelected(!holdView.bindingHold.tvTitle.isSelected());
            if (mListener != null) {
                dataList.get(position).setSelect(holdView.bindingHold.tvTitle.isSelected());
                mListener.onItemClick( dataList);
            }
        });
    }

}
