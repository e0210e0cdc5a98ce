/*
 * Gives typed access to the fragment_sport layout's views through final fields that the
 * constructor sets once. These include a Google Maps MapView, a RecyclerView and a set of image
 * and text views. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with R.layout.fragment_sport, and bind overloads wrap a view
 * already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentSportBinding extends ViewDataBinding {
    /**
     * Declared as the AppCompat image view type, unlike the other image fields, which are plain
     * ImageView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView currentLocation;
    /**
     * MapView from Google Play services maps. The binding only holds the reference, so forwarding
     * lifecycle calls to the map stays with the code that uses this binding.
     */
    @NonNull
    public final MapView gMap;
    @NonNull
    public final ImageView ivGo;
    @NonNull
    public final ImageView ivGoal;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivNotLocation;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final TextView locationDescribe;
    @NonNull
    public final RelativeLayout rlIndoorSport;
    @NonNull
    public final RelativeLayout rlOutdoorSport;
    /**
     * RecyclerView reference; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView sportTab;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvIndoorCalorie;
    @NonNull
    public final TextView tvIndoorToday;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToday;

    /**
     * Receives sixteen views in alphabetical parameter order and stores each in its same-named
     * field. The five ImageView parameters are interchangeable to the compiler, so their order
     * must be kept by hand.
     */
    protected FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView currentLocation, MapView gMap, ImageView ivGo,
        ImageView ivGoal, ImageView ivMore, ImageView ivNotLocation, ImageView ivSetting,
        TextView locationDescribe, RelativeLayout rlIndoorSport, RelativeLayout rlOutdoorSport,
        RecyclerView sportTab, TextView tvDistance, TextView tvIndoorCalorie,
        TextView tvIndoorToday, TextView tvTitle, TextView tvToday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentLocation = currentLocation;
        this.gMap = gMap;
        this.ivGo = ivGo;
        this.ivGoal = ivGoal;
        this.ivMore = ivMore;
        this.ivNotLocation = ivNotLocation;
        this.ivSetting = ivSetting;
        this.locationDescribe = locationDescribe;
        this.rlIndoorSport = rlIndoorSport;
        this.rlOutdoorSport = rlOutdoorSport;
        this.sportTab = sportTab;
        this.tvDistance = tvDistance;
        this.tvIndoorCalorie = tvIndoorCalorie;
        this.tvIndoorToday = tvIndoorToday;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
    }

    @NonNull
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_sport. When attachToRoot is false, root only provides layout
        // parameters and the caller attaches the returned root.
        return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root view is left detached and has no parent
        // layout parameters.
        return ViewDataBinding.<FragmentSportBinding>inflateInternal(inflater, R.layout.fragment_sport, null, false, component);
    }

    public static FragmentSportBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_sport view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSportBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding by the fragment_sport layout id and casts it to this type.
        return (FragmentSportBinding)bind(component, view, R.layout.fragment_sport);
    }
}
