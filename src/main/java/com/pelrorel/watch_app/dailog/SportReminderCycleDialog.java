/*
 * Shows a bottom-anchored checklist of weekdays for a sport reminder, built from the ReminderCycle
 * list that setmList supplies. Tapping a row flips both its checkbox and the select flag of that
 * list element in place. Confirm dismisses and hands the same list object to the submit listener;
 * cancel only dismisses, so any toggles already made stay in the caller's list. Both setters
 * should be called before the view is created.
 */
package com.pelrorel.watch_app.dailog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterSubmitListener;
import com.pelrorel.watch_app.been.SportSetting.ReminderCycle;

import java.util.List;

public class SportReminderCycleDialog extends DialogFragment {
    /**
     * The adapter reads this list on every bind and count, so null or empty simply shows no rows.
     */
    List<ReminderCycle> mList;
    AdapterSubmitListener<List<ReminderCycle>> adapterSubmitListener;

    public void setmList(List<ReminderCycle> mList) {
        this.mList = mList;
    }

    public void setAdapterSubmitListener(AdapterSubmitListener<List<ReminderCycle>> adapterSubmitListener) {
        this.adapterSubmitListener = adapterSubmitListener;
    }

    /**
     * An empty public constructor lets the fragment be recreated by the framework. The fields
     * filled by the setters are not saved, so they are lost when that happens.
     */
    public SportReminderCycleDialog() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sport_reminder_cycle
                , container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is tied to mList; rows appear only for elements present when the list is
        // laid out.
        recyclerView.setAdapter(new CycleDialAdapter());

        //取消按钮
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定按钮
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the mutated list itself, not a copy made here.
                dismiss();
                if (adapterSubmitListener != null) {
                    adapterSubmitListener.submit(mList);
                }
            }
        });

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Assumes the dialog already has a window, then docks it to the bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public int getTheme() {
        return com.common.lib.R.style.dialogBottom;
    }

    class CycleDialAdapter extends RecyclerView.Adapter<CycleDialAdapter.CycleHold> {

        @NonNull
        @Override
        public CycleHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with the application context from WatchApplication rather than the
            // parent's context.
            View view = LayoutInflater.from(WatchApplication.getmContext())
                    .inflate(R.layout.item_dialog_sport_reminder_cycle, parent, false);
            return new CycleHold(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CycleHold holder, int position) {
            // Guards a bind call arriving while the list is null or empty.
            if (mList == null || mList.isEmpty()) {
                return;
            }
            ReminderCycle cycle = mList.get(position);
            holder.boxView.setChecked(cycle.isSelect());
            // Name codes 1 to 7 map to Monday through Sunday. Any other code leaves the label text
            // a recycled holder already had.
            switch (cycle.getName()) {
                case 1:
                    holder.nameView.setText(getString(com.common.lib.R.string.Mon));
                    break;
                case 2:
                    holder.nameView.setText(getString(com.common.lib.R.string.Tue));
                    break;
                case 3:
                    holder.nameView.setText(getString(com.common.lib.R.string.Wed));
                    break;
                case 4:
                    holder.nameView.setText(getString(com.common.lib.R.string.Thur));
                    break;
                case 5:
                    holder.nameView.setText(getString(com.common.lib.R.string.Fri));
                    break;
                case 6:
                    holder.nameView.setText(getString(com.common.lib.R.string.Sat));
                    break;
                case 7:
                    holder.nameView.setText(getString(com.common.lib.R.string.Sun));
                    break;
            }
            //item选中监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.boxView.isChecked()) {
                        Log.e("------", "设置为未选中");
                        holder.boxView.setChecked(false);
                        mList.get(position).setSelect(false);
                    } else  {
                        Log.e("------", "设置为已选中");
                        holder.boxView.setChecked(true);
                        mList.get(position).setSelect(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, matching the guard in onBindViewHolder.
            return mList == null ? 0 : mList.size();
        }

        class CycleHold extends RecyclerView.ViewHolder {
            CheckBox boxView;
            TextView nameView;


            public CycleHold(@NonNull View itemView) {
                super(itemView);
                boxView = itemView.findViewById(R.id.check);
                nameView = itemView.findViewById(R.id.week);
            }
        }
    }
}
