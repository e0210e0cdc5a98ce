/*
 * Lists the watch's dials as image tiles and, when one is tapped, opens LocalOrNetDialInstall with
 * that dial's details. Each bind loads the tile image with Glide and attaches a click handler. The
 * handler builds a DialTrans from the bound InnerDial and sends it in the intent under the key
 * dial_info. onDestroy drops the context and the list, after which getItemCount reports zero.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.DialTrans;
import com.pelrorel.watch_app.ui.LocalOrNetDialInstall;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.net.been.InnerDialInfo;

import java.util.List;

public class MyDialAdapter extends RecyclerView.Adapter<MyDialAdapter.MyDialViewHold> {
    private Context mContext;
    private final String TAG=getClass().getSimpleName();
    private Drawable mDrawable;
    private List<InnerDialInfo.InnerDial> dataList;

    public MyDialAdapter(List<InnerDialInfo.InnerDial> dataList, Context context) {
        this.dataList = dataList;
        this.mContext=context;
    }

    @NonNull
    @Override
    public MyDialViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_dial_adapter,parent,false);
        return new MyDialViewHold(view);
    }

    @Override
    public void onBindViewHolder(MyDialViewHold holder, int position) {
        if (dataList != null && !dataList.isEmpty()) {
            InnerDialInfo.InnerDial myDial = dataList.get(position);
            // Null entries keep their slot in the count but get no image and no click handler.
            if (myDial != null) {
                Glide.with(mContext).load(myDial.getImage()).into(holder.dial_image);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When ButtonUtils.isFastDoubleClick reports true, the tap is dropped and
                        // nothing is launched.
                        if(ButtonUtils.isFastDoubleClick()) return;

                        Intent intent=new Intent(mContext, LocalOrNetDialInstall.class);
                        DialTrans dial = new DialTrans();
                        // Both dialId and imagePath are filled from getSort, and imageFile carries
                        // the same image reference that Glide loaded for the tile.
                        dial.dialId=myDial.getSort();
                        dial.dialName=myDial.getName();
                        dial.imageFile=myDial.getImage();
                        dial.imagePath=myDial.getSort();
                        // The receiving screen must read the extra with this same key. putExtra
                        // accepts DialTrans only because it is Serializable or Parcelable.
                        intent.putExtra("dial_info", dial);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                Glide.with(mContext).clear(holder.dial_image);
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    public void onDestroy(){
        mContext=null;
        dataList=null;
    }

    class MyDialViewHold extends RecyclerView.ViewHolder {
        AppCompatImageView dial_image;
        public MyDialViewHold(View view) {
            super(view);

            dial_image=view.findViewById(R.id.image_dial);
        }
    }
}
