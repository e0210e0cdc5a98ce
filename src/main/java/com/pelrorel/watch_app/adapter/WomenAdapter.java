/*
 * Binds a list of per-day period records to RecyclerView cells inflated from item_women_day
 * through data binding. Each cell takes its day text from the record's timestamp and its inner and
 * outer backgrounds from the record's period type. A null record, or one with no type, renders as
 * a blank cell. The view holder keeps the generic binding, and onBindViewHolder casts it to
 * ItemWomenDayBinding, so the layout must generate that binding class.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.taihe_bluetooth.model.EABlePeriodData;
import com.pelrorel.taihe_bluetooth.model.enumeration.PeriodType;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.databinding.ItemWomenDayBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WomenAdapter extends RecyclerView.Adapter<WomenAdapter.WomenViewHolder> {
	private Context context;
	private List<EABlePeriodData> monthDays;
	/**
	 * Formats only the two-digit day of the month, in the default time zone, so a record falling
	 * on the 5th shows "05"; timestamps are multiplied by 1000 before formatting, so they are read
	 * as seconds.
	 */
	private SimpleDateFormat day = new SimpleDateFormat("dd");

	public WomenAdapter(Context context, List<EABlePeriodData> monthDays) {
		this.context = context;
		this.monthDays = monthDays;
	}

	@NonNull
	@Override
	public WomenAdapter.WomenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with attachToParent false, because RecyclerView attaches the returned root
		// itself.
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_women_day, parent, false);
		WomenAdapter.WomenViewHolder viewHolder = new WomenAdapter.WomenViewHolder(binding.getRoot(), binding);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull WomenAdapter.WomenViewHolder holder, int position) {
		// Null entries are rendered rather than skipped, so each adapter position maps directly
		// onto the same list index.
		EABlePeriodData data = monthDays.get(position);
		// A missing entry or an entry without a type gets the plain background and no outer image,
		// and no text.
		if (data == null || data.getPeriodType() == null) {
			((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_no_bg));
			((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setText("");
			((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setVisibility(View.GONE);
		} else {
			// Both safety-period types share one pair of backgrounds, while menstrual and
			// ovulation each get their own pair; any other type sets no background in this branch.
			if (data.getPeriodType() == PeriodType.safety_period_1 || data.getPeriodType() == PeriodType.safety_period_2) {
				((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_safe_period_bg));
				((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_safe_period_outside_bg));
			} else if (data.getPeriodType() == PeriodType.menstrual) {
				((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_bg));
				((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_outside_bg));
			} else if (data.getPeriodType() == PeriodType.ovulation) {
				((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_pregnancy_bg));
				((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setBackground(context.getDrawable(com.common.lib.R.drawable.women_day_pregnancy_outside_bg));
			}
			((ItemWomenDayBinding) holder.viewDataBinding).tvDay.setText(day.format(new Date(data.getTime_stamp() * 1000L)));
			// Only the first cell shows the outer image; every later cell hides it explicitly, so
			// a recycled view that was once at position 0 does not keep it visible.
			if (position == 0) {
				((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setVisibility(View.VISIBLE);
			} else {
				((ItemWomenDayBinding) holder.viewDataBinding).ivBg.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// Counts the list passed to the constructor, which is held by reference, so outside
		// changes to it appear after a notify call.
		return monthDays.size();
	}

	/**
	 * Keeps the untyped binding so the bind step can cast it to the generated item binding.
	 */
	class WomenViewHolder extends RecyclerView.ViewHolder {
		ViewDataBinding viewDataBinding;

		public WomenViewHolder(View view, ViewDataBinding viewDataBinding) {
			super(view);
			this.viewDataBinding = viewDataBinding;
		}
	}

	public interface WomenListener {
		void callback(int select);
	}
}
