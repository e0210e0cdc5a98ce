/*
 * Concrete binding for fragment_step_week. Slots 1 to 12 carry the same ids as in the
 * fragment_step binding. Slots 13 to 18 hold sTotal, sDescription, dTotal, dDescription,
 * cTotalEnergy and cDescription. mapBindings fills a nineteen-slot array with the root ScrollView
 * in slot 0, and the private constructor casts each slot into the superclass's name-ordered
 * parameters. executeBindings only clears the dirty bit that invalidateAll set.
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
 * Binding for R.layout.fragment_step_week. Views are found once by id (sViewsWithIds), by tag or as
 * included layouts (sIncludes); the layout has no variables or expressions.
 */
public class FragmentStepWeekBindingImpl extends FragmentStepWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeFlag, 1);
        sViewsWithIds.put(R.id.select_layout, 2);
        sViewsWithIds.put(R.id.show_time, 3);
        sViewsWithIds.put(R.id.stepNum, 4);
        sViewsWithIds.put(R.id.step_time, 5);
        sViewsWithIds.put(R.id.column_icon, 6);
        sViewsWithIds.put(R.id.step_total, 7);
        sViewsWithIds.put(R.id.stepDescription, 8);
        sViewsWithIds.put(R.id.distance_total, 9);
        sViewsWithIds.put(R.id.distanceDescription, 10);
        sViewsWithIds.put(R.id.c_total, 11);
        sViewsWithIds.put(R.id.calorieDescription, 12);
        // These six ids appear only in this layout's table. Each value is the slot the constructor
        // reads; for example, R.id.cDescription at 18 becomes the cDescription field, the first
        // constructor argument.
        sViewsWithIds.put(R.id.sTotal, 13);
        sViewsWithIds.put(R.id.sDescription, 14);
        sViewsWithIds.put(R.id.dTotal, 15);
        sViewsWithIds.put(R.id.dDescription, 16);
        sViewsWithIds.put(R.id.cTotalEnergy, 17);
        sViewsWithIds.put(R.id.cDescription, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentStepWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus eighteen ids, one more than the table's highest index of 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStepWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so bindings[18] (cDescription) comes
        // first and bindings[11] (c_total, the cTotal field) second. The index, not the argument
        // position, is what ties each field to its id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for every id and stores nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs with no views to update, so clearing the flag is all that makes hasPendingBindings
     * return false again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
