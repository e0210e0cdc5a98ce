/*
 * Shows the dial list returned by the view model's installed-dial query as a three-column vertical
 * grid. onCreate obtains the QueryE03InstalledDial view model. initView builds the grid and
 * adapter over a list the fragment owns, subscribes to the view model's live data, then starts the
 * query. Each non-null, non-empty result replaces the list contents and refreshes the adapter,
 * while a null or empty result only shows a no-data toast.
 */
package com.e03.bluetooth.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.WatchApplication;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.FragmentE03AllOnlineDialBinding;
import com.e03.bluetooth.modelview.QueryE03InstalledDial;
import com.e03.bluetooth.ui.adapter.E03MyDialAdapter;
import com.yc.pedometer.dial.UIFile;
import com.yc.pedometer.listener.OnlineDialListener;

import java.util.ArrayList;
import java.util.List;

public class E03SystemDialFragment extends E03BaseFragment<FragmentE03AllOnlineDialBinding> {
    private E03MyDialAdapter e03MyDialAdapter;
    QueryE03InstalledDial queryE03InstalledDial;
    private List<UIFile> infoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (queryE03InstalledDial == null) {
            queryE03InstalledDial = new ViewModelProvider(this,
                    new ViewModelProvider.AndroidViewModelFactory(WatchApplication.getInstance())).get(QueryE03InstalledDial.class);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_e03_all_online_dial;
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutDataBinding.allDialList.setLayoutManager(gridLayoutManager);
        infoList = new ArrayList<>();
        // Each grid cell's share of the screen width after a 36dp margin; for example 1080px wide
        // at density 3 gives (1080 - 108) / 3 = 324, then subtracting 24dp (72px) below gives an
        // item width of 252px.
        float d = (getResources().getDisplayMetrics().widthPixels - SizeTransform.dp2px(36.0F, getActivity())) / 3f;
        int ds_width = (int) (d - SizeTransform.dp2px(24.0F, getActivity()));
        e03MyDialAdapter = new E03MyDialAdapter(ds_width, infoList, getActivity());
        layoutDataBinding.allDialList.setAdapter(e03MyDialAdapter);
        // Clearing earlier observers first keeps a repeated initView call from stacking duplicate
        // observers that would each refresh the list.
        queryE03InstalledDial.mutableLiveData.removeObservers(this);
        queryE03InstalledDial.mutableLiveData.observe(this, new Observer<List<UIFile>>() {
            @Override
            public void onChanged(List<UIFile> list) {
                if (list != null && !list.isEmpty()) {
                    // The list is refilled in place because the adapter was constructed with this
                    // same list object.
                    infoList.clear();
                    infoList.addAll(list);
                    e03MyDialAdapter.notifyDataSetChanged();

                } else {
                    showToast(getString(com.common.lib.R.string.NoData));
                }

            }
        });
        // The query runs only after the observer is attached so its result reaches this fragment.
        loadData();
    }

    private void loadData() {
        queryE03InstalledDial.queryInstalledDial();
    }

    @Override
    public void onDestroy() {
        queryE03InstalledDial = null;
        super.onDestroy();
    }

    class E03OnlineDialListener implements OnlineDialListener {

        @Override
        public void onlineDialStatus(int status) {
            // Re-runs the installed-dial query whenever the reported status is 0.
            if (status == 0) loadData();

        }
    }

}
