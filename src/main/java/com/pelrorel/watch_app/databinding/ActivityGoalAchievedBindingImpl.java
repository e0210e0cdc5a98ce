/*
 * Concrete binding for activity_goal_achieved that also owns the binding of its included
 * title_layout_e3. Construction maps 13 array entries, registers appTitle as a contained child and
 * invalidates both. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to appTitle. onFieldChange turns a whole-object change notice from
 * appTitle into dirty bit 0, and the parent's pass always runs the child's pending bindings.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGoalAchievedBindingImpl extends ActivityGoalAchievedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 13 matches the array mapBindings builds. setIncludes(0, ...) says the root at
        // index 0 contains one include named title_layout_e3, whose binding goes in index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"title_layout_e3"}
            , new int[] {1}
            , new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        // Plain views take indexes 2 to 12, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.step_reminder, 2);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.step_switch, 3);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.calorie_reminder, 4);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.calorie_switch, 5);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.distance_reminder, 6);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.distance_switch, 7);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sport_layout, 8);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sport_reminder, 9);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sport_switch, 10);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sleep_reminder, 11);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sleep_switch, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoalAchievedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root (0) + include (1) + eleven views with ids (2 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoalAchievedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, which onFieldChange maps to appTitle.
        // Example: stepReminder is the next-to-last argument and is read from bindings[2], the
        // index given to R.id.step_reminder.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Switch) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            );
        // Makes appTitle a child of this binding, so its rebind requests go through this binding
        // and run in this executeBindings.
        setContainedBinding(appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the flag for this layout itself, and leaves bit 0 for changes
                // reported by appTitle. The child is invalidated too, so both are refreshed in the
                // same pass.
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
        // The parent counts as pending when only the child is, so waiting on this binding also
        // waits for the title.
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
        // Forwarded so the included title uses the same LifecycleOwner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot, reserved by the 1 passed to the parent constructor. Any
        // other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // field id 0 means all fields changed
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
        // The flags are cleared before the child runs, so an invalidation that arrives during
        // executeBindingsOn sets them again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs appTitle's pending bindings now, because as a contained child it does not run a
        // pass of its own.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
