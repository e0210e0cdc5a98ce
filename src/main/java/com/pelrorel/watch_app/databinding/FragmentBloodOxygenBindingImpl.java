/*
 * Concrete FragmentBloodOxygenBinding. mapBindings splits the inflated tree into 17 slots. The
 * private constructor casts slots 1 to 16 into the superclass fields and keeps slot 0, the root
 * ScrollView, for itself. It declares no variables or observed fields, so after invalidateAll
 * schedules a rebind, executeBindings only clears mDirtyFlags and writes nothing to the views.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentBloodOxygenBindingImpl extends FragmentBloodOxygenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends a view id to its array slot. Slots run from 1 to 16 because slot 0
        // belongs to the root, which needs no entry.
        sViewsWithIds.put(R.id.time_flag, 1);
        sViewsWithIds.put(R.id.stepNum, 2);
        sViewsWithIds.put(R.id.select_layout, 3);
        sViewsWithIds.put(R.id.show_time, 4);
        sViewsWithIds.put(R.id.step_time, 5);
        sViewsWithIds.put(R.id.column_icon, 6);
        sViewsWithIds.put(R.id.strong_warning_color, 7);
        sViewsWithIds.put(R.id.strong_warning_txt, 8);
        sViewsWithIds.put(R.id.warning_color, 9);
        sViewsWithIds.put(R.id.warning_txt, 10);
        sViewsWithIds.put(R.id.normal_color, 11);
        sViewsWithIds.put(R.id.normal_txt, 12);
        sViewsWithIds.put(R.id.blood_description, 13);
        sViewsWithIds.put(R.id.blood_min, 14);
        sViewsWithIds.put(R.id.blood_max, 15);
        sViewsWithIds.put(R.id.blood_average, 16);
    }
    /**
     * Held privately because the root ScrollView is not among the public superclass fields.
     */
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public FragmentBloodOxygenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBloodOxygenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.blood_average maps to 16, so bindings[16] is the first argument and
        // becomes bloodAverage. time_flag maps to 1, so bindings[1] is the fourteenth argument,
        // timeFlag. Each cast throws ClassCastException if the layout holds another type at that
        // id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.pelrorel.watch_app.custom_view.BloodColumnView) bindings[6]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Runs after scrollRoot is set, so every field exists before the first rebind is
        // requested.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because, with a local field count of 0, no observable is registered to
        // report changes.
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
