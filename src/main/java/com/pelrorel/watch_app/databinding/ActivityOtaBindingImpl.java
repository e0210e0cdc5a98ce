/*
 * Implements ActivityOtaBinding by filling its typed view fields from the views found in the
 * inflated tree. A static table gives each of eight view ids a slot from 1 to 8, and the root
 * LinearLayout takes slot 0. The private constructor casts each slot and hands it to the base
 * class. No variable or expression is bound, so the only state is one dirty-flag word:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityOtaBindingImpl extends ActivityOtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other layout is included, so mapBindings gets no include table.
        sIncludes = null;
        // Each entry gives a view id and the array slot that view lands in. These slot numbers
        // must match the indexes cast in the private constructor; for example ota_progress goes to
        // slot 2, and bindings[2] is the first view argument of the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_txt, 1);
        sViewsWithIds.put(R.id.ota_progress, 2);
        sViewsWithIds.put(R.id.progress_value, 3);
        sViewsWithIds.put(R.id.result_layout, 4);
        sViewsWithIds.put(R.id.ota_result_icon, 5);
        sViewsWithIds.put(R.id.ota_result, 6);
        sViewsWithIds.put(R.id.ota_state, 7);
        sViewsWithIds.put(R.id.ota_state_hint, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0 (0x1) is the only flag. Starting at -1L sets every bit, so the binding counts as
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a 9-slot array: slot 0 for the root, plus slots 1 to 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root is cast from slot 0, and its tag is cleared now that mapBindings has used it to
        // find the view. setRootTag then stores this binding on root, so a later bind or lookup on
        // that view returns this instance.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just flag 0, the catch-all bit named in the flag mapping below.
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
        return false;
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
        // No observed field is registered here, so every change notice returns false and triggers
        // no rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression has to be evaluated.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
