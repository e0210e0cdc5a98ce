/*
 * Fills the fields of FragmentDaySleepBinding from an inflated view tree. A static table numbers
 * the 38 view ids of the layout. mapBindings collects the views into an array sized for those
 * slots plus the root, and the private constructor casts each slot into the parent constructor
 * argument for that view. Neither variables nor observed fields exist here, so the dirty flag
 * cycle only tracks that a rebind was requested and clears it without updating any view.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentDaySleepBindingImpl extends FragmentDaySleepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root ScrollView. Slots 14 to 19 cover the deep group, 20 to 25
        // light, 26 to 31 blink and 32 to 38 sober. R.id.leftHint, R.id.sleepDetails and
        // R.id.deepPercentage are spelled in camel case, unlike the other ids, and must match the
        // layout exactly as written.
        sViewsWithIds.put(R.id.leftHint, 1);
        sViewsWithIds.put(R.id.right_hint, 2);
        sViewsWithIds.put(R.id.right_up, 3);
        sViewsWithIds.put(R.id.right_down, 4);
        sViewsWithIds.put(R.id.sleepDetails, 5);
        sViewsWithIds.put(R.id.sleep_icon, 6);
        sViewsWithIds.put(R.id.sleep_title, 7);
        sViewsWithIds.put(R.id.total_sleep_time, 8);
        sViewsWithIds.put(R.id.sleep_enter, 9);
        sViewsWithIds.put(R.id.sleep_enter_time, 10);
        sViewsWithIds.put(R.id.sleep_leave, 11);
        sViewsWithIds.put(R.id.sleep_leave_time, 12);
        sViewsWithIds.put(R.id.sleep_proportion, 13);
        sViewsWithIds.put(R.id.deep_left, 14);
        sViewsWithIds.put(R.id.deep_sleep_time, 15);
        sViewsWithIds.put(R.id.deep_hint, 16);
        sViewsWithIds.put(R.id.deep_right, 17);
        sViewsWithIds.put(R.id.deepPercentage, 18);
        sViewsWithIds.put(R.id.deep_description, 19);
        sViewsWithIds.put(R.id.light_left, 20);
        sViewsWithIds.put(R.id.light_sleep_time, 21);
        sViewsWithIds.put(R.id.light_hint, 22);
        sViewsWithIds.put(R.id.light_right, 23);
        sViewsWithIds.put(R.id.light_percentage, 24);
        sViewsWithIds.put(R.id.light_description, 25);
        sViewsWithIds.put(R.id.blink_left, 26);
        sViewsWithIds.put(R.id.blink_time, 27);
        sViewsWithIds.put(R.id.blink_hint, 28);
        sViewsWithIds.put(R.id.blink_right, 29);
        sViewsWithIds.put(R.id.blink_percentage, 30);
        sViewsWithIds.put(R.id.blink_description, 31);
        sViewsWithIds.put(R.id.sober_left, 32);
        sViewsWithIds.put(R.id.sober_time, 33);
        sViewsWithIds.put(R.id.sober_hint, 34);
        sViewsWithIds.put(R.id.sober_right, 35);
        sViewsWithIds.put(R.id.sober_frequency, 36);
        sViewsWithIds.put(R.id.sober_percentage, 37);
        sViewsWithIds.put(R.id.sober_description, 38);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDaySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: the root plus the 38 ids in the table. Adding an id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentDaySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, bindings[31]
        // (R.id.blink_description) becomes blinkDescription, and bindings[8]
        // (R.id.total_sleep_time), passed last, becomes totalSleepTime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TableRow) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TableRow) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TableRow) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pelrorel.watch_app.custom_view.SleepDetailsView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.pelrorel.watch_app.custom_view.SleepProportionView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TableRow) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, after its plain tag is cleared on the line above.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. The lock pairs this write with the reset in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the executeBindings that clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
