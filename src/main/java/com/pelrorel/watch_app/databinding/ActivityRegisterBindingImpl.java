/*
 * Concrete binding for the registration screen. It maps the inflated views into a twelve-slot
 * array and hands the named slots to ActivityRegisterBinding in that class's parameter order. The
 * root RelativeLayout is kept privately so its tag can be cleared. Without layout expressions,
 * dirty-flag work only follows the included title binding: changes there set bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears the flags and re-executes the title.
 * setVariable ignores its input.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching mapBindings: slot 0 is the root, and slot 1 takes the
        // title_layout_e3 include found under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        // Slots 2 to 11, one for each view with an id; slots 0 and 1 are filled from the root and
        // the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_account, 2);
        sViewsWithIds.put(R.id.register_password, 3);
        sViewsWithIds.put(R.id.password_show, 4);
        sViewsWithIds.put(R.id.duplicate_password, 5);
        sViewsWithIds.put(R.id.duplicate_show, 6);
        sViewsWithIds.put(R.id.select_address, 7);
        sViewsWithIds.put(R.id.start_register, 8);
        sViewsWithIds.put(R.id.llSafetyPrivacy, 9);
        sViewsWithIds.put(R.id.ivSafetyPrivacy, 10);
        sViewsWithIds.put(R.id.safetyPrivacy, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the abstract constructor's alphabetical parameters: for example,
        // duplicatePassword is slot 5 but comes second, and registerAccount is slot 2 but comes
        // seventh.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            );
        // Links the title binding to this one so that its changes reach onFieldChange.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above 0x1, the bit onChangeAppTitle sets for title changes.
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
        // A clean parent still reports pending work while the included title has some.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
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
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only fieldId 0 marks the title as dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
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
            // Cleared before the title rebinds, so a change that arrives meanwhile sets a new bit
            // instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, yet stores nothing, so no variable reaches this
        // layout.
        return true;
    }
}
