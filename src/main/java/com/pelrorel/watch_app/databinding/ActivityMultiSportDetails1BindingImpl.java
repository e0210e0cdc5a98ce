/*
 * Concrete binding for activity_multi_sport_details1. It walks the inflated view tree once,
 * collects the id-tagged views and the included title layout into a 75-slot array, and passes them
 * to the abstract parent's fields. Two static tables drive that walk: one places the include at
 * slot 2 and the other maps each view id to a slot. The layout declares no variables or
 * expressions of its own, so the only binding work is forwarding invalidation, lifecycle and
 * execution to the nested appTitle binding. mDirtyFlags, guarded by synchronized(this), records
 * whether a nested change or a full refresh is pending.
 */
package com.pelrorel.watch_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Besides the inherited view fields, it adds only the root layout reference and the dirty-flag
 * state.
 */
public class ActivityMultiSportDetails1BindingImpl extends ActivityMultiSportDetails1Binding  {

    /**
     * Describes the include tags found in the layout, keyed by the slot of the view group that
     * contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 75 must equal the slot count given to mapBindings below, since both describe the same
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(75);
        // The include sits under the root group at slot 0; its binding goes into slot 2 and is
        // built from title_second_layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_second_layout"},
            new int[] {2},
            new int[] {com.pelrorel.watch_app.R.layout.title_second_layout});
        // Maps each R.id to the array slot its view lands in. The slots run 1 and then 3 to 74: 0
        // is the root and 2 is taken by the include, so no id may reuse those two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.no_data, 1);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.info_layout, 3);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.gMap, 4);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.pullView, 5);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.llContent, 6);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rlHead, 7);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.tvSportName, 8);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.totalDistance, 9);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.user_icon, 10);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.user_nick, 11);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.sport_time, 12);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.recyclerView, 13);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rate_layout, 14);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rate_hint, 15);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rate_up, 16);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rate_down, 17);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.heartInfo, 18);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.averageHeart, 19);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.maxHeart, 20);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rateLine, 21);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ultimate_view, 22);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ultimate_proportion, 23);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.ultimate_time, 24);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.anaerobic_time, 25);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.anaerobic_proportion, 26);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.anaerobic_view, 27);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.aerobic_time, 28);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.aerobic_proportion, 29);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.aerobic_view, 30);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.fat_time, 31);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.fat_proportion, 32);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.fat_view, 33);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.warm_time, 34);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.warm_proportion, 35);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.warm_view, 36);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.normal_time, 37);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.normal_proportion, 38);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.normal_view, 39);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.paceLayout, 40);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.paceTitle, 41);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.paceUnit, 42);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.paceList, 43);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freq_layout, 44);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freq_hint, 45);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freq_up, 46);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freq_down, 47);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freqInfo, 48);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.averageFrequency, 49);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.maxFrequency, 50);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freqScatter, 51);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.step_icon, 52);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.steps, 53);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.distance_layout, 54);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.distance, 55);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.calorie_icon, 56);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.calorie, 57);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.time_layout, 58);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.time, 59);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.pace_icon, 60);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.pace, 61);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.freq_step, 62);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.frequency, 63);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.heart_layout, 64);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.rate, 65);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.speed_icon, 66);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.speed, 67);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.step_length, 68);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.stride, 69);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.trAltitude, 70);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.altitude_layout, 71);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.altitude, 72);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.share_bottom, 73);
        sViewsWithIds.put(com.pelrorel.watch_app.R.id.shareList, 74);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root with both static tables and returns the filled Object[75]. Views the
     * tables do not name stay null in the array.
     */
    public ActivityMultiSportDetails1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to its field type. For example,
     * R.id.aerobic_proportion maps to slot 29, and bindings[29] is the first view argument, so it
     * becomes aerobicProportion.
     */
    private ActivityMultiSportDetails1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, appTitle, known as local field 0 in
        // onFieldChange. A slot whose view is not of the cast type fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[72]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ProgressBar) bindings[27]
            , (com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TableRow) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[51]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[63]
            , (com.pelrorel.watch_app.custom_view.GMapView) bindings[4]
            , (android.widget.TableRow) bindings[18]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.TextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (com.pelrorel.watch_app.ui.view.SportScrollView) bindings[5]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[73]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.TextView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TableRow) bindings[70]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ProgressBar) bindings[22]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ProgressBar) bindings[36]
            );
        // Registers appTitle as a child binding, so its changes reach onFieldChange and its
        // pending work runs inside executeBindings.
        setContainedBinding(this.appTitle);
        // Slot 0 is the root RelativeLayout. Its layout tag was only used while mapping, so
        // clearing it leaves the view's tag free for app use.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later bind or getBinding calls on that view find
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the first frame runs executeBindings even though no variable
        // was ever set.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the flags with 0x2, the catch-all bit. It also invalidates
     * the nested title, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // Flags are read and written under this lock because invalidation can come from any thread
        // while executeBindings clears them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this the nested title would stay stale when the outer binding is fully
        // invalidated.
        appTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True when either this binding's flags or the nested title binding's flags show pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested check runs outside the lock, so the parent's lock is not held while
        // appTitle's own state is read.
        if (appTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables, so both arguments are ignored and true is returned for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner down, so the nested title binding's observations follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is appTitle, the only tracked field; any other id returns false, which asks
     * for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A true result tells the library to schedule a rebind; this happens only for the
     * all-properties case.
     */
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleSecondLayoutBinding AppTitle, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 with OR, so a pending 0x2 full refresh is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no expressions of its own, the work is clearing flags and then running the nested
     * binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested work, so a change raised during it sets a fresh
            // bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs appTitle's pending bindings in the same pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
