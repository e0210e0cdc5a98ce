/*
 * Concrete binding for activity_add_alarm that finds the root LinearLayout, the included title
 * binding and thirteen views with ids in one mapBindings pass over fifteen slots. The constructor
 * passes the slots to the base class, registers the title as a contained binding and calls
 * invalidateAll. No variables exist, so bit 0x1 (title changed) and bit 0x2 (own state) decide
 * whether a rebind is pending. executeBindings clears them and forwards to the title.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityAddAlarmBindingImpl extends ActivityAddAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 is the title include, and 2 to 14 are the thirteen views
        // in the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include directly under the root (index 0) takes slot 1 and is built with the
        // title_layout_e3 layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        // Each id maps to a slot; for example alarm_time goes to 7, and the constructor reads
        // bindings[7] into alarmTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_hint, 2);
        sViewsWithIds.put(R.id.alarm_switch, 3);
        sViewsWithIds.put(R.id.cycle_hint, 4);
        sViewsWithIds.put(R.id.cycle_time, 5);
        sViewsWithIds.put(R.id.time_hint, 6);
        sViewsWithIds.put(R.id.alarm_time, 7);
        sViewsWithIds.put(R.id.lazy_layout, 8);
        sViewsWithIds.put(R.id.sleep_hint, 9);
        sViewsWithIds.put(R.id.sleep_time, 10);
        sViewsWithIds.put(R.id.method_layout, 11);
        sViewsWithIds.put(R.id.method_hint, 12);
        sViewsWithIds.put(R.id.reminder_method, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must match the IncludedLayouts size and the highest slot plus one (14 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the title binding, watched as local field 0. Arguments follow the base
        // constructor's alphabetical order, not slot order; for example timeHint comes last but
        // reads slot 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Makes the title binding's pending work run inside this binding's executeBindings.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to locate the root while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 (own state); the title is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated on its own.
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
        // Work still pending in the title binding also counts as pending here.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title binding on the same lifecycle as this binding.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding registered through the field count of 1.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A fieldId of 0 means the whole title binding changed; bit 0x1 requests a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change that arrives during binding sets the flags
            // again and is not lost.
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
