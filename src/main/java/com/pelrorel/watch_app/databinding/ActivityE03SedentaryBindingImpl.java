/*
 * Concrete binding for the sedentary layout. The static tables give each id view and the included
 * title layout a slot in the array that mapBindings fills from the inflated tree, and the private
 * constructor hands those slots to the parent's fields. Rebinding is tracked in one flag word: 0x2
 * marks a full invalidation and 0x1 a change reported by the title binding. executeBindings clears
 * the flags and rebinds only the title. The layout declares no variables, so setVariable stores
 * nothing.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityE03SedentaryBindingImpl extends ActivityE03SedentaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: the root at 0, the included title at 1, and the nine id views at 2
        // through 10. This is the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include lives inside the view in slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sit_set, 2);
        sViewsWithIds.put(R.id.sit_switch, 3);
        sViewsWithIds.put(R.id.interval_layout, 4);
        sViewsWithIds.put(R.id.intervalTime, 5);
        sViewsWithIds.put(R.id.monitor_freq, 6);
        sViewsWithIds.put(R.id.start_time_set, 7);
        sViewsWithIds.put(R.id.start_time, 8);
        sViewsWithIds.put(R.id.end_time_set, 9);
        sViewsWithIds.put(R.id.end_time, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding already counts as pending before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityE03SedentaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityE03SedentaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the title binding watched as slot 0. The casts follow
        // the parent's parameter order, not slot order; for example, endTime comes from slot 10
        // and sitSet from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayoutE3);
        setRootTag(root);
        // Sets the dirty flag and asks for the first rebind, so the title binding is bound even if
        // nothing changes later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. The word stays
                // nonzero either way.
                mDirtyFlags = 0x2L;
        }
        // The title has its own dirty state, so it must be invalidated separately from this
        // binding.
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
        // Pending work in the included title also counts as pending here, even when this binding's
        // own flags are zero.
        if (titleLayoutE3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes the same lifecycle owner.
        titleLayoutE3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any other id falls through and returns false,
                // so no rebind follows.
                return onChangeTitleLayoutE3((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayoutE3(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding TitleLayoutE3, int fieldId) {
        // Only a change of all properties (BR._all) marks this binding dirty. Any other property
        // id returns false.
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
            // Clearing happens under the lock before the title is rebound. A change that arrives
            // during the rebind sets the flags again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayoutE3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because the layout has no variables.
        return true;
    }
}
