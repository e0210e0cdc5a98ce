/*
 * Implements the binding for activity_spotify_controls, a layout with no variables or expressions,
 * so its work is to map views to fields once and then track a single dirty bit. The static table
 * sViewsWithIds gives each id'd view a slot in the bindings array; the private constructor casts
 * those slots into the parent's fields and stores this binding on the root. After that,
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings only clears the bit, and
 * onFieldChange never reports a change.
 */
package com.pelrorel.watch_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public class ActivitySpotifyControlsBindingImpl extends ActivitySpotifyControlsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 20; slot 0 is kept for the root LinearLayout, which is why
        // mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvToSpotify, 1);
        sViewsWithIds.put(R.id.tvContext, 2);
        sViewsWithIds.put(R.id.btnPrevious, 3);
        sViewsWithIds.put(R.id.btnPlay, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvUser, 8);
        sViewsWithIds.put(R.id.horizontalScrollView, 9);
        sViewsWithIds.put(R.id.connect_switch_to_local, 10);
        sViewsWithIds.put(R.id.play_podcast_button, 11);
        sViewsWithIds.put(R.id.play_track_button, 12);
        sViewsWithIds.put(R.id.play_album_button, 13);
        sViewsWithIds.put(R.id.play_artist_button, 14);
        sViewsWithIds.put(R.id.play_playlist_button, 15);
        sViewsWithIds.put(R.id.get_fitness_recommended_items_button, 16);
        sViewsWithIds.put(R.id.subscribe_to_capabilities, 17);
        sViewsWithIds.put(R.id.get_collection_state, 18);
        sViewsWithIds.put(R.id.remove_uri, 19);
        sViewsWithIds.put(R.id.save_uri, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpotifyControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 21-entry array, placing each view
        // with an id at the slot sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySpotifyControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there is nothing observable to watch. Each index must match
        // sViewsWithIds: btnNext reads bindings[5] because R.id.btnNext was put at 5, and
        // tvToSpotify reads bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag stores this binding on the root
        // view, so a later bind call on that view can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in the flag mapping and stands for a full rebind;
                // requestRebind then schedules executeBindings instead of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written only while holding this object's lock, so a flag set on
        // another thread is seen here.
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
            // The layout binds no expressions, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
