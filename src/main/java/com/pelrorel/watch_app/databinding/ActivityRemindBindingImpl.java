/*
 * Concrete binding for the reminder settings layout: one pass over the view tree fills 14 slots,
 * the slots go to the parent constructor as typed views, and the included title binding is the
 * only observed field. The reminderView variable is stored by setReminderView, reached directly or
 * through setVariable with BR.reminderView. Bits in mDirtyFlags follow the flag mapping at the
 * end; executeBindings clears them and runs the title's bindings.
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
 * Binding for R.layout.activity_remind: call, SMS and email switches and the reminder entries.
 */
public class ActivityRemindBindingImpl extends ActivityRemindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root LinearLayout, 1 the included title, and 2 to 13 the ids below in
        // the order they are added.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        // Each group of three is a RelativeLayout row, its TextView and its Switch, for call, SMS
        // and email in turn.
        sViewsWithIds.put(R.id.call_layout, 2);
        sViewsWithIds.put(R.id.call_reminder, 3);
        sViewsWithIds.put(R.id.call_switch, 4);
        sViewsWithIds.put(R.id.sms_layout, 5);
        sViewsWithIds.put(R.id.sms_reminder, 6);
        sViewsWithIds.put(R.id.sms_switch, 7);
        sViewsWithIds.put(R.id.email_layout, 8);
        sViewsWithIds.put(R.id.email_reminder, 9);
        sViewsWithIds.put(R.id.email_switch, 10);
        // The last three ids are plain TextViews with no switch.
        sViewsWithIds.put(R.id.alarm_reminder, 11);
        sViewsWithIds.put(R.id.event_reminder, 12);
        sViewsWithIds.put(R.id.goal_reminder, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first view passed is
        // bindings[11], alarm_reminder, and the email row (slots 8 to 10) is passed before the SMS
        // row (5 to 7).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[7]
            );
        // The title becomes local field 0, matching the count of 1 passed to super.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding bit; 0x1 is the title and 0x2 the reminderView
                // variable, per the mapping below.
                mDirtyFlags = 0x4L;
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
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.reminderView is accepted, and the cast throws ClassCastException if the value is
        // not a RemindActivity; any other id returns false.
        if (com.pelrorel.watch_app.BR.reminderView == variableId) {
            setReminderView((com.pelrorel.watch_app.ui.RemindActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminderView(@Nullable com.pelrorel.watch_app.ui.RemindActivity ReminderView) {
        // Stores the activity without touching mDirtyFlags or requesting a rebind.
        this.mReminderView = ReminderView;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner, so both bindings observe with one
        // lifecycle.
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        if (fieldId == com.pelrorel.watch_app.BR._all) {
            synchronized(this) {
                    // Only BR._all from the title sets bit 0x1 and returns true; other field ids
                    // return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so bits set by a concurrent change land after this
            // reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitle);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): reminderView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
