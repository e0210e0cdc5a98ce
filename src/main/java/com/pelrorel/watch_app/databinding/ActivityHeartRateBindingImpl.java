/*
 * Builds the activity_heart_rate binding around one included title binding. mapBindings fills
 * seventeen slots: the root at 0, the included title at 1 and the fifteen identified views at 2 to
 * 16, which the constructor casts into the base fields. The included binding is registered as
 * contained and as observed field 0, so its changes set dirty bit 0x1. invalidateAll sets bit 0x2
 * and also invalidates the title binding. executeBindings clears the bits and passes the pass on
 * to the title binding; no variables or expressions are bound here.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivityHeartRateBindingImpl extends ActivityHeartRateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under the root (index 0) and takes slot 1, tagged title_layout_e3 and
        // inflated from R.layout.title_layout_e3.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these entries, not field order. For example,
        // R.id.alert_max maps to 11, so alertMax, the constructor's first argument, reads
        // bindings[11], and rateValue reads bindings[13] although it is the last argument.
        sViewsWithIds.put(R.id.rate_set, 2);
        sViewsWithIds.put(R.id.rate_switch, 3);
        sViewsWithIds.put(R.id.heart_freq, 4);
        sViewsWithIds.put(R.id.freq_set, 5);
        sViewsWithIds.put(R.id.freq_value, 6);
        sViewsWithIds.put(R.id.alert_title, 7);
        sViewsWithIds.put(R.id.alert_on, 8);
        sViewsWithIds.put(R.id.alert_set, 9);
        sViewsWithIds.put(R.id.alert_switch, 10);
        sViewsWithIds.put(R.id.alert_max, 11);
        sViewsWithIds.put(R.id.high_set, 12);
        sViewsWithIds.put(R.id.rateValue, 13);
        sViewsWithIds.put(R.id.alert_min, 14);
        sViewsWithIds.put(R.id.low_set, 15);
        sViewsWithIds.put(R.id.lowValue, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHeartRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root, the include and fifteen id entries, and 16 is the largest index
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHeartRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the title binding, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableRow) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        // This registration routes the title binding's notifications into onFieldChange.
        setContainedBinding(this.appTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with 0x2 and marks the title binding dirty too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title keeps separate dirty bits, so invalidating only this binding would skip
        // refreshing its views.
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
        // Pending work in the title counts as pending here, so a caller that checks
        // hasPendingBindings also accounts for the include.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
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
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // A title change with fieldId 0 ORs in 0x1; for example, flags 0x2 become
                        // 0x3, and returning true lets the base class request a rebind.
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
            // Clearing first means a change that arrives mid-pass sets a bit again and is picked
            // up on the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings now, as part of this pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
