/*
 * Concrete binding for the rate screen. It maps the inflated views into a twelve-slot array,
 * passes the named slots to ActivityRateBinding, and keeps two unnamed containers for itself.
 * Since the layout has no expressions of its own, the dirty flags only record title-binding
 * changes and full invalidations, and executeBindings clears them and re-executes the included
 * title binding. Values passed to setVariable are not stored.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityRateBindingImpl extends ActivityRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, the same count as in mapBindings: slot 0 is the root, and slot 3 takes the
        // title_second_layout include found under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_second_layout"},
            new int[] {3},
            new int[] {com.pelrorel.watch_app.R.layout.title_second_layout});
        // Covers slots 2 and 4 to 11. Slots 0 and 1 are not listed here and are read below as the
        // root LinearLayout and a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data, 2);
        sViewsWithIds.put(R.id.data_layout, 4);
        sViewsWithIds.put(R.id.tab_group, 5);
        sViewsWithIds.put(R.id.day, 6);
        sViewsWithIds.put(R.id.week, 7);
        sViewsWithIds.put(R.id.month, 8);
        sViewsWithIds.put(R.id.year, 9);
        sViewsWithIds.put(R.id.layout_frame, 10);
        sViewsWithIds.put(R.id.startMeasuring, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's parameter order, not slot order: for
        // example, dataLayout is slot 4 while day is slot 6. Several arguments share the
        // RadioButton type, so a swapped index would still compile.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            );
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The second unnamed container is kept only so that its tag can be cleared.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above 0x1, which onChangeAppTitle sets when the title
                // changes.
                mDirtyFlags = 0x2L;
        }
        appTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title has some.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title binding observes the same lifecycle as this one.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding AppTitle, int fieldId) {
        // Only fieldId 0 marks the title as dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the title rebinds, so a change that arrives meanwhile sets a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, but nothing is stored, so no variable has any
        // effect on this layout.
        return true;
    }
}
