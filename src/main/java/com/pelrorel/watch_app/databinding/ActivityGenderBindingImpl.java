/*
 * Concrete binding for activity_gender. It builds an 11-entry array of views from the inflated
 * tree, casts each entry into the parent's typed fields, and tags the root with this binding. The
 * layout binds no data, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags under a lock. The constructor ends with invalidateAll so one pass is
 * already scheduled.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityGenderBindingImpl extends ActivityGenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take indexes 1 to 10 in the order listed, and index 0 is kept for the root
        // RelativeLayout. That is why mapBindings below is sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tooBar, 2);
        sViewsWithIds.put(R.id.skip_button, 3);
        sViewsWithIds.put(R.id.sex_layout, 4);
        sViewsWithIds.put(R.id.man, 5);
        sViewsWithIds.put(R.id.female, 6);
        sViewsWithIds.put(R.id.select_year, 7);
        sViewsWithIds.put(R.id.select_month, 8);
        sViewsWithIds.put(R.id.select_day, 9);
        sViewsWithIds.put(R.id.nextButton, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: female is the first constructor argument but comes from bindings[6],
        // since R.id.female was put with 6, and man comes from bindings[5]. A mismatched index
        // would cast a different view, for example a WheelView as a RadioButton, and throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.contrarywind.view.WheelView) bindings[9]
            , (com.contrarywind.view.WheelView) bindings[8]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used on the root. setRootTag then records this binding on
        // the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass. The flags were all set by the field initializer, and this
        // narrows them to bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings use, so the read
            // is never half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in activity_gender, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated because there are no expressions. Clearing the flags makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
