/*
 * Fills leaderboard rows from RankInfo.Rank entries: an avatar, a nickname, a value shown either
 * as a step count or as a distance, and a medal image for ranks 1 to 3 or the plain number for
 * other ranks. flagTag chooses the value form and must be set through setFlagTag before rows are
 * bound, since setUI calls a method on it directly. The step and distance icons are created on
 * first use and shared by all rows until onDestroy drops them.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.AdapterRankingListBinding;
import com.net.been.RankInfo;

import java.util.List;

public class RankingListAdapter extends BaseAdapter<AdapterRankingListBinding, RankInfo.Rank> {

    /**
     * Value mode: "step_rank", compared ignoring case, shows a step count, and any other tag shows
     * a distance.
     */
    private String flagTag;

    public void setFlagTag(String flagTag) {
        this.flagTag = flagTag;
    }

    private Drawable stepDrawable;
    private Drawable distanceDrawable;

    public RankingListAdapter(Context context, List<RankInfo.Rank> dataList) {
        super(context, dataList);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_ranking_list;
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterRankingListBinding> holder) {
        RankInfo.Rank rank = dataList.get(position);
        // With no avatar the image view is cleared, so a reused holder does not show the
        // previous row's avatar.
        if (!TextUtils.isEmpty(rank.getAvatar())) {
            Glide.with(mContext).load(rank.getAvatar()).into(holder.bindingHold.userIcon);
        } else {
            Glide.with(mContext).clear(holder.bindingHold.userIcon);
        }

        holder.bindingHold.userName.setText(rank.getNickName());
        if (flagTag.equalsIgnoreCase("step_rank")) {
            holder.bindingHold.userData.setText("" + rank.getValue());
            if (stepDrawable == null) {
                // Compound drawables need bounds, so the shared icon is sized once to 14×16 dp and
                // reused by every step row.
                stepDrawable = mContext.getResources().getDrawable(com.common.lib.R.mipmap.step_icon, null);
                stepDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(14, mContext), (int) SizeTransform.dp2px(16, mContext));
            }
            holder.bindingHold.userData.setCompoundDrawables(stepDrawable, null, null, null);
        } else {
            // Distance values are divided by 100 and then by 1000 and printed to one decimal, so
            // 523000 gives 5.23, shown as 5.2 with the kilometre label. Other unit settings first
            // multiply by 0.621, giving 3.2 miles. Replacing commas turns a locale's decimal comma
            // into a point.
            if (SharedUtils.getInteger("unit") <= 0) {
                holder.bindingHold.userData.setText(String.format("%.1f", rank.getValue() / 100f / 1000).replaceAll(",", ".") + mContext.getString(com.common.lib.R.string.Kilometer));

            } else {
                holder.bindingHold.userData.setText(String.format("%.1f", rank.getValue() / 100f / 1000 * 0.621f).replaceAll(",", ".") + mContext.getString(com.common.lib.R.string.Mile));

            }
            if (distanceDrawable == null) {
                distanceDrawable = mContext.getResources().getDrawable(com.common.lib.R.mipmap.distance_icon, null);
                // The distance icon is sized once to 14×12 dp and shared by every distance row.
                distanceDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(14, mContext), (int) SizeTransform.dp2px(12, mContext));
            }
            holder.bindingHold.userData.setCompoundDrawables(distanceDrawable, null, null, null);
        }

        // Ranks 1 to 3 show a medal image and hide the number. Every branch sets the visibility of
        // both views, so recycled rows switch cleanly.
        if (rank.getRank() == 1) {
            holder.bindingHold.rankingIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(com.common.lib.R.mipmap.rank_first).into(holder.bindingHold.rankingIcon);
            holder.bindingHold.ranking.setVisibility(View.GONE);
        } else if (rank.getRank() == 2) {
            holder.bindingHold.rankingIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(com.common.lib.R.mipmap.rank_second).into(holder.bindingHold.rankingIcon);
            holder.bindingHold.ranking.setVisibility(View.GONE);
        } else if (rank.getRank() == 3) {
            holder.bindingHold.rankingIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(com.common.lib.R.mipmap.rank_third).into(holder.bindingHold.rankingIcon);
            holder.bindingHold.ranking.setVisibility(View.GONE);
        } else {
            holder.bindingHold.ranking.setText("" + rank.getRank());
            holder.bindingHold.ranking.setVisibility(View.VISIBLE);
            holder.bindingHold.rankingIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {

        // Cached icons are released before the base cleanup, and a later bind would create them
        // again.
        stepDrawable = null;
        distanceDrawable = null;
        super.onDestroy();

    }

}
