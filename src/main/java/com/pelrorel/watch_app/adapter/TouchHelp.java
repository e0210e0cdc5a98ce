package com.pelrorel.watch_app.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.been.MenuInfo;

/**
 * Drives drag and swipe gestures for a MenuSetAdapter through ItemTouchHelper. Movement directions
 * come from the constructor flags, except for menu items of type 2, which get none and stay fixed.
 * Each drag step goes to the adapter's onItemMove, the start of a gesture to onItemSelect, and its
 * end to onItemClear. Swipes are enabled but made very hard to complete, and onSwiped does nothing
 * when one finishes.
 */
public class TouchHelp extends ItemTouchHelper.Callback {
    private final String TAG=getClass().getSimpleName();
    private MenuSetAdapter mAdapter;
    private int dragFlags;
    private int swipeFlags;
    private int viewWidth;

    public TouchHelp(MenuSetAdapter adapter, int _dragFlags, int _swipeFlags) {
        this.mAdapter = adapter;
        this.dragFlags = _dragFlags;
        this.swipeFlags = _swipeFlags;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (mAdapter!=null){
            MenuInfo menuInfo=mAdapter.getData(viewHolder.getAdapterPosition());
            // 类型为2的菜单项不允许拖拽或滑动
            if (menuInfo!=null&&menuInfo.getType()==2) {
                return makeMovementFlags(0, 0);
            }
        }
        //注册拖拽的方向标识
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    
    /**
     * Returns true, so ItemTouchHelper treats each step as done; the adapter decides whether the
     * data actually moves.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        mAdapter.onItemMove(sourceViewHolder, targetViewHolder);
        return true;
    }
    
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag or swipe is passed on; the end of a gesture is handled in
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            mAdapter.onItemSelect(viewHolder);
    }
    
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // RecyclerView throws if an adapter notifies changes while it is computing a layout, so
        // the clean-up call is skipped in that case.
        if (!recyclerView.isComputingLayout()) {
            mAdapter.onItemClear(viewHolder);
        }
    }
    
    @Override
    public boolean isLongPressDragEnabled() {
        // 设置是否可以拖拽，默认是true，我们自己设定是否可以拖拽。
        return true;
    }
    
    @Override
    public boolean isItemViewSwipeEnabled() {
        // 设置是否可以滑动。
        return true;
    }

    /**
     * Raises the fling speed needed to swipe an item away to 100 times the default.
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // 设置滑动的速度
        return defaultValue * 100;
    }
    
    /**
     * The threshold is a fraction of the item's width. At 1.5 the item must move farther than its
     * own width before the swipe counts.
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 1.5f;
    }
}
