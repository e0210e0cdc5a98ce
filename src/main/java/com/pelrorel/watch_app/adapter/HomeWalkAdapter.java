/*
 * Lists sport records as rows showing title, icon, calories or distance, duration and a start time
 * or date. A year header is shown only where the year changes from the previous row. Calories are
 * written first and then replaced by distance for sport types whose display data marks distance.
 * Distance is shown in km or miles according to the unit passed in. Row taps report the position
 * to an optional OnItemClick listener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.R;
import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.been.ShowSportData;
import com.pelrorel.watch_app.databinding.ItemWalkBinding;
import com.pelrorel.watch_app.utils.DataUtils;
import com.pelrorel.watch_app.utils.LanguageUtils;
import com.pelrorel.watch_app.utils.SportUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeWalkAdapter extends RecyclerView.Adapter<HomeWalkAdapter.WomenViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Formatting patterns use the default locale. MM/dd is used for Chinese, dd/MM for other
     * languages, HH:mm when descriptiveData returns 0, and yyyy for the header.
     */
    private SimpleDateFormat day = new SimpleDateFormat("MM/dd");
    private SimpleDateFormat overseasDay = new SimpleDateFormat("dd/MM");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    private String yearString;
    private List<MultiDataCache> multiDataCaches;
    private List<ShowSportData> mShowSportData;
    private OnItemClick onItemClick;
    /**
     * Unit selector: 0 or below shows kilometres, anything above shows miles.
     */
    int mUnit;
    Drawable addDrawable;

    public HomeWalkAdapter(List<MultiDataCache> dataCaches, Context c, int unit) {
        mContext = c;
        multiDataCaches = dataCaches;
        mUnit = unit;
        // Bounds are set once to a 20dp square because setCompoundDrawablesRelative draws the
        // drawable with its existing bounds rather than its intrinsic size.
        addDrawable = c.getDrawable(R.mipmap.record_phone_icon);
        int width = (int)SizeTransform.dp2px(20,c);
        addDrawable.setBounds(0,0,width,width);
    }

    public void setOnItemClick(OnItemClick click) {
        this.onItemClick = click;
    }

    @Override
    public WomenViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), com.pelrorel.watch_app.R.layout.item_walk, parent, false);
        WomenViewHolder holder = new WomenViewHolder(itemBinding.getRoot(), itemBinding);
        // Stores the header height from the inflated layout. Binds that collapse the header to 0
        // can then restore it when the holder is reused for a row that starts a new year.
        holder.yearHeight = ((ItemWalkBinding) itemBinding).tvYear.getLayoutParams().height;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeWalkAdapter.WomenViewHolder holder, int position) {
        if (multiDataCaches != null) {
            final MultiDataCache record = multiDataCaches.get(position);
            if (record != null) {
                // The lambda captures the position from this bind and passes it to the listener,
                // if one has been set.
                holder.itemView.setOnClickListener(v -> {
                    if (onItemClick != null) {
                        onItemClick.clickItem(position);
                    }
                });
                int sportType = record.getE_type();
                int calorie = record.getCalorie();
                record.getDuration();

                String micro = mContext.getString(R.string.Kilocalorie);
                // Integer division drops the remainder, e.g. a calorie value of 25600 gives "25"
                // followed by the kilocalorie unit.
                String kilocalory = (calorie / 1000 + micro);
                SpannableString calorieString = new SpannableString(kilocalory);
                // Greys and shrinks to 14dp only the unit suffix, located by indexOf, leaving the
                // number at its default style.
                calorieString.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_959FA7)),
                        kilocalory.indexOf(micro), kilocalory.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                calorieString.setSpan(new AbsoluteSizeSpan(14, true),
                        kilocalory.indexOf(micro), kilocalory.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ItemWalkBinding) holder.viewDataBinding).walkDistance.setText(calorieString);
                ((ItemWalkBinding) holder.viewDataBinding).walkTitle.setText(SportUtils.getInstance().getSportName(mContext, sportType));

                // Types above 5000 get the record icon after the title. Other types clear it,
                // which is needed because recycled holders may still carry it.
                if (sportType > 5000){
                    ((ItemWalkBinding) holder.viewDataBinding).walkTitle.setCompoundDrawablesRelative(null,null,addDrawable,null);
                } else{
                    ((ItemWalkBinding) holder.viewDataBinding).walkTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                }

                ((ItemWalkBinding) holder.viewDataBinding).ivOutWalk.setImageResource(SportUtils.getInstance().getSportImage(mContext, sportType));

                // Must run after the calorie text is set. For types that show distance it
                // overwrites walkDistance, and otherwise the calorie text remains.
                setDistance(record.getDistance(), ((ItemWalkBinding) holder.viewDataBinding).walkDistance, sportType, record.getSupport_gps());
                ((ItemWalkBinding) holder.viewDataBinding).tvKmTime.setText(DataUtils.timeConversion(record.getDuration()));
                ((ItemWalkBinding) holder.viewDataBinding).tvYear.setText(sdfYear.format(new Date(record.getBegin_time_stamp())));
                // The header is hidden when the previous item has the same year, and restored to
                // its original height otherwise.
                MultiDataCache previous = position > 0 ? multiDataCaches.get(position - 1) : null;
                if (previous != null && sdfYear.format(new Date(previous.getBegin_time_stamp())).equals(sdfYear.format(new Date(record.getBegin_time_stamp())))) {
                    ViewGroup.LayoutParams lp = ((ItemWalkBinding) holder.viewDataBinding).tvYear.getLayoutParams();
                    lp.height = 0;
                    ((ItemWalkBinding) holder.viewDataBinding).tvYear.setLayoutParams(lp);
                } else {
                    ViewGroup.LayoutParams lp = ((ItemWalkBinding) holder.viewDataBinding).tvYear.getLayoutParams();
                    lp.height = holder.yearHeight;
                    ((ItemWalkBinding) holder.viewDataBinding).tvYear.setLayoutParams(lp);
                    yearString = sdfYear.format(new Date(record.getBegin_time_stamp()));
                }
                // When DataUtils.descriptiveData returns 0 only the hour and minute are shown;
                // otherwise the date is shown in the language's day/month order.
                if (DataUtils.descriptiveData(record.getBegin_time_stamp()) == 0) {
                    ((ItemWalkBinding) holder.viewDataBinding).walkTime.setText(sdfTime.format(new Date(record.getBegin_time_stamp())));
                } else if (LanguageUtils.isChinese()) {
                    ((ItemWalkBinding) holder.viewDataBinding).walkTime.setText(day.format(new Date(record.getBegin_time_stamp())));
                } else {
                    ((ItemWalkBinding) holder.viewDataBinding).walkTime.setText(overseasDay.format(new Date(record.getBegin_time_stamp())));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return multiDataCaches == null ? 0 : multiDataCaches.size();
    }


    public interface OnItemClick {
        public void clickItem(int adapter);
    }


    /**
     * Refreshes mShowSportData for this type and GPS flag, then maps the type to a 1-based index
     * into that list. It writes the distance only when that entry says distance is shown.
     */
    private void setDistance(float distance, TextView textView, int e_type, int supportGps) {
        mShowSportData = SportUtils.getInstance().getShowSportData(mContext, e_type, supportGps);
        // Types 2000 through 5000 never show distance, so their calorie text is kept.
        if (e_type >= 2000 && e_type <= 5000) {
            return;
        }
        int sports_type = getSportType(e_type);
        // The index must be between 1 and the list size to be usable. A zero or negative result,
        // from e_type 0 or a negative e_type, skips the update.
        if (mShowSportData != null && Math.abs(sports_type) <= mShowSportData.size()) {
            if (sports_type > 0) {
                ShowSportData data = mShowSportData.get(sports_type - 1);
                // Entries without distance keep the calorie text set earlier in the bind.
                if (!data.isDistance()) {
                    return;
                }
                Log.e(TAG, "获取到的距离:" + distance);
                String unitString = "";
                String km = "";
                if (mUnit <= 0) {
                    unitString = mContext.getString(R.string.Kilometer);
                    // Distance is divided by 100 and then 1000 to get km, e.g. 523400 gives 5.234,
                    // shown truncated to "5.23". Plain notation is used so tiny values split too.
                    km = BigDecimal.valueOf(distance / 100d / 1000d).toPlainString();
                    String[] split = km.split("\\.");
                    StringBuilder builder = new StringBuilder();
                    // Pads a single decimal digit with a zero, e.g. 1.0 km gives "1.00" and 0.5
                    // gives "0.50". Longer fractions are cut to two digits without rounding.
                    if (split[1].length() >= 2) {
                        builder.append(split[0] + "." + split[1].substring(0, 2));
                    } else {
                        builder.append(split[0] + "." + split[1] + "0");
                    }
                    km = builder.append(unitString).toString();
                } else {
                    unitString = mContext.getString(R.string.Mile);
                    // Converts the km value to miles by multiplying by 0.621, then uses the same
                    // two-digit cut or pad as the km branch.
                    km = BigDecimal.valueOf((distance / 100d / 1000d) * 0.621f).toPlainString();
                    String[] split = km.split("\\.");
                    StringBuilder builder = new StringBuilder();
                    if (split[1].length() >= 2) {
                        builder.append(split[0] + "." + split[1].substring(0, 2));
                    } else {
                        builder.append(split[0] + "." + split[1] + "0");
                    }
                    km = builder.append(unitString).toString();
                }
                SpannableString spannableString = new SpannableString(km);
                // Styles only the unit suffix in fixed_text_color at 14dp; the number keeps the
                // TextView's style.
                spannableString.setSpan(
                        new ForegroundColorSpan(mContext.getResources().getColor(R.color.fixed_text_color)),
                        km.indexOf(unitString), km.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                        km.indexOf(unitString), km.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }
    }

    private void setJumpRope(float group, TextView textView) {
        // The count is truncated to an integer, e.g. 12.7 gives "12" followed by the Order string.
        // Only that suffix gets the colour and 14dp size.
        int groups = (int) group;
        String jump = groups + mContext.getString(R.string.Order);
        SpannableString string = new SpannableString(jump);
        string.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.fixed_text_color)),
                jump.indexOf(mContext.getString(R.string.Order)), jump.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        string.setSpan(new AbsoluteSizeSpan(14, true),
                jump.indexOf(mContext.getString(R.string.Order)), jump.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string);
    }

    private int getSportType(int e_type) {
        // Keeps the last three digits of the type as the index, e.g. 1003 gives 3 and 5002 gives
        // 2. Negative types stay negative.
        return e_type % 1000;
    }

    /**
     * Keeps the generic binding, which callers cast to ItemWalkBinding, and the header height
     * captured at creation.
     */
    class WomenViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding viewDataBinding;
        int yearHeight;

        public WomenViewHolder(View view, ViewDataBinding binding) {
            super(view);
            this.viewDataBinding = binding;
        }
    }

    /**
     * Clears the list the caller passed in, since the adapter holds that same reference, then
     * drops it so getItemCount returns 0.
     */
    public void destroyAdapter() {
        mContext = null;
        if (multiDataCaches != null) {
            multiDataCaches.clear();
            multiDataCaches = null;
        }

    }

}
