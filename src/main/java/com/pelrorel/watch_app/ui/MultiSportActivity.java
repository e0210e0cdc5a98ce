/*
 * Lists the current user's multi-sport records and opens a detail page for a tapped record.
 * initData asks the model for the user, and the user observer stores the unit and then queries
 * records by UIDataProvider.getUserId(). packageData stores a non-empty result in itemsList and
 * posts message -1 to mHandler. The handler then builds the decoration, adapter and layout manager
 * and binds them to sportList. A null or empty result shows the noData view and hides the list
 * instead.
 */
package com.pelrorel.watch_app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.green_db.user.Person;
import com.pelrorel.watch_app.adapter.HomeWalkAdapter;
import com.pelrorel.watch_app.custom_view.MultiItemDecoration;
import com.pelrorel.watch_app.databinding.ActivityMultiSportBinding;
import com.pelrorel.watch_app.model_view.MultiSportModel;
import com.pelrorel.watch_app.provider.UIDataProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MultiSportActivity extends BaseActivity<ActivityMultiSportBinding> {
    MultiSportModel multiSportModel;
    /**
     * Points at the latest list from queryMutable; the adapter and the click handler both read
     * this instance, so click positions index into it.
     */
    private List<MultiDataCache> itemsList;
    private Calendar calendar;
    private int currentYear;
    /**
     * Unit from the person, set before the records are queried so the adapter created later
     * receives it.
     */
    int mUnit;
    HomeWalkAdapter walkAdapter;
    private MultiItemDecoration menuItemDecoration;
    /**
     * Uses the no-argument Handler constructor during field initialization, so it is bound to the
     * looper of the thread constructing the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message -1 is the only one handled and is sent by packageData after itemsList has
            // been set.
            if (msg.what == -1) {
                if (itemsList == null || itemsList.isEmpty()) {
                    return;
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(MultiSportActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                menuItemDecoration = new MultiItemDecoration(MultiSportActivity.this, 12, 20, 19, getResources().getColor(R.color.fixed_text_color),
                        getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
                dataBinding.sportList.addItemDecoration(menuItemDecoration);

                walkAdapter = new HomeWalkAdapter(itemsList, MultiSportActivity.this, mUnit);
                walkAdapter.setOnItemClick(new HomeWalkAdapter.OnItemClick() {
                    @Override
                    public void clickItem(int position) {
                        // Reads the tapped record by position from itemsList and forwards its
                        // type, begin and end timestamps and GPS flag to the details page.
                        Intent intent = new Intent(MultiSportActivity.this, MultiSportDetails1Activity.class);
                        intent.putExtra("Sport_type", itemsList.get(position).getE_type());
                        intent.putExtra("Sport_start", itemsList.get(position).getBegin_time_stamp());
                        intent.putExtra("Sport_end", itemsList.get(position).getEnd_time_stamp());
                        intent.putExtra("supportGps", itemsList.get(position).getSupport_gps());
                        startActivity(intent);
                    }
                });
                dataBinding.sportList.setLayoutManager(layoutManager);
                dataBinding.sportList.setAdapter(walkAdapter);
            }
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_multi_sport;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        multiSportModel = new ViewModelProvider(this).get(MultiSportModel.class);
        multiSportModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                if (person != null) {
                    mUnit = person.uUnit;
                }
                // Queries even when person is null, leaving mUnit at its previous value, 0 on
                // first load.
                multiSportModel.queryMultiSport(UIDataProvider.getUserId());
            }
        });
        multiSportModel.queryMutable.observe(this, new Observer<List<MultiDataCache>>() {
            @Override
            public void onChanged(List<MultiDataCache> multiDataCaches) {
                // A null or empty result shows noData and hides the list without messaging the
                // handler.
                if (multiDataCaches == null || multiDataCaches.isEmpty()) {
                    dataBinding.noData.setVisibility(View.VISIBLE);
                    dataBinding.sportList.setVisibility(View.GONE);
                    return;
                }
                packageData(multiDataCaches);
            }
        });
        // noData starts hidden and becomes visible only through an empty query result.
        dataBinding.noData.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Moves the calendar to the last millisecond of today in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long currentEnd = calendar.getTimeInMillis();
        // clear() resets every field, so no time of day from the previous value carries into the
        // fixed start moment set below.
        calendar.clear();
        calendar.set(Calendar.YEAR, 2021);
        calendar.set(Calendar.MONTH, Calendar.JUNE);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentStart = calendar.getTimeInMillis();
        // Starts the chain: the user result triggers the record query in the observer above.
        multiSportModel.getUserInfo();
    }

    private void packageData(List<MultiDataCache> multiDataCaches) {
        if (itemsList == null) {
            itemsList = new ArrayList<>();
        }
        // Empties the previous list object before the field is pointed at the new emission.
        itemsList.clear();
        itemsList = multiDataCaches;
        if (mHandler != null) {
            mHandler.sendEmptyMessage(-1);
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Multi_motion_recording));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the list, releases the decoration and adapter, and removes queued messages so a
        // pending -1 cannot run against nulled fields; super.onDestroy() comes last.
        dataBinding.sportList.setLayoutManager(null);
        dataBinding.sportList.setAdapter(null);
        if (menuItemDecoration != null) {
            dataBinding.sportList.removeItemDecoration(menuItemDecoration);
        }
        menuItemDecoration = null;
        if (walkAdapter != null) {
            walkAdapter.destroyAdapter();
            walkAdapter = null;
        }
        itemsList = null;
        calendar = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
