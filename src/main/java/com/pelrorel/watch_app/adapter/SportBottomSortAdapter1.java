/*
 * Shows sport entries by their display name and reports taps to a listener. The caller can add
 * entries, with duplicate ids ignored, and remove entries by index. The list passed to the
 * constructor is kept by reference, so addData and deleteHasAdd change the caller's list too, and
 * both refresh the whole view afterwards. onDestroy drops the context and the list; after that,
 * getItemCount returns 0 and addData does nothing.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.WatchApplication;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.SportSortBean;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.pelrorel.watch_app.utils.SportUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SportBottomSortAdapter1 extends RecyclerView.Adapter<SportBottomSortAdapter1.ItemListHold> {

    private Context mContext;
    final String  TAG=getClass().getSimpleName();
    private List<SportSortBean> mSportSortBeans;
    private AdapterListener mListener;

    public SportBottomSortAdapter1(Context context, List<SportSortBean> sportSortBeans) {
        mContext = context;
        mSportSortBeans = sportSortBeans;
    }

    @NonNull
    @Override
    public ItemListHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sport_bottom_sort_1, parent, false);
        return new ItemListHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemListHold holder, int position) {
        if (mSportSortBeans == null || mSportSortBeans.isEmpty()) {
            return;
        }
        SportSortBean sportSortBean = mSportSortBeans.get(position);
        // The name is resolved from the sport id through the application-wide context, not the
        // adapter's own.
        holder.tvTitle.setText(SportUtils.getInstance().getSportName(WatchApplication.getmContext(), sportSortBean.getSportId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps within the double-click window are swallowed before they reach the
                // listener.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (mListener != null) {
                    // position is the one captured at bind time; the full refreshes after an add
                    // or delete rebind it.
                    mListener.itemClick(sportSortBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSportSortBeans == null ? 0 : mSportSortBeans.size();
    }

    public void setAdapterListener(AdapterListener listener) {
        mListener = listener;
    }

    public void onDestroy() {
        mContext = null;
        mSportSortBeans = null;
    }

    /**
     * 删除已添加的
     *
     * @param index
     */
    public void deleteHasAdd(int index) {
        if (index < 0) {
            return;
        }
        // Out-of-range indexes, negative or too large, are ignored and leave the list unchanged.
        if (mSportSortBeans.size() > index) {
            mSportSortBeans.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     * @param sportSortBean
     */
    public void addData(SportSortBean sportSortBean) {
        if (sportSortBean == null || mSportSortBeans == null) {
            return;
        }
        // Adding stops at the first entry with the same sport id, so each id appears at most once.
        for (SportSortBean data : mSportSortBeans) {
            if (data.getSportId() == sportSortBean.getSportId()) {
                return;
            }
        }
        mSportSortBeans.add(sportSortBean);
        // Keeps the list in ascending sport-id order: ids 1 and 3 plus a new 2 give 1, 2, 3. A
        // null entry compares equal to anything.
        Collections.sort(mSportSortBeans, new Comparator<SportSortBean>() {
            @Override
            public int compare(SportSortBean new_, SportSortBean old_) {
                if (new_ != null && old_ != null) {
                    return new_.getSportId() - old_.getSportId();
                }
                return 0;
            }
        });
        notifyDataSetChanged();
    }

    public interface AdapterListener {
        void itemClick(SportSortBean sportSortBean, int position);
    }

    class ItemListHold extends RecyclerView.ViewHolder {

        TextView tvTitle;
        public ItemListHold(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.sportName);
        }
    }

}
