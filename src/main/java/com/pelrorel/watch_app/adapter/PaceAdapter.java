/*
 * Binds a list of pace entries into RecyclerView rows, each showing a label, a progress bar and a
 * time in minutes and seconds. onCreateViewHolder inflates a data-binding layout per row, and
 * onBindViewHolder fills it from the entry at that position. The shared "unit" setting chooses
 * whether the time is shown as stored or scaled by 1/0.621. After destroyAdapter the item count
 * drops to zero, so no further rows are bound.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.PaceBeen;
import com.pelrorel.watch_app.databinding.AdapterMultiPaceBinding;

import java.util.List;

public class PaceAdapter extends RecyclerView.Adapter<PaceAdapter.PaceHoldView> {

    private List<PaceBeen> speedList;
    private Context mContext;
    private final String TAG = getClass().getSimpleName();
    /**
     * Position of the row drawn with the fast-pace bar and description; a negative value
     * highlights no row.
     */
    int maxIndex;

    public PaceAdapter(List<PaceBeen> speedList, Context context, int maxIndex) {
        this.speedList = speedList;
        this.mContext = context;
        this.maxIndex = maxIndex;
    }

    @Override
    public PaceHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMultiPaceBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.adapter_multi_pace,
                parent,
                false
        );
        return new PaceHoldView(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(PaceHoldView holder, int position) {
        if (speedList == null || speedList.isEmpty()) {
            return;
        }
        PaceBeen paceBeen = speedList.get(position);
        // The bar is scaled to the entry's total and its value is clamped into 40%–75% of it, so
        // every bar is partly filled but never full. Example: with a total of 600, a step of 200
        // is below 240 and shows as 240, a step of 500 is above 450 and shows as 450, and a step
        // of 300 shows as is.
        holder.bindingHold.paceProgress.setMax(paceBeen.getTotalPaceTime());
        int progressValue;
        if (paceBeen.getStepPace() < paceBeen.getTotalPaceTime() * 0.4) {
            progressValue = (int) (paceBeen.getTotalPaceTime() * 0.4); // Set progress to 0.4 * totalPaceTime
        } else if (paceBeen.getStepPace() > paceBeen.getTotalPaceTime() * 0.75) {
            progressValue = (int) (paceBeen.getTotalPaceTime() * 0.75); // Set progress to 0.75 * totalPaceTime
        } else {
            progressValue = paceBeen.getStepPace();
        }
        holder.bindingHold.paceProgress.setProgress(progressValue, true);
        // Both branches set the drawable and the visibility, so a recycled holder never keeps a
        // previous row's highlight.
        if (maxIndex >= 0 && maxIndex == position) {
            holder.bindingHold.paceProgress.setProgressDrawable(mContext.getDrawable(com.common.lib.R.drawable.fast_pace_progress));
            holder.bindingHold.paceDescribe.setVisibility(View.VISIBLE);
        } else {
            holder.bindingHold.paceProgress.setProgressDrawable(mContext.getDrawable(com.common.lib.R.drawable.pace_progress));
            holder.bindingHold.paceDescribe.setVisibility(View.GONE);
        }

        holder.bindingHold.paceNumber.setText(paceBeen.getNumTxt());
        // Step pace is split into minutes and seconds, each padded with a zero below 10, so 125
        // becomes 02′05″.
        if (SharedUtils.getInteger("unit") <= 0) {
            int minute = paceBeen.getStepPace() / 60;
            int sec = paceBeen.getStepPace() % 60;
            holder.bindingHold.paceTime.setText((minute < 10 ? "0" + minute : minute) + "′" + (sec < 10 ? "0" + sec : sec) + "″");
        } else {
            // Other unit values divide by 0.621 and truncate before splitting: 300 gives 483,
            // shown as 08′03″.
            int paceTemp = (int) (paceBeen.getStepPace() / 0.621f);
            int minute = paceTemp / 60;
            int sec = paceTemp % 60;
            holder.bindingHold.paceTime.setText((minute < 10 ? "0" + minute : minute) + "′" + (sec < 10 ? "0" + sec : sec) + "″");
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as left by destroyAdapter, reports zero rows.
        return speedList == null ? 0 : speedList.size() > Integer.MAX_VALUE ? Integer.MAX_VALUE : speedList.size();
    }

    public void destroyAdapter() {
        speedList = null;
        mContext = null;
    }

    class PaceHoldView extends RecyclerView.ViewHolder {
        AdapterMultiPaceBinding bindingHold;

        public PaceHoldView(View itemView, AdapterMultiPaceBinding bindingHold) {
            super(itemView);
            this.bindingHold = bindingHold;
        }
    }
}
