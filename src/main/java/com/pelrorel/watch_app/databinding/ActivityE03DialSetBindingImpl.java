/*
 * Binds the dial set layout, which has no variables or expressions, so the work is finding views
 * and keeping the included title binding in step. mapBindings fills a seven-slot array using the
 * include table and the id table. The constructor casts each slot into a parent field, tags the
 * root with this binding and calls invalidateAll. After that, invalidation, pending checks,
 * lifecycle owner and execution all handle this object's locked dirty flags first and then forward
 * to titleLayoutE3.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityE03DialSetBindingImpl extends ActivityE03DialSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included title binding, and 2 to 6 the
        // views with ids. For example, tab_group lands in slot 2 and dial_page in slot 6, which
        // the constructor casts to RadioGroup and FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_group, 2);
        sViewsWithIds.put(R.id.all_dial, 3);
        sViewsWithIds.put(R.id.my_dial, 4);
        sViewsWithIds.put(R.id.bottom_line, 5);
        sViewsWithIds.put(R.id.dial_page, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityE03DialSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityE03DialSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers titleLayoutE3 as local observable field 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root. setRootTag then attaches this binding to the root
        // view so it can be found from the view later.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayoutE3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 has no expression behind it. It keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        titleLayoutE3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayoutE3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout; nothing is stored and any id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayoutE3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayoutE3((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayoutE3(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding TitleLayoutE3, int fieldId) {
        // Only a whole-object change to the title binding sets flag 0 and reports a change. Other
        // field ids return false and schedule nothing.
        if (fieldId == BR._all) {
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
            // The flags are reset first, so a flag set while the title binding executes survives
            // for the following pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayoutE3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayoutE3
        flag 1 (0x2L): null
    flag mapping end*/
}
