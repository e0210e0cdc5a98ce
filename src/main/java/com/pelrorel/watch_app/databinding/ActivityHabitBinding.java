/*
 * Holds typed references to the three identified views of the activity_habit layout: a
 * RecyclerView, a TextView and a Toolbar, all final and non-null once constructed. Inflation and
 * binding both resolve the layout through R.layout.activity_habit. The inflate overloads forward
 * to ViewDataBinding.inflateInternal, and the bind overloads forward to ViewDataBinding.bind and
 * then cast the result. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and otherwise behave like the component forms.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivityHabitBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView eventList;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final Toolbar tooBar;

    /**
     * Parameters follow the field names alphabetically, not the slot order in the layout, so a
     * subclass must pass each view to its matching parameter.
     */
    protected ActivityHabitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView eventList, TextView titleTxt, Toolbar tooBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventList = eventList;
        this.titleTxt = titleTxt;
        this.tooBar = tooBar;
    }

    @NonNull
    public static ActivityHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityHabitBinding>inflateInternal(inflater, R.layout.activity_habit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree whose root has no layout
        // params from a parent.
        return ViewDataBinding.<ActivityHabitBinding>inflateInternal(inflater, R.layout.activity_habit, null, false, component);
    }

    public static ActivityHabitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHabitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that bind returns to this type.
        return (ActivityHabitBinding)bind(component, view, R.layout.activity_habit);
    }
}
