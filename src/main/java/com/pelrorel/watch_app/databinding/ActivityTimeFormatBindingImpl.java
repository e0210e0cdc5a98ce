/*
 * Implements the binding for R.layout.activity_time_format. The public constructor maps the view
 * tree once into an eight-slot array, casts the slots into the parent's fields and registers the
 * included title as a contained child. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to that child. mDirtyFlags, changed only under synchronized(this),
 * tracks needed rebinds. Because the layout has no expressions, executeBindings only clears the
 * flags and runs the child.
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
 * Binding for R.layout.activity_time_format. Views are found once by id (sViewsWithIds), by tag or as
 * included layouts (sIncludes); the layout has no variables or expressions.
 */
public class ActivityTimeFormatBindingImpl extends ActivityTimeFormatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root LinearLayout, 1 is the included title, and 2 to 7
        // are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title include lives inside the root view, takes slot 1 and uses
        // R.layout.title_layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots come in text-then-radio pairs: follow at 2 and 3, 24 at 4 and 5, and 12 at 6 and
        // 7.
        sViewsWithIds.put(R.id.follow_text, 2);
        sViewsWithIds.put(R.id.follow_radio, 3);
        sViewsWithIds.put(R.id.text_24, 4);
        sViewsWithIds.put(R.id.radio_24, 5);
        sViewsWithIds.put(R.id.text_12, 6);
        sViewsWithIds.put(R.id.radio_12, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTimeFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTimeFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 1 covers titleLayout. Slots are passed in field order, so,
        // for example, radio12 receives bindings[7] and followText receives bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.pelrorel.watch_app.databinding.TitleLayoutBinding) bindings[1]
            );
        // Routes the child's rebinds through this binding.
        setContainedBinding(this.titleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout. A change in the child ORs in 0x1, giving 0x3 until
                // executeBindings sets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here too.
        if (titleLayout.hasPendingBindings()) {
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
        // The child observes the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // titleLayout is local field 0 and the only observed field; any other id returns
                // false.
                return onChangeTitleLayout((com.pelrorel.watch_app.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.pelrorel.watch_app.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 from the child sets 0x1; other ids leave the flags alone.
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
            // The flags are cleared before the child executes, so a change during the pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
