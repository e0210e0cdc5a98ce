/*
 * Builds the fragment_sleep binding by collecting the root ScrollView and twenty-four id-bearing
 * views into a twenty-five-slot array. Each slot is cast to the type the parent constructor
 * expects. No variables or observable fields are bound, so refreshing comes down to one long flag
 * guarded by the binding's own monitor. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentSleepBindingImpl extends FragmentSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 24 in layout order, with slot 0 left for the root. Example:
        // R.id.sleep_cake maps to 8, and bindings[8] is cast to SleepCakeView for the sleepCake
        // parameter.
        sViewsWithIds.put(R.id.left_hint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.sleepColumn, 5);
        sViewsWithIds.put(R.id.sleep, 6);
        sViewsWithIds.put(R.id.sleep_time, 7);
        sViewsWithIds.put(R.id.sleep_cake, 8);
        sViewsWithIds.put(R.id.deep_lay, 9);
        sViewsWithIds.put(R.id.deep_icon, 10);
        sViewsWithIds.put(R.id.month_average_deep, 11);
        sViewsWithIds.put(R.id.deep_time, 12);
        sViewsWithIds.put(R.id.light_lay, 13);
        sViewsWithIds.put(R.id.light_icon, 14);
        sViewsWithIds.put(R.id.month_average_light, 15);
        sViewsWithIds.put(R.id.light_time, 16);
        sViewsWithIds.put(R.id.blink_lay, 17);
        sViewsWithIds.put(R.id.blink_icon, 18);
        sViewsWithIds.put(R.id.month_average_blink, 19);
        sViewsWithIds.put(R.id.blink_time, 20);
        sViewsWithIds.put(R.id.sober_lay, 21);
        sViewsWithIds.put(R.id.sober_icon, 22);
        sViewsWithIds.put(R.id.month_average_sober, 23);
        sViewsWithIds.put(R.id.sober_time, 24);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers the root slot plus the 24 mapped ids. A smaller count would leave no room for
        // the highest index, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot indices jump around.
        // For example, blinkIcon takes slot 18, blinkLay 17 and blinkTime 20, and a wrong index
        // would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.pelrorel.watch_app.custom_view.SleepCakeView) bindings[8]
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // The root of this layout is a ScrollView; if the layout's root type changed, this cast
        // would throw ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after setRootTag, so the first rebind is scheduled on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Taking the monitor keeps this write from interleaving with the clear in
                // executeBindings or the read in hasPendingBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
