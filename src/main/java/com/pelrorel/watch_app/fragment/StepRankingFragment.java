/*
 * Shows a step ranking in a vertical list and, when the signed-in user appears in it, a panel with
 * that user's name, avatar, step value and rank. initView sets up the list, shows the waiting
 * dialog and sends a StepRankRequest carrying the stored token. The response is parsed with
 * fastjson and its status mapped by HttpStatusParse; on success the data is sorted and copied into
 * the list the adapter holds. That list is shared with RankingListAdapter, so it is cleared and
 * refilled in place. onDestroy cancels the tagged request and releases the list, adapter and
 * decorations.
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
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.RankingListAdapter;
import com.pelrorel.watch_app.databinding.FragmentRankingBinding;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.RankInfo;
import com.net.request_api.StepRankRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StepRankingFragment extends BaseFragment<FragmentRankingBinding> {

    private RankingListAdapter rankingListAdapter;
    /**
     * The same instance is handed to the adapter in initView; the adapter reflects changes only
     * after notifyDataSetChanged.
     */
    private List<RankInfo.Rank> rankingList;

    @Override
    public int layoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutDataBinding.rankingList.setLayoutManager(linearLayoutManager);
        rankingList = new ArrayList<>();
        rankingListAdapter = new RankingListAdapter(getActivity(), rankingList);
        rankingListAdapter.setFlagTag("step_rank");
        layoutDataBinding.rankingList.setAdapter(rankingListAdapter);
        layoutDataBinding.rankingList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every row but the first gets a 1 dp gap above it and no bottom gap, so rows are
                // separated by exactly 1 dp.
                outRect.bottom = 0;
                if (itemPosition == 0) {
                    outRect.top = 0;
                } else {
                    //不是第一个的格子都设一个top
                    outRect.top = (int) SizeTransform.dp2px(1.0F, getActivity());
                }
            }
        });


        // Dismissed in both onSucceed and onFail, so it closes whatever the request's outcome.
        waitingDialog.show();

        StepRankRequest stepRankRequest = new StepRankRequest();
        stepRankRequest.setSATOKEN(UIDataProvider.getToken());

        // get(this) and tag(this) tie the request to this fragment; onDestroy cancels by the same
        // object.
        EasyHttp.get(this)
                .tag(this)
                .api(stepRankRequest)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        waitingDialog.dismiss();

                        // An empty body, a null parse result or empty data leaves the current list
                        // and panel untouched and shows no message.
                        if (!TextUtils.isEmpty(result)) {
                            RankInfo rankInfo = JSONObject.parseObject(result, RankInfo.class);

                            if (rankInfo != null) {
                                HttpStatusParse httpStatusParse = new HttpStatusParse();
                                int statusCode = httpStatusParse.parseHttpStatus(rankInfo.getStatus());

                                // Zero means success; any other value is used as a string resource
                                // id for the toast in the else branch.
                                if (statusCode == 0) {
                                    List<RankInfo.Rank> data = rankInfo.getData();

                                    if (data != null && !data.isEmpty()) {
                                        // Sort order comes from RankInfo.Rank's own compareTo, not
                                        // from the order received.
                                        Collections.sort(data);
                                        rankingList.clear();
                                        rankingList.addAll(data);
                                        rankingListAdapter.notifyDataSetChanged();

                                        for (RankInfo.Rank info : data) {
                                            // The user id is turned into a string and compared,
                                            // ignoring case, with the stored id; the first match
                                            // fills the panel and ends the loop. With no match the
                                            // panel's visibility is left as it was.
                                            if (("" + info.getUserId()).equalsIgnoreCase(UIDataProvider.getUserId())) {
                                                layoutDataBinding.myRank.setVisibility(View.VISIBLE);
                                                layoutDataBinding.userName.setText(info.getNickName());

                                                // A null or empty avatar URL falls back to the
                                                // bundled default user icon.
                                                if (!TextUtils.isEmpty(info.getAvatar())) {
                                                    Glide.with(getActivity())
                                                            .load(info.getAvatar())
                                                            .into(layoutDataBinding.userIcon);
                                                } else {

                                                    Glide.with(getActivity())
                                                            .load(com.common.lib.R.mipmap.user_icon)
                                                            .into(layoutDataBinding.userIcon);
                                                }
                                                layoutDataBinding.userData.setText("" + info.getValue());

                                                Drawable drawable = getResources().getDrawable(com.common.lib.R.mipmap.step_icon, null);
                                                int width = (int) SizeTransform.dp2px(14.0F, getActivity());
                                                int height = (int) SizeTransform.dp2px(16.0F, getActivity());
                                                // setCompoundDrawablesRelative draws at the
                                                // drawable's own bounds, so the step icon is sized
                                                // to 14 by 16 dp before it is placed at the start of
                                                // the value text.
                                                drawable.setBounds(0, 0, width, height);
                                                layoutDataBinding.userData.setCompoundDrawablesRelative(drawable, null, null, null);

                                                // A zero value or rank hides both rank views. Ranks 1 to 3
                                                // show a medal image and hide the number. Any other
                                                // rank shows the number as text and hides the image.
                                                if (info.getValue() != 0 && info.getRank() != 0) {
                                                    if (info.getRank() == 1) {
                                                        Glide.with(getActivity())
                                                                .load(com.common.lib.R.mipmap.rank_first)
                                                                .into(layoutDataBinding.rankingIcon);
                                                        layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                        layoutDataBinding.ranking.setVisibility(View.GONE);
                                                    } else if (info.getRank() == 2) {
                                                        Glide.with(getActivity())
                                                                .load(com.common.lib.R.mipmap.rank_second)
                                                                .into(layoutDataBinding.rankingIcon);
                                                        layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                        layoutDataBinding.ranking.setVisibility(View.GONE);
                                                    } else if (info.getRank() == 3) {
                                                        Glide.with(getActivity())
                                                                .load(com.common.lib.R.mipmap.rank_third)
                                                                .into(layoutDataBinding.rankingIcon);
                                                        layoutDataBinding.rankingIcon.setVisibility(View.VISIBLE);
                                                        layoutDataBinding.ranking.setVisibility(View.GONE);
                                                    } else {
                                                        layoutDataBinding.ranking.setText("" + info.getRank());
                                                        layoutDataBinding.ranking.setVisibility(View.VISIBLE);
                                                        layoutDataBinding.rankingIcon.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    layoutDataBinding.rankingIcon.setVisibility(View.GONE);
                                                    layoutDataBinding.ranking.setVisibility(View.GONE);
                                                }

                                                break;
                                            }
                                        }

                                    }
                                } else {
                                    showToast(getString(statusCode));
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // The exception is mapped by HttpStatusParse to a string resource id,
                        // which is shown as a toast.
                        waitingDialog.dismiss();
                        HttpStatusParse httpStatusParse = new HttpStatusParse();
                        int statusCode = httpStatusParse.parseHttpException(e, WatchApplication.getInstance());
                        showToast(getString(statusCode));
                    }
                });


    }

    @Override
    public void onDestroy() {
        // Cancels any request still tagged with this fragment before the views it would update are
        // torn down.
        EasyHttp.cancel(this);
        // Removing at index 0 until none remain drops every decoration, including the spacing one
        // added in initView.
        while (layoutDataBinding.rankingList.getItemDecorationCount() > 0) {
            layoutDataBinding.rankingList.removeItemDecorationAt(0);
        }
        // Detaching the layout manager and adapter unhooks the RecyclerView from objects this
        // fragment is about to release.
        layoutDataBinding.rankingList.setLayoutManager(null);
        layoutDataBinding.rankingList.setAdapter(null);

        if (rankingListAdapter != null) {
            rankingListAdapter.onDestroy();
        }
        rankingListAdapter = null;

        // The list is the same instance the adapter held; it is cleared before the reference is
        // dropped.
        if (rankingList != null) {
            rankingList.clear();
            rankingList = null;
        }

        // super.onDestroy runs last, after this class has finished its own cleanup.
        super.onDestroy();
    }
}
