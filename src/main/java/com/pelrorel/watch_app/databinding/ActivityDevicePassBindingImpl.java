/*
 * Connects the device password layout's views to fields and keeps the included title_layout
 * binding in step with this binding. The constructor maps seven slots, passes six references to
 * the parent in its parameter order, links the title and marks everything dirty. Whole-object
 * change notices from the title set flag 0 in mDirtyFlags under this object's lock.
 * executeBindings later takes and clears the flags and rebinds the title, which is the only bound
 * content.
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
 * Watch password screen: set, switch and change the password.
 */
public class ActivityDevicePassBindingImpl extends ActivityDevicePassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included title_layout, and 2 to 6 are the views
        // mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        // Ids map to slots; for example, set_pass goes to 2 and pass_describe to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_pass, 2);
        sViewsWithIds.put(R.id.pass_info, 3);
        sViewsWithIds.put(R.id.on_off, 4);
        sViewsWithIds.put(R.id.changePass, 5);
        sViewsWithIds.put(R.id.pass_describe, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDevicePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of root fills the seven-entry array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDevicePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: first comes bindings[5], the changePass
        // view, and last comes bindings[1], the title. One local field, the title, is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.pelrorel.watch_app.databinding.TitleLayoutBinding) bindings[1]
            );
        // Links the title so it rebinds within this binding's pass.
        setContainedBinding(this.title);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then stores this binding on root so a bind call on that
        // view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 requests a full rebind; because the constructor calls this, it also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title too, so it rebinds in the same pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags under the lock before asking the title.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title shares this binding's lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the title, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.pelrorel.watch_app.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.pelrorel.watch_app.databinding.TitleLayoutBinding Title, int fieldId) {
        // Only BR._all sets flag 0; single-property notices return false and mark nothing here.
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
        // Reading and zeroing the flags under the lock lets later notices schedule a new pass; the
        // title is rebound regardless of which flags were set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
