/*
 * Builds the concrete activity_share binding: the public constructor walks the inflated tree once,
 * and the private one casts the resulting 74-slot array into the 73 references of
 * ActivityShareBinding. As in ActivitySetGoalBindingImpl, the only binding work is the included
 * title layout: a dirty-flag word with two defined bits tracks whether a rebind is owed,
 * executeBindings clears it and runs the title binding, and invalidation, pending checks and the
 * lifecycle owner are passed on to that child. Reads and writes of the flags happen under this
 * object's monitor.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.BR;
import com.pelrorel.watch_app.R;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 74 slots: 0 for the root RelativeLayout, 1 for the included title and 2 to 73 for the 72
        // views with IDs below; the count passed to mapBindings in the constructor must equal
        // this.
        sIncludes = new ViewDataBinding.IncludedLayouts(74);
        // Slot 0 holds one include of title_layout_e3, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout_e3"},
            new int[] {1},
            new int[] {R.layout.title_layout_e3});
        // Maps each view ID to its slot; for example R.id.share_layout maps to 2, so the view
        // found under that ID is later cast to ScrollView and passed as shareLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_layout, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_id, 5);
        sViewsWithIds.put(R.id.map_layout, 6);
        sViewsWithIds.put(R.id.sport_distance, 7);
        sViewsWithIds.put(R.id.sport_date, 8);
        sViewsWithIds.put(R.id.sport_time, 9);
        sViewsWithIds.put(R.id.sport_steps, 10);
        sViewsWithIds.put(R.id.sport_calorie, 11);
        sViewsWithIds.put(R.id.first_interval, 12);
        sViewsWithIds.put(R.id.rate_layout, 13);
        sViewsWithIds.put(R.id.rate_unit, 14);
        sViewsWithIds.put(R.id.rate_hint, 15);
        sViewsWithIds.put(R.id.rate_up, 16);
        sViewsWithIds.put(R.id.rate_down, 17);
        sViewsWithIds.put(R.id.rate_line, 18);
        sViewsWithIds.put(R.id.max_rate, 19);
        sViewsWithIds.put(R.id.min_rate, 20);
        sViewsWithIds.put(R.id.average_rate, 21);
        sViewsWithIds.put(R.id.Ultimate_heart_icon, 22);
        sViewsWithIds.put(R.id.ultimate_rate, 23);
        sViewsWithIds.put(R.id.Anaerobic_rate_icon, 24);
        sViewsWithIds.put(R.id.Anaerobic_rate, 25);
        sViewsWithIds.put(R.id.Aerobic_heart_icon, 26);
        sViewsWithIds.put(R.id.Aerobic_rate, 27);
        sViewsWithIds.put(R.id.fat_icon, 28);
        sViewsWithIds.put(R.id.fat, 29);
        sViewsWithIds.put(R.id.warm_rate_icon, 30);
        sViewsWithIds.put(R.id.warm_rate, 31);
        sViewsWithIds.put(R.id.normal_rate_icon, 32);
        sViewsWithIds.put(R.id.normal_rate, 33);
        sViewsWithIds.put(R.id.second_interval, 34);
        sViewsWithIds.put(R.id.pace_layout, 35);
        sViewsWithIds.put(R.id.pace_unit, 36);
        sViewsWithIds.put(R.id.pace_hint, 37);
        sViewsWithIds.put(R.id.pace_up, 38);
        sViewsWithIds.put(R.id.pace_down, 39);
        sViewsWithIds.put(R.id.pace_line, 40);
        sViewsWithIds.put(R.id.average_pace, 41);
        sViewsWithIds.put(R.id.max_pace, 42);
        sViewsWithIds.put(R.id.third_interval, 43);
        sViewsWithIds.put(R.id.freq_layout, 44);
        sViewsWithIds.put(R.id.frequency_unit, 45);
        sViewsWithIds.put(R.id.frequency_hint, 46);
        sViewsWithIds.put(R.id.frequency_up, 47);
        sViewsWithIds.put(R.id.frequency_down, 48);
        sViewsWithIds.put(R.id.frequency_line, 49);
        sViewsWithIds.put(R.id.average_frequency, 50);
        sViewsWithIds.put(R.id.max_frequency, 51);
        sViewsWithIds.put(R.id.step_icon, 52);
        sViewsWithIds.put(R.id.steps, 53);
        sViewsWithIds.put(R.id.distance_layout, 54);
        sViewsWithIds.put(R.id.distance, 55);
        sViewsWithIds.put(R.id.calorie_icon, 56);
        sViewsWithIds.put(R.id.calorie, 57);
        sViewsWithIds.put(R.id.time_layout, 58);
        sViewsWithIds.put(R.id.time, 59);
        sViewsWithIds.put(R.id.pace_icon, 60);
        sViewsWithIds.put(R.id.pace, 61);
        sViewsWithIds.put(R.id.freq_step, 62);
        sViewsWithIds.put(R.id.frequency, 63);
        sViewsWithIds.put(R.id.step_length, 64);
        sViewsWithIds.put(R.id.stride, 65);
        sViewsWithIds.put(R.id.heart_layout, 66);
        sViewsWithIds.put(R.id.rate, 67);
        sViewsWithIds.put(R.id.speed_icon, 68);
        sViewsWithIds.put(R.id.speed, 69);
        sViewsWithIds.put(R.id.altitude_layout, 70);
        sViewsWithIds.put(R.id.altitude, 71);
        sViewsWithIds.put(R.id.flag_txt, 72);
        sViewsWithIds.put(R.id.share_list, 73);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, placing the root in slot 0, the title
        // binding in slot 1 and each ID match in its mapped slot; the private constructor then
        // unpacks the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with the title binding as local field 0. Arguments
        // follow the parent constructor's parameter order, so slot numbers jump about: the first
        // argument, AerobicHeartIcon, reads bindings[26] because Aerobic_heart_icon maps to 26. A
        // wrong index only shows at run time, as a ClassCastException when the types differ or a
        // field pointing at the wrong view when they match.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[70]
            , (com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) bindings[1]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[72]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[46]
            , (com.pelrorel.watch_app.custom_view.RateLineView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[35]
            , (com.pelrorel.watch_app.custom_view.RateLineView) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.pelrorel.watch_app.custom_view.RateLineView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[34]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.TextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[65]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[30]
            );
        // Marks the title binding as contained in this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.appTitle);
        // Slot 0 is the root view itself, here a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapping read from the root; setRootTag then stores this
        // binding on the root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are set, so the first scheduled rebind
        // finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 alone, dropping any pending bit 0; the title
                // binding is then invalidated and a rebind is scheduled rather than run at once.
                mDirtyFlags = 0x2L;
        }
        appTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; otherwise the answer is the title binding's own, checked
            // after the lock is released.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included title binding follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        appTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; any other id falls through to false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppTitle((com.pelrorel.watch_app.databinding.TitleLayoutE3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppTitle(com.pelrorel.watch_app.databinding.TitleLayoutE3Binding AppTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; a specific property id leaves the flags
        // alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag field starts with every bit set, but the constructor's invalidateAll
            // replaces that with 0x2 before any rebind; clearing here happens before the child
            // runs so later changes set fresh bits.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the title binding's pending bindings now, within this same pass.
        executeBindingsOn(appTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
