/*
 * Lists online watch faces as square images and opens LocalOrNetDialInstall for the one tapped.
 * The constructor takes the side length in pixels, the context and the list. setWatchType and
 * setMaxNum store values that are copied into the DialTrans sent to the install screen. Binding
 * sizes the image, loads it with Glide and sets a click listener. onDestroy drops the list and the
 * context, after which getItemCount reports 0.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.DialTrans;
import com.pelrorel.watch_app.ui.LocalOrNetDialInstall;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.net.been.StyleOnlineInfo;

import java.util.List;

public class StyleDialAdapter extends RecyclerView.Adapter<StyleDialAdapter.StyleDialHoldView> {

    private final String TAG=getClass().getSimpleName();
    private List<StyleOnlineInfo.DialInfo> dataList;
    /**
     * Side length in pixels, applied to both the width and the height of each image so that it is
     * square.
     */
    private int width;
    private Context mContext;
    /**
     * Read when a row is tapped, not when it is bound, so calling setWatchType or setMaxNum after
     * binding still affects later taps.
     */
    int watchType;
    int maxNum;

    public StyleDialAdapter(int width, Context context, List<StyleOnlineInfo.DialInfo> data) {
        this.width = width;
        this.mContext = context;
        this.dataList = data;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public StyleDialHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_e03_style_dial, parent, false);
        StyleDialHoldView holder=new StyleDialHoldView(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(StyleDialHoldView holder, int position) {

        // Nothing is bound for a null or empty list; getItemCount reports 0 for a null list.
        if (dataList != null && !dataList.isEmpty()){
            // Writing the layout params on every bind keeps recycled views at the same square
            // size.
            holder.style_image.getLayoutParams().height=width;
            holder.style_image.getLayoutParams().width=width;

            StyleOnlineInfo.DialInfo dialInfo=dataList.get(position);
            if (dialInfo!=null){

                // With no image URL, the view is cleared so a recycled view does not keep the
                // previous image.
                if (!TextUtils.isEmpty(dialInfo.getImage()))
                    Glide.with(mContext).load(dialInfo.getImage()).into(holder.style_image);
                else
                    Glide.with(mContext).clear(holder.style_image);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that follow the previous one too closely are dropped, so the
                        // install screen is not opened twice.
                        if (ButtonUtils.isFastDoubleClick()){
                            return;
                        }
                        // The whole dial description travels as one DialTrans extra under
                        // "dial_info": the image field holds the preview URL and imagePath holds
                        // the dial file.
                        Intent intent = new Intent(mContext, LocalOrNetDialInstall.class);
                        DialTrans transObj=new DialTrans();
                        transObj.dialId=dialInfo.getId();
                        transObj.dialName=dialInfo.getName();
                        transObj.imageFile=dialInfo.getImage();
                        transObj.imagePath=dialInfo.getFile();
                        transObj.watchType=watchType;
                        transObj.maxNum=maxNum;
                        intent.putExtra("dial_info", transObj);
                        mContext.startActivity(intent);
                    }
                });
            }else
                Log.e(TAG,"具体信息不存在");
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Releases the context and the data. Afterwards getItemCount returns 0.
     */
    public void onDestroy(){
        dataList=null;
        mContext=null;
    }

    class StyleDialHoldView extends RecyclerView.ViewHolder{
        AppCompatImageView style_image;
        TextView imageName;
        public StyleDialHoldView(View itemView) {
            super(itemView);
            style_image=(AppCompatImageView)itemView.findViewById(R.id.style_image);
            imageName=(TextView)itemView.findViewById(R.id.image_name);
        }
    }
}
