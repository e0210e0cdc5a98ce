/*
 * Handles long-press dragging of rows for HomeNewAdapter. Only vertical drag is allowed and
 * swiping is off. Each move step is forwarded to the adapter, which is told when a drag starts and
 * when the dragged row is released.
 */
package com.pelrorel.watch_app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HomeNewTouchHelp extends ItemTouchHelper.Callback {

    private final String TAG = getClass().getSimpleName();
    private HomeNewAdapter homeAdapter;
    private int dragFlags;
    private int swipeFlags;
    private int viewWidth;

    public HomeNewTouchHelp(HomeNewAdapter adapter) {
        homeAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView
            , @NonNull RecyclerView.ViewHolder viewHolder) {
        // Up/down drag only; the swipe flags of 0 mean no swipe direction is ever reported.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder
            , @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Leaves the reordering to the adapter and returns true, so ItemTouchHelper treats the
        // move as done and keeps tracking the row at its new place.
        homeAdapter.onItemMove(viewHolder, viewHolder1);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row starts a drag without a separate drag handle.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Tells the adapter only when a row becomes selected for dragging; the return to idle is
        // handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            homeAdapter.onItemSelect(viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Skips the adapter call while the RecyclerView is mid-layout, so adapter updates are not
        // made during a layout pass.
        if (!recyclerView.isComputingLayout()) {
            homeAdapter.onItemClear(viewHolder);
        }
    }
}
