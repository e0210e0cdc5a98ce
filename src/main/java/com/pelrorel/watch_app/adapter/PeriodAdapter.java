/*
 * Draws a month calendar grid of MonthDay cells. Each day can carry a coloured bottom bar, an
 * ovulation icon in place of its number, and an oval ring that marks the selected day or, when
 * nothing is selected, today. setUI picks the look from the cell's type code and uses the base
 * adapter's holder, context and click listener. Cells are made square from the width measured on
 * the first laid-out cell, which is kept in a field and reused for every later cell.
 * setSelectPosition only stores the position, and cells show it the next time they are bound.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.MonthDay;
import com.pelrorel.watch_app.databinding.AdapterPeriodBinding;

import java.util.List;

public class PeriodAdapter extends BaseAdapter<AdapterPeriodBinding, MonthDay> {

    /**
     * Day number compared with each cell's parsed day text to find today.
     */
    private int mCurrentDay;
    /**
     * Measured cell width in pixels. It stays zero until a non-placeholder cell has been laid out,
     * then every cell uses it as the height of its day centre.
     */
    private int itemWidth;

    public PeriodAdapter(Context context, List<MonthDay> dataList, int currentDay) {
        super(context, dataList);
        this.mCurrentDay = currentDay;
    }

    @Override
    public int getResId() {
        return R.layout.adapter_period;
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterPeriodBinding> holder) {
        // Nothing is drawn for a null or empty list, which leaves the holder as it was.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        final MonthDay monthDay = dataList.get(position);
        // Placeholder cells are blank and disabled. A disabled view does not fire its click
        // listener, so a recycled holder that still carries one from a real day stays inert.
        if(monthDay.isPlaceHolder()){
            holder.bindingHold.dayCenter.setVisibility(View.GONE);
            holder.itemView.setEnabled(false);
            holder.bindingHold.dayBottom.setVisibility(View.GONE);
            holder.bindingHold.dayCenter.setBackground(null);
        }else{
            holder.itemView.setEnabled(true);
            // The listener captures this bind's position and day, and it forwards the click only
            // if a listener has been set on the base adapter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterItemClickListener != null) {
                        adapterItemClickListener.itemClick(position, monthDay);
                    }
                }
            });

            // Until a cell has been measured the width is unknown, so a layout listener reads it.
            // Each cell bound before the first layout registers its own listener, and each one
            // writes the same field.
            if (itemWidth <= 0) {
                //获取到宽度，设置高
                holder.bindingHold.dayLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first stops it from running again on every later
                        // layout pass.
                        holder.bindingHold.dayLay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        itemWidth = holder.bindingHold.dayLay.getWidth();
                        // The height is set to the width so the centre area is square; the cast
                        // requires the day centre to sit in a LinearLayout.
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.bindingHold.dayCenter.getLayoutParams();
                        param.height = itemWidth;
                        holder.bindingHold.dayCenter.setLayoutParams(param);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bindingHold.dayIcon.getLayoutParams();
                        // The icon is made square from its own width, not from the measured cell
                        // width.
                        layoutParams.height = layoutParams.width;
                        holder.bindingHold.dayIcon.setLayoutParams(layoutParams);
                    }
                });
            } else {
                // Once the width is known, later cells are sized at once without waiting for
                // layout.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.bindingHold.dayCenter.getLayoutParams();
                param.height = itemWidth;
                holder.bindingHold.dayCenter.setLayoutParams(param);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bindingHold.dayIcon.getLayoutParams();
                layoutParams.height = layoutParams.width;
                holder.bindingHold.dayIcon.setLayoutParams(layoutParams);
            }

            // For types 0 to 5 this visibility is overwritten below: types 0 to 2 show the label
            // and types 3 to 5 hide it. This choice therefore stands only for other type values.
            if (TextUtils.isEmpty(monthDay.getCurrentDay())) {
                holder.bindingHold.dayText.setVisibility(View.GONE);
            } else {
                holder.bindingHold.dayText.setText(monthDay.getCurrentDay());
                holder.bindingHold.dayText.setVisibility(View.VISIBLE);
            }

            // Today is drawn bold, and the flag also lets today take the ring while no cell is
            // selected.
            boolean isToday = false;
            Typeface typeface;
            // getCurrentDay must be a numeric string when it is not empty. An empty day is never
            // today and is not parsed. A current day of -1 marks no day as today.
            if (mCurrentDay != -1 && !TextUtils.isEmpty(monthDay.getCurrentDay())
                    && mCurrentDay == Integer.parseInt(monthDay.getCurrentDay())) {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                isToday = true;
            } else {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
            }
            holder.bindingHold.dayText.setTypeface(typeface);
            // Type codes pick the decoration: 0 is a plain number with no bar, 1 is a number with
            // a period_color bar, 2 is a number with a period_pregnancy_color bar, 3 is the
            // ovulation icon with no bar, 4 is the icon with a period_color bar and 5 is the icon
            // with a period_pregnancy_color bar. A code outside 0 to 5 matches no branch, so the
            // ring, bar and icon stay as the recycled holder last had them.
            if (monthDay.getType() == 0) {
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the bar's space in the layout while hiding it.
                holder.bindingHold.dayBottom.setVisibility(View.INVISIBLE);
                holder.bindingHold.dayText.setVisibility(View.VISIBLE);
                holder.bindingHold.dayText.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_333333));
                holder.bindingHold.dayIcon.setVisibility(View.GONE);
                // The ring is a 1dp oval stroke in fixed_text_color. The selected cell always gets
                // it, and today gets it only while the selection is -1, so selecting another day
                // moves the ring off today. Every other cell has its background cleared, which
                // also removes a ring left on a recycled holder.
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else if (selectPosition == -1 && isToday) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else {
                    holder.bindingHold.dayCenter.setBackground(null);
                }
                // Painting the hidden bar white replaces any coloured drawable a recycled holder
                // still carries.
                holder.bindingHold.dayBottom.setBackgroundColor(Color.WHITE);
            } else if (monthDay.getType() == 1) {
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                holder.bindingHold.dayIcon.setVisibility(View.GONE);
                // Filled bar with 2dp rounded corners in the period colour, built anew on each
                // bind.
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(mContext.getResources().getColor(com.common.lib.R.color.period_color));
                gd.setCornerRadius(SizeTransform.dp2px(2, mContext));
                holder.bindingHold.dayBottom.setBackground(gd);
                holder.bindingHold.dayBottom.setVisibility(View.VISIBLE);
                holder.bindingHold.dayText.setVisibility(View.VISIBLE);
                // For this type the selected cell's ring and number both take the bar colour.
                // Otherwise the number goes back to the dark default, so a recycled holder does
                // not keep the selected colour.
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    holder.bindingHold.dayText.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.period_color));
                } else {
                    if (selectPosition == -1 && isToday) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_color));
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    } else {
                        holder.bindingHold.dayCenter.setBackground(null);
                    }
                    holder.bindingHold.dayText.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_333333));
                }
            } else if (monthDay.getType() == 2) {
                // Same rule as type 1, using the pregnancy colour for the bar, the ring and the
                // selected number.
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                gd.setCornerRadius(SizeTransform.dp2px(2, mContext));
                holder.bindingHold.dayBottom.setBackground(gd);
                holder.bindingHold.dayBottom.setVisibility(View.VISIBLE);
                holder.bindingHold.dayIcon.setVisibility(View.GONE);
                holder.bindingHold.dayText.setVisibility(View.VISIBLE);
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    holder.bindingHold.dayText.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                } else {
                    if (selectPosition == -1 && isToday) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    } else {
                        holder.bindingHold.dayCenter.setBackground(null);
                    }
                    holder.bindingHold.dayText.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.color_333333));
                }
            } else if (monthDay.getType() == 3) {
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                holder.bindingHold.dayBottom.setVisibility(View.INVISIBLE);
                // The icon replaces the number. Because the text is hidden, types 3 to 5 do not
                // set its colour.
                holder.bindingHold.dayIcon.setImageResource(com.common.lib.R.mipmap.period_ovulation);
                holder.bindingHold.dayIcon.setVisibility(View.VISIBLE);
                holder.bindingHold.dayText.setVisibility(View.GONE);
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else if (selectPosition == -1 && isToday) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else {
                    holder.bindingHold.dayCenter.setBackground(null);
                }
            } else if (monthDay.getType() == 4) {
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                holder.bindingHold.dayIcon.setVisibility(View.GONE);
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(mContext.getResources().getColor(com.common.lib.R.color.period_color));
                gd.setCornerRadius(SizeTransform.dp2px(2, mContext));
                // Type 4 pairs the ovulation icon with the period bar, and its ring follows the
                // bar colour.
                holder.bindingHold.dayIcon.setImageResource(com.common.lib.R.mipmap.period_ovulation);
                holder.bindingHold.dayIcon.setVisibility(View.VISIBLE);
                holder.bindingHold.dayBottom.setBackground(gd);
                holder.bindingHold.dayBottom.setVisibility(View.VISIBLE);
                holder.bindingHold.dayText.setVisibility(View.GONE);
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else {
                    if (selectPosition == -1 && isToday) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_color));
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    } else {
                        holder.bindingHold.dayCenter.setBackground(null);
                    }
                }
            } else if (monthDay.getType() == 5) {
                // Type 5 pairs the ovulation icon with the pregnancy bar, and its ring follows
                // that colour.
                holder.bindingHold.dayCenter.setVisibility(View.VISIBLE);
                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                gd.setCornerRadius(SizeTransform.dp2px(2, mContext));
                holder.bindingHold.dayBottom.setVisibility(View.VISIBLE);
                holder.bindingHold.dayBottom.setBackground(gd);
                holder.bindingHold.dayIcon.setImageResource(com.common.lib.R.mipmap.period_ovulation);
                holder.bindingHold.dayIcon.setVisibility(View.VISIBLE);
                holder.bindingHold.dayText.setVisibility(View.GONE);
                if (selectPosition == position) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                } else {
                    if (selectPosition == -1 && isToday) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setStroke((int) SizeTransform.dp2px(1, mContext), mContext.getResources().getColor(com.common.lib.R.color.period_pregnancy_color));
                        gradientDrawable.setShape(GradientDrawable.OVAL);
                        holder.bindingHold.dayCenter.setBackground(gradientDrawable);
                    } else {
                        holder.bindingHold.dayCenter.setBackground(null);
                    }
                }
            }
        }
    }

    /**
     * Selected cell position, or -1 for none; only -1 lets today show the ring.
     */
    private int selectPosition = -1;

    /**
     * The grid shows the change only after the affected cells are bound again, because nothing
     * here asks for a redraw.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
