package com.pelrorel.watch_app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks that ItemTouchHelper callbacks send to an adapter; implementers can leave the unused ones
 * empty.
 */
public interface TouchHelpInterface {
    /**
     * 更改数据集合中的数据顺序
     * @param srcViewHolder
     * @param targetViewHolder
     */
    void onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);

    /**
     * 当某个itemView的状态发生变化，如拖拽时或滑动时要做相应的处理
     * @param itemViewHolder
     */
    void onItemSelect(RecyclerView.ViewHolder itemViewHolder);

    /**
     * 当某个item被滑动删除时将在数据集合中删除滑动位置的数据
     * @param itemViewHolder
     */
    void onItemDissmiss(RecyclerView.ViewHolder itemViewHolder);


    /**
     * 当完成拖拽和滑动事件后，要做相应的清扫收尾工作。
     * @param holder
     */
    void onItemClear(RecyclerView.ViewHolder holder);
}
