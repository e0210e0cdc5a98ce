/*
 * Implements the binding for activity_step, which owns one included layout, title_second_layout,
 * as the nested binding appTitle. Two dirty bits are used: 0x2 for a full invalidation of this
 * binding, and 0x1 set when the nested binding reports a change. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to appTitle, so the title
 * updates together with this layout. The bindings array holds the two root containers at 0 and 1,
 * the include at 3, and views with ids at 2 and 4 to 11.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityStepBindingImpl extends ActivityStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. setIncludes(0, ...) records that the title_second_layout
        // include sits inside the view at slot 0 and that its binding is stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_second_layout"},
            new int[] {3},
            new int[] {R.layout.title_second_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the RelativeLayout, has no id entry, so it is bound without one and is kept only
        // as mboundView1.
        sViewsWithIds.put(R.id.no_data, 2);
        sViewsWithIds.put(R.id.data_layout, 4);
        sViewsWithIds.put(R.id.tab_group, 5);
        sViewsWithIds.put(R.id.day, 6);
        sViewsWithIds.put(R.id.week, 7);
        sViewsWithIds.put(R.id.month, 8);
        sViewsWithIds.put(R.id.year, 9);
        sViewsWithIds.put(R.id.frame_layout, 10);
        sViewsWithIds.put(R.id.startMeasuring, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11, covering both roots, the include and the nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means appTitle is watched as local field 0, the case that
        // onFieldChange handles. bindings[3] is the nested binding, not a view.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            );
        // Links appTitle to this binding, so the nested binding's rebind requests go through the
        // outer one.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both bound containers have their tags cleared before setRootTag stores this binding on
        // the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidation bit, then invalidates the nested
                // binding too so both rebind in the same pass.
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
        // Even when this binding's own flags are clear, work still pending inside appTitle counts
        // as pending here.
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
        // Gives the nested binding the same lifecycle owner so its observation follows the same
        // lifecycle as this one.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is appTitle, the only observed field.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding AppTitle, int fieldId) {
        switch (fieldId) {
            // BR._all means every property of appTitle may have changed: bit 0x1 is set, and
            // returning true tells the base that a rebind is needed. Any other field id returns
            // false and causes no rebind.
            case BR._all: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // After the flags are reset, the only remaining work is to run appTitle's pending bindings
        // within this pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
        flag mapping end*/
}
