/*
 * Generic RecyclerView adapter. For each item it inflates the data-binding layout named by
 * getResId and wraps it in a BaseHoldView. Subclasses fill items by overriding setUI, which runs
 * only while the data list is non-empty. The adapter also owns a WaitingDialog built from the
 * context and an item click listener; onDestroy releases both.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.base.dialog.WaitingDialog;
import com.pelrorel.watch_app.api.AdapterItemClickListener;

import java.util.List;

public abstract class BaseAdapter<VD extends ViewDataBinding, T> extends RecyclerView.Adapter<BaseHoldView<VD>> {
    protected final String TAG = this.getClass().getSimpleName();
    protected List<T> dataList;
    protected Context mContext;
    protected AdapterItemClickListener<T> adapterItemClickListener;

    protected WaitingDialog waitingDialog;

    public BaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.dataList = data;
        waitingDialog = new WaitingDialog(context);
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must trigger
     * the refresh.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public BaseHoldView<VD> onCreateViewHolder(ViewGroup parent, int viewType) {
        VD contentBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getResId(), parent, false);
        return new BaseHoldView<VD>(contentBinding.getRoot(), contentBinding);
    }

    @Override
    public void onBindViewHolder(BaseHoldView<VD> vdBaseHoldView, int position) {
        if (dataList == null || dataList.isEmpty()) return;
        setUI(position, vdBaseHoldView);

    }

    public abstract int getResId();

    public void setUI(int position, BaseHoldView<VD> vdBaseHoldView) {

    }

    /**
     * Clears the list object that was passed in, so the caller's own list is emptied too, before
     * the reference is dropped.
     */
    public void onDestroy() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog.destroyDialog();
            waitingDialog = null;
        }

        mContext = null;
        adapterItemClickListener = null;
        if (dataList != null) {
            dataList.clear();
        }
        dataList = null;

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Accepts a raw listener and stores it in the typed field without a check.
     */
    public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }
}
