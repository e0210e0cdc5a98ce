/*
 * Fills the G03 habit editor's binding from an inflated view tree and keeps its nested title
 * binding in step. mapBindings fills a 15-slot array: slot 0 is the root LinearLayout, slot 1 is
 * the binding for the included title layout, and slots 2 to 14 are the views listed in
 * sViewsWithIds. Rebinding is driven by mDirtyFlags. invalidateAll and title changes set bits,
 * hasPendingBindings checks them and the child, and executeBindings clears them and then runs the
 * title's pending work.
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
 * Add or edit a habit of a G03 watch: icon, colour, name, start and end time and repeat days.
 */
public class ActivityAddG03HabitBindingImpl extends ActivityAddG03HabitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array. setIncludes on the root, index 0, reserves slot 1
        // for one include of title_layout_e3, whose binding is built from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 14 must match the indices cast in the private constructor. For example,
        // habit_icon goes to slot 2, which becomes habitIcon.
        sViewsWithIds.put(R.id.habit_icon, 2);
        sViewsWithIds.put(R.id.habit_type_color, 3);
        sViewsWithIds.put(R.id.habit_name, 4);
        sViewsWithIds.put(R.id.habit_type, 5);
        sViewsWithIds.put(R.id.colorPicker, 6);
        sViewsWithIds.put(R.id.startLayout, 7);
        sViewsWithIds.put(R.id.startTime, 8);
        sViewsWithIds.put(R.id.endLayout, 9);
        sViewsWithIds.put(R.id.endTime, 10);
        sViewsWithIds.put(R.id.cycleLayout, 11);
        sViewsWithIds.put(R.id.cycle, 12);
        sViewsWithIds.put(R.id.add_habit, 13);
        sViewsWithIds.put(R.id.delete_habit, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAddG03HabitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddG03HabitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is appTitle, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (top.defaults.colorpicker.ColorPickerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Links appTitle to this binding, so that a rebind requested by the title is passed up to
        // this one.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh of this layout, and bit 0x1 is left for title
                // changes. After a later onChangeAppTitle the flags read 0x3.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, because a full refresh must cover the included
        // layout.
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
        // Pending work in the child counts as pending here, so anything waiting on this binding
        // also waits for the title.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the title binding observes LiveData with the same owner.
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
        // Only the whole-object change id BR._all marks the title dirty. Any other field id is
        // ignored and reported as unhandled.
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings as part of this pass.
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
