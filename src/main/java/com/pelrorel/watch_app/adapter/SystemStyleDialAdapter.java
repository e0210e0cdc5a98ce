/*
 * Lists built-in watch faces, held as drawable resource ids, and opens LocalOrNetDialInstall for
 * the one tapped. Each row gets a square image of the given width, loaded through Glide from the
 * resource id, plus the dial name. Unlike the online list, a tap passes the name, resource id and
 * style name as three separate extras rather than as one object. onDestroy clears the list and the
 * context.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.MyDialInfo;
import com.pelrorel.watch_app.ui.LocalOrNetDialInstall;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.util.List;

public class SystemStyleDialAdapter extends RecyclerView.Adapter<SystemStyleDialAdapter.SystemStyleDialHoldView> {
    private final String TAG=getClass().getSimpleName();
    private List<MyDialInfo> dataList;
    private int width;
    private Context mContext;
    public SystemStyleDialAdapter(int width, Context context, List<MyDialInfo> data) {
        this.width = width;
        this.mContext = context;
        this.dataList = data;
    }
    @Override
    public SystemStyleDialHoldView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_e03_style_dial, parent, false);
        SystemStyleDialHoldView holder=new SystemStyleDialHoldView(itemView);
        return holder;
    }
    @Override
    public void onBindViewHolder(SystemStyleDialHoldView holder, int position) {
        if (dataList != null && !dataList.isEmpty()){
            // Setting the layout params on each bind keeps recycled views square at the given
            // width.
            holder.style_image.getLayoutParams().height=width;
            holder.style_image.getLayoutParams().width=width;
            MyDialInfo dialInfo=dataList.get(position);
            if (dialInfo!=null){
                // Glide accepts a resource id here, so built-in images go through the same loading
                // path as the online URLs.
                Glide.with(mContext).load(dialInfo.getResId()).into(holder.style_image);
                holder.imageName.setText(dialInfo.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quick repeat taps return early, so only one install screen starts.
                        if (ButtonUtils.isFastDoubleClick())
                            return;

                        Intent intent = new Intent(mContext, LocalOrNetDialInstall.class);
                        // The install screen receives these three values under the keys
                        // "dial_name", "dialRes" and "dial_style".
                        intent.putExtra("dial_name",dialInfo.getName());
                        intent.putExtra("dialRes",dialInfo.getResId());
                        intent.putExtra("dial_style", dialInfo.getStyleName());
                        mContext.startActivity(intent);
                    }
                });
            }else
                Log.e(TAG,"具体信息不存在");
        }
    }
    
    @Override
    public int getItemCount() {
        // The list is null after onDestroy, which gives a count of 0.
        return dataList == null ? 0 : dataList.size();
    }
    
    public void onDestroy(){
        dataList=null;
        mContext=null;
    }
    
    class SystemStyleDialHoldView extends RecyclerView.ViewHolder{
        AppCompatImageView style_image;
        TextView imageName;
        public SystemStyleDialHoldView(View itemView) {
            super(itemView);
            style_image=(AppCompatImageView)itemView.findViewById(R.id.style_image);
            imageName=(TextView)itemView.findViewById(R.id.image_name);
        }
    }
}
