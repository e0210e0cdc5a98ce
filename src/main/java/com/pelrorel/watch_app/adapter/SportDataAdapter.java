/*
 * Formats a workout summary in which each SportDetails item becomes a row. The row's title and
 * value depend on its type code (1 to 12), and the unit flag set in setSportDetails chooses metric
 * or imperial output. Values are built as strings, many ending in a localized unit name. They are
 * then styled so the number part is 20sp bold while any trailing unit keeps the layout's style.
 * Rows are bound through a generated data-binding class held by each view holder, and setting the
 * data also refreshes the view.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportDetails;
import com.pelrorel.watch_app.databinding.ItemSportDataBinding;
import com.pelrorel.watch_app.utils.DataUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SportDataAdapter extends RecyclerView.Adapter<SportDataAdapter.SportViewHolder> {
    private Context mContext;
    /**
     * Zero or negative selects kilometres, centimetres and metres; a positive value selects miles,
     * inches and feet.
     */
    private int mUnit;
    private List<SportDetails> mSportDetails;

    public SportDataAdapter(Context context) {
        mContext = context;
        mSportDetails = new ArrayList<>();
    }


    public void setSportDetails(List<SportDetails> sportDetails,int unit) {
        this.mUnit=unit;
        // A null list leaves the current rows in place, but the unit change still applies on the
        // refresh below.
        if (sportDetails != null) {
            mSportDetails = sportDetails;
        }
        notifyDataSetChanged();
    }

    @Override
    public SportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSportDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_sport_data, parent, false);
        return new SportViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(SportViewHolder holder, int position) {
        if (mSportDetails.size() != 0) {
            SportDetails sportDetails = mSportDetails.get(position);
            int type = sportDetails.getType();
            int num = sportDetails.getNum();
            String title = "";
            // Default value text, kept by any type that does not overwrite it.
            String content = "--";
            // Unit text appended to content. When non-empty, its position marks where the bold
            // number span ends.
            String unit="";
            switch (type) {
                case 1:
                    title = mContext.getResources().getString(com.common.lib.R.string.Step);
                    content = String.valueOf(num);
                    break;
                case 2:
                    title = mContext.getResources().getString(com.common.lib.R.string.Distance);
                    if (mUnit <= 0) {
                        unit=mContext.getString(com.common.lib.R.string.Kilometer);
                        // The raw value is divided by 100 and then 1000, and the fraction is
                        // truncated, not rounded, to two digits. num 123456 gives "1.23456", shown
                        // as "1.23"; num 100000 gives "1.0" and keeps its single digit.
                        String distance = BigDecimal.valueOf(num / 100.0 / 1000.0).toPlainString();
                        String[] split = distance.split("\\.");
                        // Relies on the plain text of the double always containing a '.', so split[1] exists.
                        if (split[1].length() >= 2) {
                            content=split[0] + "." + split[1].substring(0, 2) + unit;
                        } else {
                            content=split[0] + "." + split[1] + unit;
                        }
                    } else {
                        unit=mContext.getString(com.common.lib.R.string.Mile);
                        // Same truncation after multiplying by the float 0.621. Widening that
                        // float to double adds extra fraction digits, which the two-digit cut
                        // removes.
                        String distance = BigDecimal.valueOf(num / 100.0 / 1000.0 * 0.621f).toPlainString();
                        String[] split = distance.split("\\.");
                        if (split[1].length() >= 2) {
                            content=split[0] + "." + split[1].substring(0, 2) + unit;
                        } else {
                            content=split[0] + "." + split[1] + unit;
                        }
                    }
                    break;
                case 3:
                    unit = mContext.getString(com.common.lib.R.string.Kilocalorie);
                    title = mContext.getResources().getString(com.common.lib.R.string.Calorie);
                    // Integer division drops the remainder (25600 → 25), and the unit name is
                    // appended to match the span split.
                    content = num / 1000 + mContext.getString(com.common.lib.R.string.Kilocalorie);
                    break;
                case 4:
                    title = mContext.getResources().getString(com.common.lib.R.string.Exercise_duration);
                    content = DataUtils.timeConversion(num);
                    break;
                case 5:
                    title = mContext.getResources().getString(com.common.lib.R.string.Average_pace);
                    if (mUnit <= 0) {
                        int mm = num / 60;
                        int ss = num - mm * 60;
                        // Uses ASCII ' and " marks: num 345 gives 5'45". The other branch divides
                        // by 0.621 first, so 300 becomes 483 and then 8'03".
                        content = mm + "'" + (ss < 10 ? "0" + ss : ss) + "\"";
                    } else {
                        float pace = num / (float) 0.621;
                        int mile = (int) pace;
                        int min = mile / 60;
                        int sec = mile % 60;
                        content = min + "'" + (sec < 10 ? "0" + sec : sec) + "\"";
                    }
                    if (TextUtils.isEmpty(content)) {
                        content = "0″";
                    }
                    break;
                case 6:
                    title = mContext.getResources().getString(com.common.lib.R.string.Average_step_frequency);
                    content = num + "";
                    break;
                case 7:
                    title = mContext.getResources().getString(com.common.lib.R.string.MaximumHeartRate);
                    // Heart-rate types 7 to 9 keep the "--" default when the reading is 0.
                    if (num != 0) {
                        content = num + "";
                    }
                    break;
                case 8:
                    title = mContext.getResources().getString(com.common.lib.R.string.MinimumHeartRate);
                    if (num != 0) {
                        content = num + "";
                    }
                    break;
                case 9:
                    title = mContext.getResources().getString(com.common.lib.R.string.AverageHeartRate);
                    if (num != 0) {
                        content = num + "";
                    }
                    break;
                case 10:
                    title = mContext.getResources().getString(com.common.lib.R.string.Average_velocity);
                    float KM=num;
                    if(mUnit>0){
                        KM = num / 0.621f;
                    }
                    // The value is divided by 100 and cut to two fraction digits, or padded with a
                    // zero. num 1234 gives "12.34"; num 1200 gives "12.0", shown as "12.00". No
                    // unit is appended.
                    String VELOCITY = (KM * 1.0 / 100) + "";
                    String[] split = VELOCITY.split("\\.");
                    if (split[1].length() >= 2) {
                        content=split[0] + "." + split[1].substring(0, 2) ;
                    } else {
                        content=split[0] + "." + split[1] + "0";
                    }
                    break;
                case 11:
                    title = mContext.getResources().getString(com.common.lib.R.string.Average_stride);
                    if (mUnit <= 0) {
                        unit=mContext.getString(com.common.lib.R.string.Cm);
                    }else{
                        unit=mContext.getString(com.common.lib.R.string.Inch);
                        // Centimetres are converted to inches and truncated: 75 becomes 29.
                        num= (int)(num*0.393700787f);
                    }
                    content=num+unit;
                    break;
                case 12:
                    title = mContext.getResources().getString(com.common.lib.R.string.Average_altitude);
                    if (mUnit <= 0) {
                        unit=mContext.getString(com.common.lib.R.string.rice);
                        // The value is divided by 100 and rounded: 12345 becomes 123.
                        num= (int) Math.round(num/100.0);
                        content=num+unit;
                    }else{
                        unit=mContext.getString(com.common.lib.R.string.foot);
                        // Scaled like distance, converted to miles and then to feet: 12345 gives
                        // 0.12345 × 0.621 × 5280 ≈ 404.8, rounded to 405.
                        num=(int) Math.round(((double)num/100/(double)1000)*(double)0.621f*(double)5280);
                        content=num+unit;
                    }
                    break;
                default:
                    // Unknown types clear content, so the value view keeps its old text and only
                    // gets the bold 20sp style below.
                    content = "";
                    break;
            }
            // An empty title leaves the recycled holder's previous title.
            if (!TextUtils.isEmpty(title)) {
                holder.mBinding.tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                if(content.contains(",")){
                   content.replaceAll(",",".");
                }
                // Styles the number part, from 0 up to the first occurrence of the unit, at 20sp
                // bold. Without a unit, the whole string gets that style.
                SpannableString spannable = new SpannableString(content);
                //字体大小
                if(!TextUtils.isEmpty(unit)){
                    //字体大小
                    spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, content.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //字体内容加粗
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, content.indexOf(unit), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    //字体大小
                    spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //字体内容加粗
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.mBinding.tvContent.setText(spannable);
            }else {
                holder.mBinding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);//设置字体大小
                holder.mBinding.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体为粗体
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSportDetails.size();
    }

    static class SportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for item_sport_data, used instead of findViewById lookups.
         */
        ItemSportDataBinding mBinding;

        public SportViewHolder(View itemView, ItemSportDataBinding binding) {
            super(itemView);
            this.mBinding = binding;
        }
    }
}
