/*
 * Builds the concrete binding for fragment_current_device. A static table maps each view id to a
 * slot number, mapBindings walks the inflated tree to fill a 74-slot array, and the constructor
 * casts each slot into the parent's matching field. Slot 0 holds the root LinearLayout and slots 1
 * to 73 come from the table. Because no variables or observed fields are used, the binding's state
 * is one dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. All three read or write the word under the
 * instance lock.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentCurrentDeviceBindingImpl extends FragmentCurrentDeviceBinding {

    /**
     * Left null, so mapBindings is given no included-layout information and binds only views found
     * in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array. For example, a view with id
     * R.id.more is put in slot 7 and becomes the parent's more field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and only read after that.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must be unique, must stay below the 74 passed to mapBindings, and must
        // match the index the constructor reads. For example, connect_scan maps to 73, the highest
        // valid slot, and the constructor reads bindings[73] for connectScan.
        sViewsWithIds.put(R.id.deviceInfo, 1);
        sViewsWithIds.put(R.id.watch_icon, 2);
        sViewsWithIds.put(R.id.watch_type, 3);
        sViewsWithIds.put(R.id.watch_serial, 4);
        sViewsWithIds.put(R.id.connect_status, 5);
        sViewsWithIds.put(R.id.batter_status, 6);
        sViewsWithIds.put(R.id.more, 7);
        sViewsWithIds.put(R.id.system_dial, 8);
        sViewsWithIds.put(R.id.universe, 9);
        sViewsWithIds.put(R.id.dial_text_1, 10);
        sViewsWithIds.put(R.id.classic_layout, 11);
        sViewsWithIds.put(R.id.classic, 12);
        sViewsWithIds.put(R.id.dial_text_2, 13);
        sViewsWithIds.put(R.id.mountain_layout, 14);
        sViewsWithIds.put(R.id.mountain, 15);
        sViewsWithIds.put(R.id.dial_text_3, 16);
        sViewsWithIds.put(R.id.turn_layout, 17);
        sViewsWithIds.put(R.id.turn_check, 18);
        sViewsWithIds.put(R.id.turn_switch, 19);
        sViewsWithIds.put(R.id.wear_layout, 20);
        sViewsWithIds.put(R.id.wear_check, 21);
        sViewsWithIds.put(R.id.wear_switch, 22);
        sViewsWithIds.put(R.id.wear_left, 23);
        sViewsWithIds.put(R.id.wear_right, 24);
        sViewsWithIds.put(R.id.alarm_setting, 25);
        sViewsWithIds.put(R.id.notify_reminder, 26);
        sViewsWithIds.put(R.id.heart_layout, 27);
        sViewsWithIds.put(R.id.rate_check, 28);
        sViewsWithIds.put(R.id.rate_switch, 29);
        sViewsWithIds.put(R.id.drink_layout, 30);
        sViewsWithIds.put(R.id.drink_check, 31);
        sViewsWithIds.put(R.id.drink_switch, 32);
        sViewsWithIds.put(R.id.pressure_layout, 33);
        sViewsWithIds.put(R.id.press_check, 34);
        sViewsWithIds.put(R.id.press_txt, 35);
        sViewsWithIds.put(R.id.press_switch, 36);
        sViewsWithIds.put(R.id.sedentary_layout, 37);
        sViewsWithIds.put(R.id.sit_check, 38);
        sViewsWithIds.put(R.id.sit_txt, 39);
        sViewsWithIds.put(R.id.disturb_layout, 40);
        sViewsWithIds.put(R.id.disturb_setting, 41);
        sViewsWithIds.put(R.id.disturb_switch, 42);
        sViewsWithIds.put(R.id.mode_layout, 43);
        sViewsWithIds.put(R.id.mode_check, 44);
        sViewsWithIds.put(R.id.mode_switch, 45);
        sViewsWithIds.put(R.id.weather_layout, 46);
        sViewsWithIds.put(R.id.weather_setting, 47);
        sViewsWithIds.put(R.id.weather_switch, 48);
        sViewsWithIds.put(R.id.sos, 49);
        sViewsWithIds.put(R.id.device_pass, 50);
        sViewsWithIds.put(R.id.search_watch, 51);
        sViewsWithIds.put(R.id.language, 52);
        sViewsWithIds.put(R.id.menu_setting, 53);
        sViewsWithIds.put(R.id.habit_setting, 54);
        sViewsWithIds.put(R.id.body_check, 55);
        sViewsWithIds.put(R.id.env_check, 56);
        sViewsWithIds.put(R.id.shake_take, 57);
        sViewsWithIds.put(R.id.book_list, 58);
        sViewsWithIds.put(R.id.music, 59);
        sViewsWithIds.put(R.id.firmware_version, 60);
        sViewsWithIds.put(R.id.version_description, 61);
        sViewsWithIds.put(R.id.agps_layout, 62);
        sViewsWithIds.put(R.id.gps_version, 63);
        sViewsWithIds.put(R.id.version_gps, 64);
        sViewsWithIds.put(R.id.device_submit, 65);
        sViewsWithIds.put(R.id.device_delete, 66);
        sViewsWithIds.put(R.id.addDeviceLayout, 67);
        sViewsWithIds.put(R.id.rl_addDevice, 68);
        sViewsWithIds.put(R.id.add_device, 69);
        sViewsWithIds.put(R.id.connect_qr, 70);
        sViewsWithIds.put(R.id.connect_icon, 71);
        sViewsWithIds.put(R.id.connect_button, 72);
        sViewsWithIds.put(R.id.connect_scan, 73);
    }
    /**
     * The root LinearLayout from slot 0. It has no entry in sViewsWithIds and no public field, so
     * it is kept here only to reset its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point. mapBindings scans root into an array of 74, with slot 0 for the root and
     * slots 1 to 73 from sViewsWithIds, and the private constructor then consumes that array.
     */
    public FragmentCurrentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which never reacts to a change. The
        // first argument, addDevice, reads bindings[69] because add_device maps to 69. The second,
        // addDeviceLayout, reads bindings[67].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[69]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TableRow) bindings[62]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[66]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatButton) bindings[65]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TableRow) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TableRow) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TableRow) bindings[27]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TableRow) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Switch) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TableRow) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Switch) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.TableRow) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag of the root view in slot 0. This must run before setRootTag, which writes
        // this binding into the root's tag, so that the binding reference is what remains.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty word starts with every bit set from its initializer. This call replaces it
        // with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit this binding sets. The lock keeps this write consistent with
        // the read in hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block, so the lock is not held while the base class
        // arranges the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs. Right after invalidateAll it
        // returns true because the word is 0x1, and after executeBindings it returns false because
        // the word is 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId. The method returns true whatever id or value is
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so every change
        // report returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty word to 0, under the same lock as invalidateAll. No view property
        // is written here, so a rebind only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
