/*
 * Builds the outdoor sport binding from a 13-slot array. Slot 0 is the root RelativeLayout, slot 1
 * is a LinearLayout holding the included layout_sport_bottom, slot 2 is that include's binding,
 * and slots 3 to 12 are the views with ids. Local field 0 stands for the included binding: a
 * change reported on it sets dirty bit 0, while invalidateAll uses bit 1. executeBindings clears
 * all bits and then runs the include, and pending work, invalidation and the lifecycle owner are
 * all passed on to it.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrorel.watch_app.R;

public class ActivitySportOutdoorBindingImpl extends ActivitySportOutdoorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include is declared inside the view at slot 1, and its binding is placed at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sport_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_sport_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gMap, 3);
        sViewsWithIds.put(R.id.ivGps, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.slideLayout, 6);
        sViewsWithIds.put(R.id.ivLocation, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvDistance, 10);
        sViewsWithIds.put(R.id.llGuide, 11);
        sViewsWithIds.put(R.id.ivGuide, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySportOutdoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySportOutdoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which onFieldChange reads as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.maps.MapView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pelrorel.watch_app.ui.view.SlideBottomLayout) bindings[6]
            , (com.pelrorel.watch_app.databinding.LayoutSportBottomBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is not exposed as a field; only its marker tag is cleared.
        this.mboundView1.setTag(null);
        this.rlLayout.setTag(null);
        // Makes this binding the container of sportBottom before the first invalidation, which
        // already calls into it.
        setContainedBinding(this.sportBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all bit and bit 0 is left for sportBottom changes, so a
                // full refresh is 0x2.
                mDirtyFlags = 0x2L;
        }
        sportBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the include counts as pending here too.
        if (sportBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sportBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field; any other id returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeSportBottom((com.pelrorel.watch_app.databinding.LayoutSportBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportBottom(com.pelrorel.watch_app.databinding.LayoutSportBottomBinding SportBottom, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0 so an earlier invalidate-all bit is kept: 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This runs after the flags are cleared, so a change reported during the include's own
        // binding sets a fresh bit instead of being lost.
        executeBindingsOn(sportBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
