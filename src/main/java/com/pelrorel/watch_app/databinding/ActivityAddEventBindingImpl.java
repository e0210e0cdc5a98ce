/*
 * Binds the add-event layout: it maps the layout's ids to view slots, hands the views to the
 * ActivityAddEventBinding constructor and nests the title_layout_e3 binding as appTitle. The
 * layout declares no variables, so the only binding work is keeping appTitle current. A change in
 * appTitle, or a call to invalidateAll, sets a bit in mDirtyFlags and requestRebind schedules a
 * pass; executeBindings then clears the bits and rebinds appTitle. All access to mDirtyFlags is
 * guarded by synchronized(this).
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
 * Binding for R.layout.activity_add_event: event type, name, time, repeat and reminder rows.
 */
public class ActivityAddEventBindingImpl extends ActivityAddEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Makes 21 slots, one per tracked view: the root at 0, the included title at 1 and the
        // id'd views at 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The root at slot 0 includes title_layout_e3, and that binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        // Maps each id to the slot it fills in the bindings array, e.g. event_switch to 5 and
        // submit to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cycle_hint, 2);
        sViewsWithIds.put(R.id.cycle_time, 3);
        sViewsWithIds.put(R.id.event_hint, 4);
        sViewsWithIds.put(R.id.event_switch, 5);
        sViewsWithIds.put(R.id.eventLayout, 6);
        sViewsWithIds.put(R.id.name_hint, 7);
        sViewsWithIds.put(R.id.event_name, 8);
        sViewsWithIds.put(R.id.later_hint, 9);
        sViewsWithIds.put(R.id.later_switch, 10);
        sViewsWithIds.put(R.id.reminder_layout, 11);
        sViewsWithIds.put(R.id.method_hint, 12);
        sViewsWithIds.put(R.id.reminder_method, 13);
        sViewsWithIds.put(R.id.later_time_hint, 14);
        sViewsWithIds.put(R.id.later_time, 15);
        sViewsWithIds.put(R.id.submit, 16);
        sViewsWithIds.put(R.id.type_hint, 17);
        sViewsWithIds.put(R.id.type_name, 18);
        sViewsWithIds.put(R.id.time_hint, 19);
        sViewsWithIds.put(R.id.reminder_time, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAddEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 21 entries, using sIncludes and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is appTitle at field id 0. The
        // arguments follow the superclass's parameter order rather than slot order, so each cast
        // names its own slot, e.g. the Switch at slot 5 comes before the TextView at slot 9.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Registers appTitle as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding; the LinearLayout at slot 0 had its tag cleared
        // just before.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the catch-all, and drops any leftover flag 0, then invalidates the
                // nested binding, so both levels rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        appTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has any dirty bit or the nested title has pending work of
            // its own.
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
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested title gets the same lifecycle owner, so its observers follow the same
        // lifecycle.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, appTitle, exists here; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only a whole-binding change (BR._all) marks flag 0; a change to a single field returns
        // false and schedules nothing.
        if (fieldId == com.pelrorel.watch_app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that lands during the pass
            // marks a new round.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds appTitle on every pass, whichever bits were set.
        executeBindingsOn(appTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
