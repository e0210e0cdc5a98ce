/*
 * Loads the distance leaderboard from the server once the view is built and shows it in a vertical
 * list, plus a separate summary row for the signed-in user. initView wires the RecyclerView to
 * rankingList, shows the waiting dialog, then sends DistanceRankRequest with the stored token. The
 * success callback sorts the returned ranks, refills the shared list in place, notifies the
 * adapter, and then looks for the current user's entry to fill the summary row. Both callbacks
 * dismiss the dialog. onDestroy cancels requests tagged with this fragment before dropping the
 * adapter and list.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.lib.WatchApplication;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.RankingListAdapter;
import com.pelrorel.watch_app.databinding.FragmentRankingBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.RankInfo;
import com.net.request_api.DistanceRankRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DistanceRankingFragment extends BaseFragment<FragmentRankingBinding> {
    /**
     * rankingList is handed to the adapter in initView. After that it is only refilled in place
     * with clear and addAll, followed by notifyDataSetChanged, and is never reassigned while the
     * adapter is attached.
     */
    private RankingListAdapter rankingListAdapter;
    private List<RankInfo.Rank> rankingList;

    @Override
    public int layoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutDataBinding.rankingList.setLayoutManager(layoutManager);
        rankingList = new ArrayList<>();
        rankingListAdapter = new RankingListAdapter(getActivity(), rankingList);

        rankingListAdapter.setFlagTag("distance_rank");
        layoutDataBinding.rankingList.setAdapter(rankingListAdapter);
        layoutDataBinding.rankingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets no top offset and every later row gets a 1dp gap above it.
                // Bottom is always 0, so rows end up exactly 1dp apart.
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = 0;
                if (position == 0){
                    outRect.top = 0;
                }else {
                    outRect.top = (int) SizeTransform.dp2px(1, getActivity());
                }
            }
        });
        // The dialog is shown before the request is sent and is dismissed at the start of both
        // onSucceed and onFail.
        waitingDialog.show();
        DistanceRankRequest distanceRankRequest = new DistanceRankRequest();
        distanceRankRequest.setSATOKEN(UIDataProvider.getToken());
        // tag(this) ties the request to this fragment, which lets EasyHttp.cancel(this) in
        // onDestroy find and cancel it.
        EasyHttp.get(this)
                .tag(this)
                .api(distanceRankRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        waitingDialog.dismiss();
                        // An empty body, or JSON that parses to null, ends the callback silently:
                        // the dialog is already closed and no toast is shown.
                        if (!TextUtils.isEmpty(result)) {
                            RankInfo rankInfo = JSONObject.parseObject(result, RankInfo.class);
                            if (rankInfo != null) {
                                HttpStatusParse httpStatusParse = new HttpStatusParse();
                                // A parsed status of 0 means success. Any other value is passed to
                                // getString as a string resource id for the toast in the else
                                // branch.
                                int status = httpStatusParse.parseHttpStatus(rankInfo.getStatus());
                                if (status == 0) {
                                    List<RankInfo.Rank> list = rankInfo.getData();
                                    // A missing or empty data list leaves the previous rows and
                                    // the summary row exactly as they were.
                                    if (list != null && (!list.isEmpty())){
                                        // The list order comes entirely from RankInfo.Rank's own
                                        // compareTo.
                                        Collections.sort(list);
                                        rankingList.clear();
                                        rankingList.addAll(list);
                                        rankingListAdapter.notifyDataSetChanged();
                                        for (RankInfo.Rank rank : list) {
                                            // The numeric user id is turned into a string by
                                            // concatenation and compared, ignoring case, with the
                                            // stored user id. The loop stops at the first match,
                                            // and if no entry matches, the summary row is not
                                            // touched.
                                            if ((rank.getUserId() + "").equalsIgnoreCase(UIDataProvider.getUserId())) {
                                                //设置我的排名数据
                                                if (rank != null) {
                                                    layoutDataBinding.myRank.setVisibility(View.VISIBLE);
                                                    layoutDataBinding.userName.setText(rank.getNickName());
                                                    if (!TextUtils.isEmpty(rank.getAvatar())){
                                                        Glide.with(getActivity()).load(rank.getAvatar()).into(layoutDataBinding.userIcon);
                                                    }else {
                                                        Glide.with(getActivity()).load(com.common.lib.R.mipmap.user_icon).into(layoutDataBinding.userIcon);
                                                    }
                                                    if (SharedUtils.getInteger("unit")==0){
                                                        // The raw value is divided by 100 and then by 1000
                                                        // before formatting to one decimal. replaceAll turns
                                                        // a comma into a dot because %.1f follows the
                                                        // default locale, and some locales write the decimal
                                                        // separator as a comma. Unit 0 shows kilometres; any
                                                        // other unit multiplies by 0.621 and shows miles.
                                                        layoutDataBinding.userData.setText(String.format("%.1f", (float) (rank.getValue()/100/1000)).replaceAll(",", ".") + getString(com.common.lib.R.string.Kilometer));
                                                    }else {
                                                        layoutDataBinding.userData.setText(String.format("%.1f", ((rank.getValue()/100/1000) * 0.621f)).replaceAll(",", ".") + getString(com.common.lib.R.string.Mile));
                                                    }
                                                    Drawable drawable = getResources().getDrawable(com.common.lib.R.mipmap.distance_icon,null);
                                                    drawable.setBounds(0,0,(int) SizeTransform.dp2px(14,getActivity()),(int) SizeTransform.dp2px(12,getActivity()));
                                                    // The icon goes on the start side of the text, which
                                                    // is the left in left-to-right layouts and the right
                                                    // in right-to-left ones.
                                                    layoutDataBinding.userData.setCompoundDrawablesRelative(drawable,null,null,null);
                                                    // If either the value or the rank is 0, both rank
                                                    // widgets are hidden. Otherwise exactly one of them
                                                    // is shown: a medal image for ranks 1 to 3, or the
                                                    // plain number for rank 4 and above.
                                                    if ((rank.getValue() == 0)||(rank.getRank() == 0)){
                                                        layoutDataBinding.rankingIcon.setVisibility(View.GONE);
                                                        layoutDataBinding.ranking.setVisibility(View.GONE);
                                                    }else {
                                                        if (rank.getRank() == 1){
                                                            Glide.with(getActivity()).load(com.common.lib.R.mipmap.rank_first).into(layoutDataBinding.rankingIcon);
                                                            layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                            layoutDataBinding.ranking.setVisibility(View.GONE);
                                                        }else if (rank.getRank() == 2){
                                                            Glide.with(getActivity()).load(com.common.lib.R.mipmap.rank_second).into(layoutDataBinding.rankingIcon);
                                                            layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                            layoutDataBinding.ranking.setVisibility(View.GONE);
                                                        }else if (rank.getRank() == 3) {
                                                            Glide.with(getActivity()).load(com.common.lib.R.mipmap.rank_third).into(layoutDataBinding.rankingIcon);
                                                            layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                            layoutDataBinding.ranking.setVisibility(View.GONE);
                                                        }else {
                                                            layoutDataBinding.ranking.setText(rank.getRank() + "");
                                                            layoutDataBinding.ranking.setVisibility(View.VISIBLE);
                                                            layoutDataBinding.rankingIcon.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }else {
                                    showToast(getString(status));
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        waitingDialog.dismiss();
                        HttpStatusParse httpStatusParse = new HttpStatusParse();
                        // The exception is mapped to a string resource id using the application
                        // context, and the toast shows that string.
                        int status = httpStatusParse.parseHttpException(e, WatchApplication.getInstance());
                        showToast(getString(status));
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Cancelling first keeps a late response from running its callback against views that are
        // being released below.
        EasyHttp.cancel(this);
        while (layoutDataBinding.rankingList.getItemDecorationCount() > 0) {
            layoutDataBinding.rankingList.removeItemDecorationAt(0);
        }
        layoutDataBinding.rankingList.setLayoutManager(null);
        layoutDataBinding.rankingList.setAdapter(null);
        // The adapter gets its own onDestroy call before the fragment drops its reference to it.
        if (rankingListAdapter != null){
            rankingListAdapter.onDestroy();
        }
        rankingListAdapter = null;
        if (rankingList != null){
            rankingList.clear();
            rankingList = null;
        }
        super.onDestroy();
    }
}
