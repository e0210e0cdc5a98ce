/*
 * Connects an inflated layout_sport_bottom tree, rooted at a RelativeLayout, to
 * LayoutSportBottomBinding. The static block gives each of twenty view ids a slot from 1 to 20.
 * The public constructor has mapBindings walk the tree once into a 21-slot array with the root at
 * slot 0. The private constructor casts each slot and passes it up in the superclass's
 * alphabetical parameter order. After construction the binding keeps one piece of state,
 * mDirtyFlags. invalidateAll sets it to request a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

/**
 * Binding for R.layout.layout_sport_bottom. Views are found once by id (sViewsWithIds), by tag or as
 * included layouts (sIncludes); the layout has no variables or expressions.
 */
public class LayoutSportBottomBindingImpl extends LayoutSportBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must agree with the index cast in the private constructor; a
        // mismatch passes the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llGoal, 1);
        sViewsWithIds.put(R.id.tvGoalName, 2);
        sViewsWithIds.put(R.id.tvGoalPercent, 3);
        sViewsWithIds.put(R.id.goalProgressBar, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.tvPace, 6);
        sViewsWithIds.put(R.id.tvCalorie, 7);
        sViewsWithIds.put(R.id.llHeart, 8);
        sViewsWithIds.put(R.id.tvHeartNum, 9);
        sViewsWithIds.put(R.id.rate, 10);
        sViewsWithIds.put(R.id.rlStart, 11);
        sViewsWithIds.put(R.id.ivSportLock, 12);
        sViewsWithIds.put(R.id.lockProgressBar, 13);
        sViewsWithIds.put(R.id.ivSportPause, 14);
        sViewsWithIds.put(R.id.rlPause, 15);
        sViewsWithIds.put(R.id.ivSportStart, 16);
        sViewsWithIds.put(R.id.ivSportStop, 17);
        sViewsWithIds.put(R.id.stopProgressBar, 18);
        sViewsWithIds.put(R.id.rlLock, 19);
        sViewsWithIds.put(R.id.ivWhiteLock, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSportBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty ids; the array must be larger than the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutSportBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivSportLock is the second parameter and R.id.ivSportLock was put at slot 12, so
        // bindings[12] is cast to ImageView and passed second.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.pelrorel.watch_app.custom_view.CircleProgressBar) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.pelrorel.watch_app.custom_view.CircleProgressBar) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mboundView0 is the root RelativeLayout from slot 0; its tag is cleared before setRootTag
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 0x1 and requests the first rebind.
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
                // There are no child bindings, so this binding's own flag is the whole answer.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored for any id; true is returned regardless.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
