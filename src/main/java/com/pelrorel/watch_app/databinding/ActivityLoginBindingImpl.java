/*
 * Concrete binding for the activity_login layout: it maps the inflated tree into twelve slots,
 * with the root ScrollView in 0 and eleven views found by id in 1 to 11, then casts them into the
 * base-class fields. With no includes and no observed fields, its dirty-flag word only records the
 * 0x1 bit set by invalidateAll, and executeBindings simply clears it under the object lock.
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
 * Log-in form: account, password, privacy consent and the other ways in.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot past 0 comes from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from input_account at 1 to third_list at 11, so mapBindings must be
        // given 12 for slot 11 to fit.
        sViewsWithIds.put(R.id.input_account, 1);
        sViewsWithIds.put(R.id.input_password, 2);
        sViewsWithIds.put(R.id.showPassword, 3);
        sViewsWithIds.put(R.id.forgetPassword, 4);
        sViewsWithIds.put(R.id.button_login, 5);
        sViewsWithIds.put(R.id.button_register, 6);
        sViewsWithIds.put(R.id.button_tourist, 7);
        sViewsWithIds.put(R.id.llSafetyPrivacy, 8);
        sViewsWithIds.put(R.id.ivSafetyPrivacy, 9);
        sViewsWithIds.put(R.id.safetyPrivacy, 10);
        sViewsWithIds.put(R.id.third_list, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no child binding or observable is watched, so onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // The root of this layout is a ScrollView, unlike the LinearLayout roots of the other
        // screens here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the mapping tag leaves the view's tag free; setRootTag then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, pending work depends on mDirtyFlags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id falls through to false and no change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting under the lock clears both the all-ones initial value and invalidateAll's
            // bit; no view receives a value in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
