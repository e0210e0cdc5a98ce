/*
 * Shows a checkable list of MusicInfo rows. Tapping a row flips that item's isSelect flag, mirrors
 * it in the row's checkbox and reports the item to an optional listener. The selection lives in
 * the MusicInfo objects themselves, so the caller can read the choices back from its own list.
 * destroyAdapter empties and drops that list.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.MusicInfo;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicHold> {
    Context mContext;
    List<MusicInfo> infos;
    AdapterItemClickListener<MusicInfo> adapterItemClickListener;

    public MusicAdapter(List<MusicInfo> infos, Context context) {
        this.infos = infos;
        this.mContext = context;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener<MusicInfo> listener) {
        this.adapterItemClickListener = listener;
    }

    @NonNull
    @Override
    public MusicHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View musicView = LayoutInflater.from(mContext).inflate(R.layout.adapter_music, parent, false);
        return new MusicHold(musicView);
    }

    @Override
    public void onBindViewHolder(MusicHold holder, int position) {
        if (infos != null && !infos.isEmpty()) {
            MusicInfo info = infos.get(position);
            holder.itemView.setOnClickListener(null);
            holder.checkBox.setChecked(info.isSelect);
            // TextUtils.isEmpty treats null and empty names alike, so rows without a music name
            // fall back to displayName.
            if (TextUtils.isEmpty(info.musicName))
                holder.nameText.setText(info.displayName);
            else
                holder.nameText.setText(info.musicName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the model before the listener runs, so the listener
                    // sees the new value. The position passed on is the one captured at bind time.
                    info.isSelect = !info.isSelect;
                    holder.checkBox.setChecked(info.isSelect);
                    if (adapterItemClickListener != null)
                        adapterItemClickListener.itemClick(position, info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public void destroyAdapter(){
        mContext=null;
        if(infos!=null){
            // clear empties the very list the caller passed to the constructor, not a copy of it.
            infos.clear();
            infos=null;
        }
    }

    /**
     * Looks up the name text and the checkbox once per inflated row.
     */
    class MusicHold extends RecyclerView.ViewHolder {
        TextView nameText;
        CheckBox checkBox;

        public MusicHold(@NonNull View itemView) {
            super(itemView);

            nameText=itemView.findViewById(R.id.musicName);
            checkBox=itemView.findViewById(R.id.musicCheck);
        }
    }
}
