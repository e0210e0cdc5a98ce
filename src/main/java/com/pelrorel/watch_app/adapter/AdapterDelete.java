/*
 * RecyclerView adapter that shows one dial image per Jieli707Dial, loaded with Glide from its
 * imagePath, with a delete button in each row. Tapping the button reports the row's position and
 * item to the registered AdapterItemClickListener, and the deletion itself is left to that
 * listener. onDestroy drops the list and context, after which getItemCount reports zero rows.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.Jieli707Dial;
import com.pelrorel.watch_app.utils.ButtonUtils;

import java.util.List;

public class AdapterDelete extends RecyclerView.Adapter<AdapterDelete.DeleteHold> {
    List<Jieli707Dial> jieList;
    Context context;
    AdapterItemClickListener<Jieli707Dial> adapterItemClickListener;
    public void setAdapterItemClickListener(AdapterItemClickListener<Jieli707Dial> adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next bind or
     * notify.
     */
    public AdapterDelete(List<Jieli707Dial> mConvertData, Context context) {
        jieList = mConvertData;
        this.context =  context;
    }


    @NonNull
    @Override
    public DeleteHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_delete_707, parent, false);
        return new DeleteHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeleteHold holder, int position) {
        // Skips binding when the list is null or empty, which leaves a recycled row's old image
        // and click handler in place.
        if(jieList != null && !jieList.isEmpty()) {
            Jieli707Dial jieliWatchInfo = jieList.get(position);
            //设置图片
            Glide.with(context).load(jieliWatchInfo.imagePath).into(holder.iconView);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps in quick succession are dropped, so one delete is not reported twice.
                    if(ButtonUtils.isFastDoubleClick()) return;
                    // position is the value captured at bind time and is not read again at click
                    // time.
                    if(adapterItemClickListener != null) adapterItemClickListener.itemClick(position,jieliWatchInfo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return jieList == null ?0:jieList.size();
    }

    public void onDestroy(){
        context = null;
        jieList = null;
    }

    class DeleteHold extends RecyclerView.ViewHolder{
        AppCompatButton deleteButton;
        AppCompatImageView iconView;
        public DeleteHold(@NonNull View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.delete);
            iconView = itemView.findViewById(R.id.dialIcon);
        }
    }
}
