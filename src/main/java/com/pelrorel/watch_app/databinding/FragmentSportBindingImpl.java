/*
 * Concrete binding for fragment_sport. The constructor gathers a root LinearLayout and sixteen
 * id-bearing views into a seventeen-slot array and casts each slot for the parent constructor.
 * With no variables or observable fields, its state is a single long dirty flag. invalidateAll
 * sets that flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set. Every access to the flag holds the binding's monitor.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentSportBindingImpl extends FragmentSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 16 in layout order. For example, R.id.gMap maps to 4, so bindings[4]
        // is cast to MapView and becomes gMap.
        sViewsWithIds.put(R.id.ivMore, 1);
        sViewsWithIds.put(R.id.sport_tab, 2);
        sViewsWithIds.put(R.id.rlOutdoorSport, 3);
        sViewsWithIds.put(R.id.gMap, 4);
        sViewsWithIds.put(R.id.tvDistance, 5);
        sViewsWithIds.put(R.id.tvToday, 6);
        sViewsWithIds.put(R.id.current_location, 7);
        sViewsWithIds.put(R.id.ivNotLocation, 8);
        sViewsWithIds.put(R.id.location_describe, 9);
        sViewsWithIds.put(R.id.rlIndoorSport, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvIndoorCalorie, 12);
        sViewsWithIds.put(R.id.tvIndoorToday, 13);
        sViewsWithIds.put(R.id.ivGoal, 14);
        sViewsWithIds.put(R.id.ivGo, 15);
        sViewsWithIds.put(R.id.ivSetting, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus sixteen mapped ids, so the largest index, 16, for ivSetting,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. currentLocation comes from slot 7 and ivGo from
        // slot 15, so changing a mapped index means updating the matching cast here too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // The root here is a LinearLayout, not a ScrollView as in the rate and sleep layouts.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after the fields and root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending; requestRebind then schedules executeBindings.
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
