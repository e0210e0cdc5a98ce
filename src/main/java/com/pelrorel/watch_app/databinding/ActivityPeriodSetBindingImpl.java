/*
 * Implements ActivityPeriodSetBinding, mapping a 9-slot array onto its fields: slot 0 holds the
 * root LinearLayout, slot 1 the included TitleLayoutE3Binding, and slots 2 to 8 the views found by
 * id. The nested title binding is registered as contained, and this binding passes invalidation,
 * pending checks, the lifecycle owner and each binding pass on to it. The binding's own state is a
 * flag word, changed only under the instance lock.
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

public class ActivityPeriodSetBindingImpl extends ActivityPeriodSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; only the root at slot 0 holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The title_layout_e3 include inside the root is bound at slot 1 as its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        // Slots 2 to 8 must match the casts in the private constructor. For example, setSubmit is
        // slot 8 and becomes the seventh argument, and keep_title is slot 4 and becomes the third
        // argument, keepTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_title, 2);
        sViewsWithIds.put(R.id.period_start, 3);
        sViewsWithIds.put(R.id.keep_title, 4);
        sViewsWithIds.put(R.id.period_keep, 5);
        sViewsWithIds.put(R.id.cycle_title, 6);
        sViewsWithIds.put(R.id.period_cycle, 7);
        sViewsWithIds.put(R.id.setSubmit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0 (0x1) follows appTitle and bit 1 (0x2) is the catch-all bit. -1L begins with every bit
     * set.
     */
    private long mDirtyFlags = -1L;

    public ActivityPeriodSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 9 slots: the root, the include and the seven id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field id 0 for appTitle, matching the switch in onFieldChange.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Registers appTitle as a child of this binding. This call must come after super, because
        // appTitle is only set there.
        setContainedBinding(this.appTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it, and setRootTag then stores this
        // binding on root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the catch-all bit only; bit 0 is raised by onChangeAppTitle.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the title is rebound in the same pass.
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
        // The title can be pending while this binding's own flags are clear, so it is checked too.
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
        // No variable is stored for any id; the method returns true for every call.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is appTitle; any other id returns false.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a notice for any single field returns
        // false.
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
        // Runs the title's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(appTitle);
    }
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
