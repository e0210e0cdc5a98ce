/*
 * Shows selectable languages with a check icon on the chosen one and keeps a single selection.
 * Binding records the position of the selected item. A click on a different row marks only that
 * item as selected and redraws the previous row through a payload bind that clears its icon. The
 * listener then receives the language's sort value and name.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.LanguageInfo;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHold> {

    final String TAG = getClass().getSimpleName();
    Context mContext;
    List<LanguageInfo> infos;
    /**
     * Position of the currently checked row, updated when that row is bound and on each click. It
     * starts at -1 until a selected item is bound or clicked.
     */
    int selectPosition = -1;
    AdapterItemClickListener<String> adapterItemClickListener;

    public LanguageAdapter(List<LanguageInfo> list, Context context) {
        infos = list;
        mContext = context;
    }

    public void setAdapterItemClickListener(AdapterItemClickListener<String> languageAdapter) {
        this.adapterItemClickListener = languageAdapter;
    }

    @Override
    public LanguageHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_language, parent, false);
        return new LanguageHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHold holder, int position) {
        if (infos == null || infos.isEmpty()) {
            return;
        }

        LanguageInfo languageInfo = infos.get(position);

        holder.nameView.setText(languageInfo.languageName);

        // Remembers where the selected item is so the next click knows which row to clear.
        if (languageInfo.isSelect) {
            selectPosition = position;
            holder.imageView.setImageResource(com.common.lib.R.drawable.language_selected_icon);
        } else {
            holder.imageView.setImageResource(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected changes nothing and does not fire the
                // listener.
                if (selectPosition == position) {
                    return;
                }
                // The tapped row's icon is set here directly instead of through a rebind. All
                // flags are reset so exactly one item stays selected.
                holder.imageView.setImageResource(com.common.lib.R.drawable.language_selected_icon);
                for (LanguageInfo info : infos) {
                    info.isSelect = false;
                }
                languageInfo.isSelect = true;
                // Passing TAG as a payload sends the old row to the three-argument bind, which
                // only clears its flag and icon without rebinding text or listeners.
                notifyItemChanged(selectPosition, TAG);

                selectPosition = position;

                if (adapterItemClickListener != null) {
                    // Reported after the selection state is updated, so the listener sees the new
                    // state.
                    adapterItemClickListener.itemClick(languageInfo.sort, languageInfo.languageName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHold holder, int position, @Nullable List<Object> payloads) {
        // Any non-empty payload means "deselect this row". A call without a payload falls through
        // to the base class, which runs the full two-argument bind.
        if (payloads != null && !payloads.isEmpty()) {
            LanguageInfo languageInfo = infos.get(position);
            languageInfo.isSelect = false;
            holder.imageView.setImageResource(0);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Drops the context and list. After this getItemCount is 0 and the full bind returns early.
     */
    public void onDestroy() {
        mContext = null;
        infos = null;
    }

    class LanguageHold extends RecyclerView.ViewHolder {

        AppCompatImageView imageView;
        AppCompatTextView nameView;

        public LanguageHold(View view) {
            super(view);
            imageView = view.findViewById(R.id.selectImage);
            nameView = view.findViewById(R.id.languageName);
        }
    }
}
