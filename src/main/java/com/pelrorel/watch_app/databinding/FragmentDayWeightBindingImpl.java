/*
 * Fills the fields of FragmentDayWeightBinding from an inflated view tree. A static table gives
 * each of the 17 view ids a slot. mapBindings collects the views into an array with one more slot
 * for the root, and the private constructor casts each slot into the parent constructor argument
 * for that view. With no variables or observed fields, the dirty flag only records a pending
 * rebind, and executeBindings clears it without changing any view.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentDayWeightBindingImpl extends FragmentDayWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root RelativeLayout, so numbering starts at 1. R.id.BMI in slot 6 later
        // becomes the BMI field.
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.day_flag, 3);
        sViewsWithIds.put(R.id.hour_flag, 4);
        sViewsWithIds.put(R.id.weight, 5);
        sViewsWithIds.put(R.id.BMI, 6);
        sViewsWithIds.put(R.id.weight_hint, 7);
        sViewsWithIds.put(R.id.current_weight, 8);
        sViewsWithIds.put(R.id.weight_point, 9);
        sViewsWithIds.put(R.id.weight_progress, 10);
        sViewsWithIds.put(R.id.goal, 11);
        sViewsWithIds.put(R.id.hundred, 12);
        sViewsWithIds.put(R.id.goal_weight, 13);
        sViewsWithIds.put(R.id.gap_weight, 14);
        sViewsWithIds.put(R.id.bottom, 15);
        sViewsWithIds.put(R.id.manual_input, 16);
        sViewsWithIds.put(R.id.make_goal, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDayWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids above. Adding an id requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDayWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, bindings[6]
        // becomes BMI and bindings[15] becomes bottom, while bindings[2] becomes dataLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Here the root is a RelativeLayout, unlike the ScrollView roots of the rate and sleep
        // bindings. The ScrollView in slot 2 is a separate view held as dataLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root after its plain tag is cleared on the line above.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. The lock pairs this write with the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
