/*
 * Shows dial styles as vertical rows, each with its title and a nested horizontal strip of up to
 * ten dial previews from that style. Binding a row copies the first ten entries of its dial list
 * into a new list and hands it to the row's holder. refreshData then gives the nested RecyclerView
 * a fresh layout manager and an inner adapter that reads that list back from the holder. Tapping a
 * preview opens either the custom dial editor or the install screen, and the row's more label
 * opens the full style page for that style name. onDestroy drops the context, list and arrow
 * drawable.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.e03.bluetooth.ui.activity.E03CustomDialActivity;
import com.e03.bluetooth.ui.activity.E03LocalOrNetDialInstall;
import com.e03.bluetooth.ui.activity.E03StyleDialActivity;
import com.e03.bluetooth.ui.been.E03AllDial;
import com.e03.bluetooth.ui.been.E03UiFile;
import com.yc.pedometer.dial.PicUtils;

import java.util.ArrayList;
import java.util.List;

public class E03AllOnlineDialAdapter extends RecyclerView.Adapter<E03AllOnlineDialAdapter.AllDialViewHold> {
    private final String TAG = this.getClass().getSimpleName();
    private List<E03AllDial> dataList;
    private Context mContext;

    public E03AllOnlineDialAdapter(List<E03AllDial> dataList, Context mContext) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public AllDialViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.e03_item_all_dial_adapter,parent, false);
        return new AllDialViewHold(inflate);
    }

    /**
     * Arrow icon for the more label, created on the first bind and reused by every row after that.
     * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to 10 by 15
     * dp when it is created.
     */
    private Drawable mDrawable;

    @Override
    public void onBindViewHolder(@NonNull AllDialViewHold holder, int position) {
        // Returns before touching any view of the holder when the list is null or empty, the entry
        // is null, or the style has no dials.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        final E03AllDial allDialPlate = dataList.get(position);
        if (allDialPlate == null) {
            return;
        }
        List<E03UiFile> dialInfoList = allDialPlate.getDialInfoList();
        if (dialInfoList == null || dialInfoList.isEmpty()){
            return;
        }
        if (mDrawable == null) {
            mDrawable = mContext.getDrawable(com.common.lib.R.mipmap.right_arrow);
            mDrawable.setBounds(0, 0, (int) SizeTransform.dp2px(10,mContext), (int) SizeTransform.dp2px(15,mContext));
        }
        // The divider is hidden only under the last row. It is set both ways because a holder can
        // be reused at any position.
        if (position == dataList.size()-1){
            holder.lineView.setVisibility(View.INVISIBLE);
        }else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.moreView.setCompoundDrawables(null,null,mDrawable,null);
        // 刷新数据
        holder.nameView.setText(allDialPlate.getStyleName());
        // The more label appears only when a style has over ten dials: 14 dials show it, while
        // exactly 10 or fewer hide it.
        if (dialInfoList.size() > 10) {
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
        }

        List<E03UiFile> listBeen = new ArrayList<>();
        // Caps the preview copy at ten entries: 14 dials give items 0 to 9, and 7 dials give all
        // 7.
        int itemListSize = 10;
        if (dialInfoList.size()<=10){
            itemListSize = dialInfoList.size();
        }
        for (int i = 0; i < itemListSize; i++) {
            listBeen.add(dialInfoList.get(i));
        }

        // Each bind builds a new inner adapter over listBeen, so the nested strip shows this row's
        // data even when the holder came from another position.
        holder.refreshData(listBeen,position);

        // The listener captures this row's entry, so the style page receives that style's name
        // under the styleName extra.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, E03StyleDialActivity.class);
                intent.putExtra("styleName", allDialPlate.getStyleName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    /**
     * Drops the context, list and drawable. Afterwards getItemCount reports 0 because the list is
     * null.
     */
    public void onDestroy() {
        mContext = null;
        mDrawable = null;
        dataList = null;
    }

    class AllDialViewHold extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView moreView;
        RecyclerView listView;
        /**
         * The previews of the row currently bound. refreshData sets it, and the inner adapter
         * reads it for its count and items.
         */
        List<E03UiFile> mDialList;
        private View lineView;

        public AllDialViewHold(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.item_list);
            nameView = itemView.findViewById(R.id.style_name);
            moreView = itemView.findViewById(R.id.style_more);
            lineView = itemView.findViewById(R.id.split_line);
        }

        public void refreshData(List<E03UiFile> mListBeen,int posPlate){
            this.mDialList = mListBeen;
            // A horizontal LinearLayoutManager lays the previews out in one scrolling row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            listView.setLayoutManager(layoutManager);
            ItemAllDialAdapter itemAllDialAdapter = new ItemAllDialAdapter();
            listView.setAdapter(itemAllDialAdapter);
        }

        /**
         * A non-static inner class, so each instance reads the mDialList of the holder that
         * created it.
         */
        class ItemAllDialAdapter extends RecyclerView.Adapter<ItemAllDialHoldView>{

            @NonNull
            @Override
            public ItemAllDialHoldView onCreateViewHolder(@NonNull ViewGroup parent, int position) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.e03_item_dial_adapter,parent, false);
                return new ItemAllDialHoldView(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull ItemAllDialHoldView holder, int position) {
                if (mDialList == null || mDialList.isEmpty()) {
                    return;
                }
                final E03UiFile info = mDialList.get(position);
                // Every preview but the last gets a 10 dp right margin as spacing. The last is set
                // back to 0 because recycled views keep their old params. The cast to
                // RecyclerView.LayoutParams relies on the image being the item's root view.
                if (position != mDialList.size()-1){
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.dial_image.getLayoutParams();
                    layoutParams.rightMargin = (int) SizeTransform.dp2px(10,mContext);
                }else {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.dial_image.getLayoutParams();
                    layoutParams.rightMargin = 0;
                }

                // A dial with an empty style name gets no image load and no click listener.
                if (!TextUtils.isEmpty(info.getStyleName())) {
                    // The style name is compared, ignoring case, with the localized Custom string.
                    // A match loads the preview through PicUtils' default SD preview path instead
                    // of loading the preview value directly.
                    if (info.getStyleName().equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Custom))) {
                        Glide.with(mContext).load(PicUtils.getInstance().getDefaultPreviewSDPath(info.getPreview())).into(holder.dial_image);
                    } else {
                        Glide.with(mContext).load(info.getPreview()).into(holder.dial_image);
                    }

                    holder.dial_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Custom dials open the editor with the type converted to a string,
                            // plus the resource and path status. Any other dial is passed whole as
                            // dial_details to the install screen.
                            if (info.getStyleName().equalsIgnoreCase(mContext.getString(com.common.lib.R.string.Custom))) {
                                Intent intent = new Intent(mContext, E03CustomDialActivity.class);
                                intent.putExtra("dial_type_key",info.getType()+"");
                                intent.putExtra("dial_path_sd_key",info.getResource());
                                intent.putExtra("dial_path_where_key",info.getPathStatus());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, E03LocalOrNetDialInstall.class);
                                intent.putExtra("dial_details", info);
                                mContext.startActivity(intent);

                            }

                        }
                    });
                    return;
                }
            }

            @Override
            public int getItemCount() {
                return mDialList == null ? 0 : mDialList.size();
            }
        }
    }
    /**
     * Holds one preview image. It is declared on the outer adapter and used as the inner adapter's
     * holder type.
     */
    class ItemAllDialHoldView extends RecyclerView.ViewHolder{
        AppCompatImageView dial_image;
        public ItemAllDialHoldView(@NonNull View itemView) {
            super(itemView);
            dial_image = itemView.findViewById(R.id.image_dial);
        }
    }
}
