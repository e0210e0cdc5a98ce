/*
 * Links the weekday-selection screen's view tree to the fields of ActivityCircleBinding and tracks
 * whether a rebind is pending. The static tables map each view into one of eleven slots. The
 * private constructor casts them into the base fields, registers the included title binding and
 * marks itself dirty. mDirtyFlags is guarded by this: invalidateAll and onChangeAppTitle set it,
 * hasPendingBindings reads it together with the title binding's state, and executeBindings clears
 * it and then flushes the title binding.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityCircleBindingImpl extends ActivityCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 holds the included title_layout_e3 binding.
        // The id table puts the eight check boxes in slots 2 to 9 and submit in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.monday_check, 2);
        sViewsWithIds.put(R.id.tuesday_check, 3);
        sViewsWithIds.put(R.id.wednesday_check, 4);
        sViewsWithIds.put(R.id.thursday_check, 5);
        sViewsWithIds.put(R.id.friday_check, 6);
        sViewsWithIds.put(R.id.saturday_check, 7);
        sViewsWithIds.put(R.id.sunday_check, 8);
        sViewsWithIds.put(R.id.once_check, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array from the tables in one pass over root; the array
        // size must match the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // fridayCheck comes from slot 6 but is the second view passed, and mondayCheck comes from
        // slot 2 and is third.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            );
        // Registering appTitle as a contained binding lets invalidateAll, hasPendingBindings and
        // executeBindings here also drive the title layout.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Until this call, mDirtyFlags holds the all-ones initializer; afterwards it is 0x2 and a
        // rebind has been requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included title binding is invalidated too, so one call here refreshes the whole
        // screen.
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
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, but nothing is stored and executeBindings reads no
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included title binding observes the same lifecycle as this
        // one.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one this binding declares, so any other id returns
                // false.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 ORs in bit 0x1. For example, flags of 0 become 0x1 and
                        // hasPendingBindings then returns true.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before flushing appTitle means a change reported during the
            // flush sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
