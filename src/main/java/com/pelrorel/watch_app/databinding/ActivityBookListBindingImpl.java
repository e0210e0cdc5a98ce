/*
 * Links the book list screen's view tree to the typed fields of ActivityBookListBinding and tracks
 * whether it needs a rebind. The two static tables tell mapBindings which slot each view goes
 * into. The private constructor casts those slots into the base fields and marks everything dirty.
 * mDirtyFlags is guarded by this: invalidateAll and onChangeAppTitle set it, hasPendingBindings
 * reads it, and executeBindings clears it before running the included title binding's pending
 * work.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityBookListBindingImpl extends ActivityBookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: slot 0 is the root LinearLayout, slot 1 the included
        // title_second_layout binding, and slots 2 to 5 the views registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_second_layout"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_second_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showLayout, 2);
        sViewsWithIds.put(R.id.contact_list, 3);
        sViewsWithIds.put(R.id.submit, 4);
        sViewsWithIds.put(R.id.no_data, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-slot array from the two tables; the private
        // constructor takes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for appTitle, which matches the case in
        // onFieldChange. Arguments follow the base constructor's parameter order, not slot order,
        // so slot 3 (contact_list) is passed second.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run only after super() returns, so mDirtyFlags stays all ones until
        // this call sets it to 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included title layout counts too, so this returns true even when
        // this binding's own flags are zero.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1; for example, flags of 0x2 become 0x3. Any
                        // other id returns false and leaves the flags unchanged.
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
            // Flags are cleared under the lock before the work runs, so a change reported while
            // executeBindingsOn runs sets a new bit and is not lost.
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
