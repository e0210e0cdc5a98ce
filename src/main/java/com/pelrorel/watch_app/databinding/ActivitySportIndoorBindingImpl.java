/*
 * Maps the indoor sport layout into a 22-slot array and hands each slot to the parent constructor.
 * The layout has no includes and no bound expressions, so the dirty flag is the only state. It
 * starts with all bits set; invalidateAll sets it to 1 and requests a rebind, and executeBindings
 * just clears it. hasPendingBindings reports only whether that flag is non-zero.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrorel.watch_app.R;

public class ActivitySportIndoorBindingImpl extends ActivitySportIndoorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets null here and collects only the ids
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot that the constructor reads back. Slot 0 is the root, so
        // the ids run from 1 to 21.
        sViewsWithIds.put(R.id.llIndoor, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDistance, 3);
        sViewsWithIds.put(R.id.ivIndoorSetting, 4);
        sViewsWithIds.put(R.id.llGoal, 5);
        sViewsWithIds.put(R.id.goalProgressBar, 6);
        sViewsWithIds.put(R.id.tvGoalName, 7);
        sViewsWithIds.put(R.id.tvGoalPercent, 8);
        sViewsWithIds.put(R.id.sportRecyclerView, 9);
        sViewsWithIds.put(R.id.rlStart, 10);
        sViewsWithIds.put(R.id.ivSportPause, 11);
        sViewsWithIds.put(R.id.ivWhiteLock, 12);
        sViewsWithIds.put(R.id.rlPause, 13);
        sViewsWithIds.put(R.id.ivSportStart, 14);
        sViewsWithIds.put(R.id.stopProgressBar, 15);
        sViewsWithIds.put(R.id.ivSportStop, 16);
        sViewsWithIds.put(R.id.rlLock, 17);
        sViewsWithIds.put(R.id.lockProgressBar, 18);
        sViewsWithIds.put(R.id.ivSportLock, 19);
        sViewsWithIds.put(R.id.llGuide, 20);
        sViewsWithIds.put(R.id.ivGuide, 21);
    }

    public ActivitySportIndoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must stay one more than the highest slot in sViewsWithIds, or reading
        // bindings[21] would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySportIndoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and becomes rlLayout. For example, bindings[18] is the
        // view registered under R.id.lockProgressBar and goes to the lockProgressBar parameter.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelrorel.watch_app.custom_view.CircleProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.pelrorel.watch_app.custom_view.CircleProgressBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the plain tag the layout gave the root; setRootTag then records the binding on
        // it.
        this.rlLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is nothing to bind; every id is reported as set without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view property is driven by an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
