/*
 * Binds the photo dial set layout. mapBindings fills twelve slots, and the constructor hands
 * eleven to the parent in its field order. The constructor also keeps the root LinearLayout and
 * registers the included title as a child binding. Two dirty bits record state: 0x1 for a
 * whole-object change reported by the title and 0x2 for a full invalidation. executeBindings
 * clears both and runs the title's pending bindings, because this layout assigns no view values of
 * its own.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityPhotoDialSetBindingImpl extends ActivityPhotoDialSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the title binding at 1, and the ten views at 2 to 11 mapped
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 contains the title_layout_e3 include, whose binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {com.pelrorel.watch_app.R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        // These numbers need not follow the parent's parameter order. For example, install is slot
        // 11 but is passed seventh.
        sViewsWithIds.put(R.id.current_image, 2);
        sViewsWithIds.put(R.id.dial_name, 3);
        sViewsWithIds.put(R.id.dial_progress, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
        sViewsWithIds.put(R.id.dial_description, 7);
        sViewsWithIds.put(R.id.description_content, 8);
        sViewsWithIds.put(R.id.select_take, 9);
        sViewsWithIds.put(R.id.zodiac_list, 10);
        sViewsWithIds.put(R.id.install, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhotoDialSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree yields the twelve-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoDialSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field id 0 for appTitle. Each cast must match the slot given
        // in the static block, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Makes the title a child binding, so its whole-object changes come back through
        // onFieldChange.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing, which is harmless because executeBindings treats
                // every bit the same.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both layouts rebind in the next pass.
        appTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: with mDirtyFlags at 0x1 after a title change, this returns true at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own bits are clear, a title that still has pending work makes
        // this return true.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title observes under the same lifecycle owner as this screen.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the title, as reserved by the constructor's count of 1. Other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only BR._all from the title sets bit 0x1 and returns true. A single-property change
        // returns false and triggers no rebind here.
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
            // Cleared before the child's pass, so a report arriving during it starts a new rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // The title's pending bindings run inside this same pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
