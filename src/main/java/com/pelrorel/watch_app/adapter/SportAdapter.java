/*
 * Renders a list of SportDetails as title/value rows, choosing the label and the value format from
 * each item's type code (1 to 6) and from the unit flag. setSportData replaces the backing list
 * and stores the unit, and onBindViewHolder reads both on every bind. getItemCount reports the
 * list size, so rows appear only after data is set and the view is refreshed. Text views are
 * looked up once per holder and reused across rows.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportDetails;
import com.pelrorel.watch_app.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.SportViewHolder> {

    private Context mContext;
    private List<SportDetails> mSportDetails;
    /**
     * Unit flag read by pace formatting. Zero or negative keeps the raw seconds; a positive value
     * divides by 0.621.
     */
    private int mUnit;

    public SportAdapter(Context context) {
        mContext = context;
        mSportDetails = new ArrayList<>();
    }

    /**
     * Stores the reference rather than a copy. A null list keeps the previous data, but the unit
     * is still updated. No notify call happens here, so new rows show on the next refresh.
     */
    public void setSportData(List<SportDetails> sportDetails, int unit) {
        this.mUnit = unit;
        if (sportDetails != null) {
            mSportDetails = sportDetails;
        }
    }

    @Override
    public SportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sport, parent, false));
    }

    @Override
    public void onBindViewHolder(SportViewHolder holder, int position) {
        if (mSportDetails.size() != 0) {
            // The heart-rate suffix is hidden first because holders are recycled; only type 4
            // turns it back on.
            holder.tvBpm.setVisibility(View.GONE);
            SportDetails sportDetails = mSportDetails.get(position);
            int type = sportDetails.getType();
            int num = sportDetails.getNum();
            String title = "";
            String content = "";
            switch (type) {
                case 1:
                    title = mContext.getResources().getString(com.common.lib.R.string.Exercise_duration);
                    content = DataUtils.timeConversion(num);
                    break;
                case 2:
                    title = mContext.getResources().getString(com.common.lib.R.string.Pace);
                    // The value is split into minutes and seconds, with a leading zero under 10
                    // seconds: num 345 gives 5′45″.
                    if (mUnit <= 0) {
                        int mm = num / 60;
                        int ss = num - mm * 60;
                        content = mm + "′" + (ss < 10 ? "0" + ss : ss) + "″";
                    } else {
                        // Pace is converted per mile and truncated to whole seconds: num 300 gives
                        // 300 / 0.621 ≈ 483.09, so 483 becomes 8′03″.
                        float pace = num / (float) 0.621;
                        int mile = (int) pace;
                        int min = mile / 60;
                        int sec = mile % 60;
                        content = min + "′" + (sec < 10 ? "0" + sec : sec) + "″";
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = "0″";
                    }
                    break;
                case 3:
                    title = mContext.getResources().getString(com.common.lib.R.string.Calorie);
                    // Integer division drops the remainder, so 12345 shows as 12.
                    content = num / 1000 + "";
                    break;
                case 4:
                    holder.tvBpm.setVisibility(View.VISIBLE);
                    title = mContext.getResources().getString(com.common.lib.R.string.HeartRate);
                    // A zero heart rate is shown as "--" instead of 0.
                    content = num == 0 ? "--" : num + "";
                    break;
                case 5:
                    title = mContext.getResources().getString(com.common.lib.R.string.Step);
                    content = String.valueOf(num);
                    break;
                case 6:
                    title = mContext.getResources().getString(com.common.lib.R.string.Step_freq_explain);
                    content = String.valueOf(num);
                    break;
            }
            // For a type outside 1 to 6 both strings stay empty, so the recycled holder keeps its
            // previous text.
            if (!TextUtils.isEmpty(title)) {
                holder.tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                holder.tvContent.setText(content);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSportDetails.size();
    }

    static class SportViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvBpm;

        public SportViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvBpm = itemView.findViewById(R.id.tvBpm);
        }
    }

}
