/*
 * Implements ActivityPasswordBinding, with the title bar brought in as a nested
 * TitleLayoutE3Binding. mapBindings fills an 8-slot array: slot 0 holds the root LinearLayout,
 * slot 1 the included title binding, and slots 2 to 7 the views listed by id. The nested binding
 * is registered as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each deal with this binding's own flag word and then pass the call on to
 * appTitle, which keeps the title in step with the parent.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityPasswordBindingImpl extends ActivityPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 8 slots; only slot 0, the root, carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Inside the view at slot 0, the layout tagged title_layout_e3 is bound into slot 1 as its
        // own binding rather than as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        // Slots 2 to 7 must agree with the casts in the private constructor. For example,
        // register_account is slot 2, and bindings[2] becomes the fourth argument,
        // registerAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_account, 2);
        sViewsWithIds.put(R.id.check_code, 3);
        sViewsWithIds.put(R.id.request_check, 4);
        sViewsWithIds.put(R.id.register_password, 5);
        sViewsWithIds.put(R.id.password_show, 6);
        sViewsWithIds.put(R.id.start_register, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0 (0x1) tracks the title binding and bit 1 (0x2) is the catch-all bit. -1L starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, id 0, which onFieldChange routes to appTitle.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.pelrorel.watch_app.ui.view.LimitEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            );
        // Makes appTitle a child of this binding. This call has to come after super, because that
        // is where appTitle is assigned.
        setContainedBinding(this.appTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 1; bit 0 is set only when the title reports a change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the title is rebound in the same pass as the parent.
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
        // A clean parent can still have a dirty title, so the child is checked as well.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same owner, so anything it observes follows the same
        // lifecycle.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method reports true whatever id and value are
        // passed.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is appTitle, as the flag mapping below shows; any other slot id falls
                // through to false.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and asks for a rebind. A change to any
        // single field returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings once this binding's flags are cleared.
        executeBindingsOn(appTitle);
    }
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
