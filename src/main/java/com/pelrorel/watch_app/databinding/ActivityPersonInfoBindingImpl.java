/*
 * Binds the person info layout. mapBindings fills ten slots from the view tree, and the
 * constructor hands them to the parent in the parent's field order. The constructor also keeps the
 * root LinearLayout and registers the included title as a child binding. Change tracking uses two
 * dirty bits: 0x1 for a whole-object change in the title and 0x2 for a full invalidation. A rebind
 * only clears them and then runs the title's pending bindings.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the title binding at 1, and the eight views at 2 to 9 mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0 is the parent of the title_layout_e3 include, and slot 1 receives that include's
        // binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order below, not the parent's parameter order. For example,
        // finishInfo comes from slot 9 and inputBirthday from slot 5.
        sViewsWithIds.put(R.id.person_icon, 2);
        sViewsWithIds.put(R.id.input_nick, 3);
        sViewsWithIds.put(R.id.input_sex, 4);
        sViewsWithIds.put(R.id.input_birthday, 5);
        sViewsWithIds.put(R.id.user_unit, 6);
        sViewsWithIds.put(R.id.input_height, 7);
        sViewsWithIds.put(R.id.input_weight, 8);
        sViewsWithIds.put(R.id.finish_info, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the ten-slot array in one walk of the view tree, before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 gives appTitle local field id 0. A cast that does not match its slot fails
        // here with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // After this call, the title's change reports arrive at onFieldChange with local id 0.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit with the full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        appTitle.invalidateAll();
        // Asks for executeBindings to run later, so several invalidations in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own bits are zero. A title still waiting to bind keeps
        // the whole screen pending.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included title's observers tied to the same lifecycle.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is the title at id 0, so other ids fall through and report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Example: a BR._all report sets bit 0x1 and returns true. Any other property id returns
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
            // Reset under the lock before the child runs, so a report arriving mid-pass marks a
            // new rebind.
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings as part of this pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
