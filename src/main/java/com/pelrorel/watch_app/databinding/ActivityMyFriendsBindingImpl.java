/*
 * Resolves the friends screen views into the fields of its base class and keeps a one-bit dirty
 * flag. The layout has no includes and no observed fields, so a bind cycle only sets and then
 * clears that flag. Slot 0 holds the root LinearLayout, and slots 1 to 19 each hold one view with
 * an id.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyFriendsBindingImpl extends ActivityMyFriendsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slot numbers must match the indices the private constructor casts. For example,
        // addFriends is stored in slot 19, and bindings[19] is the first view passed up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tooBar, 1);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.title_txt, 2);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ivMore, 3);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.scrollView, 4);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.recyclerView, 5);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tvDate, 6);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.day_calorie, 7);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tvKcal, 8);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.day_step, 9);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tv_step, 10);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.day_distance, 11);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.distance_unit, 12);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ivSleep, 13);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ivStress, 14);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ivHr, 15);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ivSpo2, 16);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.llNoData, 17);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tvTwoCode, 18);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.addFriends, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus 19 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and no field change can request a rebind.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Sets the flag and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
            // No variables are stored. Every call returns true and leaves the flag untouched.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever reports a need to rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view here receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
