/*
 * Fills the fields of FragmentDayRateBinding from an inflated view tree. A static table gives each
 * view id in the layout a slot number. mapBindings walks the tree and fills an array of that many
 * slots, and the private constructor casts each slot into the matching parent constructor
 * argument. No variables or observed fields are handled, so the dirty flag only records that a
 * rebind was asked for, and executeBindings clears it without touching any view.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentDayRateBindingImpl extends FragmentDayRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root ScrollView, which the constructor
        // reads into mboundView0.
        sViewsWithIds.put(R.id.left_hint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.rate_line, 5);
        sViewsWithIds.put(R.id.resting_heart, 6);
        sViewsWithIds.put(R.id.max_rate, 7);
        sViewsWithIds.put(R.id.average_rate, 8);
        sViewsWithIds.put(R.id.min_rate, 9);
        sViewsWithIds.put(R.id.rate_description, 10);
        sViewsWithIds.put(R.id.first_lab, 11);
        sViewsWithIds.put(R.id.second_lab, 12);
        sViewsWithIds.put(R.id.third_lab, 13);
        sViewsWithIds.put(R.id.four_lab, 14);
        sViewsWithIds.put(R.id.five_lab, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDayRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the 15 ids in the table. Adding an id to the table
        // means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDayRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 fits onFieldChange having nothing to observe. The casts follow the
        // parent's parameter order, not slot order; for example, bindings[8] (R.id.average_rate)
        // becomes averageRate and bindings[11] (R.id.first_lab) becomes firstLab.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.pelrorel.watch_app.custom_view.RateSectionDescriptionView) bindings[10]
            , (com.pelrorel.watch_app.custom_view.RateLineView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its plain tag is cleared on the line above.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this class sets. The lock keeps writes here from
                // interleaving with the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so a pass consists only of clearing the
            // flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
