/*
 * Shows dials as square preview tiles with titles, sized by the width given to the constructor.
 * Tapping a tile's image copies the dial's fields from the UIFile into a new E03UiFile and sets
 * its style name to the DialStyleName_1 string. It then opens the install screen with that object
 * as dial_details. onDestroy drops the context and list, after which the count is 0.
 */
package com.e03.bluetooth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class E03MyDialAdapter extends RecyclerView.Adapter<E03MyDialAdapter.E03DialHold> {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Side length applied to both the width and the height of each preview, in the pixel units
     * that layout params use.
     */
    private int width;
    private List<UIFile> dataList;
    private Context mContext;

    public E03MyDialAdapter(int width, List<UIFile> dataList, Context mContext) {
        this.width = width;
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public E03DialHold onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_e03_style_dial, parent, false);
        return new E03DialHold(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull E03DialHold holder, int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // Both sides get the same value, so every preview is a square of width by width.
        holder.dial_image.getLayoutParams().height = width;
        holder.dial_image.getLayoutParams().width = width;
        final UIFile allDialInfo = dataList.get(position);
        // An empty preview skips the Glide load and clears any image left from a recycled view.
        if (!TextUtils.isEmpty(allDialInfo.getPreview())) {
            Glide.with(mContext).load(allDialInfo.getPreview()).into(holder.dial_image);
        } else {
            Glide.with(mContext).clear(holder.dial_image);
            holder.dial_image.setImageDrawable(null);
        }
        holder.imageName.setText(allDialInfo.getTitle());
        // The listener is set on the image only, so taps on the title do not open the install
        // screen.
        holder.dial_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, E03LocalOrNetDialInstall.class);
                // Builds the install screen's model by copying fields one by one. The style name
                // is not taken from the source but fixed to the DialStyleName_1 string.
                E03UiFile uiFile = new E03UiFile();
                uiFile.setTitle(allDialInfo.getTitle());
                uiFile.setResource(allDialInfo.getResource());
                uiFile.setPreview(allDialInfo.getPreview());
                uiFile.setId(allDialInfo.getId());
                uiFile.setAuthor(allDialInfo.getAuthor());
                uiFile.setCapacity(allDialInfo.getCapacity());
                uiFile.setCreatetime(allDialInfo.getCreatetime());
                uiFile.setDescription(allDialInfo.getDescription());
                uiFile.setCustomZip(allDialInfo.getCustomZip());
                uiFile.setDownload_num(allDialInfo.getDownload_num());
                uiFile.setDpi(allDialInfo.getDpi());
                uiFile.setInitable(allDialInfo.getInitable());
                uiFile.setLevel(allDialInfo.getLevel());
                uiFile.setMaterial(allDialInfo.getMaterial());
                uiFile.setType(allDialInfo.getType());
                uiFile.setShape(allDialInfo.getShape());
                uiFile.setSelect(allDialInfo.isSelect());
                uiFile.setStyleName(mContext.getString(com.common.lib.R.string.DialStyleName_1));
                intent.putExtra("dial_details", uiFile);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Drops the context and list, so later counts are 0.
     */
    public void onDestroy() {
        mContext = null;
        dataList = null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class E03DialHold extends RecyclerView.ViewHolder {
        AppCompatImageView dial_image;
        TextView imageName;

        public E03DialHold(@NonNull View itemView) {
            super(itemView);
            dial_image = itemView.findViewById(R.id.style_image);
            imageName = itemView.findViewById(R.id.image_name);
        }
    }
}
