/*
 * Concrete binding for activity_gonggao that owns the binding of its included title_layout_e3. The
 * constructor maps six array entries, casts them into the parent's fields, makes appTitle a
 * contained child and requests the first pass. The binding-state methods each forward to appTitle:
 * invalidation, the pending check, the lifecycle owner and execution. A whole-object change
 * reported by appTitle sets dirty bit 0, so the title is always refreshed in the same pass as this
 * layout.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGonggaoBindingImpl extends ActivityGonggaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 covers the root at 0, the include at 1 and four views with ids at 2 to 5.
        // setIncludes(0, ...) places the title_layout_e3 include inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"title_layout_e3"}
            , new int[] {1}
            , new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        // Ids take indexes 2 to 5, in the order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.scrollLayout, 2);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.cusTrack, 3);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.cusBar, 4);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.submit, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGonggaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must equal the entries described by sIncludes and sViewsWithIds, or the
        // reads from bindings[] below would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGonggaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cusBar is read from bindings[4] and cusTrack from bindings[3], the indexes given to
        // R.id.cusBar and R.id.cusTrack, even though the parent lists them in the other order. The
        // leading 1 reserves the observed slot for appTitle.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        // Links appTitle to this binding, so the title's rebinds are run by this binding's
        // executeBindings.
        setContainedBinding(appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for this layout. Bit 0 is set only by onChangeAppTitle, and the
                // child is invalidated alongside.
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
        // The binding reports pending work if either its own flags or the included title still
        // need a pass.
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
        // Keeps the included title on the same LifecycleOwner as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed slot is 0, for appTitle; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            // A whole-object change marks bit 0 and returns true, so the change counts as handled.
            // Per-property notices fall through to false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the child runs, so a new invalidation during executeBindingsOn is
        // kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The contained title does not schedule its own pass, so its pending bindings run here.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
