/*
 * Configures ItemTouchHelper so rows of a SportTopSortAdapter can be reordered by long-press
 * dragging up or down, with swiping turned off and the first row pinned in place. Drag events are
 * sent to the adapter: onItemMove for each step, onItemSelect when a drag begins, and onItemClear
 * when the row is released.
 */
package com.pelrorel.watch_app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SortTouchHelp extends ItemTouchHelper.Callback {
    private final String TAG = getClass().getSimpleName();
    private SportTopSortAdapter mSportTopSortAdapter;

    public SortTouchHelp(SportTopSortAdapter mSportTopSortAdapter) {
        this.mSportTopSortAdapter = mSportTopSortAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 第一项不可拖拽，其余项可上下拖拽；不支持滑动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // ACTION_STATE_IDLE is 0, so using it here gives row 0 no drag directions, and every other
        // row can move only up or down.
        final int dragFlags = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.ACTION_STATE_IDLE
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.ACTION_STATE_IDLE;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // 第一项不支持拖动
        if (viewHolder.getAdapterPosition() == 0) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged row at its new position.
        mSportTopSortAdapter.onItemMove(viewHolder, target);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The selected holder is passed on only when a drag starts. The callback that returns to
        // idle is not passed on, and release is handled in clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            mSportTopSortAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The adapter is not called while RecyclerView is computing layout, because changing
        // adapter data during layout is not allowed there.
        if (!recyclerView.isComputingLayout()) {
            mSportTopSortAdapter.onItemClear(viewHolder);
        }
    }
}
