/*
 * Lets the user pick up to four fixed sports for the top list from sports grouped by category in
 * the bottom sections. SportSortModel publishes a SportSortUi through sLivedata after getShowData,
 * and each non-empty part of it rebuilds its list. Tapping a sport in a bottom section moves it
 * into the top list, and deleting an editable top item puts it back into its category section.
 * Every change to the top list is cached as JSON under "fixed_sport" and sets result code 102, and
 * the top list can also be reordered by dragging, through an ItemTouchHelper.
 */
package com.pelrorel.watch_app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.SortTouchHelp;
import com.pelrorel.watch_app.adapter.SportBottomSortAdapter1;
import com.pelrorel.watch_app.adapter.SportTopSortAdapter;
import com.pelrorel.watch_app.been.FixedSportBean;
import com.pelrorel.watch_app.been.SportSortBean;
import com.pelrorel.watch_app.been.SportSortUi;
import com.pelrorel.watch_app.databinding.ActivitySportSortBinding;
import com.pelrorel.watch_app.model_view.SportSortModel;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.pelrorel.watch_app.utils.SportUtils;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportSortActivity extends BaseActivity<ActivitySportSortBinding> {

    private SportTopSortAdapter mSportTopSortAdapter;
    /**
     * Backing list of the top row; addSport and itemDelete change it, save it and then notify the
     * top adapter.
     */
    private List<FixedSportBean> mFixedSportBeans;
    /**
     * Maps each category id to the sports of that category, as given by the model; its size
     * decides how many bottom sections are shown.
     */
    private Map<Integer, List<SportSortBean>> sortBeans;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sport_sort;
    }

    SportSortModel sportSortModel;

    @Override
    protected void initViewObservable() {}

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()));
        sportSortModel = provider.get(SportSortModel.class);
        // The observer rebuilds only the parts that arrive non-empty, so an empty fixed list or an
        // empty category map leaves the previous views as they were.
        sportSortModel.sLivedata.observe(this, new Observer<SportSortUi>() {
            @Override
            public void onChanged(SportSortUi sportSortUi) {
                if (sportSortUi != null) {
                    if (sportSortUi.fixedSportBeanList != null && !sportSortUi.fixedSportBeanList.isEmpty()) {
                        mFixedSportBeans = sportSortUi.fixedSportBeanList;
                        initTopRecyclerView();
                    }
                    if (sportSortUi.sportSortBeanList != null && !sportSortUi.sportSortBeanList.isEmpty()) {
                        sortBeans = sportSortUi.sportSortBeanList;
                        initBottomRecyclerView();
                    }
                }
            }
        });
        sportSortModel.getShowData();
    }

    /**
     * Builds a new adapter each time fixed sports arrive and attaches drag handling through a
     * SortTouchHelp that wraps it.
     */
    private void initTopRecyclerView() {
        mSportTopSortAdapter = new SportTopSortAdapter(this);
        SortTouchHelp sortTouchHelp = new SortTouchHelp(mSportTopSortAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(sortTouchHelp);
        itemTouchHelper.attachToRecyclerView(dataBinding.topRecyclerView);
        dataBinding.topRecyclerView.setAdapter(mSportTopSortAdapter);
        mSportTopSortAdapter.setDataList(mFixedSportBeans);
        mSportTopSortAdapter.setAdapterListener(new SportTopSortAdapter.AdapterListener() {
            @Override
            public void itemDelete(int position) {
                // The position is checked against the list size, and only items flagged as
                // editable can be removed.
                if (mFixedSportBeans.size() > position) {
                    boolean edit = mFixedSportBeans.get(position).isEdit();
                    if (edit) {
                        int type = mFixedSportBeans.get(position).getType();
                        int typeSort = mFixedSportBeans.get(position).getSportType();
                        mFixedSportBeans.remove(position);
                        SharedUtils.cacheString("fixed_sport", new Gson().toJson(mFixedSportBeans));
                        setResult(102);
                        mSportTopSortAdapter.notifyDataSetChanged();
                        //然后把刚刚删除的数据加回底部列表
                        if (typeSort <= 0) {
                            typeSort = SportUtils.getInstance().getSportClassification(type);
                        }
                        if (typeSort > 0 && adapterMap != null) {
                            SportBottomSortAdapter1 sportBottomSortAdapter = adapterMap.get(typeSort);
                            if (sportBottomSortAdapter != null) {
                                sportBottomSortAdapter.addData(new SportSortBean(type, typeSort));
                            }
                        }
                    }

                }
            }

            @Override
            public void itemRefresh() {
                // Reordering counts as a change too, so the caller is told through result 102.
                setResult(102);
            }
        });

    }

    /**
     * Maps each category id to the adapter of its bottom section; it is used to put a sport back
     * on delete and to drop one on add, and is rebuilt by each initBottomRecyclerView call.
     */
    Map<Integer, SportBottomSortAdapter1> adapterMap;

    private void initBottomRecyclerView() {
        adapterMap = new HashMap<>();
        //修改布局UI
        List<View> viewList = new ArrayList<>();
        int layoutSize = sortBeans.size();
        View[] childViews = new View[]{dataBinding.outLayout, dataBinding.trainingLayout, dataBinding.waterLayout, dataBinding.danceLayout, dataBinding.fightLayout, dataBinding.ballLayout, dataBinding.snowLayout, dataBinding.leisureLayout, dataBinding.otherLayout};
        // The nine category layouts are filled from the end: the first nine-minus-size layouts are
        // hidden and the rest are used in order. With 7 categories, hideLayoutSize is 2, so
        // outLayout and trainingLayout are hidden and waterLayout through otherLayout take the
        // seven categories.
        int hideLayoutSize = childViews.length - layoutSize;
        for (int x = 0; x < childViews.length; x++) {
            if (x < hideLayoutSize) {
                childViews[x].setVisibility(View.GONE);
            } else {
                viewList.add(childViews[x]);
                childViews[x].setVisibility(View.VISIBLE);
            }
        }
        // Section order follows the key iteration order of the map from the model, not the names
        // of the layouts; each visible layout takes its title from its category id.
        List<Integer> sortIdList = new ArrayList<>();
        for (Integer num : sortBeans.keySet()) {
            sortIdList.add(num);
        }
        for (int i = 0; i < layoutSize; i++) {
            final int currentPosition = i;
            int sortId = sortIdList.get(currentPosition);
            SportBottomSortAdapter1 bottomSortAdapter = new SportBottomSortAdapter1(this, sortBeans.get(sortId));
            adapterMap.put(sortId, bottomSortAdapter);
            bottomSortAdapter.setAdapterListener(new SportBottomSortAdapter1.AdapterListener() {
                @Override
                public void itemClick(SportSortBean sortBean, int position) {
                    addSport(sortBean, position);
                }
            });
            View giveLayout = viewList.get(currentPosition);
            TextView tvTitle = giveLayout.findViewById(R.id.tvTitle);
            ImageView tvMore = giveLayout.findViewById(R.id.tvMore);
            View tvMiddleLine = giveLayout.findViewById(R.id.tvMiddleLine);
            RecyclerView bottomRecyclerView = giveLayout.findViewById(R.id.tvRecyclerView);
            RelativeLayout layoutBg = giveLayout.findViewById(R.id.tvLayout);
            View tvLine = giveLayout.findViewById(R.id.tvLine);
            tvTitle.setText(getString(SportUtils.getInstance().getSportSortName(sortId)));
            bottomRecyclerView.setAdapter(bottomSortAdapter);
            bottomRecyclerView.addItemDecoration(new DefaultItemDecoration(getColor(com.common.lib.R.color.color_E7E7ED),
                    getResources().getDisplayMetrics().widthPixels, DensityUtil.dip2px(this, 0.5f)));
            tvMiddleLine.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            // Only the first section starts expanded; collapsed sections also hide their bottom
            // line.
            if (currentPosition == 0) {
                tvMore.setSelected(true);
                bottomRecyclerView.setVisibility(View.VISIBLE);
            } else {
                tvMore.setSelected(false);
                bottomRecyclerView.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
            }
            // The last section never shows tvLine and shows tvMiddleLine only while expanded, so
            // no divider is left below a final collapsed header.
            if (currentPosition == layoutSize - 1) {
                tvLine.setVisibility(View.GONE);
                if (bottomRecyclerView.getVisibility() == View.VISIBLE)
                    tvMiddleLine.setVisibility(View.VISIBLE);
                else tvMiddleLine.setVisibility(View.GONE);
            }
            // A header click toggles the section's list, its arrow selection and its lines,
            // keeping the same last-section rule as the initial setup.
            layoutBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomRecyclerView.getVisibility() == View.VISIBLE) {
                        bottomRecyclerView.setVisibility(View.GONE);
                        tvMore.setSelected(false);
                        tvLine.setVisibility(View.GONE);
                        tvMiddleLine.setVisibility(View.VISIBLE);
                        if (currentPosition == layoutSize - 1) {
                            tvMiddleLine.setVisibility(View.GONE);
                        }
                    } else {
                        bottomRecyclerView.setVisibility(View.VISIBLE);
                        tvMore.setSelected(true);
                        tvLine.setVisibility(View.VISIBLE);
                        tvMiddleLine.setVisibility(View.VISIBLE);
                        if (currentPosition == layoutSize - 1) {
                            tvLine.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Duplicates are checked before the limit: a sport whose type is already in the top list is
     * only removed from its section, with no toast. Otherwise the limit of four applies, so with
     * four fixed sports a tap shows the max-count toast and the item stays in the bottom list.
     */
    private void addSport(SportSortBean sortBean, int position) {
        FixedSportBean fixedSportBean = new FixedSportBean(sortBean.getSportId(), true, sortBean.getTypeSort());
        boolean hasAdd = false;
        for (FixedSportBean fixedSportBean1 : mFixedSportBeans) {
            if (fixedSportBean1.getType() == fixedSportBean.getType()) {
                hasAdd = true;
                break;
            }
        }
        if (hasAdd) {
            if (adapterMap != null) {
                SportBottomSortAdapter1 bottomSortAdapter = adapterMap.get(sortBean.getTypeSort());
                if (bottomSortAdapter != null) {
                    bottomSortAdapter.deleteHasAdd(position);
                }
            }
            return;
        }
        if (mFixedSportBeans.size() >= 4) {
            ToastUtils.showToast(getString(com.common.lib.R.string.max_add_sport_num));
            return;
        }
        // The entry is added and cached first; then the bottom item is removed, the result is set,
        // and finally the top list is redrawn.
        mFixedSportBeans.add(fixedSportBean);
        SharedUtils.cacheString("fixed_sport", new Gson().toJson(mFixedSportBeans));
        if (adapterMap != null) {
            SportBottomSortAdapter1 bottomSortAdapter = adapterMap.get(sortBean.getTypeSort());
            if (bottomSortAdapter != null) {
                bottomSortAdapter.deleteHasAdd(position);
            }
        }
        setResult(102);
        mSportTopSortAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setTitle() {
        dataBinding.appTitle.titleTxt.setText(com.common.lib.R.string.edit);
        dataBinding.appTitle.tooBar.setNavigationIcon(com.common.lib.R.mipmap.exit_page);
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
        // Detaches this activity's observers from the model's LiveData before the base class
        // teardown.
        if (sportSortModel != null) sportSortModel.sLivedata.removeObservers(this);
        super.onDestroy();
    }
}
