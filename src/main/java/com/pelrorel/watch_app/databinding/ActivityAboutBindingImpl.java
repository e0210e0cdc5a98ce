/*
 * Concrete binding for activity_about that finds its views and the included title binding in one
 * pass and tracks pending updates in a bit set. The constructor gets a seven-slot array from
 * mapBindings using the static include and id tables, passes slots 1 to 6 to the base constructor,
 * registers the title binding as contained, and calls invalidateAll to schedule the first bind.
 * The layout declares no variables, so executeBindings only clears the dirty bits and forwards
 * work to the title binding.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the included title layout, and 2 to 6 are
        // the five views with ids in the table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include that sits directly under the root (index 0) lands in slot 1, where
        // mapBindings places the title_layout_e3 binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_version, 2);
        sViewsWithIds.put(R.id.updateApp, 3);
        sViewsWithIds.put(R.id.companyProfile, 4);
        sViewsWithIds.put(R.id.service_treaty, 5);
        sViewsWithIds.put(R.id.userAgreement, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the title binding, which onFieldChange handles as case
        // 0. Arguments follow the base constructor's parameter order, not slot order, so
        // companyProfile takes slot 4 and updateApp takes slot 3.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Links the title binding to this one, so its pending work is run from this binding's
        // executeBindings.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was only needed to locate it while mapping, so it is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for this layout's own state, which has no variables; bit 0x1 is
                // kept for title changes, as the flag mapping below records.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so invalidating this binding alone would
        // leave the title unrefreshed.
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
        // Pending work in the title binding counts as well, even when this binding's flags are all
        // clear.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so the value is not stored and true is returned for any id.
        return true;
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
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A fieldId of 0 means the whole title binding changed; setting bit 0x1 makes
                    // this binding rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during binding sets them again and is not lost.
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
