/*
 * Implements ActivityPeriodBinding, wiring an included TitleSecondLayoutBinding and five id-tagged
 * views into the abstract class's fields. mapBindings fills a 7-slot array: slot 0 holds the root
 * LinearLayout, slot 1 the title binding, and slots 2 to 6 the views listed by id. The private
 * constructor casts each slot to its type. Dirty state lives in one flag word guarded by the
 * instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the nested title binding.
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

public class ActivityPeriodBindingImpl extends ActivityPeriodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the include sits inside the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title_second_layout include is bound at slot 1, using the layout id given in the
        // last array.
        sIncludes.setIncludes(0, 
            new String[] {"title_second_layout"},
            new int[] {1},
            new int[] {R.layout.title_second_layout});
        // These indexes must agree with the casts below. For example, action is slot 2 and becomes
        // the first view argument, and period_right is slot 5 and becomes periodRight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.period_left, 3);
        sViewsWithIds.put(R.id.period_time, 4);
        sViewsWithIds.put(R.id.period_right, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0 (0x1) tracks appTitle and bit 1 (0x2) is the catch-all bit. -1L starts fully dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityPeriodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, id 0, which onFieldChange ties to appTitle.
        super(bindingComponent, root, 1
            , (android.widget.TableRow) bindings[2]
            , (com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Links the title binding as a child of this one. This call must follow super, where
        // appTitle is assigned.
        setContainedBinding(this.appTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit, leaving bit 0 for real title changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the title is rebound in the same pass.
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
        // The parent's flags may be clear while the title still has work pending.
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
        // No variable is stored for any id; true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is appTitle; any other id falls through to false.
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding AppTitle, int fieldId) {
        // Only BR._all marks bit 0 and triggers a rebind; any single-field id returns false.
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
        // Runs the title's pending bindings once this binding's own flags are reset.
        executeBindingsOn(appTitle);
    }
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
