/*
 * Finds the 26 id-bearing views of the fragment_myself layout and passes them to the abstract
 * binding, which exposes them as fields. A static id-to-slot table drives mapBindings, which fills
 * a 27-slot array whose slot 0 is the root LinearLayout. The private constructor then casts each
 * slot into the parent constructor in field order. With no data expressions, rebinding only moves
 * mDirtyFlags between set and clear under this object's lock: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class FragmentMyselfBindingImpl extends FragmentMyselfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 26 in the order listed, with slot 0 left for the root. For example,
        // R.id.exitLogin takes slot 26, which the constructor passes as the third argument, into
        // the exitLogin field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.narrow, 3);
        sViewsWithIds.put(R.id.nick_name, 4);
        sViewsWithIds.put(R.id.user_id, 5);
        sViewsWithIds.put(R.id.ranking, 6);
        sViewsWithIds.put(R.id.join, 7);
        sViewsWithIds.put(R.id.steps, 8);
        sViewsWithIds.put(R.id.see_steps, 9);
        sViewsWithIds.put(R.id.strava_layout, 10);
        sViewsWithIds.put(R.id.shares_strava, 11);
        sViewsWithIds.put(R.id.strava_access, 12);
        sViewsWithIds.put(R.id.health_layout, 13);
        sViewsWithIds.put(R.id.shares_health, 14);
        sViewsWithIds.put(R.id.health_access, 15);
        sViewsWithIds.put(R.id.set_target, 16);
        sViewsWithIds.put(R.id.relativesFriends, 17);
        sViewsWithIds.put(R.id.safetyPrivacy, 18);
        sViewsWithIds.put(R.id.perimission_setting, 19);
        sViewsWithIds.put(R.id.feedBack, 20);
        sViewsWithIds.put(R.id.faqs, 21);
        sViewsWithIds.put(R.id.eManual, 22);
        sViewsWithIds.put(R.id.instructions, 23);
        sViewsWithIds.put(R.id.spotify, 24);
        sViewsWithIds.put(R.id.about, 25);
        sViewsWithIds.put(R.id.exitLogin, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMyselfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the 26 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMyselfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter list, so slot numbers jump:
        // bindings[25] (about) comes first and bindings[26] (exitLogin) third. Each cast must
        // match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TableRow) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[10]
            , (com.pelrorel.watch_app.custom_view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root LinearLayout sits in slot 0 and has no public field, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; this binding only ever uses bit 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id and value is accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero field count given to super means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
