/*
 * Concrete binding for fragment_rate. At construction it walks the inflated tree once, collects
 * the root and fourteen id-bearing views into a fifteen-slot array, and passes the slots to the
 * parent's fields. It binds no variables or observable fields, so its refresh cycle only moves a
 * long dirty flag between set and cleared. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentRateBindingImpl extends FragmentRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these run 1 to 14. For example, R.id.average_rate goes to slot 7, and the
        // constructor casts bindings[7] to TextView for averageRate.
        sViewsWithIds.put(R.id.left_hint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.rateColumn, 5);
        sViewsWithIds.put(R.id.max_rate, 6);
        sViewsWithIds.put(R.id.average_rate, 7);
        sViewsWithIds.put(R.id.min_rate, 8);
        sViewsWithIds.put(R.id.rate_description, 9);
        sViewsWithIds.put(R.id.first_lab, 10);
        sViewsWithIds.put(R.id.second_lab, 11);
        sViewsWithIds.put(R.id.third_lab, 12);
        sViewsWithIds.put(R.id.four_lab, 13);
        sViewsWithIds.put(R.id.five_lab, 14);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root's slot 0 plus the fourteen mapped ids, so the highest
        // index, 14, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.github.mikephil.charting.charts.CandleStickChart) bindings[5]
            , (com.pelrorel.watch_app.custom_view.RateSectionDescriptionView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root ScrollView. Its tag is cleared before setRootTag stores this binding
        // on the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; this single bit replaces the all-ones
                // starting value.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
