/*
 * Concrete FragmentBmiBinding. mapBindings splits the inflated tree into 13 slots. The private
 * constructor casts slots 1 to 12 into the superclass fields and keeps the root ScrollView in slot
 * 0 for itself. With no variables or observed fields, invalidateAll only marks the binding dirty,
 * and executeBindings clears the flag without touching any view.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentBmiBindingImpl extends FragmentBmiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 12 come from these entries. Slot 0 is reserved for the root and has no
        // id entry.
        sViewsWithIds.put(R.id.left_hint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.weightLine, 5);
        sViewsWithIds.put(R.id.hint, 6);
        sViewsWithIds.put(R.id.BMI_description, 7);
        sViewsWithIds.put(R.id.lay_level, 8);
        sViewsWithIds.put(R.id.low, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.high, 11);
        sViewsWithIds.put(R.id.slider, 12);
    }
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public FragmentBmiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBmiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.BMI_description maps to 7, so bindings[7] becomes BMIDescription.
        // weightLine maps to 5, so bindings[5], cast to LineChart, is the last argument. If the
        // layout holds a view of another type at any of these ids, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only once all view fields are assigned.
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
        boolean variableSet = true;
            // Returns true for any variableId and keeps nothing, as this binding declares no
            // variables.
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
