/*
 * Binds the fragment_sport_goal_distance layout and exposes a TextView and a VerticalWheelView
 * from the app's wheelview package as final fields. Its static factories either inflate that
 * layout through ViewDataBinding.inflateInternal or attach to an existing view through
 * ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.ui.view.wheelview.widget.VerticalWheelView;

public abstract class FragmentSportGoalDistanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentGoal;
    @NonNull
    public final VerticalWheelView sportGoal;

    /**
     * Stores the two views a subclass supplies; _localFieldCount passes to ViewDataBinding
     * unchanged.
     */
    protected FragmentSportGoalDistanceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView currentGoal, VerticalWheelView sportGoal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentGoal = currentGoal;
        this.sportGoal = sportGoal;
    }

    @NonNull
    public static FragmentSportGoalDistanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSportGoalDistanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_sport_goal_distance. With attachToRoot false, root only
        // contributes layout parameters.
        return ViewDataBinding.<FragmentSportGoalDistanceBinding>inflateInternal(inflater, R.layout.fragment_sport_goal_distance, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSportGoalDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSportGoalDistanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the inflated root detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentSportGoalDistanceBinding>inflateInternal(inflater, R.layout.fragment_sport_goal_distance, null, false, component);
    }

    public static FragmentSportGoalDistanceBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSportGoalDistanceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks the binding up by the fragment_sport_goal_distance id and casts it to this type.
        return (FragmentSportGoalDistanceBinding)bind(component, view, R.layout.fragment_sport_goal_distance);
    }
}
