/*
 * Finds the fragment_pressure views in one walk of the tree and hands them to
 * FragmentPressureBinding. mapBindings fills a 15-slot array: slot 0 holds the ScrollView root and
 * slots 1 to 14 come from sViewsWithIds. The private constructor casts each slot to the type its
 * field expects. With no variables or expressions, a rebind only clears mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentPressureBindingImpl extends FragmentPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because 0 holds the root; for example R.id.pressureColumn is slot 5 and
        // becomes the CandleStickChart.
        sViewsWithIds.put(R.id.left_hint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.pressureColumn, 5);
        sViewsWithIds.put(R.id.max_pressure, 6);
        sViewsWithIds.put(R.id.min_pressure, 7);
        sViewsWithIds.put(R.id.average_pressure, 8);
        sViewsWithIds.put(R.id.part_level, 9);
        sViewsWithIds.put(R.id.first, 10);
        sViewsWithIds.put(R.id.second, 11);
        sViewsWithIds.put(R.id.third, 12);
        sViewsWithIds.put(R.id.four, 13);
        sViewsWithIds.put(R.id.five, 14);
    }
    /**
     * All bits are set initially so work reads as pending until invalidateAll replaces them with a
     * single bit.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView rootLayout;

    public FragmentPressureBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root slot and the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 8 fills
        // averagePressure, slot 10 fills first and slot 14 fills five.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.github.mikephil.charting.charts.CandleStickChart) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the root tag read during mapping; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial rebind, which here only clears the dirty flag.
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
            // Reads the flag under the same lock executeBindings uses to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist; the value is dropped and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever triggers a rebind.
        return false;
    }
}
