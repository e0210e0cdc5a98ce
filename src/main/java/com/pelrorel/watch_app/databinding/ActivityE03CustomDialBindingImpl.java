/*
 * Binds the custom dial layout, which has no variables or expressions. The class finds the views
 * once, hands them to the typed fields, and keeps the included title binding in step. mapBindings
 * fills a twelve-slot array using the include table and the id table. The constructor casts those
 * slots into the parent's fields, then clears the root's mapping tag, marks everything dirty and
 * requests a rebind. Dirty state is read and written under this object's lock. Each lifecycle,
 * invalidation and execution call is also forwarded to titleLayoutE3.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityE03CustomDialBindingImpl extends ActivityE03CustomDialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 the included title binding, and 2 to 11 the
        // views with ids. The constructor reads these out of order. For example,
        // description_content is slot 8 yet it is the second view argument, while install is slot
        // 11 and the sixth.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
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

    public ActivityE03CustomDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityE03CustomDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable field, titleLayoutE3, which is local field 0 in
        // onFieldChange. Each cast must match the view type declared for that id in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used on the root. setRootTag then records this binding
        // on the root view, so a later lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayoutE3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which maps to no expression. Its purpose is to make
                // hasPendingBindings report true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        titleLayoutE3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when this binding has flags set or when the title binding
            // still has its own work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayoutE3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; the call stores nothing and returns true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayoutE3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayoutE3((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayoutE3(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding TitleLayoutE3, int fieldId) {
        // Only BR._all marks flag 0 and returns true, which triggers a rebind. Changes to single
        // fields of the title binding return false.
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
            // Clearing the flags before running the title binding keeps any flag set during that
            // run for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayoutE3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayoutE3
        flag 1 (0x2L): null
    flag mapping end*/
}
