/*
 * Lets the user choose which days a sport reminder repeats on and hands the edited list back to
 * the caller. The list arrives as the "data" extra and is shown in a RecyclerView with one
 * checkbox row per entry, and each tap changes the list's selected flags directly. Weekday entries
 * and the only-once entry (name 8) exclude each other: turning one kind on turns the other kind
 * off. Leaving by the toolbar arrow or by back puts the list under "data" with result code 120 and
 * finishes.
 */
package com.pelrorel.watch_app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportSetting;
import com.pelrorel.watch_app.databinding.ActivitySportReminderCycleBinding;

import java.io.Serializable;
import java.util.List;

public class SportReminderCycle extends BaseActivity<ActivitySportReminderCycleBinding> {
    /**
     * The list being edited; the adapter reads and changes it in place, and this same list is what
     * gets returned.
     */
    List<SportSetting.ReminderCycle> mList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_reminder_cycle;
    }

    @Override
    protected void initData(Bundle bundle) {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(layout);
        dataBinding.recyclerView.setAdapter(new CycleDialAdapter());
        // Registers a back callback that consumes the press and does nothing; setTitle registers
        // another one that returns the list.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        });

    }

    @Override
    protected void setTitle() {
        super.setTitle();
        // Read as a raw List cast; if the caller passed no extra it is null and the adapter shows
        // no rows.
        mList = (List) getIntent().getSerializableExtra("data");
        dataBinding.cycleTitle.titleTxt.setText(getString(com.common.lib.R.string.Cycle));
        dataBinding.cycleTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
        setSupportActionBar(dataBinding.cycleTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.cycleTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) mList);
                // Result code 120 matches the request code the reminder screen uses, and that
                // screen checks only the request code.
                setResult(120, intent);
                finish();
            }
        });
        // Back does the same as the toolbar arrow, so the selection is returned either way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) mList);
                setResult(120, intent);
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }


    class CycleDialAdapter extends RecyclerView.Adapter<CycleDialAdapter.CycleHold> {

        @Override
        public CycleHold onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows are inflated with the application context rather than the activity.
            View inflate = LayoutInflater.from(WatchApplication.getmContext())
                    .inflate(R.layout.item_dialog_sport_reminder_cycle, viewGroup, false);
            CycleHold cycleHold = new CycleHold(inflate);
            return cycleHold;
        }

        @Override
        public void onBindViewHolder(CycleHold holder, int position) {
            if (mList != null && !mList.isEmpty()) {
                SportSetting.ReminderCycle reminderCycle = mList.get(position);
                // The checkbox is set from the stored flag on every bind, so rows reused by the
                // RecyclerView show the right state.
                holder.boxView.setChecked(reminderCycle.isSelect());
                switch (reminderCycle.getName()) {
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
                    case 8:
                        holder.nameView.setText(getString(com.common.lib.R.string.OnlyOnce));
                        break;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //对应点击时
                        if (mList.get(position).getName() == 8) {
                            //不能与其他的在同一个显示
                            if (holder.boxView.isChecked()) {
                                holder.boxView.setChecked(false);
                                mList.get(position).setSelect(false);
                            } else {
                                holder.boxView.setChecked(true);
                                mList.get(position).setSelect(true);
                                // Turning on only-once clears every selected weekday; e.g. with
                                // Mon and Fri on, one tap leaves only entry 8 selected.
                                boolean change = false;
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getName() != 8) {
                                        if (mList.get(i).isSelect()) {
                                            mList.get(i).setSelect(false);
                                            change = true;
                                        }
                                    }
                                }
                                // The list is redrawn only when another row changed, because the
                                // tapped row's checkbox was already updated directly.
                                if (change) {
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Unchecking never touches other rows, so every entry can end up
                            // unselected; the caller then shows an empty label.
                            if (holder.boxView.isChecked()) {
                                holder.boxView.setChecked(false);
                                mList.get(position).setSelect(false);
                            } else {
                                holder.boxView.setChecked(true);
                                mList.get(position).setSelect(true);
                                // Turning on a weekday clears only-once if it was on, so after any
                                // tap weekdays and entry 8 are never selected together.
                                boolean change = false;
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getName() == 8) {
                                        if (mList.get(i).isSelect()) {
                                            mList.get(i).setSelect(false);
                                            change = true;
                                        }
                                    }
                                }
                                //刷新list
                                if (change) {
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows when no list was passed.
            return mList == null ? 0 : mList.size();
        }


        class CycleHold extends RecyclerView.ViewHolder {
            CheckBox boxView;
            TextView nameView;
            public CycleHold(View itemView) {
                super(itemView);
                boxView = (CheckBox)itemView.findViewById(R.id.check);
                nameView = itemView.findViewById(R.id.week);
            }
        }
    }
}
