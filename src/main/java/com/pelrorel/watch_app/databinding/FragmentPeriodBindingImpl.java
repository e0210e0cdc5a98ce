/*
 * Finds the fragment_period views in one walk of the tree and hands them to FragmentPeriodBinding.
 * mapBindings fills a five-slot array: slot 0 holds the ScrollView root and slots 1 to 4 come from
 * sViewsWithIds. The private constructor casts each slot to its field's type. With no variables, a
 * rebind just clears mDirtyFlags, guarded by the object's lock.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentPeriodBindingImpl extends FragmentPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.date_list maps to slot 1, which the constructor casts to RecyclerView
        // for dateList.
        sViewsWithIds.put(R.id.date_list, 1);
        sViewsWithIds.put(R.id.current_day, 2);
        sViewsWithIds.put(R.id.current_level, 3);
        sViewsWithIds.put(R.id.taboo_description, 4);
    }
    /**
     * All bits are set at start, so pending work is reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView rootLayout;

    public FragmentPeriodBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 2 becomes currentDay, slot 3 currentLevel,
        // then slot 1 dateList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the root tag read during mapping; setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit suffices because nothing else is tracked.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist; the value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect of a rebind.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
