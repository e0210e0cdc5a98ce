/*
 * Shows the dials of one style as square preview tiles with titles, each width by width. Tapping
 * anywhere on a tile copies the UIFile's fields into a new E03UiFile and tags it with the style
 * name passed to the constructor. It then opens the install screen with that object as
 * dial_details. onDestroy drops the list and context.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.e03.bluetooth.ui.activity.E03LocalOrNetDialInstall;
import com.e03.bluetooth.ui.been.E03UiFile;
import com.yc.pedometer.dial.UIFile;

import java.util.List;

public class E03StyleDialAdapter extends RecyclerView.Adapter<E03StyleDialAdapter.E03StyleDialHoldView> {
    private final String TAG = this.getClass().getSimpleName();
    private int width;
    private Context mContext;
    private List<UIFile> dataList;
    /**
     * Style name given to every dial opened from this list, because the copied UIFile fields do
     * not include one.
     */
    private String styleName;

    public E03StyleDialAdapter(int width, Context mContext, List<UIFile> dataList, String styleName) {
        this.width = width;
        this.mContext = mContext;
        this.dataList = dataList;
        this.styleName = styleName;
    }

    @Override
    public E03StyleDialHoldView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 传入显示内容
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_e03_style_dial, parent, false);
        return new E03StyleDialHoldView(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull E03StyleDialHoldView holder, int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // The same value is used for both sides, so each preview is a square.
        holder.style_image.getLayoutParams().height = width;
        holder.style_image.getLayoutParams().width = width;
        final UIFile uiFile = dataList.get(position);
        // A null entry is logged and skipped before any image, title or listener is set.
        if (uiFile == null) {
            Log.e(TAG, "具体信息不存在");
            return;
        }
        // An empty preview path clears any pending Glide request and the image, so a recycled tile
        // does not keep another dial's preview.
        if (!TextUtils.isEmpty(uiFile.getPreview())) {
            Glide.with(mContext).load(uiFile.getPreview()).into(holder.style_image);
        } else {
            Glide.with(mContext).clear(holder.style_image);
            holder.style_image.setImageDrawable(null);
        }
        holder.imageName.setText(uiFile.getTitle());

        // The listener sits on the whole item view, so tapping the title also opens the install
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, E03LocalOrNetDialInstall.class);
                // Copies the dial field by field into the model that the install screen reads from
                // dial_details.
                E03UiFile e03UiFile = new E03UiFile();
                e03UiFile.setSelect(uiFile.isSelect());
                e03UiFile.setTitle(uiFile.getTitle());
                e03UiFile.setShape(uiFile.getShape());
                e03UiFile.setType(uiFile.getType());
                e03UiFile.setMaterial(uiFile.getMaterial());
                e03UiFile.setLevel(uiFile.getLevel());
                e03UiFile.setInitable(uiFile.getInitable());
                e03UiFile.setDpi(uiFile.getDpi());
                e03UiFile.setDescription(uiFile.getDescription());
                e03UiFile.setCreatetime(uiFile.getCreatetime());
                e03UiFile.setDownload_num(uiFile.getDownload_num());
                e03UiFile.setResource(uiFile.getResource());
                e03UiFile.setPreview(uiFile.getPreview());
                e03UiFile.setId(uiFile.getId());
                e03UiFile.setAuthor(uiFile.getAuthor());
                e03UiFile.setCustomZip(uiFile.getCustomZip());
                e03UiFile.setCapacity(uiFile.getCapacity());
                e03UiFile.setStyleName(styleName);
                intent.putExtra("dial_details", e03UiFile);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class E03StyleDialHoldView extends RecyclerView.ViewHolder {
        AppCompatImageView style_image;
        TextView imageName;

        public E03StyleDialHoldView(@NonNull View itemView) {
            super(itemView);
            style_image = itemView.findViewById(R.id.style_image);
            imageName = itemView.findViewById(R.id.image_name);
        }
    }

    /**
     * Drops the list and context. After this getItemCount returns 0.
     */
    public void onDestroy() {
        dataList = null;
        mContext = null;
    }
}
