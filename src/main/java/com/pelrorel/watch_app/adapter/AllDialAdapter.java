/*
 * Shows dial styles as a vertical list of rows. Each row has a localized style title, a "more"
 * link and a nested horizontal list of dial previews. onBindViewHolder picks the title from the
 * first dial's style fields and stores the chosen string resource back on that dial with
 * setNameRes; the "more" click later reads it back and passes it to StyleDialActivity. refreshData
 * gives each row a fresh inner adapter over the same list. That adapter sizes and backgrounds
 * every preview from the screen info parsed by setWatchInfo, and tapping a preview opens a
 * custom-dial editor for custom entries or an install screen for the others.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.DialTrans;
import com.pelrorel.watch_app.ui.Cus707DialActivity;
import com.pelrorel.watch_app.ui.CustomDialSetActivity;
import com.pelrorel.watch_app.ui.LocalOrNetDialInstall;
import com.pelrorel.watch_app.ui.StyleDialActivity;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.DensityUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.net.been.OnlineDialInfo;
import com.yc.pedometer.dial.PicUtils;

import java.util.List;

public class AllDialAdapter extends RecyclerView.Adapter<AllDialAdapter.AllDialViewHold> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * One inner list per row; element 0 of each inner list supplies the style name, style id and
     * title resource for its whole row.
     */
    private List<List<OnlineDialInfo.OnlineDial>> dataList;
    private Context mContext;
    /**
     * Read from shared preferences once, in the constructor; the preview click opens
     * CustomDialSetActivity only when this is non-empty.
     */
    String wName;
    /**
     * Decides how custom previews are loaded: from a resource id for other watches, or from an
     * SD-card preview path for this one.
     */
    private boolean isE03Watch;
    /**
     * Stays null until setWatchInfo parses successfully. While null, previews keep the layout's
     * own size and background, and install intents carry no watch type or maximum count.
     */
    private EABleWatchInfo mEaBleWatchInfo;

    /**
     * Created on the first bind and then shared by every row's "more" view.
     */
    private Drawable mDrawable;

    public AllDialAdapter(List<List<OnlineDialInfo.OnlineDial>> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
        wName = SharedUtils.getString("watch_name");
        isE03Watch = new BlueToothInfoUtils().isE03Watch(wName);

    }

    /**
     * An empty string or a parse exception leaves the previous watch info as it was. Nothing is
     * re-bound here, so rows already on screen keep their old preview sizes until they are bound
     * again.
     */
    public void setWatchInfo(String jJson) {
        if (!TextUtils.isEmpty(jJson)) {
            try {
                mEaBleWatchInfo = new Gson().fromJson(jJson, new TypeToken<EABleWatchInfo>() {
                }.getType());
                Log.e(TAG, "手表的预览尺寸:" + new Gson().toJson(mEaBleWatchInfo));
            } catch (Exception e) {

            }
        }

    }

    @Override

    public AllDialViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_all_dial_adapter, parent,false);
        return new AllDialViewHold(v);
    }

    @Override
    public void onBindViewHolder(AllDialViewHold holder, int position) {
        // After onDestroy nulls dataList, binding stops here.
        if (dataList == null || dataList.isEmpty()) return;
        List<OnlineDialInfo.OnlineDial> onlineDialList = dataList.get(position);
        if (onlineDialList == null || onlineDialList.isEmpty()) {
            Log.e(TAG, "显示内容不存在");
            return;
        }
        // setCompoundDrawablesRelative draws only within the drawable's bounds, so the 10 x 15 dp
        // bounds must be set before the drawable is used below.
        if (mDrawable == null) {
            mDrawable = mContext.getDrawable(com.common.lib.R.mipmap.right_arrow);
            mDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(10, mContext), (int) SizeTransform.dp2px(15, mContext));
        }
        // INVISIBLE rather than GONE keeps the last row's height the same as the others while
        // hiding its divider.
        if (position == (dataList.size() - 1)) {
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.moreView.setCompoundDrawablesRelative(null, null, mDrawable, null);
        // Row 0 is titled either with its own name, when that matches the Custom string, or with
        // DialStyleName_1. Its other style fields are ignored.
        if (position == 0) {
            String dialStyleName = onlineDialList.get(0).getDialStyleName();
            if (!TextUtils.isEmpty(dialStyleName) && dialStyleName.equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Custom))) {
                holder.nameView.setText(dialStyleName);
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.Custom);
            } else {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_1));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_1);
            }
            holder.moreView.setVisibility(View.GONE);
        } else {
            // Matched case-insensitively against fixed English names. For example, "digit &
            // pointer" picks DialStyleName_10. A null or unmatched name falls through to Other,
            // because equalsIgnoreCase(null) returns false.
            String dialStyleEnName = onlineDialList.get(0).getDialStyleEnName();
            if ("Digit".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_9));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_9);
            } else if ("Colors".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_5));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_5);
            } else if ("Pointer".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_8));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_8);
            } else if ("Facial makeup".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_6));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_6);
            } else if ("Multifunction".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_7));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_7);
            } else if ("Modern minimalist".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_4));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_4);
            } else if ("Scale classic".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_2));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_2);
            } else if ("Art".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_3));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_3);
            } else if ("Digit & Pointer".equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.DialStyleName_10));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.DialStyleName_10);

            } else if (mContext.getString(com.common.lib.R.string.Custom).equalsIgnoreCase(dialStyleEnName)) {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.Custom));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.Custom);
            } else {
                holder.nameView.setText(mContext.getString(com.common.lib.R.string.Other));
                onlineDialList.get(0).setNameRes(com.common.lib.R.string.Other);
            }
            Log.e(TAG, "风格名:" + onlineDialList.get(0).getDialStyleEnName());
        }

        // This check runs for every row, including row 0, so the GONE set for row 0 above only
        // stands when that row has fewer than 10 dials.
        if (onlineDialList.size() >= 10) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }
        // Each bind builds a new inner adapter and layout manager, so a recycled row never shows
        // dials from its previous list.
        holder.refreshData(onlineDialList, position);
        // The listener is replaced on every bind, so a recycled holder always opens the style of
        // the row it currently shows.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent styleIntent = new Intent(mContext, StyleDialActivity.class);
                // This is the resource id stored by setNameRes above, not text.
                styleIntent.putExtra("styleName", onlineDialList.get(0).getNameRes());
                // Row 0 sends its dials themselves as JSON; the other rows send only their style
                // id.
                if (position == 0) {
                    styleIntent.putExtra("onlineDialList", new Gson().toJson(onlineDialList));
                } else {
                    styleIntent.putExtra("styleId", onlineDialList.get(0).getDialStyleId());
                }
                mContext.startActivity(styleIntent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return (dataList == null || dataList.isEmpty()) ? 0 : dataList.size();
    }

    /**
     * Holds one preview image in a row's horizontal list.
     */
    class ItemAllDialHoldView extends RecyclerView.ViewHolder {
        AppCompatImageView dial_image;

        public ItemAllDialHoldView(View itemView) {
            super(itemView);
            dial_image = itemView.findViewById(R.id.image_dial);
        }
    }

    /**
     * Holds one style row. mDialList backs the row's inner adapter and is replaced on every
     * refreshData.
     */
    class AllDialViewHold extends RecyclerView.ViewHolder {
        TextView moreView;
        TextView nameView;
        private View lineView;

        RecyclerView listView;
        List<OnlineDialInfo.OnlineDial> mDialList;

        public AllDialViewHold(View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.item_list);
            nameView = itemView.findViewById(R.id.style_name);
            moreView = itemView.findViewById(R.id.style_more);
            lineView = itemView.findViewById(R.id.split_line);
        }

        public void refreshData(List<OnlineDialInfo.OnlineDial> diallist, int pos) {
            mDialList = diallist;
            LinearLayoutManager ms = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            listView.setLayoutManager(ms);
            listView.setAdapter(new ItemAllDialAdapter());
        }

        class ItemAllDialAdapter extends RecyclerView.Adapter<ItemAllDialHoldView> {

            @Override
            public ItemAllDialHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dial_adapter, parent, false);
                return new ItemAllDialHoldView(itemView);
            }

            @Override
            public void onBindViewHolder(ItemAllDialHoldView holder, int position) {
                if (mDialList == null || mDialList.isEmpty()) return;
                OnlineDialInfo.OnlineDial dialInfo = mDialList.get(position);
                // Adds a 10 dp gap after every preview except the last one.
                if (position != (mDialList.size() - 1)) {
                    ((RecyclerView.LayoutParams) holder.dial_image.getLayoutParams()).rightMargin = (int) SizeTransform.dp2px(10, mContext);
                } else {
                    ((RecyclerView.LayoutParams) holder.dial_image.getLayoutParams()).rightMargin = 0;
                }
                // A preview with an empty style name gets no image, size or click listener here,
                // so a recycled holder keeps whatever an earlier bind gave it.
                if (TextUtils.isEmpty(dialInfo.getDialStyleEnName())) return;
                // For custom entries on other watches, getImage holds a resource id as text;
                // Integer.parseInt throws NumberFormatException if it is not numeric. The Pointer
                // background set here is replaced by the square or round background below whenever
                // watch info is present.
                if (dialInfo.getDialStyleEnName().equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Custom))) {
                    if (!isE03Watch) {
                        if (dialInfo.getName().equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Pointer))) {
                            holder.dial_image.setBackgroundDrawable(mContext.getDrawable(com.common.lib.R.color.dial_style_list_interval_color));
                        }

                        Glide.with(mContext).load(Integer.parseInt(dialInfo.getImage())).into(holder.dial_image);
                    } else {
                        Glide.with(mContext).load(PicUtils.getInstance().getDefaultPreviewSDPath(dialInfo.getImage())).into(holder.dial_image);
                    }
                } else {
                    // For non-custom entries, getImage is handed to Glide as it is.
                    Glide.with(mContext).load(dialInfo.getImage()).into(holder.dial_image);
                }

                if (mEaBleWatchInfo != null) {

                    // An lcd_full_type of 0 gives a square frame; any other value gives a round
                    // one.
                    if (mEaBleWatchInfo.getLcd_full_type() == 0) {
                        holder.dial_image.setBackgroundResource(com.common.lib.R.drawable.bg_square_dial);
                    } else {
                        holder.dial_image.setBackgroundResource(com.common.lib.R.drawable.bg_round_dial);
                    }
                    // The screen size is first used directly as pixels. If the height is over 100,
                    // the height is capped at 100 dp and the width keeps the aspect ratio. For
                    // example, a 240 x 280 screen becomes dip2px(85) x dip2px(100), since 240/280
                    // x 100 = 85.7, which is truncated to 85.
                    ViewGroup.LayoutParams layoutParams = holder.dial_image.getLayoutParams();
                    layoutParams.height = mEaBleWatchInfo.getLcd_full_h();
                    layoutParams.width = mEaBleWatchInfo.getLcd_full_w();
                    if (mEaBleWatchInfo.getLcd_full_h() > 100) {
                        layoutParams.height = DensityUtil.dip2px(mContext, 100);
                        layoutParams.width = DensityUtil.dip2px(mContext, (int) ((mEaBleWatchInfo.getLcd_full_w() / (float) mEaBleWatchInfo.getLcd_full_h()) * 100));
                    }
                    holder.dial_image.setLayoutParams(layoutParams);
                }

                holder.dial_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // For custom entries, pixel types 4 and 5 open Cus707DialActivity. Other
                        // types open CustomDialSetActivity only when a watch name is stored;
                        // otherwise the tap does nothing.
                        if (dialInfo.getDialStyleEnName().equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Custom))) {
                            if (mEaBleWatchInfo != null &&
                                (mEaBleWatchInfo.getLcd_pixel_type() == 4 ||
                                    mEaBleWatchInfo.getLcd_pixel_type() == 5)) {
                                mContext.startActivity(new Intent(mContext, Cus707DialActivity.class));
                                return;
                            }
                            if (!TextUtils.isEmpty(wName)) {
                                //跳转自定义
                                mContext.startActivity(new Intent(mContext, CustomDialSetActivity.class));
                            }
                            return;
                        }
                        // Non-custom dials are packed into a DialTrans for the install screen.
                        // getImage goes to imageFile and getFile goes to imagePath.
                        Intent dialIntent = new Intent(mContext, LocalOrNetDialInstall.class);
                        DialTrans dialTrans = new DialTrans();
                        dialTrans.dialId = dialInfo.getId();
                        dialTrans.dialName = dialInfo.getName();
                        dialTrans.imageFile = dialInfo.getImage();
                        dialTrans.imagePath = dialInfo.getFile();
                        if (mEaBleWatchInfo != null) {
                            dialTrans.watchType = mEaBleWatchInfo.getLcd_pixel_type();
                            dialTrans.maxNum = mEaBleWatchInfo.getEx_dial_num();
                        }
                        dialIntent.putExtra("dial_info", dialTrans);
                        mContext.startActivity(dialIntent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return (mDialList == null) ? 0 : mDialList.size();
            }
        }
    }

    /**
     * Drops the context, drawable and data. getItemCount then returns 0, so the next layout pass
     * shows no rows.
     */
    public void onDestroy() {
        mContext = null;
        mDrawable = null;
        dataList = null;
    }
}
